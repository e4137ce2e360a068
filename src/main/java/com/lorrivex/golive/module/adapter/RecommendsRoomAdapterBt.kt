/*
 * Binds recommended-room rows with a cover image, the anchor name and an online count. The count
 * is inserted into the online_num string resource through the App instance's getString rather than
 * through the row's own context.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.databinding.AdapterRecommendsRoomPublisherBinding
import com.lorrivex.golive.root.app.App

/**
 * 描述： 推荐房间列表
 */
class RecommendsRoomAdapterBt(roomPublishers: List<RoomPublisher>) :
    BtMainAdapterBt<RoomPublisher, AdapterRecommendsRoomPublisherBinding>(roomPublishers,
        R.layout.adapter_recommends_room_publisher) {
    override fun bindItem(binding: AdapterRecommendsRoomPublisherBinding, item: RoomPublisher, position: Int) {
        binding.ivHead.setImage(item.bigPic)
        binding.tvName.text = item.anchorName
        binding.tvNum.text = App.o().getString(R.string.online_num, item.totalNum)
    }
}
