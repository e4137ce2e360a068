// Stands in for PermissionX's request builder (served) under the name permission.PermissionBuilder
// builds: PermissionResult(activity, fragment, normal, special) is
// com.permissionx.guolindev.request.PermissionBuilder.
package request

typealias PermissionResult = com.permissionx.guolindev.request.PermissionBuilder
