/*
 * Declares the view handles and the hidden flag for a list screen made of an empty-state layout, a
 * load-more list and a refresh layout. The Impl subclass looks up the views and turns hidden into
 * the empty layout's visibility.
 */
package com.lorrivex.golive.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorrivex.golive.module.view.EmptyLayout;
import com.lorrivex.golive.module.view.LoadMoreRecyclerView;
import com.lorrivex.golive.module.view.PPRefreshLayout;

    public abstract class BlackListFragmentBinding extends ViewDataBinding {


        @NonNull
        public final EmptyLayout emptyLayout;
        @NonNull
        public final LoadMoreRecyclerView recyclerView;
        @NonNull
        public final PPRefreshLayout refreshLayout;
        /**
         * Starts false. The subclass's setHidden stores it before requesting a rebind.
         */
        @Bindable protected boolean mHidden;

        protected BlackListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyLayout emptyLayout

            , LoadMoreRecyclerView recyclerView

            , PPRefreshLayout refreshLayout
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.emptyLayout = emptyLayout;
            this.recyclerView = recyclerView;
            this.refreshLayout = refreshLayout;
        }
        public abstract void setHidden(boolean hidden);

    }
