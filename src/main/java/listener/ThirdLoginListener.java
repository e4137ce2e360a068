package listener;

/**
 * The result of a login started through LoginManager2. LoginManager2 reports onLoginResult (the
 * user id, or -1 when the login failed) and onAccountFrozen; the screens override the named
 * outcome they care about. onSendInviteSuccess gets every result, -1 included: RegisterActivity
 * takes its login's outcome there.
 */
public interface ThirdLoginListener {

    default void onLoginResult(long userId) {
        onSendInviteSuccess(userId);
        if (userId == -1L) {
            onLoginCancelled(userId);
        } else {
            onLoginSuccess(userId);
        }
    }

    default void onLoginSuccess(long userId) {
    }

    default void onLoginCancelled(long userId) {
    }

    default void onSendInviteSuccess(long userId) {
    }

    default void onUploadProgress(long percent) {
    }

    default void onAccountFrozen(long idx) {
    }
}
