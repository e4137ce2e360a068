// Stands in for mcxtzhang IndexBar (not served): files the list's items under the first letter of
// their target (A-Z, else "#"), sorts them by it (items that keep their own tag stay where they
// are), and draws the index letters down the side; touching a letter shows it in the hint view and
// scrolls the list to the first item under it. i(...) is setNeedRealIndex under its obfuscated name.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import index.IndexBean;

public class IndexBar extends View {
    public static final String OTHER = "#";
    private static final List<String> ALL_LETTERS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", OTHER);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> indexes = new ArrayList<>(ALL_LETTERS);
    private List<? extends IndexBean> sourceDatas;
    private boolean needRealIndex;
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No attributes are read from attrs here; the library takes its index text size and pressed
     * background from them, while this view always draws dark grey 12sp letters and no pressed
     * background.
     */
    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView textView) {
        pressedShowTextView = textView;
        return this;
    }

    /** Index only the letters the list holds (true), or always A-Z and "#" (false). */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateIndexes();
        return this;
    }

    public IndexBar i(boolean needRealIndex) {
        return setNeedRealIndex(needRealIndex);
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Tags and sorts the items in place. */
    public IndexBar setmSourceDatas(List<? extends IndexBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        sortByTag(sourceDatas);
        updateIndexes();
        return this;
    }

    public List<String> getIndexes() {
        return indexes;
    }

    /** Position of the first item under tag, or -1. */
    public int getPositionByTag(String tag) {
        if (sourceDatas == null) {
            return -1;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                return i;
            }
        }
        return -1;
    }

    private static <T extends IndexBean> void sortByTag(List<T> items) {
        List<Integer> slots = new ArrayList<>();
        List<T> filed = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            T item = items.get(i);
            if (!item.isNeedToPinyin()) {
                continue;
            }
            String target = item.getTarget() == null ? "" : item.getTarget().trim();
            // The target is only upper-cased, so a target starting with a Chinese character is
            // filed under "#"; the library first converts Chinese characters to pinyin and takes
            // the first letter of that.
            String key = target.toUpperCase(Locale.ROOT);
            String first = key.isEmpty() ? "" : key.substring(0, 1);
            item.setBaseIndexPinyin(key);
            item.setBaseIndexTag(first.matches("[A-Z]") ? first : OTHER);
            slots.add(i);
            filed.add(item);
        }
        Collections.sort(filed, Comparator
                .comparing((T item) -> OTHER.equals(item.getBaseIndexTag()))
                .thenComparing(IndexBean::getBaseIndexPinyin));
        for (int i = 0; i < slots.size(); i++) {
            items.set(slots.get(i), filed.get(i));
        }
    }

    private void updateIndexes() {
        indexes.clear();
        if (!needRealIndex || sourceDatas == null) {
            indexes.addAll(ALL_LETTERS);
        } else {
            for (IndexBean item : sourceDatas) {
                String tag = item.getBaseIndexTag();
                if (tag != null && !indexes.contains(tag)) {
                    indexes.add(tag);
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < indexes.size(); i++) {
            float centre = getPaddingTop() + cell * i + cell / 2;
            canvas.drawText(indexes.get(i), getWidth() / 2f, centre - (metrics.ascent + metrics.descent) / 2,
                    paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (indexes.isEmpty()) {
                    return true;
                }
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                int at = (int) ((event.getY() - getPaddingTop()) / cell);
                String tag = indexes.get(Math.max(0, Math.min(indexes.size() - 1, at)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(tag);
                }
                int position = getPositionByTag(tag);
                if (layoutManager != null && position != -1) {
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
