/*
 * Binds chat-list entries into rows showing content, title, avatar, formatted time and an unread
 * count. The row at position 0 is styled as a pinned anchor row: its time is hidden, its anchor
 * tag is shown, it gets its own background colour and its unread badge is suppressed. Every other
 * row shows its time on a white background. The last row hides its divider.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.dbbean.ChatListInfo;
import com.lorrivex.golive.databinding.MessageListRoomAdapterBinding;
import com.lorrivex.golive.root.app.App;

import java.util.List;

import app.util.DateUtils;

public class MessageRoomListAdapterBt extends BtMainAdapterBt<ChatListInfo, MessageListRoomAdapterBinding> {
    public MessageRoomListAdapterBt(List<ChatListInfo> items, int res) {
        super(items, res);
    }

    @Override
    protected void bindItem(@NonNull MessageListRoomAdapterBinding binding, @NonNull ChatListInfo item, int position) {
        binding.contentText.setText(item.getContent());
        long unread = item.getUnread();
        // The badge needs both a positive count and a position other than 0, so a first row with 3
        // unread still hides it.
        binding.unreadText.setVisibility((unread > 0 && (position != 0)) ? View.VISIBLE : View.GONE);
        binding.unreadText.setText(String.valueOf(unread));
        binding.timeText.setText(DateUtils.formatTimestamp(item.getTime()));
        binding.avatarImage.setImage(item.getOtherPhoto());
        binding.titleText.setText(item.getTitle());
        // With 5 items, only position 4 hides its divider.
        binding.divider.setVisibility(position == items.size() - 1 ? View.GONE : View.VISIBLE);
        // Both branches set the time, the tag and the background, so a row's look depends only on
        // its position.
        if (position == 0) {
            binding.timeText.setVisibility(View.GONE);
            binding.anchorTag.setVisibility(View.VISIBLE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(App.getInstance(), R.color.chat_anchor_position));
        } else {
            binding.timeText.setVisibility(View.VISIBLE);
            binding.anchorTag.setVisibility(View.GONE);
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(App.getInstance(), R.color.white));
        }
    }
}
