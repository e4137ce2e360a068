/*
 * Shows the accounts the current user follows, with live search, follow and unfollow, and direct
 * entry into a followed user's live room. It keeps two lists: filteredFans holds the complete set
 * from the last load, and fans holds what the adapter currently shows. Search filters a copy of
 * filteredFans and rewrites fans. The whole list is fetched again on every onResume, and a
 * successful load resets both lists and shares them with FansManager. Tapping a live entry looks
 * up its online room and falls back to the profile if that lookup fails.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import listener.ChatEventHandler;
import listener.MessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtFans;
import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtOnline;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.databinding.FragmentMeFollowBinding;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.module.adapter.MeFollowFansAdapterBt;
import com.lorrivex.golive.net.PageList;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import api.LiveApi;
import app.login.event.FansManager;
import app.util.StringUtils;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.toast.ToastUtil;

import listener.FansChangeListener;
import listener.SimpleTextWatcher;

public class MeFollowFt extends BaseFragmentBtt implements MessageListener<BtFans>, ChatEventHandler, FansChangeListener {

    private FragmentMeFollowBinding binding;

    private List<BtFans> fans;
    /**
     * Holds the full last-loaded set, so widening the query can bring entries back after a
     * narrower search.
     */
    private List<BtFans> filteredFans;

    private BtFans selectedFan;

    private MeFollowFansAdapterBt adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_follow, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        binding.setHidden(true);

        binding.refreshLayout.setRefreshing(true);

        fans = new ArrayList<>();
        filteredFans = new ArrayList<>();
        // The adapter reads fans directly, so showFiltered changes what it displays.
        adapter = new MeFollowFansAdapterBt(fans);

        adapter.setClickListener(this);
        adapter.setListener(this);

        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setColorSchemeResources(R.color.color_accent);
        binding.refreshLayout.setRecycleView(binding.recyclerView);
        // Each fetch calls fetchMyFriends and replaces both lists wholesale rather than appending
        // a page.
        binding.refreshLayout.setOnFetchData(this::loadFollowing);

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text. Every change, including
                // setText(null), filters the list again.
                binding.ivClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                filterFans(s.toString());
            }
        });

        binding.ivClear.setOnClickListener(this::clearSearch);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up follow changes made in the profile or room screens.
        loadFollowing(1);
    }

    private void loadFollowing(int page) {
        addRequests(LiveApi.fetchMyFriends()
                .doFinally(this::finishRefresh)
                .to(RxLife.as(this))
                .subscribe(this::onFollowingLoaded, this::onLoadError));
    }

    private void finishRefresh() throws Throwable {
        binding.refreshLayout.setRefreshing(false);
    }

    private void onFollowingLoaded(PageList pages) throws Throwable {
        // Success sets hidden to true and onLoadError sets it to false.
        binding.setHidden(true);
        List<BtFans> loadedFans = pages.getList();
        fans.clear();
        filteredFans.clear();
        fans.addAll(loadedFans);
        filteredFans.addAll(loadedFans);
        // Clearing the text fires afterTextChanged, which calls filterFans("") and so refreshes
        // the adapter through showFiltered. The adapter is not notified directly here.
        binding.etSearch.setText(null);
        // Gives the freshly loaded list to FansManager as its current fans.
        FansManager.getInstance().setFans(loadedFans);
    }

    private void onLoadError(Throwable throwable) throws Throwable {
        binding.setHidden(false);
    }

    private void clearSearch(View v) {
        binding.etSearch.setText(null);
    }

    private void filterFans(String query) {
        List<BtFans> filtered = new ArrayList<>();
        // Filters a snapshot of filteredFans on the io scheduler, so a reload that happens during
        // filtering does not change what is iterated. Matches are added to filtered on the main
        // thread, and showFiltered runs once the stream completes.
        addRequests(Observable.fromIterable(new ArrayList<>(filteredFans))
                .filter(f -> matchesQuery(query, f))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> showFiltered(filtered))
                .subscribe(filtered::add));
    }

    // Digit-only queries match the user id, anything else the anchor name.
    private static boolean matchesQuery(String query, BtFans candidate) throws Throwable {
        // For example, query "123" against user id 51234 checks "51234".contains("123"), which is
        // true. An empty query matches every entry, because contains("") is always true.
        String field = StringUtils.isAllDigits(query) ? String.valueOf(candidate.getUserIdx()) : candidate.getAnchorName();
        return field.contains(query);
    }

    private void showFiltered(List<BtFans> filtered) throws Throwable {
        // Only the shown list is replaced; filteredFans stays whole for later queries.
        fans.clear();
        fans.addAll(filtered);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(View view, int position) {
        BtFans fans1 = fans.get(position);
        // Mutual entries need confirmation before unfollowing with mode 2; other entries are
        // followed at once with mode 1.
        if (fans1.getEachFans() > 0) {
            Dialog dialog = new AlertDialog.Builder(getActivity())
                    .setMessage(getString(R.string.cancel_follow_user))
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (dialog1, which) -> onUnfollowConfirmed(fans1, dialog1, which)).create();
            // Only the buttons close the dialog, so a stray tap outside cannot end the choice.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            follow(fans1, 1);
        }
    }

    private void follow(BtFans item, int mode) {
        addRequests(LiveApi.setFollowing(item.getUserIdx(), mode)
                .to(RxLife.as(this))
                .subscribe(code -> onFollowResult(mode, item, code),
                        e -> showFollowError(mode, e)));
    }

    private void onFollowResult(int mode, BtFans item, BtFollowCode code) throws Throwable {
        if (mode == 1) {
            ToastUtil.show(R.string.followed);
        }
        // Mode 1 marks the entry mutual and mode 2 clears it, then the whole list is redrawn.
        item.setEachFans(mode == 1 ? 1 : 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed unfollow (mode 2) shows nothing.
     */
    private static void showFollowError(int mode, Throwable e) throws Throwable {
        if (mode == 1) {
            ToastUtil.show(R.string.followedError);
        }
    }

    private void onUnfollowConfirmed(BtFans item, DialogInterface dialog, int which) {
        follow(item, 2);
    }

    // States 7 and 8 mean the user is live: open the room instead of the profile.
    @Override
    public void onItemClick(ViewGroup parent, View view, BtFans value, int position) {
        int follow = value.getMyState();
        if (follow != 7 && follow != 8) {
            // Remembered only on the profile path, where onFollowChanged can later update this
            // entry.
            selectedFan = value;
            startActivity(SubCenterlActivity.createIntent(getActivity(), value.getUserIdx()));
        } else {
            enterLiveRoom(value.getUserIdx(), value);
        }
    }

    private void enterLiveRoom(int userIdx, BtFans item) {
        // Looks up the user's current room; if the lookup fails, openProfile shows the profile
        // instead.
        addRequests(LiveApi.fetchOnlineUsers(userIdx)
                .subscribe(this::enterRoom,
                        e -> openProfile(item, e)));
    }

    private void openProfile(BtFans item, Throwable e) throws Throwable {
        startActivity(SubCenterlActivity.createIntent(getActivity(), item.getUserIdx()));
    }

    private void enterRoom(BtOnline online) throws Throwable {
        // Copies the stream address, room, user and server ids from the online info into the
        // publisher that RoomActivity opens.
        RoomPublisher roomPublisher = new RoomPublisher();
        roomPublisher.setFlv(online.getFlv());
        roomPublisher.setRoomId(online.getRoomId());
        roomPublisher.setUserIdx(online.getUserIdx());
        roomPublisher.setServerId(online.getServerId());
        startActivity(RoomActivity.createIntent(getActivity(), roomPublisher));
    }

    @Override
    public void onFollowChanged(long userIdx, boolean isEach) {
        if (selectedFan == null) {
            return;
        }
        // Applies the change only when the id matches the entry last opened as a profile.
        if (selectedFan.getUserIdx() == userIdx) {
            selectedFan.setEachFans(isEach ? 1 : 0);
            adapter.notifyDataSetChanged();
        }
    }

}
