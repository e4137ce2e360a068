/*
 * Shows the user's chat threads in a bottom dialog 240dp tall, loaded from local storage. Each
 * list result refills the shared chatList. The chat with the anchor being watched is then moved to
 * the front, or a default greeting entry is put there when no such chat exists and the room is not
 * live. The list reloads whenever the unread count changes and whenever a chat detail dialog
 * opened from a row is dismissed. A confirmed long press deletes the thread from storage and from
 * the list, then posts a HomeEvent.
 */
package com.lorrivex.golive.module.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import listener.MessageListener
import b0.OnItemLongClickListener
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.HomeEvent
import com.lorrivex.golive.bean.dbbean.ChatListInfo
import com.lorrivex.golive.databinding.MessageDfBinding
import com.lorrivex.golive.module.activity.ContactActivity
import com.lorrivex.golive.module.adapter.MessageRoomListAdapterBt
import com.lorrivex.golive.module.viewmodel.RoomVMBtt
import com.rxjava.rxlife.RxLife
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import app.util.DensityUtil
import storage.LocalStore
import app.login.event.UnreadCountManager
import java.util.Collections

/**
 * 消息的底部对话框
 */
class MessageDFBtt : BaseDFBtt(), View.OnClickListener, MessageListener<ChatListInfo>, OnItemLongClickListener<ChatListInfo> {
    private val chatList: MutableList<ChatListInfo> = ArrayList()
    private lateinit var binding: MessageDfBinding
    private var adapter: MessageRoomListAdapterBt? = null
    private var roomViewModel: RoomVMBtt? = null
    private fun loadChatList() {
        // The subscription is tied to this fragment's lifecycle and delivers on the main thread;
        // adapter!! below assumes onViewCreated has already built the adapter.
        LocalStore.getInstance(activity).observeChatList().to(RxLife.asOnMain(this)).subscribe(object : ResultObserver<List<ChatListInfo>?>() {
            protected override fun onResult(items: List<ChatListInfo>?) {
                chatList.clear()
                if (items != null) {
                    chatList.addAll(items)
                }
                moveWatchAnchorToTop()
                adapter!!.notifyDataSetChanged()
                binding.setHasData(chatList.size > 0)
            }
        })
    }

    // 将已经在观看直播间的用户信息放在第一条
    private fun moveWatchAnchorToTop() {
        val room = roomViewModel!!
        // Nothing is reordered when the watched anchor is not found among the room's users.
        val anchor = room.findRoomUserById(room.watchAnchorId) ?: return
        var chatIndex = -1
        var index = 0
        val size = chatList.size
        while (index < size) {
            if (anchor.idx == chatList[index].otherIdx) {
                chatIndex = index
                break
            }
            ++index
        }
        if (chatIndex >= 0) {
            // This is a swap, not a move: for [a, b, c, X] with X the anchor's chat, the result is
            // [X, b, c, a].
            Collections.swap(chatList, chatIndex, 0)
            return
        }
        // 还没有与主播的聊天记录，且不是直播房时添加一个默认的聊天
        if (!room.isLive) {
            val info = ChatListInfo()
            info.content = getString(R.string.chat_default)
            info.loginIdx = SubBean.get().idx
            info.otherIdx = anchor.idx
            info.otherPhoto = anchor.photo
            info.title = anchor.nickname
            // The placeholder lives only in chatList, not in storage, and is recreated on each
            // load while no chat with the anchor exists.
            info.unread = 1L
            chatList.add(0, info)
        }
    }

    override fun onItemClick(group: ViewGroup, view: View, info: ChatListInfo, position: Int) {
        val dialog: BaseDFBtt = ChatDetailDFBtt.newInstance(info.otherIdx, info.title, info.otherPhoto, info.systemFlag)
        dialog.showIfNotShown(childFragmentManager)
        dialog.addDismissListener { loadChatList() }
    }

    override fun onItemLongClick(group: ViewGroup, view: View, info: ChatListInfo, position: Int): Boolean {
        val msg = getString(R.string.delete_info, info.title)
        val dialog = CommonDFBtt.newInstance(msg, R.string.cancel, R.string.ok)
        dialog.setClickCallback { which: Int ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                LocalStore.getInstance(activity).deleteChatWith(info.otherIdx)
                // position is the one captured at the long press; removing it and notifying the
                // range from there redraws the rows that moved up.
                chatList.removeAt(position)
                adapter!!.notifyItemRemoved(position)
                adapter!!.notifyItemRangeChanged(position, chatList.size)
                EventBus.getDefault().post(HomeEvent(1, null))
            }
        }
        dialog.showIfNotShown(childFragmentManager)
        return false
    }

    override fun onClick(v: View) {
        if (v.id == R.id.iv_contact) {
            startActivity(Intent(activity, ContactActivity::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.message_df, container, false)
        binding.setClickListener(this)
        val dialog = this.dialog
        // dialog!! assumes the dialog already exists when the view is created, which holds for a
        // shown DialogFragment.
        val window = dialog!!.window
        if (window != null) {
            window.attributes.windowAnimations = R.style.popwin_anim_style
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(240f))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        roomViewModel = getViewModelFor(requireActivity(), RoomVMBtt::class.java)
        adapter = MessageRoomListAdapterBt(chatList, R.layout.message_list_room_adapter)
        binding.recyclerView.setAdapter(adapter)
        adapter!!.setClickListener(this)
        adapter!!.setLongClickListener(this)
        // Observed with the fragment's lifecycle rather than the view's, and each change starts a
        // fresh load.
        UnreadCountManager.getInstance().unreadLiveData.observe(this) { loadChatList() }
    }

}
