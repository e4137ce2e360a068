package listener;

/**
 * Asked for the next page when the list reaches its end; true while that page is loading.
 */
public interface OnLoadMoreListener {

    boolean onLoadMore();
}
