/*
 * Draws index section bars for a RecyclerView over a list of IndexBean rows. getItemOffsets leaves
 * a bar-high gap above each row that startsSection picks, onDraw paints the bar into that gap
 * beneath the rows, and onDrawOver paints the current section's bar on top of them at the list's
 * top edge. All three read the same data list, which setData may replace.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import index.IndexBean;

/**
 * Section headers for an indexed list: a bar with the index tag above the first row of each tag,
 * and the current section's bar held at the top while its rows scroll under it. Rows that show no
 * suspension get no bar.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    private List<? extends IndexBean> data;
    private final Paint barPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barHeight;
    private final int textPadding;

    public ItemDecoration(Context context, List<? extends IndexBean> data) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are in dp: at density 3 the bar is 90 px high and the text sits 48 px in.
        barHeight = (int) (30 * density);
        textPadding = (int) (16 * density);
        barPaint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    public ItemDecoration setData(List<? extends IndexBean> data) {
        this.data = data;
        return this;
    }

    /** Whether the row at position starts a section. */
    boolean startsSection(int position) {
        // Out-of-range positions, including RecyclerView's -1 for a view not bound to the adapter,
        // start no section.
        if (data == null || position < 0 || position >= data.size()) {
            return false;
        }
        IndexBean item = data.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) {
            return false;
        }
        // Example with tags A, A, B: positions 0 and 2 start sections, 1 does not.
        return position == 0 || !item.getSuspensionTag().equals(data.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, startsSection(position) ? barHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                drawBar(c, parent, child.getTop() - barHeight, data.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (data == null || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // The pinned bar follows the first visible row's tag even when that row is mid-section.
        if (position < 0 || position >= data.size() || !data.get(position).isShowSuspension()) {
            return;
        }
        String tag = data.get(position).getSuspensionTag();
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next section's bar pushes this one up as it arrives.
        if (startsSection(position + 1) && first.getBottom() < top + barHeight) {
            // Example with no top padding and a 90 px bar: when the first row's bottom is at 60,
            // the bar is drawn from -30, so it slides off as the next bar meets it.
            top = first.getBottom() - barHeight;
        }
        drawBar(c, parent, top, tag);
    }

    private void drawBar(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + barHeight,
                barPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text: ascent is negative, so subtracting half of ascent plus descent puts
        // the glyphs' middle on the bar's middle.
        float baseline = top + barHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        c.drawText(tag, parent.getPaddingLeft() + textPadding, baseline, textPaint);
    }
}
