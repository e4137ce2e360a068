/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, signature, phone, birthday
 * and real-name status. onCreate caches SubBean.get(), onViewCreated paints the rows from it and
 * observes the real-name LiveData, and onClick sends each row to another screen, a dialog or a
 * direct request. Results come back along separate paths: the avatar through onActivityResult and
 * an upload request, the birthday through its own request, sex through the dialog's listener, and
 * nickname, signature and phone through EventBus events. Each path writes SubBean and then the
 * bound views. The EventBus subscription lasts from onCreateView to onDestroyView, so events only
 * arrive while the binding exists.
 */
package com.lorrivex.golive.module.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.api.GoliveApi
import callback.LoadingCallback
import com.bt.album.PhotoListActivity
import com.bt.album.entity.Crop
import com.bt.album.entity.PhotoItem
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtUploadHeader
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventEditNick
import com.lorrivex.golive.bean.busevent.EventEditSign
import com.lorrivex.golive.bean.busevent.EventExInfo
import com.lorrivex.golive.bean.busevent.PhoneBindInfo
import com.lorrivex.golive.databinding.EditProfileFragmentBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.activity.EditTextActivity
import com.lorrivex.golive.module.activity.MobileLoginActivity
import com.lorrivex.golive.module.activity.RealNameActivity
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.ErrorInfo
import com.lorrivex.golive.net.OnError
import com.rxjava.rxlife.RxLife
import app.util.CommonUtils
import app.util.DateUtils
import dialog.BirthdayPickerDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.permissionx.guolindev.PermissionX
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.toast.ToastUtil

class EditProfileFragmentBtt : BaseFragmentBtt(), View.OnClickListener {

    //存储个人信息数据
    private var subBean: SubBean? = null
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: EditProfileFragmentBinding

    /**
     * 显示绑定手机号
     */
    private fun showBoundPhone() {
        // Disabling the row stops further clicks on the phone row once a number is bound;
        // checkNotNull throws IllegalStateException if the cache was never set.
        binding.phoneLayout.isEnabled = false
        val maskedPhone = CommonUtils.maskPhone(checkNotNull(subBean).phoneNum)
        binding.tvUserPhone.text = maskedPhone
        binding.tvUserPhone.setTextColor(resources.getColor(R.color.grey_99))
    }

    /**
     * 打开相册选择图片
     */
    private fun openPhotoPicker() {
        // The request code 274 is matched in onActivityResult, so both places must keep the same
        // value.
        val selectIntent = PhotoListActivity.createIntent(activity, Crop(720))
        startActivityForResult(selectIntent, 274)
    }

    /**
     * 显示加载动画
     */
    private fun showLoading() {
        val activity = activity
        // Only hosts that implement LoadingCallback show a spinner; for any other activity, or
        // when detached, this does nothing.
        if (activity is LoadingCallback) {
            activity.showLoading()
        }
    }

    /**
     * 隐藏加载动画
     */
    private fun dismissLoading() {
        val activity = activity
        // Paired with showLoading through doFinally in the upload, and checks the host the same
        // way.
        if (activity is LoadingCallback) {
            activity.dismissLoading()
        }
    }

    /**
     * 上传头像到服务器
     */
    private fun uploadHeadPhoto(imgUrl: String) {
        // With no cached profile the method returns before showLoading, so no spinner is left on
        // screen.
        val safeSubBean = subBean ?: return
        showLoading()
        //上传头像接口
        val request = BtRxHttpFunction.postForm("/api/User/Upload")
            .add("userIdx", checkNotNull(safeSubBean).idx)
            .addFile("picture", imgUrl)
        // The response is parsed into BtUploadHeader. doFinally hides the spinner on success,
        // error or disposal. RxLife ties the subscription to this fragment's lifecycle, so
        // callbacks do not run against a destroyed fragment.
        request.asClass(BtUploadHeader::class.java)
            //在主线程回调
            .observeOn(AndroidSchedulers.mainThread())
            //关闭加载动画
            .doFinally { dismissLoading() }
            //绑定生命周期
            .to(RxLife.`as`(this))
            //订阅
            .subscribe(
                {
                    //保存头像信息
                    val smallPic = it.smallPic
                    // The new avatar is written to SubBean.get(), not to the cached subBean field,
                    // and the socket model also receives the small picture URL.
                    val bean = SubBean.get()
                    bean.photo = smallPic
                    bean.bigPic = it.bigPic
                    //将头像信息同步至Socket
                    RoomSocketModel.getInstance().updateHeadPhoto(smallPic)
                    //更新UI
                    binding.userHead.setImageURI(Uri.parse(smallPic))
                    ToastUtil.show(R.string.upload_success)
                }, EditProfileErrorHandler.instance
            )
    }

