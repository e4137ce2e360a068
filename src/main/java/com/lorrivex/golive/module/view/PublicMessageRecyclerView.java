/*
 * A RecyclerView whose height is set in code. It keeps a current height, 170dp by default, and
 * forces it on every measure pass.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

public class PublicMessageRecyclerView extends RecyclerView {
    // recycler 的基础高度
    private int baseHeight = DensityUtil.dp2px(170.0F);
    // recycler 的当前高度
    private int currentHeight = baseHeight;

    public PublicMessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublicMessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void adjustHeight(float offset) {
        // The offset is added in pixels to the base and the result truncated: base 510px with
        // offset -20.5 gives 489px. The view must already have layout params.
        currentHeight = (int) (baseHeight + offset);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = currentHeight;
        setLayoutParams(params);
    }

    // 获取宽高，动态调整
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), currentHeight);
    }
}
