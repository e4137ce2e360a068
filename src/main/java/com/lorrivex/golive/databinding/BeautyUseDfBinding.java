/*
 * Declares the views of a card layout: five buttons, an input field, three ConstraintLayout
 * Groups, two head images and two text views, plus one bindable click handler. The implementation
 * finds the views, passes them to the constructor and attaches click dispatchers that read
 * clickHandler when a view is tapped. A new handler therefore applies from the next tap without
 * rebinding, and while it is null taps do nothing.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bt.basemodule.view.BtCircleImage;
import com.google.android.material.button.MaterialButton;

public abstract class BeautyUseDfBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnPrimary;
    @NonNull
    public final Button btnFirst;
    @NonNull
    public final Button btnSecond;
    @NonNull
    public final Button btnThird;
    @NonNull
    public final MaterialButton btnSubmit;
    @NonNull
    public final EditText etInput;
    /**
     * Setting a Group's visibility applies it to every view the Group references, so each of these
     * three shows or hides its set of views together.
     */
    @NonNull
    public final Group groupOneStep;
    @NonNull
    public final Group groupSecondStep;
    @NonNull
    public final Group groupThirdStep;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final BtCircleImage civHead;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvAction;

    // fields
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    /**
     * Each view is stored once in a final field, so a binding keeps the same view objects for its
     * whole life.
     */
    protected BeautyUseDfBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton btnPrimary
            , Button btnFirst
            , Button btnSecond
            , Button btnThird
            , MaterialButton btnSubmit
            , EditText etInput
            , Group groupOneStep
            , Group groupSecondStep
            , Group groupThirdStep
            , ImageView ivHead
            , BtCircleImage civHead
            , TextView tvNickname
            , TextView tvAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.btnSubmit = btnSubmit;
        this.etInput = etInput;
        this.groupOneStep = groupOneStep;
        this.groupSecondStep = groupSecondStep;
        this.groupThirdStep = groupThirdStep;
        this.ivHead = ivHead;
        this.civHead = civHead;
        this.tvNickname = tvNickname;
        this.tvAction = tvAction;
    }

}
