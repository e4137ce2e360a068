/*
 * Hosts the profile editing fragment and serves it as a LoadingCallback, showing and hiding one
 * shared waiting dialog. An optional "no_phone" extra shows a one-time notice before the layout is
 * set. The title goes back to the edit-profile title whenever the fragment back stack empties. The
 * toolbar home button hides the keyboard before going back.
 */
package com.lorrivex.golive.module.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorrivex.golive.R;
import com.lorrivex.golive.module.fragment.BaseDFBtt;
import com.lorrivex.golive.module.fragment.EditProfileFragmentBtt;
import com.lorrivex.golive.module.fragment.WaitingDialogBtt;

import app.util.KeyboardUtils;

import callback.LoadingCallback;

public class SubProfileActivity extends AppRootActivity implements LoadingCallback {

    private WaitingDialogBtt waitingDialog;          //等待中的dialog
    /**
     * Read from the "no_phone" extra; cleared once the notice has been shown.
     */
    private boolean noPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noPhone = bundle.getBoolean("no_phone");            //没有手机号时弹出提示
        }
        showAuthTip();
        setContentView(R.layout.fragment_layout);
        FragmentManager fm = getSupportFragmentManager();
        Class<EditProfileFragmentBtt> clz = EditProfileFragmentBtt.class;
        // The lookup uses the class's simple name, the same tag the fragment is added with below.
        Fragment existed = fm.findFragmentByTag(clz.getSimpleName());
        // After recreation the restored fragment is kept as is.
        if (existed == null) {
            Fragment profile = new EditProfileFragmentBtt();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.fl_container, profile, clz.getSimpleName());
            transaction.commit();
        }

        setTitle(R.string.edit_profile);

        // Any title set while fragments sit on the back stack is replaced by the edit-profile
        // title once the count falls to 0.
        fm.addOnBackStackChangedListener(() -> updateTitleOnBackStack(fm));
    }

    private void showAuthTip() {
        if (noPhone) {
            new AlertDialog.Builder(this).setMessage(R.string.auth_tip).setPositiveButton(R.string.i_know, null).show();
            noPhone = false;
        }
    }

    private void updateTitleOnBackStack(FragmentManager fm) {             //回退栈为空时恢复为编辑资料标题
        int count = fm.getBackStackEntryCount();
        if (count == 0) setTitle(R.string.edit_profile);
    }


    /**
     * The dialog is created on first use and then reused; a call while it is showing does nothing.
     */
    @Override
    public void showWaiting() {         //显示等待动画
        if (waitingDialog == null) {
            waitingDialog = new WaitingDialogBtt();
        }
        WaitingDialogBtt waitingDialog = this.waitingDialog;
        if (waitingDialog.isDialogShowing()) {
            return;
        }
        waitingDialog.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * Does nothing if showWaiting was never called or the dialog is already closed.
     */
    @Override
    public void hideWaiting() {
        BaseDFBtt dialog = waitingDialog;
        if (dialog != null) {
            if (dialog.isDialogShowing()) dialog.dismiss();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            KeyboardUtils.hideKeyboard(this);
            onBackPressed();
        } else if (id == R.id.save) {
            // Save is passed to the superclass and its result returned, so it is not consumed
            // here; every other item, home included, returns true.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
