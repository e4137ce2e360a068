package login

import android.app.Activity
import android.content.Intent

/**
 * Facebook sign-in; the answer goes to the listener.
 */
class FacebookLogin(private val listener: LoginListener) : LoginStarter {

    override fun login(activity: Activity?) {
        if (activity == null) return
        signIn("facebook", listener)
    }

    /** The sign-in answers its listener directly; nothing comes back through results. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
