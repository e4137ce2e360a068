/*
 * Holds four views of a layout as public final fields: an SVGAImageView, a MountsLayout and two
 * TextViews. A subclass constructor sets each field once.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.MountsLayout;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class FragmentSvgaBinding extends ViewDataBinding {
    @NonNull
    public final SVGAImageView svgaImageView;
    @NonNull
    public final MountsLayout mountsLayout;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;

    /**
     * Both text views have the same type, so swapping them at a call site still compiles but mixes
     * up firstTextView and secondTextView.
     */
    protected FragmentSvgaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SVGAImageView svgaImageView
        , MountsLayout mountsLayout
        , TextView firstTextView
        , TextView secondTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.svgaImageView = svgaImageView;
        this.mountsLayout = mountsLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }
}
