/*
 * Collects a nickname, gender and optional avatar to finish a phone sign-up, while the phone, SMS
 * code, password and country code arrive as intent extras written by launch. Tapping Complete
 * posts all of these to the register endpoint, then logs in through LoginManager2 and calls
 * sendInvite with the returned idx. The activity registers itself as that manager's listener, so
 * onSendInviteSuccess receives the outcome. Tapping the avatar requests permissions, opens the
 * photo picker with request code 274 and shows the chosen file. Coroutines run on MainScope, which
 * onDestroy cancels.
 */
package com.lorrivex.golive.module.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.view.View

import com.bt.album.PhotoListActivity
import com.bt.album.entity.Crop
import com.bt.album.entity.PhotoItem
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtUploadHeader
import com.lorrivex.golive.bean.Register
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.databinding.ActivityRegisterBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.fragment.WaitingDialogBtt
import com.lorrivex.golive.net.BtRxHttpFunction
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope

import coroutine.launchCatching
import coroutine.launchError

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.rx3.awaitFirst

import listener.SimpleTextWatcher
import listener.ThirdLoginListener

import app.login.event.LoginManager2

import app.toast.ToastUtil

import app.util.CommonUtils
import app.util.KeyboardUtils

class RegisterActivity : AppRootActivity(), View.OnClickListener, ThirdLoginListener, CoroutineScope by MainScope() {

