/*
 * Feeds BtRoomActive.RoomActive entries to a banner view with the same item_home_active_banner
 * layout as the home banner. Each entry's icon is loaded with setImage rather than setBannerImage.
 */
package com.lorrivex.golive.module.adapter

import androidx.databinding.DataBindingUtil
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtRoomActive
import com.lorrivex.golive.databinding.ItemHomeActiveBannerBinding
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class RoomActiveBannerAdapter : BaseBannerAdapter<BtRoomActive.RoomActive>() {
    override fun bindData(
        holder: BaseViewHolder<BtRoomActive.RoomActive>,
        data: BtRoomActive.RoomActive,
        position: Int,
        pageSize: Int,
    ) {
        val binding: ItemHomeActiveBannerBinding?
        binding = DataBindingUtil.bind(holder.itemView)
        // Nothing is loaded if bind yields no binding for the page view.
        binding?.ivBanner?.setImage(data.icon)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_active_banner
    }
}
