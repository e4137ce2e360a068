package adapter;

/**
 * A list item that tells the adapter which row layout it needs.
 */
public interface MultiTypeItem {

    int getItemType();
}
