/*
 * Draws the sign-in day strip with one cell per Duty. Each cell's day number is the list index
 * plus one, and completed duties show the signed overlay.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.myduty.Duty
import com.lorrivex.golive.databinding.ItemSignDayBinding
import com.lorrivex.golive.root.app.App
import extensions.visible

class SignDayAdapterBt(data: MutableList<Duty>) : BtMainAdapterBt<Duty, ItemSignDayBinding>(data, R.layout.item_sign_day) {
    override fun bindItem(binding: ItemSignDayBinding, item: Duty, position: Int) {
        if (item.isComplete) {
            binding.layoutSigned.visible(true)
        } else {
            binding.layoutSigned.visible(false)
        }
        // step holds a one-based day, so a step of 3 marks the cell at index 2 as current.
        if (item.step == position + 1) {
            binding.viewCurrentStep.visible(true)
        } else {
            binding.viewCurrentStep.visible(false)
        }
        binding.tvDay.text = App.o().getString(R.string.sign_day_index, position + 1)
        // Coin art depends on the index: 0 to 2 (days 1 to 3) use icon_sign_coin_one, 3 to 5 use
        // icon_sign_coin_two, and 6 onward use icon_sign_coin_more.
        if (position <= 2) {
            binding.ivCoin.setImageResource(R.drawable.icon_sign_coin_one)
        } else if (position <= 5) {
            binding.ivCoin.setImageResource(R.drawable.icon_sign_coin_two)
        } else {
            binding.ivCoin.setImageResource(R.drawable.icon_sign_coin_more)
        }
    }
}
