/*
 * A scrolling list that asks a listener for more data once the last item becomes completely
 * visible. Setting the listener attaches an inner scroll listener. On each scroll it compares the
 * last completely visible position with the one it saw before. When that position reaches the
 * final item, it calls the listener and stores the return value as the loading flag. The flag
 * stays true until the caller calls setLoading(false), and while it is true no further requests
 * are made.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.OnLoadMoreListener;

/**
 * 滑到底自动加载更多的列表，在需要的地方设置上监听就好
 */
public class LoadMoreRecyclerView extends RecyclerView {

    /**
     * True while a request is running. While it is set, reaching the bottom triggers nothing.
     */
    private boolean loading = false;
    private OnLoadMoreListener onLoadMoreListener;
    //记录上次可见的底部item position，用来过滤重复回调
    private int lastVisiblePosition;


    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isLoading() {
        return loading;
    }


    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }


    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The scroll listener casts the layout manager to LinearLayoutManager to find the last
        // visible item, so any other type is refused here.
        if (!(layout instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("LoadMoreRecyclerView must have a LinearLayoutManager!");
        }

        super.setLayoutManager(layout);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        // Each call adds one more scroll listener. That listener reads the load-more listener
        // through the getter on every scroll, so it always uses the latest one set.
        addOnScrollListener(new OnLoadMoreScrollListener());
    }

    public class OnLoadMoreScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            LoadMoreRecyclerView myRecyclerView = (LoadMoreRecyclerView) recyclerView;
            OnLoadMoreListener loadMoreListener = myRecyclerView.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) myRecyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            int itemCount = layoutManager.getItemCount();
            int visibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (visibleItemPosition == RecyclerView.NO_POSITION) {
                return;
            }

            //只要当前可见的底部item不变，就不做任何处理
            if (lastVisiblePosition == visibleItemPosition) {
                return;
            }

            int offset = recyclerView.computeVerticalScrollOffset();
            //当底部可见的item position等于最后一个时，说明滑到底了，满足加载更多意图
            if (visibleItemPosition >= itemCount - 1) {
                /**
                 * 当列表不在底部时 无法滑动 但是最后一个item可见 会重复调用加载更多  offset > 0 过滤该种情况的调用
                 */
                if (!myRecyclerView.isLoading() && offset > 0) {
                    setLoading(loadMoreListener.onLoadMore());
                }
            }

            // Stored after every change, including positions short of the bottom, so scrolling up
            // and then back down to the last item can trigger loading again.
            lastVisiblePosition = visibleItemPosition;
        }
    }


}
