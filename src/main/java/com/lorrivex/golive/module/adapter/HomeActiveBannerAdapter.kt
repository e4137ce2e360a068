/*
 * Feeds AdInfo items to a banner view. It inflates item_home_active_banner for every page and
 * loads each ad's imageUrl into it through setBannerImage.
 */
package com.lorrivex.golive.module.adapter

import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.AdInfo
import com.lorrivex.golive.databinding.ItemHomeActiveBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeActiveBannerAdapter : BaseBannerAdapter<AdInfo>() {
    override fun bindData(
        holder: BaseViewHolder<AdInfo>,
        data: AdInfo,
        position: Int,
        pageSize: Int,
    ) {
        val binding: ItemHomeActiveBannerBinding?
        binding = DataBindingUtil.bind(holder.itemView)
        binding?.ivBanner?.setBannerImage(data.imageUrl)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_active_banner
    }
}
