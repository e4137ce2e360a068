/*
 * Hosts the login fragment and shows one shared waiting dialog on its behalf through
 * LoadingCallback. When started with isFlagBack set to false, it refuses the back key. Activity
 * results are forwarded to the fragment.
 */
package com.lorrivex.golive.module.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import com.lorrivex.golive.R
import com.lorrivex.golive.module.fragment.LoginFt
import com.lorrivex.golive.module.fragment.WaitingDialogBtt
import com.lorrivex.golive.root.app.BaseTopActivity

import app.util.StatusBarUtils
import callback.LoadingCallback

class LoginActivity : BaseTopActivity(),LoadingCallback{
    private lateinit var loginFragment: LoginFt
    private var allowBack = true
    /**
     * Created on the first showLoading and reused afterwards; dismissLoading does nothing until
     * the dialog exists and is showing.
     */
    private var waitingDialog: WaitingDialogBtt? = null

    override fun showLoading() {
        val dialog: WaitingDialogBtt= waitingDialog ?: WaitingDialogBtt().also { waitingDialog = it }
        if (dialog.isDialogShowing()) {
            return
        }
        dialog.showIfNotShown(supportFragmentManager)
    }

    override fun dismissLoading() {
        if (waitingDialog != null && waitingDialog!!.isDialogShowing()) {
            waitingDialog!!.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar styling is skipped below API 23.
        if (Build.VERSION.SDK_INT >= 23){
            StatusBarUtils.setTranslucentStatusBar(window)
            StatusBarUtils.setLightStatusBar(window)
        }


        setContentView(R.layout.login_activity)
        // A login fragment is added on first creation and the restored one is reused after recreation.
        val restoredFragment = supportFragmentManager.findFragmentById(R.id.container) as? LoginFt
        loginFragment = restoredFragment ?: LoginFt()
        if (restoredFragment == null) supportFragmentManager.beginTransaction().add(
            R.id.container,
            loginFragment
        ).commit()
        val intent = intent ?: return


        // A missing extra leaves back navigation enabled.
        allowBack = intent.getBooleanExtra("isFlagBack", true)
    }

    /**
     * Swallows the back key only when allowBack is false; every other key goes to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && !allowBack) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed to the current login fragment after the base handling.
        loginFragment.onActivityResult(requestCode, resultCode, data)
    }
}
