// Stands in for the obfuscated name of PermissionX (served): init, permissions, the explain and
// forward-to-settings callbacks and request, handed on to the real PermissionX.
package fb;

import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

import ib.c_2;
import ib.d_2;

public final class b_2 {
    /** PermissionX.init(fragment) */
    public static Mediator b(Fragment fragment) {
        return new Mediator(fragment);
    }

    public interface ExplainCallback {
        void a(c_2 scope, List<String> deniedList);
    }

    public interface ForwardCallback {
        void a(d_2 scope, List<String> deniedList);
    }

    public interface ResultCallback {
        void a(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    public static final class Mediator {
        private final Fragment fragment;

        Mediator(Fragment fragment) {
            this.fragment = fragment;
        }

        /** permissions(...) */
        public Builder b(String... permissions) {
            return new Builder(PermissionX.init(fragment).permissions(permissions));
        }
    }

    public static final class Builder {
        private final PermissionBuilder builder;

        Builder(PermissionBuilder builder) {
            this.builder = builder;
        }

        /** onExplainRequestReason(callback) */
        public Builder k(ExplainCallback callback) {
            builder.onExplainRequestReason((scope, deniedList) -> callback.a(new c_2(scope), deniedList));
            return this;
        }

        /** onForwardToSettings(callback) */
        public Builder l(ForwardCallback callback) {
            builder.onForwardToSettings((scope, deniedList) -> callback.a(new d_2(scope), deniedList));
            return this;
        }

        /** request(callback) */
        public void n(ResultCallback callback) {
            builder.request(callback::a);
        }
    }
}
