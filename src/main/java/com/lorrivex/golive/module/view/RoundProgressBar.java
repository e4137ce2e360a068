/*
 * Draws a circular progress indicator: a full background ring in roundColor, a gradient arc (or
 * filled wedge) covering progress/max of the circle clockwise from 12 o'clock, an optional centred
 * percent label and an optional short white mark. Colours, sizes, max, style and the flags are
 * read from XML attributes once in the constructor. onSizeChanged must run before drawing so the
 * sweep gradient exists and its colours begin at the top, where the arc starts. setProgress clamps
 * its input to max and requests a redraw through postInvalidate, so it can be called off the UI
 * thread; both centre coordinates and the radius come from the view width.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import app.eventbus.index.AttrIdSets;

public class RoundProgressBar extends View {
    // 进度的风格：空心
    private static final int STROKE = 0;
    // 进度的风格：实心
    private static final int FILL = 1;

    /**
     * Reused on every draw so onDraw allocates no rectangle.
     */
    RectF arcBounds = new RectF();
    private Paint paint;
    // 圆环的颜色
    private int roundColor;
    // 进度渐变的起止颜色
    private int startColor;
    private int endColor;

    // 中间进度百分比的字符串颜色
    private int textColor;

    // 中间进度百分比的字符串字体大小
    private float textSize;

    // 圆环的宽度
    private float roundWidth;

    // 最大进度
    private int max;
    // 当前进度
    private int progress;
    // 是否显示中间的进度
    private boolean showText;
    // 进度的风格，实心或者空心
    private int style;
    private Paint progressPaint;
    /**
     * Null until the first onSizeChanged; rebuilt whenever the size changes.
     */
    private SweepGradient sweepGradient;
    private boolean showIndicator;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();

        // The numeric indices below select entries of this attribute set, and each second argument
        // is the default used when the attribute is absent.
        TypedArray a = context.obtainStyledAttributes(attrs,
                AttrIdSets.attrIdSet156);

        roundColor = a.getColor(2, 0xffff0000);
        startColor = a.getColor(4, 0xffffffff);
        endColor = a.getColor(3, 0xffffffff);
        textColor = a.getColor(5, 0);
        textSize = a.getDimension(6, 15);
        roundWidth = a.getDimension(7, 5);
        max = a.getInteger(1, 100);
        showIndicator = a.getBoolean(0, false);
        showText = a.getBoolean(9, true);
        style = a.getInt(8, 0);
        // The arc keeps this stroke width; setRoundWidth later changes only the background ring
        // and the radius, not this paint.
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStrokeWidth(roundWidth);
        progressPaint.setStyle(Paint.Style.STROKE);

        // The TypedArray must be recycled once all values are read.
        a.recycle();
    }

    /**
     * Synchronized getters share the view's lock with setMax and setProgress, so readers see their
     * writes.
     */
    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int c = getWidth()/2;
        // Insetting by half the stroke keeps the ring inside the view; e.g. width 200 and
        // roundWidth 10 give c 100 and radius 95, so the stroke spans 90 to 100 pixels from the
        // centre.
        int radius = (int) (getWidth()/2-roundWidth/2);

        paint.setColor(roundColor); // 设置圆环的颜色
        paint.setStyle(Paint.Style.STROKE); // 设置空心
        paint.setStrokeWidth(roundWidth); // 设置圆环的宽度
        paint.setAntiAlias(true);  //消除锯齿
        // 画出圆环
        canvas.drawCircle(c,c, radius, paint);
        // A width of 0 is a hairline, so the label, still drawn with the STROKE style set above,
        // is not thickened by the ring width.
        paint.setStrokeWidth(0);
        // 画进度百分比
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        // Example: progress 37 with max 100 gives 37, shown as "37%".
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算，不然都为0
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        // The label appears only for the hollow style and is hidden at 0%.
        if(showText && percent != 0 && style == STROKE){
            // Centres the text horizontally; adding half the text size to c lowers the baseline so
            // the glyphs sit roughly around the vertical centre.
            canvas.drawText(percent + "%", c - textWidth/2 ,c+textSize/2, paint); // 画出进度百分比
        }

        // 画进度圆弧
        if(progressPaint.getShader() != sweepGradient) progressPaint.setShader(sweepGradient);
        // Same radius as the background ring, so the arc lies exactly on top of it.
        arcBounds.set(c - radius, c - radius, c + radius, c + radius);
        switch (style){
            case STROKE:{
                progressPaint.setStyle(Paint.Style.STROKE);
                // -90 degrees is 12 o'clock; e.g. progress 37 of 100 sweeps 133.2 degrees
                // clockwise, and useCenter false draws only the ring segment.
                canvas.drawArc(arcBounds, -90, progress * 360.0f / max, false, progressPaint);
                break;
            }
            case FILL:{
                progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The filled style draws a pie wedge through the centre and skips it entirely at
                // zero progress.
                if (progress != 0)
                    canvas.drawArc(arcBounds, -90, progress * 360.0f / max, true, progressPaint);
                break;
            }
        }

        // A fixed 4-degree white mark at -54 degrees, drawn regardless of progress with the
        // hairline paint.
        if(showIndicator){
            paint.setColor(Color.WHITE);
            canvas.drawArc(this.arcBounds, -54.0f, 4.0f, false, this.paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float centerX = w * 1.0f / 2;
        // A SweepGradient starts at 3 o'clock, so rotating it -90 degrees about the centre aligns
        // startColor with the arc start at the top.
        sweepGradient = new SweepGradient(centerX, centerX, startColor, endColor);
        Matrix matrix = new Matrix();
        matrix.postRotate(-90, centerX, centerX);
        sweepGradient.setLocalMatrix(matrix);
    }

    public synchronized void setMax(int max) {
        // Negative values are rejected; no redraw is requested, so the new max appears on the next
        // draw.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, e.g. 150 with max 100 stores 100.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate schedules onDraw on the UI thread from any calling thread.
            postInvalidate();
        }

    }

    /**
     * None of these setters request a redraw.
     */
    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
