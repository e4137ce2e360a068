package login

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * LINE sign-in; the answer goes to the listener.
 */
class LineLogin(private val listener: LoginListener) : LoginStarter {

    override fun login(activity: Activity?) {
        if (activity == null) return
        signIn("line", listener)
    }

    /** The sign-in answers its listener directly; nothing comes back through results. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    companion object {
        /** Whether an app, such as LINE itself, is installed: the share sheet shares to LINE only then. */
        @JvmStatic
        fun isPackageInstalled(context: Context, pkgName: String) =
            ImageShareHelper.isPackageInstalled(context, pkgName)
    }
}
