/*
 * Binds the messages of one chat conversation into rows that each hold a timestamp line, a centred
 * tip and two message bubbles. The current user's index and photo are read once at construction.
 * Each row compares its sender index with that value, putting the user's own messages in the
 * right-hand bubble and everyone else's in the left-hand one. Every visibility is set again on
 * each bind, so a recycled row keeps nothing from its previous item.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.databinding.ChatDetailRoomAdapterBinding;

import java.util.List;

import app.util.DateFormatUtil;

public class ChatDetailRoomAdapterBt extends BtMainAdapterBt<ChatDetailInfo, ChatDetailRoomAdapterBinding> {
    /**
     * Both values are read from SubBean only in the constructor, so later changes to the current
     * user are not seen by this adapter.
     */
    private long selfIdx;
    private String selfPhoto;

    public ChatDetailRoomAdapterBt(List<ChatDetailInfo> data, int layoutResId) {
        super(data, layoutResId);
        selfIdx = SubBean.get().getIdx();
        selfPhoto = SubBean.get().getPhoto();
    }

    @Override
    protected void bindItem(@NonNull ChatDetailRoomAdapterBinding binding, @NonNull ChatDetailInfo item, int position) {
        binding.setPresenter(listener);
        binding.setPosition(position);
        // A timestamp is shown only when tabTime is 1. A message dated today shows only HH:mm,
        // because its yyyy-MM-dd string equals today's; a message from an earlier day also shows
        // MM-dd.
        if (item.getTabTime() == 1) {
            binding.timeText.setVisibility(View.VISIBLE);
            String toBeFormatData = DateFormatUtil.getCurrentTime("yyyy-MM-dd");
            String jsonFormatData = DateFormatUtil.formatTime(item.getTimeRubs(), "yyyy-MM-dd");
            if (toBeFormatData.equals(jsonFormatData)) {
                binding.timeText.setText(DateFormatUtil.formatTime(item.getTimeRubs(), "HH:mm"));
            } else {
                binding.timeText.setText(DateFormatUtil.formatTime(item.getTimeRubs(), "MM-dd HH:mm"));
            }
        } else {
            binding.timeText.setVisibility(View.GONE);
        }
        // Content type 99 is drawn as a plain tip line, with both bubbles hidden.
        if (item.getContentType() == 99) {
            binding.messageTip.setVisibility(View.VISIBLE);
            binding.messageTip.setText(item.getContent());
            binding.leftLayout.setVisibility(View.GONE);
            binding.rightLayout.setVisibility(View.GONE);
        } else {
            binding.messageTip.setVisibility(View.GONE);
            boolean isSending = item.getFromIdx() == selfIdx;
            binding.rightLayout.setVisibility(isSending ? View.VISIBLE : View.GONE);
            binding.leftLayout.setVisibility(isSending ? View.GONE : View.VISIBLE);
            if (item.getFromIdx() == selfIdx) {
                binding.rightAvatar.setImage(selfPhoto);
                // Both content views are hidden first. Type 1 then shows the content as text, and
                // type 2 loads the content string as an image. Any other type leaves the bubble
                // showing only the avatar.
                binding.rightContent.setVisibility(View.GONE);
                binding.rightImage.setVisibility(View.GONE);
                if (item.getContentType() == 1) {
                    binding.rightContent.setVisibility(View.VISIBLE);
                    binding.rightContent.setText(item.getContent());
                } else if (item.getContentType() == 2) {
                    binding.rightImage.setVisibility(View.VISIBLE);
                    binding.rightImage.setImage(item.getContent());
                }
            } else {
                // The avatar of another sender comes from the item's fromUserInfo, which must be
                // non-null on this path.
                binding.leftAvatar.setImage(item.getFromUserInfo().getPhoto());
                binding.leftContent.setVisibility(View.GONE);
                binding.leftImage.setVisibility(View.GONE);
                if (item.getContentType() == 1) {
                    binding.leftContent.setVisibility(View.VISIBLE);
                    binding.leftContent.setText(item.getContent());
                } else if (item.getContentType() == 2) {
                    binding.leftImage.setVisibility(View.VISIBLE);
                    binding.leftImage.setImage(item.getContent());
                }
            }
        }
    }
}
