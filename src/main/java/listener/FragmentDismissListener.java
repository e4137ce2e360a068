package listener;

/**
 * Told when a dialog fragment closes, with the fragment's simple class name.
 */
public interface FragmentDismissListener {

    void onFragmentDismissed(String fragmentName);
}
