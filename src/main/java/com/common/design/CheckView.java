package com.common.design;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * The check mark of CheckBox: a box outlined in grey while unchecked, filled with the checked
 * colour and crossed by a white tick while checked. The tick is drawn in when checked animated.
 */
public class CheckView extends View {
	public static final int SHAPE_SQUARE = 0;
	public static final int SHAPE_CIRCLE = 1;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path tick = new Path();
	private final Path tickPart = new Path();
	private boolean checked;
	private int checkedColor = 0xffff3d7d;
	private int shape = SHAPE_SQUARE;
	// The drawn part of the tick, from 0 to 1.
	private float progress;
	private ValueAnimator animator;

	/**
	 * attrs are the CheckBox's own, so only its android:checked is read here: the box takes no
	 * id, padding or background from them.
	 */
	public CheckView(Context context, AttributeSet attrs) {
		super(context);
		setCheckedSilently(attrs != null
				&& attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "checked", false));
	}

	public boolean isChecked() {
		return checked;
	}

	public void setCheckedSilently(boolean checked) {
		if (animator != null) animator.cancel();
		this.checked = checked;
		progress = checked ? 1f : 0f;
		invalidate();
	}

	public void setCheckedAnimated(boolean checked, boolean slowly) {
		setCheckedSilently(checked);
		if (!checked) return;
		animator = ValueAnimator.ofFloat(0f, 1f).setDuration(slowly ? 600 : 200);
		animator.addUpdateListener(a -> {
			progress = (float) a.getAnimatedValue();
			invalidate();
		});
		animator.start();
	}

	public void setCheckedColor(int c) {
		checkedColor = c;
		invalidate();
	}

	public void setShape(int s) {
		shape = s;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		float stroke = Math.max(2f, Math.min(w, h) / 10f);
		float inset = stroke / 2;
		paint.setStrokeWidth(stroke);
		paint.setColor(checked ? checkedColor : 0xff999999);
		paint.setStyle(checked ? Paint.Style.FILL : Paint.Style.STROKE);
		if (shape == SHAPE_CIRCLE) {
			canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2 - inset, paint);
		} else {
			canvas.drawRect(inset, inset, w - inset, h - inset, paint);
		}
		if (!checked) return;
		tick.reset();
		tick.moveTo(w * 0.25f, h * 0.5f);
		tick.lineTo(w * 0.43f, h * 0.68f);
		tick.lineTo(w * 0.76f, h * 0.32f);
		PathMeasure measure = new PathMeasure(tick, false);
		tickPart.reset();
		measure.getSegment(0, measure.getLength() * progress, tickPart, true);
		paint.setColor(0xffffffff);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(tickPart, paint);
	}
}
