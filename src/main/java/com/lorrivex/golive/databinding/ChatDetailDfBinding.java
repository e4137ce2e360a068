/*
 * Declares handles for a chat screen with a title, a message list, an input box and two action
 * views. It also holds one bound click listener that both action views share. The Impl subclass
 * fills the fields and implements setClickListener.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.TouchRecyclerView;

    public abstract class ChatDetailDfBinding extends ViewDataBinding {


        @NonNull
        public final ConstraintLayout clContent;
        @NonNull
        public final EditText etInput;
        @NonNull
        public final ImageView ivAction;
        @NonNull
        public final TouchRecyclerView recyclerView;
        @NonNull
        public final TextView tvAction;
        @NonNull
        public final TextView tvTitle;
        /**
         * Receives clicks from ivAction and tvAction in the subclass, which tells them apart only
         * by the view argument. When it is null, both clicks do nothing.
         */
        @Bindable protected View.OnClickListener clickListener;

        protected ChatDetailDfBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clContent

            , EditText etInput

            , ImageView ivAction

            , TouchRecyclerView recyclerView

            , TextView tvAction

            , TextView tvTitle
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.clContent = clContent;
            this.etInput = etInput;
            this.ivAction = ivAction;
            this.recyclerView = recyclerView;
            this.tvAction = tvAction;
            this.tvTitle = tvTitle;
        }
        public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    }
