/*
 * Binds RoomPublisher cards with a cover, a nation flag, a tag for newFlag 1, a family name, a
 * name, a popularity count, a label, a lock for roomType 2 and up to five stars. setHomeTable
 * supplies the current tab, which only affects the star row. Changing the tab does not refresh
 * rows by itself, so set it before the list binds.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtHomeTable
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.databinding.AdapterHotPublisherBinding
import app.util.CommonUtils
import app.util.StringUtils
import extensions.visible

class HotPublisherAdapterBt(roomPublishers: List<RoomPublisher>) : BtMainAdapterBt<RoomPublisher, AdapterHotPublisherBinding>(roomPublishers,
    R.layout.adapter_hot_publisher) {
    private var homeTable: BtHomeTable? = null
    override fun bindItem(binding: AdapterHotPublisherBinding, item: RoomPublisher, position: Int) {
        binding.ivBag.setImage(item.bigPic)
        binding.ivNativeFlag.setImage(item.nationFlag)
        binding.ivNativeFlag.visible(CommonUtils.isNotEmpty(item.nationFlag))
        binding.tvAnchorFlag.visible(1 == item.newFlag)
        binding.tvFamily.text = item.familyName
        binding.tvFamily.visible(CommonUtils.isNotEmpty(item.familyName))
        binding.tvName.text = item.anchorName
        // totalNum is widened to Long and shown with one decimal through formatCountOneDecimal.
        binding.tvHot.text = StringUtils.formatCountOneDecimal(item.totalNum.toLong())
        binding.svLabel.bindLabel(item.iconName, item.iconId, item.bgColor1, item.bgColor2)


        binding.ivRoomLock.visible(2 == item.roomType)
        // tab 5 hides the star row
        binding.layoutAnchorStar.visible(homeTable == null || homeTable!!.tabId != 5)
        // Stars light cumulatively: a starLevel of 3 shows stars 1 to 3 and hides 4 and 5.
        binding.ivStar1.visible(item.starLevel > 0)
        binding.ivStar2.visible(item.starLevel > 1)
        binding.ivStar3.visible(item.starLevel > 2)
        binding.ivStar4.visible(item.starLevel > 3)
        binding.ivStar5.visible(item.starLevel > 4)
        // This later call decides the row's visibility. The row is hidden when starLevel is 0 or
        // the tab's tabId is 5, and it is shown otherwise, including when no tab has been set.
        binding.layoutAnchorStar.visible(item.starLevel != 0 && (homeTable == null || homeTable!!.tabId != 5))
    }

    fun setHomeTable(homeTable: BtHomeTable?) {
        this.homeTable = homeTable
    }
}
