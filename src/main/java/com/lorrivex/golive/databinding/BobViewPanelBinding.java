/*
 * Holds the single BobViewPanel handle for a layout. The Impl subclass supplies it and binds no
 * data.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.BobViewPanel;

    public abstract class BobViewPanelBinding extends ViewDataBinding {


        /**
         * Filled from slot 0 by the subclass, so it is the layout's root view.
         */
        @NonNull
        public final BobViewPanel viewPanel;

        protected BobViewPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BobViewPanel viewPanel
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.viewPanel = viewPanel;
        }

    }
