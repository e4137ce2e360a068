// Stands in for the obfuscated name of PermissionX's ExplainScope (served).
package ib;

import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

public final class c_2 {
    private final ExplainScope scope;

    public c_2(ExplainScope scope) {
        this.scope = scope;
    }

    /** showRequestReasonDialog(permissions, message, positiveText, negativeText) */
    public void a(List<String> permissions, String message, String positiveText, String negativeText) {
        scope.showRequestReasonDialog(permissions, message, positiveText, negativeText);
    }
}
