/*
 * Binds international roaming entries into the item_list_roam layout, each row showing the entry's
 * name and number.
 */
package com.lorrivex.golive.module.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtGloalRoam;
import com.lorrivex.golive.databinding.ItemListRoamBinding;

import java.util.List;

/**
 * 国际漫游选择列表
 */
public class SelectGloalRoamAdapterBt extends BtMainAdapterBt<BtGloalRoam, ItemListRoamBinding> {
    public SelectGloalRoamAdapterBt(List<BtGloalRoam> items) {
        super(items, R.layout.item_list_roam);
    }

    @Override
    protected void bindItem(@NonNull ItemListRoamBinding binding, @NonNull BtGloalRoam item, int position) {
        binding.tvGlobalName.setText(item.getGloalName());
        binding.tvGlobalNum.setText(item.getGloalNum());
    }
}
