/*
 * Callback that hands back a response, typed to an IDan implementation, once the data is ready.
 */
package com.lorrivex.golive.module.view;

import com.lorrivex.golive.bean.IDan;

public interface DataCallback<T extends IDan> {
    void onDataReady(T response);
}
