// Stand-in for RxLife's entry class under its obfuscated name (RxLife is not served).
package com.rxjava.rxlife;

import android.view.View;

public class l_2 extends RxLife {

    private l_2() {
    }

    /** Observed on the main thread, ended when the view is detached. */
    public static <T> RxConverter<T> f(View view) {
        return g(view, false);
    }
}
