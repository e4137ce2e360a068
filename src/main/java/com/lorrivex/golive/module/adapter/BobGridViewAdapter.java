/*
 * Shows one page of the gift grid. Every page adapter holds the full gift list, and pageIndex
 * picks a window of at most eight entries from it. getItemCount sizes that window, getPageItemId
 * maps a row position to a list index, and bindItem fills the cell from that index and forwards
 * taps to the base listener.
 */
package com.lorrivex.golive.module.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.databinding.ItemBobBinding;

import java.util.List;

/**
 * 界面: 礼物显示面板
 * 描述: 礼物面板中,每一页礼物显示的适配器
 * @see Bob
 */

public class BobGridViewAdapter extends BtMainAdapterBt<Bob, ItemBobBinding> {
	private List<Bob> beans;
	private int pageIndex;
	private int itemTotal;
	private Context context;

	public BobGridViewAdapter(Context context,List<Bob> data, int pageIndex) {
		super(data, R.layout.item_bob);
		beans = data;
		this.pageIndex = pageIndex;
		itemTotal = data.size();
		this.context = context;
	}

	// each page shows up to 8 gifts
	private long getPageItemId(int position) {
		// Example: on page 2, row 3 maps to list index 3 + 2 * 8 = 19.
		return position + pageIndex * 8;
	}

	@Override
	public int getItemCount() {
		// With 19 gifts, pages 0 and 1 get 8 rows each and page 2 gets min(19 - 16, 8) = 3.
		return Math.min(itemTotal - pageIndex * 8, 8);
	}

	@Override
	protected void bindItem(@NonNull ItemBobBinding binding, Bob item, int position) {
		Bob giftBean = beans.get((int) getPageItemId(position));
		binding.tvGiftName.setText(giftBean.getName());
		binding.viewSelect.setSelected(false);
		binding.gridItemPrice.setText(String.valueOf(giftBean.getPrice()));
		binding.gridItemImg.setImage(giftBean.getHotIcon());
		binding.getRoot().setOnClickListener(v -> dispatchItemClick(position, v));
		// A gift flagged for auto-select is clicked once while it is bound, and the flag is then
		// cleared so a later rebind of the cell does not click it again.
		if (giftBean.isAutoSelect()) {
			binding.getRoot().performClick();
			giftBean.setAutoSelect(false);
		}
	}

	private void dispatchItemClick(int position, View view) {
		if (this.listener != null) {
			this.listener.onItemClick(view, position);
		}
	}
}
