/*
 * Wraps the permission library's request builder. buildRequest sorts the requested permissions
 * into normal and special sets using allSpecialPermissions. It moves some special ones back to the
 * normal set depending on the device and target SDK, then passes both sets and the host to the
 * library's PermissionBuilder.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.dialog.allSpecialPermissions

internal class PermissionBuilder {

    /**
     * Exactly one of activity and fragment is set, depending on which constructor ran.
     */
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun buildRequest(permissions: List<String>): com.permissionx.guolindev.request.PermissionBuilder {
        val normalPerms = mutableSetOf<String>()
        val specialPerms = mutableSetOf<String>()
        val sdkInt = Build.VERSION.SDK_INT
        // When built from a fragment this reads the fragment's context, and requireContext throws
        // if the fragment is not attached.
        val targetSdkVersion = activity?.applicationInfo?.targetSdkVersion
            ?: fragment!!.requireContext().applicationInfo.targetSdkVersion


        permissions.forEach {
            if (allSpecialPermissions.contains(it)) {
                specialPerms.add(it)
            } else {
                normalPerms.add(it)
            }
        }

        // Background location goes into the normal set on API 29, or on API 30 while the app
        // targets below 30.
        if (
            specialPerms.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            && (sdkInt == Build.VERSION_CODES.Q || (sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R))
        ) {
            specialPerms.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            normalPerms.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        }

        // The notification permission goes into the normal set only when both the device and the
        // target SDK are API 33 or higher.
        if (
            specialPerms.contains(Manifest.permission.POST_NOTIFICATIONS)
            && sdkInt >= Build.VERSION_CODES.TIRAMISU
            && targetSdkVersion >= Build.VERSION_CODES.TIRAMISU
        ) {
            specialPerms.remove(Manifest.permission.POST_NOTIFICATIONS)
            normalPerms.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        return com.permissionx.guolindev.request.PermissionBuilder(activity, fragment, normalPerms, specialPerms)
    }

    /**
     * 申请权限
     */
    fun requestPermissions(vararg permissions: String): com.permissionx.guolindev.request.PermissionBuilder {
        return buildRequest(listOf(*permissions))
    }
}
