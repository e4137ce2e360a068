/*
 * Routes network errors to AnchorManageFragmentBtt.DeleteAnchorAction.reportError through one
 * shared stateless instance, and the private constructor keeps that instance the only one.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class AnchorManageErrorHandler implements BtBaseOnError {

    public static final AnchorManageErrorHandler instance = new AnchorManageErrorHandler();

    private AnchorManageErrorHandler(){
    }

    @Override
    public final void onError(ErrorInfo error) {
        AnchorManageFragmentBtt.DeleteAnchorAction.reportError(error);
    }
}
