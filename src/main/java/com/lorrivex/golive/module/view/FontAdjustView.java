package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Picks the chat font size, in sp, from MIN_SIZE to MAX_SIZE in steps of one; 15 is the default.
 */
public class FontAdjustView extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    public interface OnFontChangeListener {
        void onFontSizeChanged(int fontSize);
    }

    private static final int MIN_SIZE = 11;
    private static final int MAX_SIZE = 19;
    private static final int DEFAULT_SIZE = 15;

    private OnFontChangeListener listener;

    public FontAdjustView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(MAX_SIZE - MIN_SIZE);
        setProgress(DEFAULT_SIZE - MIN_SIZE);
        setOnSeekBarChangeListener(this);
    }

    public void setOnFontChangeListener(OnFontChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the given size without telling the listener; sizes outside the range are clamped. */
    public void setFontSize(float size) {
        int value = Math.max(MIN_SIZE, Math.min(MAX_SIZE, Math.round(size)));
        setProgress(value - MIN_SIZE);
    }

    public int getFontSize() {
        return getProgress() + MIN_SIZE;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && listener != null) {
            listener.onFontSizeChanged(progress + MIN_SIZE);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