    /**
     * Filled from intent extras in onCreate; each stays null when its extra is missing.
     */
    private var phone: String? = null
    private var smsCode: String? = null
    private var password: String? = null
    private var photoPath: String? = null
    private var uploadedHeader: BtUploadHeader? = null
    private var countryCode: String? = null
    private lateinit var binding: ActivityRegisterBinding
    /**
     * Only dismissWaitDialog touches this, and it checks isInitialized first, because reading an
     * unset lateinit throws.
     */
    private lateinit var waitDialog: WaitingDialogBtt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflate(R.layout.activity_register)
        binding.click = this
        // Gender starts at 0; tv_male and tv_female switch it between 1 and 0, and requestRegister
        // sends it unchanged.
        binding.sex = 0
        setTitle(resources.getString(R.string.register))
        intent?.run {
            phone = getStringExtra("register_number")
            smsCode = getStringExtra("register_code")
            password = getStringExtra("register_password")
            countryCode = "86"
            // This assignment replaces the one above, so the extra's value, possibly null, is the
            // one kept.
            countryCode = getStringExtra("register_countrycode")
        }
        binding.etUserName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val userName = editable.toString().trim()
                // The name is trimmed first, so a name of "  " leaves Complete disabled.
                binding.tvComplete.isEnabled = userName.isNotEmpty()
            }
        })
        binding.etUserName.requestFocus()
        KeyboardUtils.showKeyboardDelayed(binding.etUserName, 100)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_head -> {
                val list = ArrayList<String>().apply {
                    add(Manifest.permission.CAMERA)
                    // On API 33 and later the three READ_MEDIA permissions are requested; older
                    // versions ask for WRITE_EXTERNAL_STORAGE instead.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(Manifest.permission.READ_MEDIA_IMAGES)
                        add(Manifest.permission.READ_MEDIA_VIDEO)
                        add(Manifest.permission.READ_MEDIA_AUDIO)
                    } else {
                        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
                // PermissionX shows the rationale dialog for denied permissions, then reports the
                // final state to onPermissionResult.
                PermissionX.init(this)
                    .permissions(list)
                    .onExplainRequestReason(::showPermissionRationale)
                    .request(::onPermissionResult)
            }
            R.id.tv_complete -> {
                startRegister()
            }
            R.id.tv_male -> {
                binding.sex = 1
            }
            R.id.tv_female -> {
                binding.sex = 0
            }
        }
    }

    private fun showPermissionRationale(scope: ExplainScope, deniedList: MutableList<String>) {
        val explanation = getString(R.string.photo_select_explanation)
        val ok = getString(R.string.ok)
        val cancel = getString(R.string.cancel)
        scope.showRequestReasonDialog(deniedList, explanation, ok, cancel)
    }

    private fun onPermissionResult(all: Boolean, grantedList: MutableList<String>, deniedList: MutableList<String>) {
        // The picker opens only if every requested permission was granted; a partial grant only
        // shows a toast.
        if (all) {
            openPhotoPicker()
        } else {
            ToastUtil.show(R.string.no_permission)
        }
    }

    private fun openPhotoPicker() {
        // The request code 274 must match the check in onActivityResult, or the picked photo is
        // ignored.
        PhotoListActivity.createIntent(this, Crop(720)).apply {
            startActivityForResult(this, 274)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 274 && resultCode == RESULT_OK) {
            // Only the first item of the returned "selectPhotoList" is used.
            val selectList: ArrayList<PhotoItem> = data?.getParcelableArrayListExtra<PhotoItem>("selectPhotoList")!!
            if (CommonUtils.isNotEmpty(selectList)) {
                photoPath = selectList[0].getPath()
                binding.ivHead.setImageURI(Uri.parse("file://$photoPath"))
                // Here Complete needs both a photo and a non-blank name, while the text watcher
                // checks only the name.
                binding.tvComplete.isEnabled = photoPath != null && binding.etUserName.text.toString().trim().isNotEmpty()
            }
        }
    }

    private fun startRegister() {
        // Any exception in this block goes to the second lambda, which reports it and dismisses
        // the wait dialog.
        launchCatching({
            val userInfo = requestRegister()
            val loginManager = LoginManager2.obtain(this@RegisterActivity)
            loginManager?.inviteId = photoPath
            loginManager?.setListener(this@RegisterActivity)
            // A phone of 8 or more characters gets the country code prefixed: "13800000000" with
            // "86" becomes "8613800000000", while "1234567" is sent unchanged. phone must be
            // non-null here.
            val formatPhone = if (phone!!.length >= 8) {
                "$countryCode$phone"
            } else phone!!
            loginManager?.login(formatPhone, password, 0, true, true)
            // The idx from the register response is narrowed to Int before being sent.
            loginManager?.sendInvite(4, userInfo.idx.toInt())
        }, { e ->
            launchError(e)
            dismissWaitDialog()
        })
    }

    private suspend fun requestRegister(): Register {
        // awaitFirst suspends until the request emits its first Register, and a failure is thrown
        // into startRegister's error handler.
        return BtRxHttpFunction.postEncryptJson("/api/Profile/RegisterPhone")
            .add("tel", phone)
            .add("smsCode", smsCode)
            .add("country", countryCode)
            .add("pwd", password)
            .add("gender", binding.sex)
            .add("nickName", binding.etUserName.text.toString())
            .asClass(Register::class.java).awaitFirst()//性别 0 为女  1为男
    }

    private fun dismissWaitDialog() {
        if (::waitDialog.isInitialized && waitDialog.isDialogShowing()) {
            waitDialog.dismiss()
        }
    }

    override fun onSendInviteSuccess(userId: Long) {
        dismissWaitDialog()
        // A userId of -1 returns right after the dialog is dismissed, so the avatar is not
        // updated.
        if (userId == -1L) return
        // When a header is present, its small and big pictures are stored in SubBean, and the
        // small one is also pushed to RoomSocketModel.
        uploadedHeader?.let { header ->
            SubBean.get().apply {
                photo = header.smallPic
                bigPic = header.bigPic
            }
            RoomSocketModel.getInstance().updateHeadPhoto(header.smallPic)
        }
    }

    override fun onUploadProgress(percent: Long) {
    }

    override fun onDestroy() {
        // Cancelling MainScope stops any registration still in flight, so its callbacks do not run
        // after destruction.
        cancel()
        super.onDestroy()
    }

    companion object RegisterLauncher {
        /**
         * The extra keys must match the ones onCreate reads.
         */
        fun launch(context: Context, userNumber: String?, registerCode: String?, password: String?, countryCode: String?) {
            Intent(context, RegisterActivity::class.java).apply {
                putExtra("register_number", userNumber)
                putExtra("register_code", registerCode)
                putExtra("register_password", password)
                putExtra("register_countrycode", countryCode)
                context.startActivity(this)
            }
        }
    }
}
