package login

import android.app.Activity

/**
 * A third-party sign-in that starts from an activity.
 */
interface LoginStarter {
    fun login(activity: Activity?)
}
