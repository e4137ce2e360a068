package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

/**
 * Bound to one SubInfoDFBtt, which handleUserInfoError receives together with each error.
 */
public final class SubInfoErrorHandler implements BtBaseOnError{

    public final SubInfoDFBtt subInfoDialog;

    public SubInfoErrorHandler(SubInfoDFBtt subInfoDialog) {
        this.subInfoDialog = subInfoDialog;
    }

    @Override
    public final void onError(ErrorInfo error) {
        SubInfoDFBtt.handleUserInfoError(subInfoDialog, error);
    }
}
