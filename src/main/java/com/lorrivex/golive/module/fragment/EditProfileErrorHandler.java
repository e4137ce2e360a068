/*
 * Passes each network error to EditProfileFragmentBtt.showUploadError; being stateless, it is
 * exposed as one shared instance behind a private constructor.
 */
package com.lorrivex.golive.module.fragment;

import com.lorrivex.golive.net.BtBaseOnError;
import com.lorrivex.golive.net.ErrorInfo;

public final class EditProfileErrorHandler implements BtBaseOnError {

    public static final EditProfileErrorHandler instance = new EditProfileErrorHandler();

    private EditProfileErrorHandler(){
    }

    @Override
    public final void onError(ErrorInfo error) {
        EditProfileFragmentBtt.showUploadError(error);
    }

}
