package login

import android.app.Activity
import android.content.Intent

/**
 * Twitter sign-in; the answer (token secret as id, token as access, screen name) goes to the
 * listener set with [setListener].
 */
class TwitterLogin(private val activity: Activity?) : LoginStarter {

    private var listener: LoginListener? = null

    fun setListener(listener: LoginListener) {
        this.listener = listener
    }

    override fun login(activity: Activity?) {
        if ((activity ?: this.activity) == null) return
        signIn("twitter", listener)
    }

    /** The sign-in answers its listener directly; nothing comes back through results. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
