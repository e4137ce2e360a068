package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

/**
 * Holds the dialog and a position. handleFollowError receives both with each error, so it can tell
 * which follow request failed.
 */
public final class SubInfoIndexErrorHandler implements BtBaseOnError{

    public final SubInfoDFBtt subInfoDialog;
    public final int position;

    public SubInfoIndexErrorHandler(SubInfoDFBtt subInfoDialog, int position) {
        this.subInfoDialog = subInfoDialog;
        this.position = position;
    }

    @Override
    public final void onError(ErrorInfo error) {
        SubInfoDFBtt.handleFollowError(subInfoDialog, position, error);
    }
}
