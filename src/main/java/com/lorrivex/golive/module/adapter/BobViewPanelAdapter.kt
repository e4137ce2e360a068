/*
 * Binds each Bob entry in a panel list with its icon, price and name. The entry whose isAutoSelect
 * flag is set is drawn selected, shows tvSend and gets a larger icon taken from webpIcon.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.bean.Bob
import com.lorrivex.golive.databinding.ItemBobViewPanelBinding
import app.util.DensityUtil
import extensions.visible

class BobViewPanelAdapter(
    list: MutableList<Bob>,
    layoutId: Int
) : BtMainAdapterBt<Bob, ItemBobViewPanelBinding>(list, layoutId) {

    override fun bindItem(
        binding: ItemBobViewPanelBinding,
        item: Bob,
        position: Int
    ) {
        binding.sivIcon.setImage(item.hotIcon)
        binding.tvCoin.text = item.price.toString()
        binding.tvName.text = item.name
        binding.llItemContent.isSelected = item.isAutoSelect
        binding.tvSend.visible(item.isAutoSelect)
        val sivIconLayoutParams = binding.sivIcon.layoutParams
        // Selected entries get a 70dp square icon from webpIcon and others a 60dp one from
        // hotIcon. Both branches set width, height and image, so a recycled view never keeps the
        // other state's size.
        if (item.isAutoSelect) {
            sivIconLayoutParams.width = DensityUtil.dp2px(70F)
            sivIconLayoutParams.height = DensityUtil.dp2px(70F)
            binding.sivIcon.setImage(item.webpIcon)
        } else {
            sivIconLayoutParams.width = DensityUtil.dp2px(60F)
            sivIconLayoutParams.height = DensityUtil.dp2px(60F)
            binding.sivIcon.setImage(item.hotIcon)
        }
    }
}
