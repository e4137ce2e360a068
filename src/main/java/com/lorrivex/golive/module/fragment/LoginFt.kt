/*
 * Login screen that signs the user in by phone or through Facebook, Twitter, LINE or Google. A
 * click first requires the agreement checkbox, then records the chosen provider in loginType and
 * starts that provider's flow. Provider results come back through onActivityResult and the
 * LoginListener callbacks. onSuccess posts the provider token, signed with an MD5 key, to that
 * provider's server endpoint, and the returned ThirdSub goes to LoginManager2, which reports back
 * through the ThirdLoginListener methods. loginType is the state that routes every callback, so it
 * is saved and restored with the instance state.
 */
package com.lorrivex.golive.module.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lorrivex.golive.BuildConfig
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.ThirdSub
import com.lorrivex.golive.databinding.FragmentLoginBinding
import com.lorrivex.golive.module.activity.MobileLoginActivity
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.security.MD5
import com.rxjava.rxlife.RxLife
import app.track.EventTracker
import login.FacebookLogin
import login.GoogleLogin
import login.LineLogin
import login.LoginListener
import login.LoginStarter
import login.TwitterLogin
import coroutine.CoroutineLauncher
import app.login.event.LoginManager2
import app.util.SpUtil
import common.ClickGuard
import app.toast.ToastUtil
import callback.LoadingCallback
import listener.ThirdLoginListener

class LoginFt : BaseFragmentBtt(), View.OnClickListener, LoginListener, ThirdLoginListener {

    private lateinit var binding: FragmentLoginBinding
    /**
     * Provider code: 0 phone, 6 Facebook, 7 Twitter, 8 Google, 11 LINE. onClick sets it before a
     * flow starts, and onSuccess and onActivityResult read it to pick the endpoint and the
     * handler.
     */
    private var loginType = 0
    /**
     * Typed as LoginStarter and rebuilt on every LINE click; onActivityResult forwards only when
     * it is a LineLogin.
     */
    private var lineLogin: LoginStarter? = null
    private var facebookLogin: FacebookLogin? = null
    private var twitterLogin: TwitterLogin? = null
    private var googleLogin: GoogleLogin? = null
    /**
     * Result of the Play Services check made in onCreateView; the Google button proceeds only when
     * it equals ConnectionResult.SUCCESS.
     */
    private var playServicesStatus = 0

    /**
     * Has an effect only when the host activity implements LoadingCallback, and is a no-op
     * otherwise.
     */
    private fun showLoading() {
        (activity as? LoadingCallback)?.showLoading()
    }

    private fun dismissLoading() {
        (activity as? LoadingCallback)?.hideLoading()
    }

    /**
     * When ret is 1, an invite is sent with the server idx and forceLogin becomes true; any other
     * ret logs in without forcing. The listener is set before login so that results such as
     * onAccountFrozen reach this fragment.
     */
    private fun handleLoginSuccess(bean: ThirdSub) {
        val forceLogin = if (bean.ret == 1) {
            LoginManager2.obtain(requireActivity())?.sendInvite(loginType, bean.idx.toInt())
            true
        } else {
            false
        }
        SpUtil.apply {
            putString("area_id", bean.areaid.toString())
            putLong("login_time", System.currentTimeMillis())
        }
        LoginManager2.obtain(activity)?.apply {
            setListener(this@LoginFt)
            login(bean.idx.toString(), bean.token, loginType, forceLogin, true)
        }
    }

    /**
     * Shows a fixed login-failed prefix followed by CoroutineLauncher's text for the error.
     */
    private fun handleLoginError(e: Throwable) {
        dismissLoading()
        CoroutineLauncher.showError(e, "登录失败,请稍后再试 ${CoroutineLauncher.errorMessage(e)}")
    }

    /**
     * The provider flow was cancelled; the failure is tracked under the current loginType.
     */
    override fun onCancel() {
        ToastUtil.show(R.string.auth_canceled, true)
        dismissLoading()
        EventTracker.trackLoginFailure(loginType)
    }

    override fun onSuccess(id: String, access: String, nickName: String) {
        ToastUtil.show(R.string.auth_success)
        showLoading()
        val params = mutableMapOf<String, String>()
        // Each provider's key is the MD5 of its token text plus BuildConfig.DOMAIN_KEY; a
        // loginType with no branch yields an empty path.
        val url = when (loginType) {
            // Facebook
            6 -> {
                params["access_code"] = access
                params["deviceType"] = "android"
                params["key"] = MD5.encrypt(access + BuildConfig.DOMAIN_KEY)
                "/api/Profile/Facebook"
            }
            // Twitter
            7 -> {
                params["token"] = access
                // For Twitter the id argument carries the token secret.
                params["token_secret"] = id
                // Example: access "abc" and nickName "bob" give MD5 of "twitterabc|bob" followed
                // by DOMAIN_KEY.
                params["key"] = MD5.encrypt("twitter$access|$nickName" + BuildConfig.DOMAIN_KEY)
                params["screen_name"] = nickName
                params["deviceType"] = "android"
                params["appcode"] = "com.lorrivex.golive"
                "/api/Profile/Twitter"
            }
            // LINE
            11 -> {
                params["access_token"] = access
                params["key"] = MD5.encrypt(access + BuildConfig.DOMAIN_KEY)
                "/api/Profile/Line"
            }
            // Google
            8 -> {
                params["access_code"] = access
                params["key"] = MD5.encrypt(access + BuildConfig.DOMAIN_KEY)
                "/api/Profile/Google"
            }
            else -> ""
        }
        // RxLife.asOnMain delivers the ThirdSub or the error on the main thread, bound to this
        // fragment's lifecycle.
        BtRxHttpFunction.get(url)
            .postParams(params)
            .asClass(ThirdSub::class.java)
            .to(RxLife.asOnMain(this))
            .subscribe({ bean ->
                handleLoginSuccess(bean)
            }, { e ->
                handleLoginError(e)
            })
    }

