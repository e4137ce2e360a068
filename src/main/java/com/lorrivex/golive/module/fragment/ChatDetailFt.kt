/*
 * Shows a one-to-one chat in a reversed RecyclerView. Stored messages are loaded page by page from
 * LocalStore, and live ones arriving over EventBus are prepended. onViewCreated calls
 * readArguments, which passes the peer id to switchConversation; that resets paging and loads the
 * first page, and the scroll listener asks for older pages. Outgoing text and uploaded images go
 * out through RoomSocketModel. Gift events either add to the count of the newest gift row or
 * create and store a new row. The messages list is shared with the adapter: new entries go in at
 * index 0, older pages are appended at the end, and each change is followed by an adapter
 * notification.
 */
package com.lorrivex.golive.module.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bt.album.PhotoListActivity
import com.bt.album.entity.Crop
import com.bt.album.entity.PhotoItem
import com.hitomi.tilibrary.transfer.TransferConfig
import com.hitomi.tilibrary.transfer.Transferee
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.ChatDetailEvent
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo
import com.lorrivex.golive.bean.dbbean.ChatUserInfo
import com.lorrivex.golive.databinding.FragmentChatContentBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.activity.SubCenterlActivity
import com.lorrivex.golive.module.adapter.ChatDetailAdapterBt
import com.lorrivex.golive.module.view.BobViewPanel
import com.lorrivex.golive.root.app.App
import com.rxjava.rxlife.RxLife
import api.ApiService
import app.login.event.GiftManager
import app.login.event.UnreadCountManager
import app.util.CommonUtils
import app.util.KeyboardHeightObserver
import app.util.KeyboardUtils
import app.util.StatusBarUtils
import app.util.ViewUtils
import storage.LocalStore
import common.NetworkUtils
import app.toast.ToastUtil
import listener.SimpleTextWatcher
import listener.ChatEventHandler
import observer.ResultObserver
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import org.greenrobot.eventbus.EventBus
import coroutine.launchOnIo
import extensions.visible
import com.vansz.glideimageloader.GlideImageLoader
import kotlinx.coroutines.rx3.awaitFirst
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatDetailFt : BaseFragmentBtt(), View.OnClickListener, ChatEventHandler, CoroutineScope by MainScope() {
    /**
     * Created in onViewCreated, after readArguments has already started the first load.
     */
    private var adapter: ChatDetailAdapterBt? = null
    private var title:String? = ""
    private var headImage: String? = ""
    /**
     * Flipped by each iv_im_open click to decide whether the tool tray opens or closes.
     */
    private var imToolsVisible = false
    /**
     * Stays null until tv_im_bob is first clicked, so clicks on the root or list return early
     * before then.
     */
    private var bobPanel: BobViewPanel? = null
    /**
     * Built on the first photo tap and reused for later taps.
     */
    private var imageTransfer: Transferee? = null
    /**
     * Id of the conversation peer. It starts at 0, so switchConversation only skips a call whose
     * id equals the one already shown.
     */
    private var otherIdx: Long = 0
    /**
     * Defaults to 1. Only the value 0, together with a customer-service peer, hides the input bar.
     */
    private var systemFlag = 1
    /**
     * The next page to request from LocalStore. It grows by one per request and is stepped back
     * when a page comes back empty.
     */
    private var pageIndex = 0
    /**
     * Set after an empty page to stop further loads; switchConversation clears it.
     */
    private var noMoreData = false
    private var autoScrollToLatest = true

    /**
     * Backing list handed to the adapter, so the positions received in onItemChildClick index
     * straight into it.
     */
    private val messages: MutableList<ChatDetailInfo> = ArrayList()


    // The list is reversed: reaching its last item loads older messages, and new ones
    // are only scrolled into view while the user stays near the newest messages.
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Acts only when scrolling settles; state 0 is RecyclerView.SCROLL_STATE_IDLE.
            if (newState != 0) return
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            // In the reversed layout the last position is the oldest item at the top. With 20
            // messages, position 19 fully visible asks for the next page.
            if (findLastCompletelyVisibleItemPosition == messages.size - 1) {
                loadMessages(false)
            }
            // For example, if position 2 is the first fully visible item, new messages still
            // scroll in; at position 3 they do not.
            autoScrollToLatest = layoutManager.findFirstCompletelyVisibleItemPosition() < 3
        }
    }


    /**
     * Assigned in onCreateView; every view access before that throws.
     */
    private lateinit var mBinding : FragmentChatContentBinding

    /**
     * Must run after mBinding is set, because it writes the title. The peer id goes through a
     * local variable so that switchConversation compares it with the field's old value.
     */
    private fun readArguments() {
        val bundle = arguments
        if (bundle != null) {
            title = bundle.getString("title")
            val otherIdx = bundle.getLong("otherIdx", 0)
            headImage = bundle.getString("headImage")
            systemFlag = bundle.getInt("systemFlag", 1)
            mBinding.tvTitle.text = title
            switchConversation(otherIdx)
        }
    }

    /**
     * Public, so the host can point this fragment at another peer. A repeated id is ignored, which
     * keeps the loaded pages intact.
     */
    fun switchConversation(otherIdx: Long) {
        if (this.otherIdx == otherIdx) {
            return
        }
        // Clears the old conversation from the screen before the new one's first page arrives.
        messages.clear()
        adapter?.notifyDataSetChanged()
        this.otherIdx = otherIdx
        val isSpecialUser = App.getInstance().isCustomerService(this.otherIdx)
        if (isSpecialUser && systemFlag == 0) {
            mBinding.layoutInput.visibility = View.GONE
        }
        this.noMoreData = false
        this.pageIndex = 0
        mBinding.etMessage.setText("")
        // true marks this as the first page, which is the only load that scrolls to the newest
        // message.
        loadMessages(true)
    }

    private fun loadMessages(isCache: Boolean) {
        if (noMoreData) {
            return
        }
        // Post-increment asks for the current page and then advances. The first call requests page
        // 0 and leaves pageIndex at 1.
        LocalStore.getInstance(activity).observeChatDetails(otherIdx, pageIndex++)
            .to(RxLife.asOnMain(this))
            .subscribe(object : ResultObserver<List<ChatDetailInfo>>() {
                override fun onResult(modules: List<ChatDetailInfo>?) {
                    // An empty page means the history is exhausted. Stepping pageIndex back leaves
                    // it on that page.
                    if (modules != null && modules.isEmpty()) {
                        pageIndex--
                        this@ChatDetailFt.noMoreData = true
                    } else {
                        messages.addAll(modules!!)
                        if (isCache) {
                            mBinding.recyclerView.scrollToPosition(0)
                        }
                        adapter!!.notifyDataSetChanged()
                    }
                }
            })
    }

    /**
     * Keeps only messages between the current peer and the signed-in user, in either direction.
     * Anything else is dropped, so events from other chats never show here.
     */
    private fun addMessage(entity: ChatDetailInfo) {
        val mySelfIdx = SubBean.get().idx

        val inConversation = (otherIdx == entity.fromIdx && mySelfIdx == entity.toIdx)
                || (otherIdx == entity.toIdx && mySelfIdx == entity.fromIdx)

        if (inConversation) {
            // Index 0 is the bottom of the reversed list, so the new message appears as the newest
            // one.
            messages.add(0, entity)
            adapter?.notifyItemRangeInserted(0, 1)

            if (autoScrollToLatest) {
                mBinding.recyclerView.smoothScrollToPosition(0)
            }
        }
    }


    /**
     * Camera is always requested. API 33 and above also asks for the READ_MEDIA_* permissions;
     * older releases ask for WRITE_EXTERNAL_STORAGE instead.
     */
    private fun requestPhotoPermission() {
        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT >= 33) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            permissions.add(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        // PermissionX shows an explanation dialog for denials and a settings dialog for denials
        // that can no longer be requested. The picker opens only when every listed permission is
        // granted; otherwise a toast is shown.
        PermissionX.init(this).permissions(permissions)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.photo_select_explanation),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.photo_select_setting),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { isAllGranted, grantedList, deniedList ->
                if (isAllGranted) {
                    openPhotoPicker()
                } else {
                    ToastUtil.show(R.string.no_permission)
                }
            }
    }

    private fun openPhotoPicker() {
        val crop = Crop(720, 1080)
        val intent = PhotoListActivity.newIntent(getActivity(), crop)
        // 0x112 is the request code that onActivityResult checks before reading the picked photos.
        startActivityForResult(intent, 0x112)
    }

    private fun requestAudioPermission() {
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    getString(R.string.audio_explanation),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.audio_explanation),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { isAllGranted, grantedList, deniedList ->
                if (isAllGranted) {
                    onAudioGranted()
                } else {
                    ToastUtil.show(R.string.no_permission)
                }
            }
    }

    private fun onAudioGranted() {
    }

    /**
     * Handles taps inside adapter rows; position indexes messages directly.
     */
    override fun onItemChildClick(view: View, position: Int) {
        val viewId = view.id
        when (viewId) {
            R.id.iv_left_photo, R.id.iv_right_photo -> {
                val data = messages[position]
                // Messages with empty content have nothing to preview, so the tap is ignored.
                if (!CommonUtils.isNotEmpty(data.content)) return
                if (imageTransfer == null) {
                    imageTransfer = Transferee.getDefault(requireActivity())
                }
                val transfer = imageTransfer ?: return
                // Binds the tapped ImageView to the message content as the image source. If apply
                // returns null, nothing is shown.
                val dataList = TransferConfig.build().setImageLoader(GlideImageLoader.with(context))
                val jList = dataList.bindImageView(view as ImageView, messages[position].content)
                val currentItemData = transfer.apply(jList) ?: return
                currentItemData.show(object : Transferee.OnTransfereeStateChangeListener {
                    override fun onShow() {
                    }

                    // After the viewer closes, the status bar is set back to translucent with a
                    // light style.
                    override fun onDismiss() {
                        StatusBarUtils.setTranslucentStatusBar(activity!!.window)
                        StatusBarUtils.setLightStatusBar(activity!!.window)
                    }
                })
            }
            // The left avatar belongs to the sender of that message, so it opens that sender's
            // profile; the right avatar opens the signed-in user's profile.
            R.id.sd_left_head -> if (messages[position] != null) {
                startActivity(SubCenterlActivity.createIntent(getActivity(), messages[position].fromIdx.toInt()))
            }
            R.id.sd_right_head -> startActivity(SubCenterlActivity.createIntent(getActivity(), SubBean.get().idx.toInt()))
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0x112 && resultCode == Activity.RESULT_OK) {
            // The picker returns its selection under "selectPhotoList". Only the first photo is
            // uploaded.
            val photoList: ArrayList<PhotoItem> = data?.getParcelableArrayListExtra<PhotoItem>("selectPhotoList")!!
            if (CommonUtils.isNotEmpty(photoList)) {
                val path = photoList[0].path
                uploadImage(path)
            }
        }
    }


    /**
     * Runs on the IO dispatcher through launchOnIo. It waits for the first upload result and then
     * sends its accessUrl as the message content.
     */
    private fun uploadImage(localPath: String) {
        launchOnIo {
            val uplaodBean = ApiService.uploadFile(localPath).awaitFirst()
            sendCustomMessage(localPath, uplaodBean.accessUrl)
        }
    }

    private fun sendCustomMessage(localPath: String?, content: String?) {
        // A customer-service peer is addressed as 10000L instead of otherIdx, the same mapping
        // sendText uses.
        val toUserIdx = if (App.getInstance().isCustomerService(this@ChatDetailFt.otherIdx)) 10000L else this@ChatDetailFt.otherIdx

        // The extra info is a JSON object built from the user's level, sex and gradeLevel,
        // attached to every outgoing message.
        val kvData = HashMap<String, Any>()
        kvData["vip"] = SubBean.get().level
        kvData["sex"] = SubBean.get().sex
        kvData["gradelevel"] = SubBean.get().gradeLevel
        val extendInfo = app.util.GsonUtils.toJson(kvData)
        // Sent with type 2, while sendText uses 1. localPath is not part of what is sent.
        com.lorrivex.golive.model.RoomSocketModel.getInstance().sendMessage(toUserIdx, 2, this@ChatDetailFt.title, headImage, content, extendInfo)

    }


    /**
     * One handler for every view bound through setClickListener in onCreateView.
     */
    override fun onClick(v: View) {
        // Every click but back only shows a toast while the device is offline.
        if (v.id != R.id.iv_back && !NetworkUtils.isConnected(getActivity())) {
            ToastUtil.show(R.string.network_error)
            return
        }
        when (v.id) {
            R.id.iv_back -> {
                val activity = getActivity() ?: return
                activity.finish()
            }
            R.id.iv_im_open -> {
                // Opening the tray hides the keyboard; closing it moves focus back to the input
                // and shows the keyboard.
                imToolsVisible = !imToolsVisible
                mBinding.layoutImTools.visible(imToolsVisible)
                if (imToolsVisible) {
                    mBinding.etMessage.clearFocus()
                    KeyboardUtils.hideKeyboard(mBinding.etMessage)
                } else {
                    mBinding.etMessage.requestFocus()
                    KeyboardUtils.showKeyboard(mBinding.etMessage)
                }
            }
            R.id.iv_user_card -> startActivity(SubCenterlActivity.createIntent(getActivity(), otherIdx.toInt()))
            // A tap on the background or list closes the gift panel, but only once it has been
            // inflated.
            R.id.layout_root, R.id.recycler_view -> (bobPanel ?: return).hide()
            R.id.tv_im_bob -> {
                if (bobPanel == null) {
                    // The stub is inflated only on first use, and the panel is then kept in
                    // bobPanel.
                    bobPanel = mBinding.stubBob.viewStub?.inflate() as BobViewPanel
                }
                // Set on every open so the panel always targets the current peer.
                bobPanel?.otherId = otherIdx
                (bobPanel ?: return).show()
            }
            R.id.tv_im_image -> requestPhotoPermission()
            // tv_im_phone leads to the same photo permission flow as tv_im_image.
            R.id.tv_im_phone -> requestPhotoPermission()
            R.id.tv_im_voice -> requestAudioPermission()
            R.id.tv_send -> sendText()
            else -> {}
        }
    }

    /**
     * Refuses input that is only characters up to ' ' (spaces, newlines and control characters).
     * Trailing newlines are stripped, the text is sent with type 1, and the field is cleared right
     * after the send call.
     */
    private fun sendText() {

        val text = mBinding.etMessage.text.toString()
        if (TextUtils.isEmpty(text.trim { it <= ' ' })) return

        if (TextUtils.isEmpty(text)) return
        val sendText: String = CommonUtils.removeTrailingNewlines(text)
        if (TextUtils.isEmpty(sendText)) return
        val toUserIdx = if (App.getInstance().isCustomerService(otherIdx)) 10000L else otherIdx
        val kvData = HashMap<String, Any?>()
        kvData["vip"] = SubBean.get().level
        kvData["sex"] = SubBean.get().sex
        kvData["gradelevel"] = SubBean.get().gradeLevel
        val extendInfo = app.util.GsonUtils.toJson(kvData)
        com.lorrivex.golive.model.RoomSocketModel.getInstance()
            .sendMessage(
                toUserIdx,
                1,
                title,
                headImage,
                sendText,
                extendInfo,
            )

        mBinding.etMessage.setText("")
    }

    /**
     * EventBus registration is tied to the view's lifetime and paired with onDestroyView, so the
     * onEvent handlers only run while mBinding has a view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_content, container, false)
        mBinding.setClickListener(this)
        EventBus.getDefault().register(this)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only event types 1 and 2 carry a ChatDetailInfo. They pass through addMessage's conversation
     * filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: ChatDetailEvent) {
        val type = entity.type
        if (type == 1 || type == 2) {
            val data = entity.data as ChatDetailInfo
            addMessage(data)
        }
    }

    /**
     * Each pause marks this conversation read in LocalStore and clears its unread count.
     */
    override fun onPause() {
        super.onPause()
        LocalStore.getInstance(activity).markChatRead(otherIdx)
        UnreadCountManager.getInstance().clearUnread(otherIdx)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.addStatusBarHeight(mBinding.layoutTitle)
        readArguments()
        KeyboardHeightObserver(mBinding.layoutRoot, true).setListener { show: Boolean, height: Int -> updateBottomMargin(show, height) }
        adapter = ChatDetailAdapterBt(messages, R.layout.chat_detail_adapter)
        adapter!!.setListener(this)

        val layoutManager : LinearLayoutManager = LinearLayoutManager(getActivity())
        // reverseLayout puts index 0, the newest message, at the bottom.
        layoutManager.stackFromEnd = true
        layoutManager.reverseLayout = true
        // Touching the list hides the keyboard.
        mBinding.recyclerView.setOnTouchRecyclerViewListener { this.hideKeyboard() }
        mBinding.recyclerView.setLayoutManager(layoutManager)
        mBinding.recyclerView.setAdapter(adapter)
        mBinding.recyclerView.addOnScrollListener(scrollListener)

        mBinding.etMessage.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // The send button is enabled only while the text has non-whitespace characters.
                mBinding.tvSend.isEnabled = !TextUtils.isEmpty(charSequence.toString().trim { it <= ' ' })
            }
        })
        // Focusing the input hides the tool tray.
        mBinding.etMessage.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
            if (!hasFocus) return@setOnFocusChangeListener
            mBinding.layoutImTools.visible(false)
        }
    }

    /**
     * Callback from KeyboardHeightObserver; negative heights are ignored. When the keyboard shows,
     * the list jumps to the newest message and the input bar is lifted by the height, so an 800 px
     * keyboard gives a bottomMargin of 800.
     */
    private fun updateBottomMargin(show: Boolean, height: Int) {
        if (height < 0) {
            return
        }
        if (height < 0) {
            return
        }
        if (show) {
            mBinding.recyclerView.scrollToPosition(0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val params = mBinding.layoutInput.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = height
                mBinding.layoutInput.layoutParams = params
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val params = mBinding.layoutInput.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = if (height < 0) 0 else height
                mBinding.layoutInput.layoutParams = params
            }
        }
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(mBinding.etMessage)
    }

    /**
     * Only msgType 20009 is handled. A gift matching the newest row (contentType 5, same giftId,
     * sender and receiver) is added to that row's count; otherwise a new gift row is built.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(entity: EventLiveRoomMsg) {
        if (entity.msgType == 20009) {
            val gift = entity.msgContent as Bob
            val first = messages.firstOrNull()
            if (first != null && first.contentType.toInt() == 5 && first.giftId == gift.giftId
                && first.fromIdx == gift.fromUserIdx && first.toIdx == gift.toUserIdx) {
                // For example, a row showing 3 that receives an event with num 2 now shows 5. The
                // stored count is updated on IO by giftId.
                first.giftNum = first.giftNum + gift.num
                adapter?.notifyItemChanged(0)
                launch {
                    withContext(Dispatchers.IO) {
                        LocalStore.getInstance(activity).updateGiftNum(gift.num, gift.giftId)
                    }

                }

            } else {
                val info = ChatDetailInfo()
                info.fromIdx = gift.fromUserIdx
                info.toIdx = gift.toUserIdx
                info.contentType = 5L
                info.giftId = gift.giftId
                info.giftNum = gift.num
                // Stamped with the local clock when the event arrives.
                info.timeRubs = System.currentTimeMillis()

                // The icon stays null if the fragment is detached or GiftManager has no gift with
                // this id.
                val giftType = activity?.let { GiftManager.getInstance(it).findGift(gift.giftId) }
                val hotIcon = giftType?.hotIcon

                info.giftImage = hotIcon

                // The peer's details come from this fragment's title and headImage. The peer id is
                // whichever of sender and receiver is not the signed-in user.
                val selfInfo = ChatUserInfo(SubBean.get().idx, SubBean.get().nickname, SubBean.get().photo, "", systemFlag)
                val otherInfo = ChatUserInfo(if (SubBean.get().idx == gift.fromUserIdx) gift.toUserIdx else gift.fromUserIdx, title, headImage, "", systemFlag)

                if (SubBean.get().idx == gift.fromUserIdx) {
                    info.fromUserInfo = selfInfo
                    info.toUserInfo = otherInfo
                } else {
                    info.fromUserInfo = otherInfo
                    info.toUserInfo = selfInfo
                }
                addMessage(info)
                // Saved even when addMessage drops the row because it belongs to another
                // conversation.
                launch {
                    withContext(Dispatchers.IO) {
                        LocalStore.getInstance(activity).saveChatMessage(info, SubBean.get().idx)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Puts the four arguments under the keys that readArguments reads back.
         */
        fun newInstance(title: String?, otherIdx: Long, headImage: String?, systemFlag: Int): ChatDetailFt {
            val fragment = ChatDetailFt()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putLong("otherIdx", otherIdx)
            bundle.putString("headImage", headImage)
            bundle.putInt("systemFlag", systemFlag)
            fragment.arguments = bundle
            return fragment
        }
    }
}
