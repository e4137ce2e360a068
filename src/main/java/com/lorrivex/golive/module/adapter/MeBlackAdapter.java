/*
 * Binds each blocked user to the me_black_list_item row, with the photo in the head image and the
 * nickname in the name text. The row position and the base listener go to the binding so the
 * layout can report actions for that position.
 */
package com.lorrivex.golive.module.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BlackUser;
import com.lorrivex.golive.databinding.MeBlackListItemBinding;

import java.util.List;

public class MeBlackAdapter extends BtMainAdapterBt<BlackUser, MeBlackListItemBinding> {

	public MeBlackAdapter(List<BlackUser> data) {
		super(data, R.layout.me_black_list_item);
	}

	@Override
	protected void bindItem(@NonNull MeBlackListItemBinding binding, BlackUser item, int position) {
		binding.setPosition(position);
		binding.setListener(listener);
		binding.mIvHead.setImage(item.getPhoto());
		binding.mTvName.setText(item.getNickName());

	}
}
