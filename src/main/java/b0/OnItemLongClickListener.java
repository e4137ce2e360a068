package b0;

import android.view.View;
import android.view.ViewGroup;

/**
 * A long press on a list row; true when the press was handled.
 */
public interface OnItemLongClickListener<T> {

    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);
}
