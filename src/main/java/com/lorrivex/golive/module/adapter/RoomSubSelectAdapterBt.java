/*
 * Binds room members into rows with avatar, head-frame background, nickname, level grade and sex
 * icon. A positive headId looks up that head in MountCache and uses its cSvga as the frame. A
 * headId of zero or less uses the background that DrawableResolver gives for the member's level.
 */
package com.lorrivex.golive.module.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.databinding.RoomSubSelectAdapterBinding;

import java.util.List;

import app.util.DrawableResolver;
import app.util.CommonUtils;

import app.login.event.MountCache;

public class RoomSubSelectAdapterBt extends BtMainAdapterBt<RoomSub, RoomSubSelectAdapterBinding> {
    public RoomSubSelectAdapterBt(List<RoomSub> items) {
        super(items, R.layout.room_sub_select_adapter);
    }

    @Override
    protected void bindItem(@NonNull RoomSubSelectAdapterBinding binding, RoomSub item, int position) {
        binding.headImage.setImage(item.getPhoto());
        // The cache is consulted only for positive head ids; every other case goes straight to the
        // level background.
        if (item.getHeadId() > 0){
            String cSvga = MountCache.getInstance().getMount(item.getHeadId()).getcSvga();
            // An empty cSvga falls back to the level background.
            if(CommonUtils.isNotEmpty(cSvga)) {
                binding.headBgImage.setImage(cSvga);
            } else {
                binding.headBgImage.setImageResource(DrawableResolver.getLevelBackground(item.getLevel()));
            }
        } else {
            binding.headBgImage.setImageResource(DrawableResolver.getLevelBackground(item.getLevel()));
        }

        binding.nameText.setText(item.getNickname());
        binding.levelView.setGrade(item.getLevel(), item.getGrandLevel());
        // Sex 1 gets the boy icon; any other value, including 0, gets the girl icon.
        binding.sexImage.setImageResource(item.getSex() == 1 ? R.drawable.icon_sex_boy : R.drawable.icon_sex_girl);
    }
}
