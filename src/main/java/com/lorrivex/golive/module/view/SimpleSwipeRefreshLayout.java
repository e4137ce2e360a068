/*
 * SwipeRefreshLayout that drives paging for an attached RecyclerView through an
 * OnFetchDataListener. Pull-to-refresh resets page to 1 and fetches it, and load-more fetches the
 * current page while page does not exceed total. A scroll listener enables the refresh gesture
 * only when the list sits at its very top. The caller owns both counters and must advance page and
 * set total after each load.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import listener.OnLoadMoreListener;

public class SimpleSwipeRefreshLayout extends SwipeRefreshLayout {
    private RecyclerView recycleView;

    private int page = 1, total = 1;

    private OnFetchDataListener onFetchListener;

    private void attachScrollListener() {
        if (recycleView == null) return;

        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean enable = false;
                // Refresh stays disabled unless position 0 is the first visible item and its top
                // edge is at 0, so a partly scrolled first row still blocks it. An empty list also
                // disables it, and the cast requires a LinearLayoutManager.
                if (recyclerView != null && recyclerView.getChildCount() > 0) {
                    // 判断第一个可见的item位置是否为0
                    boolean firstItemVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0;
                    // 判断第一个item距离顶部的位置是否为0
                    boolean topOfFirstItemVisible = recyclerView.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                setEnabled(enable);
            }
        });
    }

    private Context context;

    public SimpleSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setupRefresh();
    }

    private void attachLoadMore() {
        if (recycleView == null) return;
        if (recycleView instanceof LoadMoreRecyclerView) {
            ((LoadMoreRecyclerView) recycleView).setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public boolean onLoadMore() {
                    // Returning false tells the LoadMoreRecyclerView there is nothing more, for
                    // example at page 3 with total 2. page is not advanced here, so the fetch
                    // callback has to call setPage.
                    if (page > total) return false;
                    if (onFetchListener != null) {
                        onFetchListener.fetchPage(page);
                    }
                    return true;
                }
            });
        }
    }

    private void setupRefresh() {
        setOnRefreshListener(() -> {
            page = 1;
            if (onFetchListener != null) {
                onFetchListener.fetchPage(page);
            }
        });
    }

    /**
     * 获取当前的页数
     */
    public int getPage() {
        return page;
    }

    public RecyclerView getRecycleView() {
        return recycleView;
    }

    /**
     * 总页数
     */
    public int getTotal() {
        return total;
    }

    /**
     * 界面数据的接口回调
     *
     * @param onFetchListener 当前页数回调
     */
    public void setOnFetchData(OnFetchDataListener onFetchListener) {
        this.onFetchListener = onFetchListener;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Listeners are attached only at this point, and load-more works only when the given view is a
     * LoadMoreRecyclerView.
     */
    public void setRecycleView(RecyclerView recycleView) {
        this.recycleView = recycleView;
        attachScrollListener();
        attachLoadMore();
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public interface OnFetchDataListener {
        void fetchPage(int page);
    }
}
