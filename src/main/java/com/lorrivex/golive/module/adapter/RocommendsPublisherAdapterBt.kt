/*
 * Binds recommended-anchor tiles whose isFollowed state drives the selected look of the frame and
 * its inner image. The shared handler and the row position go to the layout for clicks. Each bind
 * also starts the living_red animation and marks tvName selected, which a marquee-ellipsized
 * TextView needs before it scrolls.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.databinding.AdapterRecommendsPublisherBinding

/**
 * 描述： 推荐主播列表
 */
class RocommendsPublisherAdapterBt(roomPublishers: List<RoomPublisher>) :
        BtMainAdapterBt<RoomPublisher, AdapterRecommendsPublisherBinding>(roomPublishers,
                R.layout.adapter_recommends_publisher) {
    override fun bindItem(binding: AdapterRecommendsPublisherBinding, item: RoomPublisher, position: Int) {
        binding.ivHead.setImage(item.bigPic)
        binding.tvName.text = item.anchorName
        binding.handler = listener
        binding.position = position
        binding.frameLayout.isSelected = item.isFollowed
        binding.ivFrameLayout.isSelected = item.isFollowed
        binding.ivLiving.setWebpAnim(R.drawable.living_red)
        binding.tvName.isSelected = true
    }
}
