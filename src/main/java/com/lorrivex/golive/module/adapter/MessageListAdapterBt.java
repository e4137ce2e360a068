/*
 * Binds each conversation summary to a message list row: the last content, the time formatted by
 * DateUtils, the other party's photo, the title and an unread badge.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.bean.dbbean.ChatListInfo;
import com.lorrivex.golive.databinding.MessageListAdapterBinding;

import java.util.List;

import app.util.DateUtils;

public class MessageListAdapterBt extends BtMainAdapterBt<ChatListInfo, MessageListAdapterBinding> {

    public MessageListAdapterBt(List<ChatListInfo> data, int layoutResId) {
        super(data, layoutResId);
    }

    @Override
    protected void bindItem(@NonNull MessageListAdapterBinding binding, @NonNull ChatListInfo item, int position) {
        binding.tvContent.setText(item.getContent());
        long unreadCount = item.getUnread();
        // The badge is visible only for a positive count, but its text is still set while it is
        // hidden.
        binding.tvUnread.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        binding.tvUnread.setText(String.valueOf(unreadCount));
        binding.tvTime.setText(DateUtils.formatTimestamp(item.getTime()));
        binding.ivAvatar.setImage(item.getOtherPhoto());
        binding.tvTitle.setText(item.getTitle());
    }
}
