/*
 * Lists BtFamilyManage entries with a photo, a nickname and an id line formatted from the
 * R.string.id template. The shared listener and the row position are put on the binding so the
 * layout can route clicks back to the right row.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtFamilyManage
import com.lorrivex.golive.databinding.ManageListAdapterBinding

/**
 * 描述： 管理主播列表
 */
class ManageListAdapterBt(list: List<BtFamilyManage>?) :
        BtMainAdapterBt<BtFamilyManage, ManageListAdapterBinding>(list, R.layout.manage_list_adapter) {
    override fun bindItem(binding: ManageListAdapterBinding, item: BtFamilyManage, position: Int) {
        binding.listener = listener
        binding.position = position
        binding.mIvHead.setImage(item.photo)
        binding.mTvExtra.text = item.nickname
        //ID: 唯一标识
        binding.mTvId.text = getFormattedString(binding,R.string.id, item.useridx)
    }
}