    companion object {
        @JvmStatic
        fun showUploadError(error: ErrorInfo) {
            //头像审核中
            if (error.errorCode == 120) {
                SubBean.get().setnCheckHeadStatus(1)
            }
            error.show()
        }
    }

    /**
     * 处理图片选择结果
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled pickers are ignored; super runs first so the base
        // class still sees every result.
        if (requestCode != 274 || resultCode != Activity.RESULT_OK) {
            return
        }
        //上传本地头像
        val photoList = checkNotNull(data?.getParcelableArrayListExtra<PhotoItem>(PhotoListActivity.SELECT_PHOTO_LIST))
        if (CommonUtils.isNotEmpty(photoList)) {
            val imgPath = photoList[0].path
            uploadHeadPhoto(imgPath)
        }
    }

    override fun onClick(v: View) {
        // A detached fragment has no activity, so every click is ignored then.
        val activity = activity ?: return
        when (v.id) {
            //修改头像
            R.id.user_head -> {
                // 构建需要申请的权限列表
                val permissionsBuilder = mutableListOf<String>().apply {
                    // 添加相机权限
                    add(Manifest.permission.CAMERA)

                    // 根据Android版本添加存储权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        add(Manifest.permission.READ_MEDIA_IMAGES)
                        add(Manifest.permission.READ_MEDIA_VIDEO)
                        add(Manifest.permission.READ_MEDIA_AUDIO)
                    } else {
                        add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }

                // PermissionX shows the reason dialog for denied permissions and the settings
                // dialog for ones that can no longer be asked. The picker opens only when every
                // listed permission is granted; a single missing one gives the toast instead.
                PermissionX.init(this)
                    .permissions(permissionsBuilder) // 使用构建好的权限列表
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(
                            deniedList,
                            getString(R.string.photo_select_explanation),
                            getString(R.string.ok),
                            getString(R.string.cancel)
                        )
                    }
                    .onForwardToSettings { scope, deniedList ->
                        // 对于关键权限被拒绝的情况
                        scope.showForwardToSettingsDialog(
                            deniedList,
                            getString(R.string.photo_select_setting),
                            getString(R.string.ok),
                            getString(R.string.cancel)
                        )
                    }
                    .request { allGranted, grantedList, deniedList ->
                        if (allGranted) {
                            openPhotoPicker()
                        } else {
                            // 处理权限未完全授予的情况
                            ToastUtil.show(R.string.no_permission)
                        }
                    }

            }

            //修改昵称
            R.id.nickname_layout -> {
                EditTextActivity.start(activity, 0)
            }

            //修改性别
            R.id.sex_layout -> {
                val dialogFragment = EditSexDFBtt()
                // commitAllowingStateLoss does not throw if the activity has already saved its
                // state. The listener is attached after the commit, but it only fires from the
                // dialog's EventEditSex handler after a save, so it is in place by then.
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.add(dialogFragment, EditSexDFBtt::class.java.simpleName)
                transaction.commitAllowingStateLoss()
                dialogFragment.setOnSexChangedListener(object : EditSexDFBtt.OnSexChangedListener {
                    override fun onSexChanged(sex: Int) {
                        // Sex 1 shows the boy string; every other value shows the girl string.
                        binding.tvSex.setText(
                            if (sex == 1) activity.getString(R.string.boy) else activity.getString(R.string.girl)
                        )
                        //自身信息同步、socket发协议、 监听socket回调 更新UI
                    }
                })
            }

            //修改签名
            R.id.sign_layout -> {
                EditTextActivity.start(activity, 1)
            }

            //手机号码（绑定/修改）
            R.id.phone_layout -> {
                // The bind result is not read here; it returns later as a PhoneBindInfo event
                // handled in onEvent.
                val loginIntent = Intent(requireActivity(), MobileLoginActivity::class.java)
                loginIntent.putExtra("login_type", 4)
                startActivity(loginIntent)
            }

            //修改生日
            R.id.birthday_layout -> {
                // The picker starts at 1990, 10, 15; choosing that date builds "1990-10-15". The
                // parts are joined without zero padding, so 2001, 3, 5 builds "2001-3-5" before it
                // is parsed with "yyyy-MM-dd".
                val picker = BirthdayPickerDialog(activity)
                // 设置默认日期
                picker.setDate(1990, 10, 15)
                // 设置日期选择回调
                picker.setOnDateSetListener { year, month, dayOfMonth ->
                    run {
                        val selectedDate = "" + year + "-" + month + "-" + dayOfMonth
                        binding.birthdayTv.setText(selectedDate)
                        //将选择时间同步到服务器
                        val time = DateUtils.date2Timestamp(selectedDate, "yyyy-MM-dd")
                        // SubBean is updated before the server answers; on failure only the fail
                        // toast is shown and the local birthday keeps the new value.
                        SubBean.get().birthday = selectedDate
                        // Long.valueOf takes the timestamp and the integer division by 1000 drops
                        // any remainder. asOnMain delivers the callbacks on the main thread, bound
                        // to this fragment's lifecycle.
                        val disposable = GoliveApi.updateUserInfo(3, java.lang.Long.valueOf(time) / 1000)
                            .to(RxLife.asOnMain(this))
                            .subscribe(
                                { ToastUtil.show(R.string.change_success) },
                                { ToastUtil.show(R.string.change_fail) }
                            )
                        addRequests(disposable)
                    }
                }
                picker.show()
            }

            //实名认证
            R.id.real_name_layout -> {
                //弹框提示先绑定手机号
                val isBindPhone = checkNotNull(subBean).isBindPhone
                // The return leaves onClick entirely, so RealNameActivity opens only for users
                // with a bound phone.
                if (!isBindPhone) {
                    AlertDialog.Builder(activity)
                        .setMessage(R.string.auth_tip)
                        .setPositiveButton(R.string.i_know, null)
                        .show()
                    return
                }
                startActivity(Intent(activity, RealNameActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so onCreateView, onViewCreated and the click handlers can all read the cache.
        this.subBean = SubBean.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.edit_profile_fragment, container, false)
        binding.setClickListener(this)
        // Paired with the unregister in onDestroyView; registering twice without it would make
        // EventBus throw.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bindPhone: PhoneBindInfo) {
        // Events with isBind false are ignored. The cached bean is updated first because
        // showBoundPhone reads the number from it.
        if (bindPhone.isBind) {
            val safeSubBean = checkNotNull(subBean)
            safeSubBean.phoneNum = bindPhone.phoneNum
            safeSubBean.isBindPhone = true
            showBoundPhone()
        }
    }

    /**
     * 绘制原始信息
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no cached profile the whole initial render is skipped and the layout's defaults
        // remain.
        val safeSubBean = subBean ?: return
        //更新头像
        var isHasPhoto = CommonUtils.isNotEmpty(safeSubBean.photo)
        if (isHasPhoto) binding.userHead.setImageURI(Uri.parse(checkNotNull(subBean).photo))
        //更新昵称
        binding.nicknameTv.text = checkNotNull(subBean).nickname
        //更新性别
        val sexList = resources.getStringArray(R.array.sex)
        // Index 1 is used for a boy and index 0 otherwise, so the order of R.array.sex must match.
        binding.tvSex.text =
            if (checkNotNull(subBean).isBoy) sexList[1] else sexList[0]
        //更新手机号码
        val isBindPhone = checkNotNull(subBean).isBindPhone
        when (isBindPhone) {
            true -> showBoundPhone()
            false -> {
                binding.phoneLayout.isEnabled = true
                binding.tvUserPhone.setText(R.string.not_bind)
                binding.tvUserPhone.setTextColor(Color.RED)
            }
        }
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // each recreated view adds a fresh one; null values are skipped.
        SubBean.get().liveRealNameAuth.observe(viewLifecycleOwner,
            androidx.lifecycle.Observer {
                if (it == null) return@Observer
                // A verified user gets a locked row showing the id card, or the pass string when
                // the card is empty.
                if (it.isRealNameAuth) {
                    binding.realNameLayout.isEnabled = false
                    var idCard = it.idCard
                    if (TextUtils.isEmpty(idCard)) {
                        idCard = getString(R.string.verity_pass)
                    }
                    binding.realNameText.text = idCard
                } else {
                    //0 审核中，2 审核未通过
                    when (it.status) {
                        // Status 0 and 2 get their own text; any other status shows the
                        // not-authenticated text, and the row stays clickable.
                        0 -> binding.realNameText.setText(R.string.in_audit)
                        2 -> binding.realNameText.setText(R.string.failed_audit)
                        else -> binding.realNameText.setText(R.string.no_authentication)
                    }
                    binding.realNameLayout.isEnabled = true
                }
            })
    }

    /**
     * 修改签名 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEditSign: EventEditSign) {
        // Only a successful edit touches SubBean and the view; failure just shows a toast.
        if (eventEditSign.isSuccess) {
            ToastUtil.show(R.string.change_success)
            SubBean.get().sign = eventEditSign.sign
            binding.signDesc.text = eventEditSign.sign
        } else {
            ToastUtil.show(R.string.change_fail)
        }
    }

    /**
     * 修改昵称 回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventEditNick: EventEditNick) {
        if (eventEditNick.isSuccess) {
            ToastUtil.show(R.string.change_success)
            SubBean.get().setNick(eventEditNick.nick)
            binding.nicknameTv.text = eventEditNick.nick
        } else {
            ToastUtil.show(R.string.change_fail)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventExInfo: EventExInfo) {
        // Copies the head check status from the event into SubBean without touching any view.
        SubBean.get().setnCheckHeadStatus(eventExInfo.getnCheckHeadStatus())
    }
}
