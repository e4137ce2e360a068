package listener;

/**
 * The two actions on a row of the saved-account list.
 */
public interface ActionListener {

    void onDelete(int position);

    void onSelect(int position);
}
