// Stands in for PermissionX's set of special permissions (served): all() hands on to the set that
// PermissionX itself splits requests by.
package special

import com.permissionx.guolindev.dialog.allSpecialPermissions

object SpecialPermissions {
    fun all(): Collection<String> = allSpecialPermissions
}
