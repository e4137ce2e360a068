/*
 * Circle-crops each request that goes through BtImage's load hook, then draws an optional stroked
 * ring over the image in onDraw. The ring is white unless setBorderColor changes it.
 * setBorderWidth keeps the stroke width and borderWidth equal, and each setter invalidates so the
 * ring is redrawn.
 */
package com.bt.basemodule.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.bumptech.glide.RequestBuilder;

/** A BtImage cut to a circle, with a ring of borderWidth pixels around it (none by default). */
public class BtCircleImage extends BtImage {
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public BtCircleImage(Context context) {
        super(context);
        init();
    }

    public BtCircleImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BtCircleImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        borderPaint.setStrokeWidth(borderWidth);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void load(RequestBuilder<Drawable> request) {
        // circleCrop is added before BtImage puts the request into this view, so the loaded bitmap
        // itself is round.
        super.load(request.circleCrop());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so half the width comes off the radius to keep the
            // ring inside the view. A 100 px view with a 4 px border gets radius 48, and the ring
            // spans 46 to 50.
            float radius = (Math.min(getWidth(), getHeight()) - borderWidth) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
        }
    }
}
