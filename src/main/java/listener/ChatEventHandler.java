package listener;

import android.view.View;

/**
 * A click on a view inside a list row. The rows report onItemClick; a screen overrides the name
 * it knows the click by: onItemClick, onItemChildClick, or onDeleteClick for a row's delete
 * button. Each name hands on to the next.
 */
public interface ChatEventHandler {

    default void onItemClick(View view, int position) {
        onItemChildClick(view, position);
    }

    default void onItemChildClick(View view, int position) {
        onDeleteClick(view, position);
    }

    default void onDeleteClick(View view, int position) {
    }
}
