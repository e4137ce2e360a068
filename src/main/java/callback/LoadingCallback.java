package callback;

/**
 * A screen that can show a loading dialog for its fragments. The two pairs of names mean the same:
 * showLoading/showWaiting shows it, dismissLoading/hideLoading/hideWaiting hides it. A screen
 * overrides one name of each pair.
 */
public interface LoadingCallback {

    default void showLoading() {
        showWaiting();
    }

    default void dismissLoading() {
        hideWaiting();
    }

    default void hideLoading() {
        dismissLoading();
    }

    default void showWaiting() {
    }

    default void hideWaiting() {
    }
}
