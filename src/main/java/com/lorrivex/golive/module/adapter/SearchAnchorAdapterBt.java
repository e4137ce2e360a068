/*
 * Binds anchors found by search, each row showing the anchor's big picture and name. Tapping a row
 * opens RoomActivity for that publisher, unless the tap is a fast repeat.
 */
package com.lorrivex.golive.module.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.databinding.SearchAnchorAdapterBinding;
import com.lorrivex.golive.module.activity.RoomActivity;

import java.util.List;

import common.ClickGuard;

public class SearchAnchorAdapterBt extends BtMainAdapterBt<RoomPublisher, SearchAnchorAdapterBinding> {

    private Context context;

    public SearchAnchorAdapterBt(List<RoomPublisher> items, Context context) {
        super(items, R.layout.search_anchor_adapter);
        this.context = context;
    }

    @Override
    protected void bindItem(@NonNull SearchAnchorAdapterBinding binding, RoomPublisher item, int position) {
        String bigPic = item.getBigPic();
        binding.headImage.setImage(bigPic);
        binding.nameText.setText(item.getAnchorName());

        // The lambda captures this row's RoomPublisher, which is passed whole to RoomActivity.
        binding.getRoot().setOnClickListener(view -> openRoom(item,view));
    }

    private void openRoom(RoomPublisher item,View view){
        if (ClickGuard.isFastClick()){
            return;
        }
        context.startActivity(RoomActivity.createIntent(context,item));
    }
}
