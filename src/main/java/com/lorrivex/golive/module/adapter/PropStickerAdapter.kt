/*
 * Shows a row of PropSticker icons with one highlighted entry and a status overlay for a lock, a
 * download prompt or the download percentage. Position 0 uses a bundled drawable icon and every
 * other position loads iconUrl. selectedPosition starts at 0 and changes only through
 * setSelectedPosition or replaceDataAndSelect, and both of these rebind every row.
 */
package com.lorrivex.golive.module.adapter

import com.bt.baseui.adapter.BtMainAdapterBt
import com.lorrivex.golive.R
import com.lorrivex.golive.databinding.ListItemControlImageCircleBinding
import sticker.PropSticker
import extensions.visible

class PropStickerAdapter(data: MutableList<PropSticker>) :
        BtMainAdapterBt<PropSticker, ListItemControlImageCircleBinding>(data, R.layout.list_item_control_image_circle) {

    /**
     * Index of the highlighted row. It is not bounds-checked, so a value outside the list
     * highlights nothing.
     */
    private var selectedPosition = 0

    override fun bindItem(binding: ListItemControlImageCircleBinding, item: PropSticker, position: Int) {
        binding.root.isSelected = position == selectedPosition
        if (position == 0) { //空的内置图标
            binding.ivControlImageIcon.setImageResource(item.iconResId())
        } else { //真的下载图标
            binding.ivControlImageIcon.setImage(item.iconUrl())
        }

        //如果道具可用,就需要判断 是否已经下载了,否则显示下载按钮
        if (item.isAvailable()) {
            // Available stickers stay enabled and show the overlay only until isDownloaded returns
            // true.
            binding.root.isEnabled = true
            //已解锁
            binding.ivLock.visible(false)

            //如果没有下载,就显示下载相关界面
            if (!item.isDownloaded()) {
                //显示下载相关界面
                binding.layoutStatus.visible(true)
                binding.ivDownload.visible(true)
                //如果下载已经触发,就显示百分比
                if (item.progress() > 0) {
                    // A progress above 0 means a download has started, so the download icon gives
                    // way to the percentage text; a progress of 42 shows 42%.
                    binding.ivDownload.visible(false)
                    binding.tvProgress.visible(true)
                    binding.tvProgress.text = item.progress().toString() + "%"
                } else {
                    //如果下载没有触发,就显示下载图标
                    binding.tvProgress.visible(false)
                    binding.ivDownload.visible(true)
                }
            } else {
                binding.layoutStatus.visible(false)
            }
        } else {//当前道具还不可用
            // Unavailable stickers are disabled and show only the lock inside the overlay, with
            // both download views hidden.
            binding.root.isEnabled = false
            //显示下载相关界面
            binding.layoutStatus.visible(true)
            binding.ivDownload.visible(false)
            binding.tvProgress.visible(false)
            //未解锁
            binding.ivLock.visible(true)
        }
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Replaces the backing items in place and sets the selection together, so the new data and the
     * new highlight appear in a single refresh.
     */
    fun replaceDataAndSelect(list: List<PropSticker>, position: Int) {
        this.selectedPosition = position
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
