// Stands in for PermissionX (served) under the names HomeActivity calls it by: from = init,
// onRationale = onExplainRequestReason, onDenied = onForwardToSettings, the scope's show = the
// scope's dialog, onGranted = request. Each call is handed on to the real PermissionX.
package permission

import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.PermissionMediator
import com.permissionx.guolindev.request.PermissionBuilder

object PermissionRequest {

    @JvmStatic
    fun from(activity: FragmentActivity) = Mediator(PermissionX.init(activity))

    class Mediator(private val mediator: PermissionMediator) {
        fun permissions(permissions: List<String>) = Builder(mediator.permissions(permissions))
    }

    class Scope(private val dialog: (List<String>, String, String, String?) -> Unit) {
        fun show(permissions: List<String>, message: String, positive: String, negative: String?) =
            dialog(permissions, message, positive, negative)
    }

    class Builder(private val builder: PermissionBuilder) {
        fun onRationale(callback: (Scope, List<String>) -> Unit): Builder {
            builder.onExplainRequestReason { scope, denied ->
                callback(Scope { p, m, ok, no -> scope.showRequestReasonDialog(p, m, ok, no) }, denied)
            }
            return this
        }

        fun onDenied(callback: (Scope, List<String>) -> Unit): Builder {
            builder.onForwardToSettings { scope, denied ->
                callback(Scope { p, m, ok, no -> scope.showForwardToSettingsDialog(p, m, ok, no) }, denied)
            }
            return this
        }

        fun onGranted(callback: (Boolean, List<String>, List<String>) -> Unit) {
            builder.request { all, granted, denied -> callback(all, granted, denied) }
        }
    }
}
