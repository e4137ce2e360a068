/*
 * Runs one phone-number screen in four modes held in loginType: password login (1), registration
 * (2), password reset (3) and binding a phone to the current user (4). A mode change goes through
 * the LiveData observer set up in onViewCreated, which clears the mobile field and shows or hides
 * the views that mode needs, while three text watchers decide when the main button is enabled. The
 * main button's click routes by mode to a login through LoginManager2, a reset followed by a
 * login, a bind request, or a hand-off to RegisterActivity. SMS codes are requested with the uuid
 * that also keys the picture captcha, and each send attempt ends by drawing a new uuid and
 * captcha. Login results come back through the ThirdLoginListener callbacks, which close the
 * loading dialog the click opened.
 */
package com.lorrivex.golive.module.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtAddSub
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.PhoneBindInfo
import com.lorrivex.golive.databinding.FragmentPhoneLoginBinding
import com.lorrivex.golive.module.activity.RegisterActivity
import com.lorrivex.golive.module.activity.SelectGloalRoamingActivity
import com.lorrivex.golive.net.BtBaseUrl
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.ResponseParser
import com.lorrivex.golive.net.security.MD5
import com.rxjava.rxlife.life
import coroutine.CoroutineLauncher
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import callback.LoadingCallback
import listener.SimpleTextWatcher
import listener.ThirdLoginListener
import app.login.event.LoginManager2
import org.greenrobot.eventbus.EventBus
import app.toast.ToastUtil
import app.util.AppUtils
import app.util.DensityUtil
import app.util.GsonUtils
import app.util.KeyboardUtils
import app.util.SpUtil
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Acts as the click listener for the bound layout and as the listener LoginManager2 reports login
 * results to; the mode number in loginType decides what each click and watcher does.
 */
class LoginPhoneFt  : BaseFragmentBtt(), View.OnClickListener, ThirdLoginListener {
    /**
     * Sends the typed mobile, the SMS code, the country code without its plus sign and the current
     * user's idx from SubBean. doFinally closes the loading dialog whether the request succeeds or
     * fails, and life(this) ties the subscription to this fragment.
     */
    private fun bindPhone() = (BtRxHttpFunction.postEncryptJson("/api/Profile/BindMobile")
        .add("tel", binding.etMobile.text.toString())
        .add("smsCode", binding.etVerifyCode.text.toString())
        .add("country", binding.tvCountryCode.text.toString().replace("+", ""))
        .add("userIdx", SubBean.get().idx)
        ).asParser(BindMobileParser()).observeOn(AndroidSchedulers.mainThread()).doFinally { this.dismissWaitDialog2() }
        .life(this)
        .subscribe({ t ->
            sendCodeDisposable?.dispose()
            // On success the resend countdown has just been disposed, so its label stops updating
            // while the screen closes.
            ToastUtil.show(R.string.bind_success)
            // The PhoneBindInfo event carries the bound number to any EventBus subscriber, and the
            // host activity is then finished, so a successful bind always leaves this screen.
            val event = PhoneBindInfo()
            event.setBind(true)
            event.setPhoneNum(binding.etMobile.text.toString())
            EventBus.getDefault().post(event)
            requireActivity().finish()
        }) { throwable ->
            CoroutineLauncher.showError(
                throwable,
                "绑定失败,请稍后再试"
            )
        }

    /*** 绑定手机号 */
    internal class BindMobileParser : ResponseParser<String>()

    /*** 验证手机号并发送验证码 */
    internal class CheckMobileParser : ResponseParser<String>()

