/*
 * Lists saved login user names. The delete icon calls onDelete and a tap on the whole row calls
 * onSelect, each with the row position, on an ActionListener set through setListener. Until
 * setListener is called, both taps do nothing.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtAddSub;
import com.lorrivex.golive.databinding.ItemTextImageBinding;

import java.util.List;

import listener.ActionListener;

public class LoginUserListAdapterBt extends BtMainAdapterBt<BtAddSub, ItemTextImageBinding> {
    /**
     * Kept apart from the base class's listener field, which this adapter never reads.
     */
    private ActionListener listener2;

    public LoginUserListAdapterBt(List<BtAddSub> data) {
        super(data, R.layout.item_text_image);
    }

    @Override
    protected void bindItem(@NonNull ItemTextImageBinding binding, BtAddSub item, int position) {
        binding.tvUserName.setText(item.getUser());
        binding.ivDelete.setOnClickListener(v -> onPrimaryClick(position, v));
        binding.getRoot().setOnClickListener(v -> onSecondaryClick(position, v));
    }

    private void onPrimaryClick(int position, View view) {
        if (this.listener2 != null) {
            this.listener2.onDelete(position);
        }
    }

    private void onSecondaryClick(int position, View view) {
        if (this.listener2 != null) {
            this.listener2.onSelect(position);
        }
    }

    public void setListener(ActionListener listener) {
        this.listener2 = listener;
    }
}
