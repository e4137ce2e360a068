/*
 * Container that inflates item_video_anchor_view with data binding and exposes the binding
 * publicly, so callers reach its child views directly.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;
import com.lorrivex.golive.databinding.ItemVideoAnchorViewBinding;

public class VideoAnchorView extends RelativeLayout {

    public ItemVideoAnchorViewBinding binding;

    public VideoAnchorView(Context context) {
        this(context, null);
    }

    public VideoAnchorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAnchorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToParent set to false and then calling addView places the root
        // inside this layout while keeping the generated binding object.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_video_anchor_view, this, false);
        addView(binding.getRoot());
    }
}
