/*
 * A horizontal layout that pairs a CheckView with a title TextView, reading its sizes, colour and
 * text from XML attributes when it is inflated. Clicks and setter calls are forwarded to the
 * CheckView. An optional listener is told the checked state after a click or an animated change,
 * but not after a silent one. Padding is forced to a 10dp default on any side left at zero.
 */
package com.common.design;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CheckBox extends LinearLayout {
	public interface OnCheckedChangeListener {
		abstract void onCheckedChanged(CheckBox checkBox, boolean isChecked);
	}

	private CheckView checkView;
	private TextView titleView;

	/**
	 * Used to read the raw android:clickable attribute, which is not part of the custom styleable
	 * array.
	 */
	protected final String androidNamespace = "http://schemas.android.com/apk/res/android";

	public CheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		// Only applies the default background when the XML or style did not already supply one.
		if (getBackground() == null) setBackgroundResource(DesignDrawables.checkBoxBackground);

		// Must be set before init, which uses it as the default title margin and check size.
		defaultPadding = dpToPx(context, 10);

		init(context, attrs);
	}

	/**
	 * Stays null until setOnCheckedChangeListener is called, and every notification checks for
	 * null first.
	 */
	private OnCheckedChangeListener listener;
	public int defaultPadding;

	private void init(Context context, AttributeSet attrs) {
		boolean clickable = attrs.getAttributeBooleanValue(androidNamespace, "clickable", true);
		// Passes the current padding back through the override, which turns every zero side into
		// 10dp; for example, a left padding of 0 becomes 10dp, while 4px stays 4px.
		setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
		setClickable(clickable);

		TypedArray a = getContext().obtainStyledAttributes(attrs, DesignStyleables.checkBoxAttrs);
		String title = a.getString(DesignStyleables.title);
		int titleColor = a.getColor(DesignStyleables.titleColor, 0xff000000);
		float titleSize = a.getDimension(DesignStyleables.titleSize, dpToPx(context, 17));
		int titleMargin = a.getDimensionPixelOffset(DesignStyleables.titleMargin, defaultPadding);
		// Width and height default to twice defaultPadding, which is 20dp.
		int checkViewSize = a.getDimensionPixelOffset(DesignStyleables.checkWidth, defaultPadding * 2);
		int checkViewSize2 = a.getDimensionPixelOffset(DesignStyleables.checkHeight, defaultPadding * 2);
		a.recycle();

		LayoutParams checkLayoutParams = new LayoutParams(checkViewSize, checkViewSize2);
		checkView = new CheckView(context, attrs);

		LayoutParams titleLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		titleView = new TextView(context);
		titleLayoutParams.leftMargin = titleMargin;
		titleView.setLayoutParams(titleLayoutParams);
		titleView.setText(title);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		titleView.setTextColor(titleColor);

		addView(checkView, checkLayoutParams);
		addView(titleView, titleLayoutParams);

		// A box with android:clickable="false" gets no click handler, so taps never change its
		// state.
		if (!isClickable()) return;
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click sets the state to checked and never unchecks it, and the listener is
				// still called on every click, even when already checked.
				checkView.setCheckedSilently(true);
				if (listener != null) {
					listener.onCheckedChanged(CheckBox.this, checkView.isChecked());
				}
			}
		});
	}

	public int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel for positive values; for
		// example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dp * scale + 0.5f);
	}

	public boolean isChecked() {
		return this.checkView.isChecked();
	}

	public void setCheckedAnimated(boolean checked, boolean slowly) {
		this.checkView.setCheckedAnimated(checked, slowly);

		// Notifies even when the requested state equals the current one.
		if (listener != null) {
			listener.onCheckedChanged(this, checkView.isChecked());
		}
	}

	public void setCheckedSilently(boolean checked) {
		// Changes the state without calling the listener.
		this.checkView.setCheckedSilently(checked);
	}

	/**
	 * Animates at normal speed and notifies the listener.
	 */
	public void setChecked(boolean checked) {
		this.setCheckedAnimated(checked, false);
	}

	public void setCheckedColor(int c) {
		this.checkView.setCheckedColor(c);
	}

	/**
	 * Register a callback to be invoked when the checked state of this button changes.
	 * 
	 * @param listener
	 *            the callback to call on checked state change
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// Any side passed as 0 is replaced by 10dp, so no side can be given zero padding.
		int padding = dpToPx(getContext(), 10);

		super.setPadding(left == 0 ? padding : left,
				top == 0 ? padding : top,
				right == 0 ? padding : right,
				bottom == 0 ? padding : bottom);
	}

	public void setShape(int s) {
		this.checkView.setShape(s);
	}

	public void setText(CharSequence text) {
		this.titleView.setText(text);
	}
}
