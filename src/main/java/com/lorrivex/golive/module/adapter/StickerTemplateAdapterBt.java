package com.lorrivex.golive.module.adapter;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.databinding.ItemStickerTemplateBinding;

import java.util.List;

/**
 * Each item is a drawable resource id, shown directly as the row's sticker image.
 */
public class StickerTemplateAdapterBt extends BtMainAdapterBt<Integer, ItemStickerTemplateBinding> {
    public StickerTemplateAdapterBt(List<Integer> items) {
        super(items, R.layout.item_sticker_template);
    }

    @Override
    protected void bindItem(@NonNull ItemStickerTemplateBinding binding, Integer item, int position) {
        // The Integer is unboxed, so a null item throws here.
        binding.ivSticker.setImageResource(item);
    }
}
