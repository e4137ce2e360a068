/*
 * Binds user search results, each row showing avatar, id, nickname, sex, grade and a living badge
 * when the user is live. Tapping a row opens that user's center page. Tapping the living badge
 * queries GetOnlineUserInfo for the user. On success it opens the room with a RoomPublisher built
 * from the search result and the online data; on failure it opens the user center instead.
 */
package com.lorrivex.golive.module.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bt.baseui.adapter.BtMainAdapterBt;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtOnline;
import com.lorrivex.golive.bean.BtSearch;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.databinding.SearchAdapterBinding;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.net.BtRxHttpFunction;
import com.lorrivex.golive.root.app.App;

import java.util.List;

import app.util.CommonUtils;

import common.ClickGuard;

public class SearchAdapterBt extends BtMainAdapterBt<BtSearch,SearchAdapterBinding> {

    private FragmentActivity activity;

    public SearchAdapterBt(FragmentActivity activity,List<BtSearch> items) {
        super(items,R.layout.search_adapter);
        this.activity = activity;
    }

    @Override
    protected void bindItem(@NonNull SearchAdapterBinding binding, BtSearch item, int position) {

        String smallPic = item.getSmallPic();
        // The avatar is only set when smallPic is non-empty; otherwise the view is left as it is.
        if (CommonUtils.isNotEmpty(smallPic)){
            binding.userHead.setImage(smallPic);
        }
        binding.indexText.setText(App.getInstance().getString(R.string.id, item.getUserIdx()));
        binding.nickText.setText(item.getNickname());
        binding.nickText.setSelected(true);

        // Gender 1 shows the boy icon; every other value shows the girl icon.
        if (item.getGender() == 1){
            binding.sexImage.setImageResource(R.drawable.icon_sex_boy);
        }else {
            binding.sexImage.setImageResource(R.drawable.icon_sex_girl);
        }

        binding.gradeView.setGrade(item.getLevel(),item.getGradeLevel());
        // Only liveType 1 shows the living badge and starts its animation.
        if (item.getLiveType() == 1){
            binding.livingLayout.setVisibility(View.VISIBLE);
            binding.livingImage.setWebpAnim(R.drawable.living_white);
        }else {
            binding.livingLayout.setVisibility(View.GONE);
        }

        // Listeners are set on every bind so they always refer to this row's item.
        binding.getRoot().setOnClickListener(view -> openUserCenter(item,view));
        binding.livingLayout.setOnClickListener(view -> onLiveClick(item,view));
    }

    private void openUserCenter(BtSearch item,View view){
        if (ClickGuard.isFastClick()){
            return;
        }
        // The user idx is narrowed to int for the intent.
        activity.startActivity(SubCenterlActivity.createIntent(activity,(int)item.getUserIdx()));
    }

    private void onLiveClick(BtSearch item,View view){
        // Each tap starts a new request; no fast-click check is applied on this path.
        fetchOnlineInfo(item);
    }

    /**
     * Family level and name come from the search result, while stream, room, user and server ids
     * come from the online response.
     */
    private void openRoomFromOnline(BtSearch search,BtOnline online) throws Throwable {
        RoomPublisher publisher = new RoomPublisher();
        publisher.setFamilyLevel(search.getFamilyLevel());
        publisher.setFamilyName(search.getFamilyName());
        publisher.setFlv(online.getFlv());
        publisher.setRoomId(online.getRoomId());
        publisher.setUserIdx(online.getUserIdx());
        publisher.setServerId(online.getServerId());
        activity.startActivity(RoomActivity.createIntent(activity,publisher));
    }

    private void fetchOnlineInfo(BtSearch item) {
        // The success handler opens the room; the error handler falls back to the user center for
        // the same user.
        BtRxHttpFunction.get("/api/Live/GetOnlineUserInfo")
                .add("useridx",item.getUserIdx())
                .asClass(BtOnline.class)
                .subscribe(online -> openRoomFromOnline(item,online),e -> openUserCenterOnError(item,e));
    }

    private void openUserCenterOnError(BtSearch item,Throwable e) throws Throwable{
        // The error itself is not inspected; any failure leads to the user center.
        activity.startActivity(SubCenterlActivity.createIntent(activity,(int)item.getUserIdx()));
    }
}
