// Stand-in for the Facebook, Twitter, LINE and Google sign-in services (their SDKs and accounts
// cannot be had here). It answers with the local identity set in the setting
// golive.signin.<provider> (or golive.signin for every provider), a system property of the form
// "id|access token|name"; without a setting the sign-in is cancelled, as when the user backs out.
package standin.signin;

import android.os.Handler;
import android.os.Looper;

public final class SignInService {

    /** What a sign-in gives back. */
    public interface Callback {
        void onSignedIn(String id, String accessToken, String name);

        void onCancelled();
    }

    private SignInService() {
    }

    /** Signs in with provider ("facebook", "twitter", "line", "google"); answers on the main thread. */
    public static void signIn(String provider, Callback callback) {
        String identity = System.getProperty("golive.signin." + provider, System.getProperty("golive.signin"));
        String[] parts = identity == null ? null : identity.split("\\|", -1);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (parts == null || parts.length != 3 || parts[1].isEmpty()) {
                callback.onCancelled();
            } else {
                callback.onSignedIn(parts[0], parts[1], parts[2]);
            }
        });
    }
}
