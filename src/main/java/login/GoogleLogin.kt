package login

import android.app.Activity
import android.content.Intent

/**
 * Google sign-in; the answer goes to the listener.
 */
class GoogleLogin(private val activity: Activity?, private val listener: LoginListener) {

    val requestCode: Int = 9001

    fun login() {
        if (activity == null) return
        signIn("google", listener)
    }

    /** The sign-in answers its listener directly; nothing comes back through results. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
