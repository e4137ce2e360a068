package listener;

import android.view.View;
import android.view.ViewGroup;

/**
 * A click on a list row: the list, the row view, the row's item and its position.
 */
public interface MessageListener<T> {

    void onItemClick(ViewGroup parent, View view, T item, int position);
}
