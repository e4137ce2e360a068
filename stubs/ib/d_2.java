// Stands in for the obfuscated name of PermissionX's ForwardScope (served).
package ib;

import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public final class d_2 {
    private final ForwardScope scope;

    public d_2(ForwardScope scope) {
        this.scope = scope;
    }

    /** showForwardToSettingsDialog(permissions, message, positiveText, negativeText) */
    public void a(List<String> permissions, String message, String positiveText, String negativeText) {
        scope.showForwardToSettingsDialog(permissions, message, positiveText, negativeText);
    }
}
