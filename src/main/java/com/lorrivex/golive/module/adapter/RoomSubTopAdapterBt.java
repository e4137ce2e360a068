/*
 * Shows at most the first 20 room members as head icons. Both create and updateItems copy no more
 * than 20 entries into the adapter's own list. A member's frame is the animated image of their
 * mount when the cache has one, otherwise the level background. The avatar border is dropped
 * whenever the level has a background drawable.
 */
package com.lorrivex.golive.module.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.databinding.RoomSubHeadBinding;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import app.util.DrawableResolver;
import app.util.CommonUtils;

import app.login.event.MountCache;

public class RoomSubTopAdapterBt extends BtMainAdapterBt<RoomSub, RoomSubHeadBinding> {

    /**
     * Private, so instances come only from create, which applies the cap.
     */
    private RoomSubTopAdapterBt(List<RoomSub> items) {
        super(items, R.layout.room_sub_head);
    }

    /**
     * Copies into a new list, so later changes to originItems do not reach the adapter. With 35
     * items the first 20 are kept; null gives an empty list.
     */
    public static RoomSubTopAdapterBt create(List<RoomSub> originItems){
        List<RoomSub> items = new ArrayList<>();
        if (null != originItems){
            if (originItems.size() > 20){
                items.addAll(originItems.subList(0,20));
            } else {
                items.addAll(originItems);
            }
        }
        return new RoomSubTopAdapterBt(items);
    }

    @Override
    protected void bindItem(@NonNull RoomSubHeadBinding binding, RoomSub item, int position) {
        binding.avatarImage.setImage(item.getPhoto());
        if(item.getHeadId() > 0) {
            String mountUrl = MountCache.getInstance().getMount(item.getHeadId()).getcSvga();
            if(CommonUtils.isNotEmpty(mountUrl)) {
                // The mount image is loaded as an animated WebP here, unlike the still image in
                // the select adapter.
                binding.bgImage.setWebpAnim(mountUrl);
            } else {
                binding.bgImage.setImageResource(DrawableResolver.getLevelBackground(item.getLevel()));
            }
        } else {
            binding.bgImage.setImageResource(DrawableResolver.getLevelBackground(item.getLevel()));
        }
        // A level with a background drawable (non-zero id) draws no border; a level that maps to 0
        // gets a 1dp border instead.
        if (DrawableResolver.getLevelBackground(item.getLevel()) != 0) {
            binding.avatarImage.setBorderWidth(0);
        } else {
            binding.avatarImage.setBorderWidth(DensityUtil.dp2px(1.0F));
        }
        binding.iconImage.setImageResource(DrawableResolver.getLevelIcon(item.getLevel()));
    }

    /**
     * Replaces the contents, then redraws every row.
     */
    public void updateItems(List<RoomSub> subs) {
        replaceItems(subs);
        notifyDataSetChanged();
    }

    /**
     * The old items are cleared first, so null leaves the list empty. Five subs are all kept; 30
     * are cut to the first 20.
     */
    private void replaceItems(List<RoomSub> subs) {
        items.clear();
        if (null == subs){
            return;
        }
        int size = 0;
        if (subs.size() <= 20){
            size = subs.size();
        } else {
            size = 20;
        }
        items.addAll(subs.subList(0, size));
    }
}
