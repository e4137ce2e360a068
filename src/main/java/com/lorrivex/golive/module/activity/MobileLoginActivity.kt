/*
 * Hosts the phone login screen: it places a LoginPhoneFt in its container with the requested login
 * type, and shows or hides a waiting dialog when the LoadingCallback methods are called.
 */
package com.lorrivex.golive.module.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lorrivex.golive.R
import com.lorrivex.golive.module.fragment.LoginPhoneFt
import com.lorrivex.golive.module.fragment.WaitingDialogBtt
import com.lorrivex.golive.root.app.BaseTopActivity
import app.util.StatusBarUtils
import callback.LoadingCallback

class MobileLoginActivity : BaseTopActivity(), LoadingCallback {

    private var loadingDialog: WaitingDialogBtt? = null

    override fun showLoading() {
        // The dialog is created on first use and kept, so repeated calls reuse one instance, and a
        // dialog that is already showing is left as it is.
        val dialog = loadingDialog ?: WaitingDialogBtt().also { loadingDialog = it }
        if (dialog.isDialogShowing) {
            return
        }
        dialog.showIfNotShown(supportFragmentManager)
    }

    override fun dismissLoading() {
        loadingDialog?.takeIf { it.isDialogShowing }?.dismiss()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        StatusBarUtils.setWhiteStatusBar(window)
        setContentView(R.layout.fragment_layout)
        val intent = intent
        val loginType = intent?.getIntExtra("login_type", 1)
        var loginFragment: Fragment
        loginFragment = LoginPhoneFt()

        val bundle1 = Bundle()
        bundle1.putInt("login_type", loginType!!)
        loginFragment.arguments = bundle1
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding it again here would stack a second copy.
        if (bundle != null) return
        val fragmentTransaction = this.supportFragmentManager.beginTransaction()
        fragmentTransaction.add(
            R.id.fl_container,
            loginFragment,
            LoginPhoneFt::class.java.simpleName
        )
        fragmentTransaction.commit()
    }
}
