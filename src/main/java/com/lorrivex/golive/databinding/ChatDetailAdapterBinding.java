/*
 * Declares handles for a chat message row with a left side and a right side (head image, picture,
 * bubble and text on each), a time label and a tip label. It also holds the bound click handler
 * and the row position. The Impl subclass fills the fields and implements both setters, which
 * store the value and request a rebind. The getters return whatever was last set.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import listener.ChatEventHandler;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;

    public abstract class ChatDetailAdapterBinding extends ViewDataBinding {


        @NonNull
        public final Guideline guideline1;
        @NonNull
        public final Guideline guideline2;
        @NonNull
        public final BtImage ivLeft;
        @NonNull
        public final BtImage ivRight;
        @NonNull
        public final RelativeLayout rlLeft;
        @NonNull
        public final RelativeLayout rlRight;
        @NonNull
        public final BtCircleImage headLeft;
        @NonNull
        public final BtCircleImage headRight;
        @NonNull
        public final TextView tvLeftContent;
        @NonNull
        public final TextView tvMessageTip;
        @NonNull
        public final TextView tvRightContent;
        @NonNull
        public final TextView tvTime;
        /**
         * Receives every click on the row's head and picture views in the subclass. When it is
         * null, those clicks are ignored.
         */
        @Bindable protected ChatEventHandler listener;
        /**
         * Stays 0 until setPosition is called, and is passed to the handler with each click.
         */
        @Bindable protected int position;

        protected ChatDetailAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline1

            , Guideline guideline2

            , BtImage ivLeft

            , BtImage ivRight

            , RelativeLayout rlLeft

            , RelativeLayout rlRight

            , BtCircleImage headLeft

            , BtCircleImage headRight

            , TextView tvLeftContent

            , TextView tvMessageTip

            , TextView tvRightContent

            , TextView tvTime
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.guideline1 = guideline1;
            this.guideline2 = guideline2;
            this.ivLeft = ivLeft;
            this.ivRight = ivRight;
            this.rlLeft = rlLeft;
            this.rlRight = rlRight;
            this.headLeft = headLeft;
            this.headRight = headRight;
            this.tvLeftContent = tvLeftContent;
            this.tvMessageTip = tvMessageTip;
            this.tvRightContent = tvRightContent;
            this.tvTime = tvTime;
        }
        /**
         * Takes a primitive int, so the subclass's setVariable has to unbox the value it receives.
         */
        public abstract void setListener(@Nullable ChatEventHandler listener);
        public abstract void setPosition(int position);
        @Nullable
        public ChatEventHandler getListener() {
            return listener;
        }
        public int getPosition() {
            return position;
        }

    }
