/*
 * Shows the chat thread list as a full screen, with pinned chats first and an optional ad banner.
 * Threads come from local storage on every resume and every unread-count change. applyChatList
 * splits them into pinned and unpinned groups, keeps the order within each group, and refreshes
 * the adapter over chatList. Tapping a row opens the chat detail screen, and a confirmed long
 * press deletes the thread from storage and from the list, then posts a HomeEvent.
 */
package com.lorrivex.golive.module.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import listener.MessageListener
import b0.OnItemLongClickListener
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.busevent.HomeEvent
import com.lorrivex.golive.bean.dbbean.ChatListInfo
import com.lorrivex.golive.databinding.FragmentMessageBinding
import com.lorrivex.golive.module.activity.ChatDetailActivity
import com.lorrivex.golive.module.adapter.MessageListAdapterBt
import com.lorrivex.golive.root.app.App
import com.rxjava.rxlife.RxLife
import observer.ResultObserver
import org.greenrobot.eventbus.EventBus
import app.util.CommonUtils
import app.util.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import storage.LocalStore
import extensions.visible
import app.login.event.UnreadCountManager
import app.home.AdBannerHandler

open class MessageFragmentBtt : BaseFragmentBtt(), CoroutineScope, MessageListener<ChatListInfo>,
    OnItemLongClickListener<ChatListInfo>,
    View.OnClickListener {
    /**
     * This is a getter rather than a stored value, so it reads scope only when accessed, after the
     * instance is built.
     */
    override val coroutineContext get() = scope.coroutineContext
    private val scope = MainScope()
    private val chatList: MutableList<ChatListInfo> = ArrayList()
    private lateinit var binding: FragmentMessageBinding
    private lateinit var adapter: MessageListAdapterBt
    fun loadChatList() {
        LocalStore.getInstance(activity).observeChatList().to(RxLife.asOnMain(this))
            .subscribe(object : ResultObserver<List<ChatListInfo>>() {
                override fun onResult(list: List<ChatListInfo>) {
                    applyChatList(list)
                }
            })
    }

    /**
     * Refills chatList rather than replacing it, since chatList is the list handed to the adapter
     * in onViewCreated.
     */
    private fun applyChatList(list: List<ChatListInfo>) {
        chatList.clear()
        val top: MutableList<ChatListInfo> = ArrayList()
        val bottom: MutableList<ChatListInfo> = ArrayList()
        bottom.addAll(list)
        // Example: list [A, B, C, D] with B and D pinned. At index 1 top is empty, so B is removed
        // from bottom index 1. At index 3 top holds one item, so D is removed from bottom index 2.
        // The result is [B, D, A, C].
        list.forEachIndexed { index, info ->
            if (App.getInstance().isPinnedChat(info.otherIdx)) {
                // 已移出的条目会使后面的下标前移
                top.add(bottom.removeAt(index - top.size))
            }
        }
        chatList.addAll(top)
        chatList.addAll(bottom)
        adapter.notifyDataSetChanged()
        binding.isEmpty = chatList.size > 0
    }

    override fun onItemClick(
        group: ViewGroup?,
        view: View,
        info: ChatListInfo,
        position: Int
    ) {
        // Does nothing once the fragment is detached from its activity.
        val activity = activity ?: return
        ChatDetailActivity.startChatDetailWithFlag(
            activity,
            info.otherIdx,
            info.title,
            info.otherPhoto,
            info.systemFlag
        )
    }

    override fun onItemLongClick(
        group: ViewGroup?,
        view: View?,
        info: ChatListInfo,
        position: Int
    ): Boolean {
        val msg = getString(R.string.delete_info, info.title)
        val dialog = CommonDFBtt.create(msg, R.string.cancel, R.string.ok)
        dialog.setClickCallback { which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                LocalStore.getInstance(activity).deleteChatWith(info.otherIdx)
                // Uses the position from the long press; the range notify redraws the rows that
                // shifted up after the removal.
                chatList.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, chatList.size)
                binding.isEmpty = chatList.size > 0
                EventBus.getDefault().post(HomeEvent(1, null))
            }
        }
        dialog.showIfNotShown(childFragmentManager)
        return false
    }

    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        ViewUtils.addStatusBarHeight(binding.toolBar)
        binding.clickListener = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so changes made in the chat detail activity show when returning.
        loadChatList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = MessageListAdapterBt(chatList, R.layout.message_list_adapter)
        binding.recyclerView.adapter = adapter
        adapter.setClickListener(this)
        adapter.setLongClickListener(this)
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed.
        UnreadCountManager.getInstance().unreadLiveData.observe(viewLifecycleOwner)
        { loadChatList() }
        val data = App.getInstance().bannerInfo
        if (data != null) {
            val messageList = data.messageList
            // The banner is shown only when the app holds banner data with a non-empty message
            // list; otherwise it keeps its layout's default visibility.
            if (messageList != null && CommonUtils.isNotEmpty(messageList)) {
                val activity = activity ?: return
                binding.convenientBanner.visible(true)
                AdBannerHandler.create(activity)
                    .bindBanners(messageList, binding.convenientBanner, binding.cardviewBanner)
            }
        }
    }
}
