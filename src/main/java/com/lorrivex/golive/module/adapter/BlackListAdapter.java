/*
 * Binds each Black entry to the black_list_adapter row. The avatar comes from the small picture,
 * the name fills the action text, and the status line is built from the id string resource with
 * the user index; the position and the base listener are handed to the binding.
 */
package com.lorrivex.golive.module.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Black;
import com.lorrivex.golive.databinding.BlackListAdapterBinding;

import java.util.List;

public class BlackListAdapter extends BtMainAdapterBt<Black, BlackListAdapterBinding> {


	public BlackListAdapter(List<Black> data) {
		super(data, R.layout.black_list_adapter);
	}

	@Override
	protected void bindItem(@NonNull BlackListAdapterBinding binding, Black item, int position) {
			binding.setItem( listener);
			binding.setPosition(position);
			binding.civAvatar.setImage(item.getSmallpic());
			binding.tvAction.setText(item.getMyname());
			binding.tvStatus.setText(getFormattedString(binding, R.string.id,item.getUseridx()));

	}
}
