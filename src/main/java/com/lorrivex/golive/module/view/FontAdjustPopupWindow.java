/*
 * Bottom-anchored popup that wraps a FontAdjustView and registers itself as that view's
 * font-change listener, so each concrete subclass supplies the callback. setFontSize pushes a size
 * into the wrapped view.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorrivex.golive.R;

public abstract class FontAdjustPopupWindow extends PopupWindow implements FontAdjustView.OnFontChangeListener {
    private Context context;
    private FontAdjustView fontAdjustView;

    public FontAdjustPopupWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Runs from the constructor, so fontAdjustView exists before setFontSize or showAt is called.
     * A zero ColorDrawable gives the window a transparent background.
     */
    private void initView() {
        View contentView = View.inflate(context, R.layout.pop_font_adjust, null);
        fontAdjustView = contentView.findViewById(R.id.font_adjust);
        fontAdjustView.setOnFontChangeListener(this);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setFontSize(float size){
        fontAdjustView.setFontSize(size);
    }

    /**
     * Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that holds
     * view.
     */
    public void showAt(View view) {
        super.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
