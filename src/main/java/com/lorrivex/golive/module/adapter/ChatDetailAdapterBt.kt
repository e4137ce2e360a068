/*
 * Renders a chat conversation where each ChatDetailInfo row becomes an optional time header plus
 * either a centred tip line or a message bubble. The bubble sits on the right when the current
 * user sent it and on the left for anyone else. The current user's idx and photo are read once
 * from SubBean when the adapter is built, so a later change of account needs a new adapter.
 * Bubbles are text for ID_FIRST and image for ID_SECOND.
 */
package com.lorrivex.golive.module.adapter

import android.view.View
import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo
import com.lorrivex.golive.databinding.ChatDetailAdapterBinding
import com.lorrivex.golive.module.activity.MessageActivity
import app.util.DateFormatUtil

class ChatDetailAdapterBt(list: List<ChatDetailInfo>, layoutId: Int) : BtMainAdapterBt<ChatDetailInfo, ChatDetailAdapterBinding>(list, layoutId) {
    /**
     * Compared with fromIdx to pick the bubble side; it is captured in init and never refreshed.
     */
    private val currentUserIdx: Long
    private val currentUserPhoto: String
    /**
     * Resets all four bubble views to GONE. bindItem calls it before showing the one matching
     * contentType, so a recycled row keeps no stale bubble and any other content type shows none.
     */
    private fun hideBubbles(binding: ChatDetailAdapterBinding) {
        binding.ivLeft.visibility = View.GONE
        binding.ivRight.visibility = View.GONE
        binding.tvRightContent.visibility = View.GONE
        binding.tvLeftContent.visibility = View.GONE
    }

    override fun bindItem(binding: ChatDetailAdapterBinding, item: ChatDetailInfo, position: Int) {
        binding.listener = listener
        binding.position = position
        // Only a tabTime of exactly 1 gets a time header. Today is detected by comparing
        // yyyy-MM-dd strings, so a message from today prints as HH:mm, such as 14:05, while an
        // older one puts month and day before the time.
        if (item.tabTime == 1L) {
            binding.tvTime.visibility = View.VISIBLE
            if (DateFormatUtil.getCurrentTime("yyyy-MM-dd") == DateFormatUtil.formatTime(item.timeRubs, "yyyy-MM-dd")) {
                binding.tvTime.text = DateFormatUtil.formatTime(item.timeRubs, "HH:mm")
            } else {
                binding.tvTime.text = DateFormatUtil.formatTime(item.timeRubs, "MM-dd HH:mm")
            }
        } else {
            binding.tvTime.visibility = View.GONE
        }

        // ID_LAST rows show only the tip text and return early with both sides hidden, so no
        // avatar or bubble is bound for them.
        when (item.contentType) {
            MessageActivity.ID_LAST -> {
                binding.tvMessageTip.visibility = View.VISIBLE
                binding.tvMessageTip.text = item.content
                binding.rlLeft.visibility = View.GONE
                binding.rlRight.visibility = View.GONE
                return
            }
            else -> {
                binding.tvMessageTip.visibility = View.GONE
            }
        }

        val right = item.fromIdx == currentUserIdx
        binding.rlRight.visibility = if (right) View.VISIBLE else View.GONE
        binding.rlLeft.visibility = if (right) View.GONE else View.VISIBLE

        hideBubbles(binding)
        if (item.fromIdx == currentUserIdx) {//我的消息,本地的头像和信息
            binding.headRight.setImage(currentUserPhoto)
            when (item.contentType) {
                MessageActivity.ID_FIRST -> {
                    binding.tvRightContent.visibility = View.VISIBLE
                    binding.tvRightContent.text = item.content
                }
                MessageActivity.ID_SECOND -> {
                    binding.ivRight.visibility = View.VISIBLE
                    binding.ivRight.setImage(item.content)
                }
            }
        } else {//他人的消息,接口的头像和信息
            // Other senders' avatars come from the message's own fromUserInfo, while the current
            // user's avatar comes from the photo cached at construction.
            binding.headLeft.setImage(item.fromUserInfo.photo)
            when (item.contentType) {
                MessageActivity.ID_FIRST -> {
                    binding.tvLeftContent.visibility = View.VISIBLE
                    binding.tvLeftContent.text = item.content
                }
                MessageActivity.ID_SECOND -> {
                    binding.ivLeft.visibility = View.VISIBLE
                    binding.ivLeft.setImage(item.content)
                }
            }
        }
    }

    init {
        currentUserIdx = SubBean.get().idx
        currentUserPhoto = SubBean.get().photo
    }
}
