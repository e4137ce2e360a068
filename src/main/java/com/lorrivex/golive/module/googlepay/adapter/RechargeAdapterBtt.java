/*
 * Binds each recharge item into the item_recharge layout. The cash and virtual-cash texts go into
 * the two labels, and the item's selected flag is copied onto both labels and the root view.
 */
package com.lorrivex.golive.module.googlepay.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRecharge;
import com.lorrivex.golive.databinding.ItemRechargeBinding;

import java.util.List;

/**************
 * <p>
 * 类描述: 充值列表适配器
 *
 **************/
public class RechargeAdapterBtt extends BtMainAdapterBt<BtRecharge, ItemRechargeBinding> {

    public RechargeAdapterBtt(List<BtRecharge> list) {
        super(list, R.layout.item_recharge);
    }

    @Override
    protected void bindItem(@NonNull ItemRechargeBinding binding, BtRecharge item, int position) {
        binding.btRecharge.setText(item.getCashView());
        binding.tvCoinMoney.setText(item.getVirtualCashView());
        // The same flag is set on all three views so any selected-state styling on them changes
        // together when the item is selected.
        binding.btRecharge.setSelected(item.isSelected());
        binding.tvCoinMoney.setSelected(item.isSelected());
        binding.rootLayout.setSelected(item.isSelected());
    }
}
