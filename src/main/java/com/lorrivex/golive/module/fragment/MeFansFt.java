/*
 * Shows the current user's fans in a paged pull-to-refresh list and lets them follow back or
 * unfollow each entry. The fans list is shared by reference with the adapter, so every change is
 * followed by notifyDataSetChanged. loadFans requests one page, with the user's own idx as both
 * operid and userIdx, and handles the response on the main thread. doFinally then refreshes the
 * empty state and stops the indicators whether the request succeeded or failed. Opening a profile
 * remembers the entry, so onFollowChanged can update its mutual flag when a change comes back.
 */
package com.lorrivex.golive.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import listener.ChatEventHandler;
import listener.MessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtFans;
import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtFollowMe;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.FragmentMeFansBinding;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.module.adapter.MeFollowFansAdapterBt;
import com.lorrivex.golive.net.BtRxHttpFunction;
import com.lorrivex.golive.net.ErrorInfo;
import com.lorrivex.golive.net.OnError;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;

import app.toast.ToastUtil;

import listener.FansChangeListener;

public class MeFansFt extends BaseFragmentBtt implements View.OnClickListener, MessageListener<BtFans>, ChatEventHandler, FansChangeListener {

    private FragmentMeFansBinding binding;

    private List<BtFans> fans;

    private BtFans selectedFan;

    private MeFollowFansAdapterBt adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_fans, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts hidden; finishRefresh later sets hidden to whether the list has any item.
        binding.setHidden(true);

        binding.refreshLayout.setRefreshing(true);

        fans = new ArrayList<>();
        // The adapter reads this same list instance, so clearing or appending to fans changes what
        // it shows.
        adapter = new MeFollowFansAdapterBt(fans);

        adapter.setClickListener(this);
        adapter.setListener(this);

        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setColorSchemeResources(R.color.color_accent);
        binding.refreshLayout.setRecycleView(binding.recyclerView);
        // The refresh layout calls loadFans with the page it wants for pull-to-refresh and for
        // loading more.
        binding.refreshLayout.setOnFetchData(this::loadFans);

        loadFans(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    private boolean loadFans(int page) {
        // The request is registered through addRequests and bound to this fragment's lifecycle by
        // RxLife. Results are switched to the main thread before doFinally, so finishRefresh
        // touches views on the UI thread.
        addRequests(BtRxHttpFunction.postEncryptJson("/api/Fans/getMyFansList")
                .add("operid", SubBean.get().getIdx())
                .add("userIdx", SubBean.get().getIdx())
                .add("page", page)
                .asClass(BtFollowMe.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishRefresh)
                .to(RxLife.as(this))
                .subscribe(me -> onFansLoaded(page, me), MeFansFt::ignoreError));
        // Always reports true once the request is queued, whatever its outcome.
        return true;
    }

    private void finishRefresh() throws Throwable {
        binding.setHidden(fans.size() > 0);
        binding.recyclerView.setLoading(false);
        binding.refreshLayout.setRefreshing(false);
    }

    private void onFansLoaded(int page, BtFollowMe me) throws Throwable {
        // The total is fixed at 50 whatever the response holds. Each successful load advances the
        // layout's page counter by one.
        binding.refreshLayout.setTotal(50);
        if (page == 1) {
            // Page 1 replaces the list; any other page appends to it.
            fans.clear();
        }
        fans.addAll(me.getList());
        adapter.notifyDataSetChanged();
        binding.refreshLayout.setPage(binding.refreshLayout.getPage() + 1);
    }

    /**
     * Failures are dropped; doFinally still clears the refresh state, and the empty state follows
     * the current list.
     */
    private static void ignoreError(Throwable e) throws Throwable {
        // no-op
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, BtFans value, int position) {
        // Kept so a follow change made on the profile screen can be applied to this row.
        selectedFan = value;
        startActivity(SubCenterlActivity.createIntent(getActivity(), value.getUserIdx()));
    }

    @Override
    public void onFollowChanged(long userIdx, boolean isEach) {
        if (selectedFan == null) {
            return;
        }
        // Only the remembered entry is updated, matched by user id; other ids are ignored.
        if (selectedFan.getUserIdx() == userIdx) {
            selectedFan.setEachFans(isEach ? 1 : 0);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        BtFans fans1 = fans.get(position);
        // Mutual entries send mode 2 and others send mode 1. For example, getEachFans() 0 sends 1,
        // and on success onFollowResult sets the entry to 1.
        toggleFollow(fans1, fans1.getEachFans() > 0 ? 2 : 1);
    }

    private void toggleFollow(BtFans item, int mode) {
        addRequests(LiveApi.setFollowing(item.getUserIdx(), mode)
                .to(RxLife.as(this))
                .subscribe(code -> onFollowResult(mode, item, code),
                        new MeFansErrorHandler(mode)));
    }

    private void onFollowResult(int mode, BtFans item, BtFollowCode code) throws Throwable {
        if (mode == 1) {
            ToastUtil.show(R.string.followed);
        }
        // Mode 1 marks the entry mutual and any other mode clears it.
        item.setEachFans(mode == 1 ? 1 : 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only a failed follow (mode 1) shows an error; a failed mode-2 call stays silent.
     */
    static void showFollowErrorSafely(int mode, ErrorInfo info) {
        if (mode == 1) {
            info.show(R.string.followedError);
        }
    }
}