    override fun onError(reason: String) {
        ToastUtil.show(reason, true)
        dismissLoading()
        EventTracker.trackLoginFailure(loginType)
    }

    /**
     * Shows the freeze dialog with by_letter_idx as its argument; showIfNotShown keeps a second
     * copy from stacking.
     */
    override fun onAccountFrozen(byLetterIdx: Long) {
        dismissLoading()
        AccountFreezeDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("by_letter_idx", byLetterIdx)
            }
        }.showIfNotShown(childFragmentManager)
    }

    override fun onLoginCancelled(byLetterIdx: Long) {
        dismissLoading()
    }

    /**
     * Routed by loginType, not by requestCode. For phone login (0) nothing is forwarded and super
     * is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (loginType) {
            // Facebook
            6 -> {
                // When facebookLogin is null, the method returns before reaching super.
                facebookLogin?.onActivityResult(requestCode, resultCode, data) ?: return
                super.onActivityResult(requestCode, resultCode, data)
            }
            // Google
            8 -> {
                val login = googleLogin ?: return
                // Results with any other request code are ignored.
                if (requestCode != login.requestCode) return
                login.onActivityResult(requestCode, resultCode, data)
            }
            // Twitter
            7 -> {
                val login = twitterLogin ?: return
                // request code used by the Twitter auth flow
                if (requestCode != 140) {
                    return
                }
                // Reached only for request code 140.
                login.onActivityResult(requestCode, resultCode, data)
            }
            // LINE
            11 -> {
                val login = lineLogin ?: return
                if (login is LineLogin) login.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Shows a hint toast and returns false while the agreement box is unselected.
     */
    private fun checkAgreementChecked(): Boolean {
        if (!binding.ivLoginAgree.isSelected) {
            ToastUtil.show(R.string.login_agree_check)
            return false
        }
        return true
    }

    /**
     * ClickGuard drops rapid repeat taps. A branch that starts a login falls through to the click
     * tracking at the end. A failed agreement check, the Google unavailable case and the agreement
     * toggle all return before it.
     */
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        when (v.id) {
            R.id.layout_login_phone -> {
                if (!checkAgreementChecked()) return
                loginType = 0
                startActivity(Intent(context, MobileLoginActivity::class.java))
            }

            R.id.image_btn_facebook -> {
                if (!checkAgreementChecked()) return
                loginType = 6
                facebookLogin?.login(activity)
            }

            R.id.image_btn_twitter -> {
                if (!checkAgreementChecked()) return
                loginType = 7
                twitterLogin?.login(activity)
            }

            R.id.image_btn_line -> {
                if (!checkAgreementChecked()) return
                loginType = 11
                showLoading()
                // A new LineLogin is made per attempt, and loading is shown before its flow
                // starts.
                lineLogin = LineLogin(this)
                lineLogin!!.login(activity)
            }

            R.id.image_btn_google -> {
                if (!checkAgreementChecked()) return
                loginType = 8
                // googleLogin exists only if Play Services reported SUCCESS in onCreateView, so
                // both conditions come from the same check.
                if (googleLogin != null && playServicesStatus == ConnectionResult.SUCCESS) {
                    googleLogin!!.login()
                } else {
                    ToastUtil.show(getString(R.string.pleaseCheckGoogleInstall))
                    return
                }
            }

            R.id.tv_agree_sign, R.id.iv_login_agree -> {
                // Toggles the checkbox; the return skips the click tracking.
                binding.ivLoginAgree.isSelected = !binding.ivLoginAgree.isSelected
                return
            }
        }
        EventTracker.trackLoginClick(false, loginType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the provider so that a result arriving after recreation is routed correctly;
        // with no saved state it is 0.
        loginType = savedInstanceState?.getInt("loginType") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        binding.clickListener = this

        // Provider helpers are rebuilt whenever the view is created.
        facebookLogin = FacebookLogin(this)

        val context = context
        if (context != null) {
            // Google login is only wired up when this check returns SUCCESS; without a context it
            // keeps its previous value.
            playServicesStatus =
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
            if (playServicesStatus == ConnectionResult.SUCCESS) {
                googleLogin = GoogleLogin(activity, this)
            }
        }
        //........................twitter
        twitterLogin = TwitterLogin(activity).apply { setListener(this@LoginFt) }
        // 默认勾选协议
        binding.ivLoginAgree.isSelected = true
        // The agreement box starts selected, so the agreement check passes until the user clears
        // it.
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the restore in onCreate.
        outState.putInt("loginType", loginType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Renders the agreement string as HTML in the sign text view.
        binding.tvAgreeSign.showHtml(getString(R.string.login_agree_sign))
    }
}