    /**
     * Captcha key, made in onCreateView and remade by refreshCaptcha. It goes into both the
     * GetCaptcha image URL and the CheckMobile request, so the captcha text the user types is
     * checked against the image shown for the same key.
     */
    private var uuid: String? = null
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_input_select -> { //选择已保存的账号数据
                showAccountPicker()
            }
            R.id.tv_country_code -> {   //选择国家码
                // Request code 100 is answered in onActivityResult, which copies the chosen code
                // into tvCountryCode.
                val intent = Intent(activity, SelectGloalRoamingActivity::class.java)
                startActivityForResult(intent, 100)
            }
            R.id.tv_register_title -> {   //去注册
                // Only switches mode; the observer in onViewCreated rebuilds the layout for
                // registration.
                loginType.value =
                    2
            }
            R.id.tv_forgot -> {  //去找回密码
                loginType.value =
                    3
            }
            R.id.bt_login -> { //登录
                // The checks below are shared by all modes: the account must be non-empty, and so
                // must the password except in bind mode (4). Both values are trimmed, so spaces
                // alone count as empty.
                val userName = binding.etMobile.getText().toString().trim()
                val userPwd = binding.etPassword.getText().toString().trim()
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.show(getString(R.string.input_account))
                    return
                }
                if (TextUtils.isEmpty(userPwd) && loginType.value != 4) {
                    ToastUtil.show(getString(R.string.input_pwd))
                    return
                }
                // tvCountryCode holds text such as "+86"; the plus is dropped so "86" is sent.
                val tel_Gc =
                    binding.tvCountryCode.text.toString().replace("+", "")
                val iviseUserN= loginType.getValue()
                if (iviseUserN==2){  //注册
                    // Registration sends nothing from here; goToRegister passes the typed fields
                    // on to RegisterActivity.
                    goToRegister()
                } else if (iviseUserN==3){   //重置密码
                    showWaitDialog()
                    // Once the server accepts the new password, this logs straight in with it and
                    // leaves the loading dialog open until a ThirdLoginListener callback closes
                    // it; only the error path closes it here.
                    BtRxHttpFunction
                        .postEncryptJson("/api/Profile/UpdatePwd")
                        .add("tel", userName)
                        .add("pwd", userPwd)
                        .add("country", tel_Gc)
                        .add(
                            "smsCode",
                            binding.etVerifyCode.getText().toString().trim()
                        )
                        .asParser(UpdatePwdParser())
                        .life(this)
                        .subscribe({ s: String ->
                            //直接迫使登录
                            loginWithAccount(userName, userPwd, tel_Gc)
                        }) { throwable: Throwable ->
                            dismissWaitDialog2()
                            CoroutineLauncher.showError(throwable, "密码更改失败，请稍后再试")
                        }
                }else if (iviseUserN==4){  //绑定手机号
                    showWaitDialog()
                    // bindPhone closes the dialog itself in doFinally.
                    bindPhone()
                }
                //正常登录
                else{
                    // Mode 1, and any mode value not matched above, logs in with the password; the
                    // dialog stays up until onLoginSuccess, onLoginCancelled or onAccountFrozen
                    // runs.
                    showWaitDialog()
                    loginWithAccount(userName, userPwd, tel_Gc)
                }
            }

            R.id.tv_remeber, R.id.iv_remeber -> {    //记住密码
                // The new state is saved under "record_pwd" at once and read back in
                // onViewCreated; onLoginSuccess passes it on to saveLoginUser.
                binding.ivRemeber.setSelected(!binding.ivRemeber.isSelected())
                rememberPassword = binding.ivRemeber.isSelected()
                SpUtil.putBoolean("record_pwd", rememberPassword)
            }
            R.id.iv_back ->   //关闭界面
                activity?.finish()

            R.id.iv_password_status -> {   //密码是否显示和隐藏
                // The visible state is recognised by the input type equalling
                // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD exactly. Hiding sets the text class plus
                // the password variation, the same type onCreateView starts with.
                if (binding.etPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    binding.ivPasswordStatus
                        .setImageResource(R.drawable.password_hide)
                    binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                } else {
                    binding.ivPasswordStatus
                        .setImageResource(R.drawable.password_show)
                    binding.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                }
                // Puts the cursor back at the end of the text after the input type change.
                binding.etPassword.setSelection(binding.etPassword.getText().length)
            }
            R.id.tv_send_code -> {  //发送验证码
                // The captcha text is sent as typed.
                val captcha = binding.etCaptcha.getText().toString().trim()
                sendVerifyCode(captcha)
            }

            R.id.iv_picture_captcha -> refreshCaptcha()


            else -> {}
        }
    }

    /**
     * Holds the latest send-code subscription so bindPhone can dispose it and stop the countdown;
     * each new send replaces it.
     */
    private var sendCodeDisposable: Disposable? = null
    private fun sendVerifyCode(captcha: String) {
        // sendType is 1 in registration mode and 3 in every other mode, and userIdx is always "0".
        // After CheckMobile succeeds, flatMap replaces the response with a one-second ticker, so
        // the subscriber only ever sees ticks.
        val disposable =
            (BtRxHttpFunction.postEncryptJson("/api/Profile/CheckMobile")
                .add("tel", binding.etMobile.text.toString())
                .add(
                    "country",
                    binding.tvCountryCode.text.toString().replace("+", "")
                )
                .add("captcha", captcha)
                .add("sendType", if (loginType.value == 2) 1 else 3)
                .add("userIdx", "0")
                .add("uuid", uuid) //我自己生成的字符串
                ).asParser(CheckMobileParser())
                .flatMap {
                    //验证手机号正确，发送验证码成功
                    ToastUtil.show("验证码发送成功")
                    // Emits 0 through 60, the first at once and then one per second, 61 ticks in
                    // all, and then completes.
                    Observable.intervalRange(
                        0,
                        61,
                        0,
                        1,
                        TimeUnit.SECONDS
                    )
                }
                .life(this)
                .subscribe({ aLong: Long ->
                    binding.tvSendCode.setEnabled(false)
                    // Shows 60 minus the tick: tick 0 gives "60s" and tick 60 gives "0s".
                    binding.tvSendCode.setText((60 - aLong).toString() + "s")
                }, { throwable ->
                    refreshCaptcha()
                    // A failed check or send first loads a fresh captcha, so the old image is
                    // never used for a second attempt.
                    CoroutineLauncher.showErrorRes(
                        throwable,
                        R.string.send_fail_please_retry
                    )
                }) {
                    // Completion comes after the countdown ends; a new captcha is loaded and the
                    // button is enabled again with the resend label.
                    refreshCaptcha()
                    binding.tvSendCode.setEnabled(true)
                    binding.tvSendCode.setText(R.string.resend)
                }
        sendCodeDisposable = disposable
    }

    //选择登录用户的弹窗
    private fun showAccountPicker() {
        //获取本地保存的用户列表
        val data = loadSavedAccounts()
        // With no saved accounts the picker is skipped and the arrow icon is left unchanged.
        if (data.size == 0) { //没有账号数据，则没有弹窗
            return
        }
        KeyboardUtils.hideKeyboard(binding.etMobile)
        val popupWindow: PopupWindow =
            object : LoginUserPopup(
                activity
            ) {
                // Picking an entry fills both fields and moves the cursor to the end of the
                // username.
                override fun login(username: String, passward: String) {
                    binding.etMobile.setText(username)
                    binding.etPassword.setText(passward)
                    binding.etMobile.setSelection(username.length)
                }
            }
        popupWindow.showAsDropDown(binding.etMobile, 0, 0)
        //设置箭头的方向
        binding.ivInputSelect.setImageResource(if (popupWindow.isShowing) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down)
        // 监听弹窗关闭，恢复图标方向
        popupWindow.setOnDismissListener {
            binding.ivInputSelect.setImageResource(R.drawable.icon_arrow_down)
        }
    }

    /**
     * Reads the JSON list stored under "login_user". The default returned when nothing was saved
     * gives an empty list without parsing.
     */
    private fun loadSavedAccounts(): List<BtAddSub> {
        val userList: MutableList<BtAddSub> =
            ArrayList<BtAddSub>()
        val users =
            SpUtil.getString("login_user", "")
        if ("" == users) {  //还没有保持用户数据
            return userList
        }
        val list: ArrayList<BtAddSub> =
            GsonUtils.fromJsonList(
                users,
                Array<BtAddSub>::class.java
            )
        // Copies the parsed entries into the new list that is returned.
        userList.addAll(list)
        return userList
    }

    /**
     * Updated with each picked code. The requests read tvCountryCode instead of this field, so the
     * text view's value is what reaches the server.
     */
    private var countryCode = "+86"
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //返回后处理逻辑
        if (data != null) {
            // The chosen code arrives in the "data" extra; a missing Intent or a null or empty
            // value leaves the current code as it is.
            val stringExtra = data.getStringExtra("data")
            if (stringExtra != null && AppUtils.isNotEmpty(stringExtra)) {
                countryCode = stringExtra
                //刷新界面
                binding.tvCountryCode.setText(stringExtra)
            }
        }
    }

    //更新密码
    internal class UpdatePwdParser :
        ResponseParser<String>()

    //显示界面
    private lateinit var binding: FragmentPhoneLoginBinding


    //登录方式（默认为常规登录）
    private val loginType: MutableLiveData<Int?> =
        MutableLiveData<Int?>(1)

    /**
     * Mirrors the "record_pwd" preference and the selected state of ivRemeber.
     */
    private var rememberPassword: Boolean =
        false //是否记住密码


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; binding the click listener routes each bound
        // click to onClick.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_phone_login, container, false
        )
        binding.setClickListener(this)
        // Starts with the password hidden, matching the hide branch of the toggle in onClick.
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.etMobile.requestFocus()
        // Focuses the mobile field and opens the keyboard after 100 ms.
        KeyboardUtils.showKeyboardDelayed(binding.etMobile, 100)
        // The first captcha key is the MD5 of the device id joined with the current time in
        // milliseconds, so each new view gets a new key.
        uuid = MD5.encrypt(
            DensityUtil.getDeviceId(context) + System.currentTimeMillis()
        )
        return binding.getRoot()
    }

    /**
     * 初始化界面
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The mode passed in as "login_type" replaces the default of 1. A bundle without that key
        // gives 0 from getInt, and no branch of the observer matches 0.
        var bundle = arguments
        if (bundle != null) {
            loginType.value = bundle.getInt("login_type")
        }
        // Bound to the view lifecycle, so it runs for the current value once the view starts and
        // again on each mode change; each run first clears the mobile field.
        loginType.observe(
            this.viewLifecycleOwner,
            Observer<Int?> { loginType ->
                binding.etMobile.setText("")
                // Password login needs no SMS code or captcha, so those groups are hidden and the
                // links to the other modes are shown.
                if (loginType == 1) { //常规登录（主界面就是）
                    binding.btLogin.setText(R.string.login)
                    binding.tvTitle.setText(getString(R.string.login))
                    binding.groupVerifyCode.setVisibility(View.GONE)
                    binding.groupCaptcha.setVisibility(View.GONE)
                    binding.tvRegisterTitle.setVisibility(View.VISIBLE)
                    binding.tvForgot.setVisibility(View.VISIBLE)
                    binding.tvRemeber
                        .setVisibility(View.VISIBLE)
                    binding.ivInputSelect
                        .setVisibility(View.VISIBLE)
                    binding.ivRemeber
                        .setVisibility(View.VISIBLE)
                    binding.tvHint.setVisibility(View.GONE)
                } else if (loginType == 2) { //注册
                    binding.btLogin.setText(R.string.register)
                    // In modes 2 to 4 the button starts disabled and is turned on only by the text
                    // watchers.
                    binding.btLogin.setEnabled(false)
                    binding.tvTitle.setText(getString(R.string.register))
                    binding.groupVerifyCode.setVisibility(View.VISIBLE)
                    binding.groupCaptcha.setVisibility(View.VISIBLE)
                    binding.tvRegisterTitle.setVisibility(View.GONE)
                    binding.tvForgot.setVisibility(View.GONE)
                    // Sending a code needs at least four captcha characters already typed, checked
                    // once as the mode is entered: 3 characters leave it off and 4 turn it on.
                    binding.tvSendCode.setEnabled(
                        if (binding.etCaptcha.getText().length < 4) false else true
                    )
                    binding.tvRemeber
                        .setVisibility(View.GONE)
                    binding.ivInputSelect
                        .setVisibility(View.GONE)
                    binding.ivRemeber
                        .setVisibility(View.GONE)
                    binding.tvHint.setVisibility(View.VISIBLE)
                    // The image URL carries the current uuid, the same key that sendVerifyCode
                    // sends with the captcha text.
                    binding.ivPictureCaptcha.setImageNoCache(
                        BtBaseUrl.getLives(
                            "/api/home/GetCaptcha?user=" + uuid
                        )
                    )
                } else if (loginType == 3) {     //忘记密码
                    // Reset shows the same code and captcha groups as registration; the watchers
                    // enable the button once mobile, password and SMS code are filled.
                    binding.btLogin.setEnabled(false)
                    binding.tvTitle.setText(getString(R.string.forgot_password_title))
                    binding.groupVerifyCode.setVisibility(View.VISIBLE)
                    binding.groupCaptcha.setVisibility(View.VISIBLE)
                    binding.tvRegisterTitle.setVisibility(View.GONE)
                    binding.tvForgot.setVisibility(View.GONE)
                    binding.tvSendCode.setEnabled(
                        if (binding.etCaptcha.getText().length < 4) false else true
                    )
                    binding.tvRemeber
                        .setVisibility(View.GONE)
                    binding.ivInputSelect
                        .setVisibility(View.GONE)
                    binding.ivRemeber
                        .setVisibility(View.GONE)
                    binding.tvHint.setVisibility(View.VISIBLE)
                    binding.ivPictureCaptcha.setImageNoCache(
                        BtBaseUrl.getLives(
                            "/api/home/GetCaptcha?user=" + uuid
                        )
                    )
                } else if (loginType == 4) {     //绑定手机号码

                    // Bind mode starts with the button disabled and labelled for binding; the
                    // watchers enable it once mobile and SMS code are filled.
                    binding.btLogin.setEnabled(false)
                    binding.btLogin.setText(R.string.bind)
                    binding.tvTitle.setText(getString(R.string.bind_phone_num))
                    binding.groupVerifyCode.setVisibility(View.VISIBLE)
                    binding.groupCaptcha.setVisibility(View.VISIBLE)
                    // Bind mode hides the password's show/hide icon; the field stays, though the
                    // click path does not ask for it before it binds.
                    binding.groupPassword
                        .setVisibility(View.GONE)
                    binding.tvRegisterTitle.setVisibility(View.GONE)
                    binding.tvForgot.setVisibility(View.GONE)
                    binding.tvSendCode.setEnabled(
                        if (binding.etCaptcha.getText().length < 4) false else true
                    )

                    binding.ivPictureCaptcha.setImageNoCache(BtBaseUrl.getLives("/api/home/GetCaptcha?user=" + uuid))
                    binding.tvRemeber
                        .setVisibility(View.GONE)
                    binding.ivInputSelect
                        .setVisibility(View.GONE)
                    binding.ivRemeber
                        .setVisibility(View.GONE)
                    binding.tvHint.setVisibility(View.VISIBLE)
                    binding.tvHint.setVisibility(View.GONE)
                }
            })

        // Each watcher recomputes the button state from all the fields whenever its own field
        // changes.
        binding.etMobile.addTextChangedListener(MobileTextWatcher(binding, this))

        binding.etVerifyCode.addTextChangedListener(VerifyCodeTextWatcher(binding, this))

        binding.etPassword.addTextChangedListener(PasswordTextWatcher(binding, this))

        //收集是否记住密码
        rememberPassword = SpUtil.getBoolean("record_pwd", false)
        // Restores the remember-password choice saved by the toggle in onClick.
        binding.ivRemeber.setSelected(rememberPassword)
        //接收返回的按键注册
        activity?.onBackPressedDispatcher
            ?.addCallback(
                this.viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    // In any mode other than 1, back returns to password login instead of leaving;
                    // only mode 1 closes the activity. The callback is removed together with the
                    // view lifecycle.
                    override fun handleOnBackPressed() {
                        if (loginType.value == 1) {   //主界面才是正常的
                            requireActivity().finish()
                        } else {
                            loginType.value = 1
                        }
                    }
                })
    }

    //手机号输入
    private class MobileTextWatcher(
        private val binding: FragmentPhoneLoginBinding,
        private val phoneFt: LoginPhoneFt
    ) : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Mode 1 needs mobile and password; bind mode needs no password. Every other mode
            // also needs an SMS code, and enables sending it as soon as a mobile is present.
            var btnEnable = s.length > 0 &&
                (phoneFt.loginType.value == 4 || binding.etPassword.text.isNotEmpty())
            // Example in mode 3 with mobile "1", password "a" and no SMS code: the send button
            // turns on, but the main button stays off.
            if (phoneFt.loginType.value != 1) { //非密码登录还需要验证码
                binding.tvSendCode
                    .setEnabled(s.length > 0)
                btnEnable =
                    btnEnable && binding.etVerifyCode.text.isNotEmpty()
            }
            binding.btLogin.setEnabled(btnEnable)
        }
    }


    //短信验证码输入
    private class VerifyCodeTextWatcher(
        private val binding: FragmentPhoneLoginBinding,
        private val phoneFt: LoginPhoneFt
    ) : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Example in mode 4: mobile and SMS code filled with an empty password enable the
            // button; in every other mode the password must also be non-empty.
            var btnEnable = binding.etMobile.text.length > 0 && s.length > 0
            if (phoneFt.loginType.value != 4) { //绑定手机号码不需要密码
                btnEnable =
                    btnEnable && binding.etPassword.text.length > 0
            }
            binding.btLogin.setEnabled(btnEnable)
        }
    }


    //密码输入
    private class PasswordTextWatcher(
        private val binding: FragmentPhoneLoginBinding,
        private val phoneFt: LoginPhoneFt
    ) : SimpleTextWatcher() {
        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            var btnEnable = binding.etMobile.text.length > 0 && s.length > 0
            // In mode 1 only mobile and password count; every other mode, bind mode included, also
            // needs an SMS code.
            if (phoneFt.loginType.value == 1) {    //密码登录
                btnEnable =
                    binding.etMobile.text.length > 0 && s.length > 0
            } else {
                btnEnable =
                    binding.etMobile.text.length > 0 && s.length > 0 && binding.etVerifyCode.text.length > 0
            }
            binding.btLogin.setEnabled(btnEnable)
        }
    }

    // 登录成功回调
    override fun onLoginSuccess(userId: Long) {
        //保存用户信息
        val loginManager: LoginManager2? = LoginManager2.obtain(activity)
        // Saves the mobile and password as typed, together with the remember flag, through
        // LoginManager2; the userId argument is not used here.
        loginManager?.saveLoginUser(
            rememberPassword, binding.etMobile.text.toString(), binding.etPassword.text.toString()
        )
        dismissWaitDialog2()
    }

    // A failed login (-1): the dialog closes and the user can try again.
    override fun onLoginCancelled(userId: Long) {
        dismissWaitDialog2()
    }

    /**
     * Closes the dialog and shows the freeze notice, passing suspendTime under "by_letter_idx" and
     * adding it through childFragmentManager.
     */
    override fun onAccountFrozen(suspendTime: Long) {  //封号处理
        dismissWaitDialog2()
        val dialog = AccountFreezeDialogFragment()
        val args = Bundle()
        args.putLong("by_letter_idx", suspendTime)
        dialog.arguments = args
        dialog.showIfNotShown(childFragmentManager)
    }


    //切换registerActivity页面完成注册
    private fun goToRegister() {
        //获取手机号
        val mobile = binding.etMobile.text.toString()
        //获取验证码
        val code =
            binding.etVerifyCode.text.toString()
        //获取密码
        val password = binding.etPassword.text.toString()
        //获取国家码
        val countryCode =
            binding.tvCountryCode.text.toString()
        // 调用Activity的伴生对象启动注册
        RegisterActivity.launch(
            requireActivity(),
            mobile,
            code,
            password,
            countryCode.replace("+", "")
        )
    }

    private fun loginWithAccount(
        userN: String, passW: String,
        tel_Gc: String?
    ) {
        // Input shorter than 8 characters is sent as typed, and anything longer gets the country
        // code in front. For example "1234567" stays as it is, while "12345678" with "86" becomes
        // "8612345678".
        var getAccountString = if (userN.length < 8) userN else tel_Gc + userN
        val loginManager: LoginManager2? = LoginManager2.obtain(activity)
        // LoginManager2 reports back through this fragment's ThirdLoginListener methods, so the
        // listener is set before login starts.
        loginManager?.setListener(this)
        loginManager?.login(getAccountString, passW, 0)
    }

    private fun showWaitDialog() {
        // Both dialog helpers do nothing when the host activity does not implement
        // LoadingCallback.
        if (activity is LoadingCallback) {
            val launch = (activity as LoadingCallback)
            launch.showLoading()
        }
    }

    private fun dismissWaitDialog2() {
        if (activity is LoadingCallback) {
            val launch = (activity as LoadingCallback)
            launch.dismissLoading()
        }
    }

    /**
     * Draws a new key and reloads the image, so captcha text typed for the old key no longer
     * matches; sendVerifyCode calls this each time a send attempt ends, whether it completes or
     * fails.
     */
    private fun refreshCaptcha() {
        uuid = MD5.encrypt(
            DensityUtil.getDeviceId(context)
                    + System.currentTimeMillis()
        )
        binding.ivPictureCaptcha
            .setImageNoCache(BtBaseUrl.getLives("/api/home/GetCaptcha?user=" + uuid))
    }
}
