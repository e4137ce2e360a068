/*
 * Binds follow and fan entries into me_follow_list_item rows. Each row gets the avatar, the anchor
 * name, a sex icon, the grade view, an id line and a follow button whose state comes from
 * eachFans. The position and the base listener go to the binding.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtFans;
import com.lorrivex.golive.databinding.MeFollowListItemBinding;
import com.lorrivex.golive.root.app.App;

import java.util.List;

public class MeFollowFansAdapterBt extends BtMainAdapterBt<BtFans, MeFollowListItemBinding> {

    public MeFollowFansAdapterBt(List<BtFans> data) {
        super(data, R.layout.me_follow_list_item);
    }

    @Override
    protected void bindItem(@NonNull MeFollowListItemBinding binding, BtFans item, int position) {
        binding.setPosition(position);
        binding.setListener(listener);
        binding.mIvHead.setImage(item.getSmallPic());
        binding.mTvFollow.setText(item.getAnchorName());
        binding.mIvIcon.setImageResource(item.isBoy() ? R.drawable.icon_sex_boy : R.drawable.icon_sex_girl);
        binding.mSubGrade.setGrade(item.getLevel(), item.getGradeLevel());
        // A positive eachFans marks the button as selected and labels it followed; zero or less
        // shows the follow label.
        binding.mTvName.setSelected(item.getEachFans() > 0);
        binding.mTvName.setText(item.getEachFans() > 0 ? R.string.followed : R.string.follow);
        binding.mTvId.setText(App.getInstance().getString(R.string.id, item.getUserIdx()));
        // state 6: the user is live
        if (item.getMyState() == 6) {
            binding.mIvAvatar.setVisibility(View.VISIBLE);
            binding.mIvAvatar.setWebpAnim(R.drawable.living_white);
        } else {
            // Hiding the view here clears any live animation left on a recycled row.
            binding.mIvAvatar.setVisibility(View.GONE);
        }

    }
}
