/*
 * Shows an anchor list in a two-column grid with a local search box, and a horizontal recommend
 * strip whose entries can be followed or unfollowed. FollowVMBtt feeds both parts. Its recommend
 * LiveData is observed for the fragment's whole lifetime from onCreate, while its item list is
 * observed per view from onViewCreated. Incoming items land in publishers. The grid adapter holds
 * filteredPublishers itself, so a search rebuilds that list in place. Tapping a grid item opens
 * RoomActivity, and the list reloads on resume when the app-wide refresh flag is set or the screen
 * was paused for over two minutes.
 */
package com.lorrivex.golive.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.MessageListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.databinding.FragmentFollowAnchorBindingImpl;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.adapter.HotPublisherAdapterBt;
import com.lorrivex.golive.module.adapter.RocommendsPublisherAdapterBt;
import com.lorrivex.golive.module.viewmodel.FollowVMBtt;
import com.lorrivex.golive.net.ErrorInfo;
import com.lorrivex.golive.net.OnError;
import com.lorrivex.golive.root.app.App;
import com.lorrivex.golive.root.decoration.GridSpacingItemDecoration;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Observable;

import org.greenrobot.eventbus.EventBus;

import app.util.DensityUtil;
import app.util.StringUtils;
import app.util.ViewUtils;

import api.ApiService;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import common.ClickGuard;
import app.toast.ToastUtil;

import listener.SimpleTextWatcher;

/**
 * 获取热门主播、推荐主播信息
 */
public class FollowPublisherFt extends BaseFragmentBtt implements MessageListener<RoomPublisher> {
    private FragmentFollowAnchorBindingImpl binding;
    private FollowVMBtt viewModel;
    /**
     * Recommend strip adapter, kept in a field so it outlives the view and can be reattached in
     * onViewCreated.
     */
    private RocommendsPublisherAdapterBt adapter;

    /**
     * Starts at Long.MAX_VALUE, so the first onResume, which comes before any pause, gets a
     * negative elapsed time and never triggers the two-minute reload.
     */
    private long lastPauseTime = Long.MAX_VALUE;
    private List<RoomPublisher> publishers = new ArrayList<>();
    /**
     * The grid adapter wraps this exact list object, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<RoomPublisher> filteredPublishers = new ArrayList<>();

    /**
     * Filters a snapshot copy of publishers on the io scheduler, so the main thread can replace
     * publishers while a search runs; matches are collected on the main thread. An all-digit
     * keyword such as "12" is matched against the user idx as text, so idx 5120 matches. Any other
     * keyword is matched against the anchor name. An empty keyword matches every entry, since any
     * string contains "".
     */
    private void searchAnchor(String keyword) {
        List<RoomPublisher> found = new ArrayList<>();
        addRequests(Observable.fromIterable(new ArrayList<>(publishers)).filter(roomPublisher -> {
            String compareWith = StringUtils.isAllDigits(keyword)
                    ? String.valueOf(roomPublisher.getUserIdx())
                    : roomPublisher.getAnchorName();
            return compareWith.contains(keyword);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> showFilteredResults(found))
                .subscribe(found::add));
    }

    /**
     * Type 1 follows and type 2 unfollows, as onFollowResult reads it. The request is bound to the
     * fragment's lifecycle through RxLife, and failures go to FollowPublisherErrorHandler, which
     * routes back through invokeFollowError.
     */
    private void followPublisher(final RoomPublisher r, final int pos, final int type) {
        addRequests(ApiService.setFollowing(r.getUserIdx(), type)
                .to(RxLife.as(this))
                .subscribe((code) -> onFollowResult(r, type, pos, code),
                        new FollowPublisherErrorHandler(this, type)));
    }

    /**
     * Refills the grid's own list in place and redraws the whole grid.
     */
    private void showFilteredResults(List<RoomPublisher> result) {
        filteredPublishers.clear();
        filteredPublishers.addAll(result);
        binding.rvFollowAnchors.getAdapter().notifyDataSetChanged();
    }

    /**
     * Updates the local follow flag instead of reloading. pos indexes the recommend strip, the
     * only source of follow requests here.
     */
    private void onFollowResult(RoomPublisher r, int followType, int pos, BtFollowCode t) {
        r.setFollowed(followType == 1);
        adapter.notifyItemChanged(pos);
        ToastUtil.show(getString(followType == 1 ? R.string.follow_success : R.string.follow_success_no));
    }

    private void onRecommendClick(List<RoomPublisher> recommends, View v, int pos) {
        RoomPublisher r = recommends.get(pos);
        // Requests the opposite of the current state: a followed anchor gets type 2, an unfollowed
        // one type 1.
        followPublisher(r, pos, r.isFollowed() ? 2 : 1);
    }

    private void showRecommends(List<RoomPublisher> list) {
        // The first emission creates the adapter around that list and wires both clicks: item taps
        // go to onItemClick, the follow action goes through onRecommendClick. Later emissions only
        // redraw the existing adapter.
        if (adapter == null) {
            adapter = new RocommendsPublisherAdapterBt(list);
            adapter.setClickListener(this);
            adapter.setListener((v, pos) -> onRecommendClick(list, v, pos));
            binding.rvRecommends.setAdapter(adapter);
            binding.rvRecommends.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showPublishers(List<RoomPublisher> publishers) {
        // Null emissions are ignored and leave the current list on screen.
        if (publishers == null) {
            return;
        }
        this.publishers.clear();
        this.publishers.addAll(publishers);
        // Clears the search box so a stale keyword does not sit over a fresh list. This also fires
        // the text watcher, which runs a new search, over the fresh list.
        binding.etInput.setText("");
        // Filled directly so the grid shows the full list at once, before the asynchronous search
        // started by the clear finishes and refills it.
        this.filteredPublishers.clear();
        this.filteredPublishers.addAll(publishers);
        RecyclerView.Adapter adapter = binding.rvFollowAnchors.getAdapter();
        if (adapter == null) {
            // Created once. The spacing decoration (2 columns, 5 dp) is added only here, so
            // repeated loads don't stack decorations.
            HotPublisherAdapterBt topFollowAnchorAdapterBt =
                    new HotPublisherAdapterBt(filteredPublishers);
            topFollowAnchorAdapterBt.setClickListener(this);
            binding.rvFollowAnchors.addItemDecoration(new GridSpacingItemDecoration(2,
                    DensityUtil.dp2px(5.0F)));
            binding.rvFollowAnchors.setAdapter(topFollowAnchorAdapterBt);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The recommend strip is shown only when the new list is non-empty.
        binding.setShowRecommends(publishers.size() > 0);
        // Ends the pull-to-refresh spinner started through refresh.
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /** FollowPublisherErrorHandler hands a failed follow request back here. */
    static void invokeFollowError(FollowPublisherFt fragment, int followType, ErrorInfo errorInfo) {
        fragment.onFollowError(followType, errorInfo);
    }

    private void onFollowError(int followType, ErrorInfo errorInfo) {
        errorInfo.show(getString(followType == 1 ? R.string.follow_error : R.string.follow_error_no));
    }

    @Override
    public void scrollToTop() {
        RecyclerView recyclerView = binding.rvFollowAnchors;
        // The cast assumes the grid's layout manager is a LinearLayoutManager or a subclass of it.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // From deep in the list, e.g. last visible item 40, the list first jumps to position 3, so
        // the smooth scroll to 0 only animates across a few items.
        if (lastVisibleItemPosition >= 3) {
            recyclerView.scrollToPosition(3);
        }
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onItemClick(ViewGroup vp, View view, RoomPublisher r, int position) {
        // Taps inside ClickGuard's window are dropped, so the room isn't opened twice.
        if (ClickGuard.isFastClick()) {
            return;
        }
        r.setFlv(r.getFlv());
        Intent intent = RoomActivity.createIntent(getActivity(), r);
        // Posted as sticky before startActivity, so RoomActivity can still receive the room list
        // event after it registers.
        EventBus.getDefault().postSticky(viewModel.getRoomListEvent());
        startActivity(intent);
    }

    public void refresh() {
        viewModel.reload();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getViewModel(FollowVMBtt.class);
        viewModel.refresh();
        // Observed with the fragment as owner, so the recommend adapter survives view recreation.
        viewModel.getRecommendLiveData().observe(this, this::showRecommends);
    }

    @Nullable
    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentFollowAnchorBindingImpl binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_follow_anchor,
                container, false);
        ViewUtils.addStatusBarHeight(binding.rlToolbar);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 有刷新标记或离开超过两分钟时重新加载
        if (App.getInstance().isRefreshPending()) {
            viewModel.reload();
            lastPauseTime = 0;
            App.getInstance().setRefreshPending(false);
        } else {
            // Elapsed milliseconds since the last pause. Resuming 130000 ms after a pause gives
            // 130000 > 120000 and a reload; 60000 gives none. Both reload paths clear the app-wide
            // flag.
            if (System.currentTimeMillis() - lastPauseTime > 120000) {
                viewModel.reload();
                lastPauseTime = 0;
                App.getInstance().setRefreshPending(false);
            }
        }
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        // A recreated RecyclerView needs the surviving recommend adapter and a new layout manager
        // set again.
        if (adapter != null) {
            binding.rvRecommends.setAdapter(adapter);
            binding.rvRecommends.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.HORIZONTAL, false));
        }
        // Observed with the view lifecycle, so emissions stop reaching binding once the view is
        // destroyed.
        viewModel.getItems().observe(getViewLifecycleOwner(), this::showPublishers);
        // Every text change, including the programmatic clear in showPublishers, starts a new
        // search.
        binding.etInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                searchAnchor(s.toString());
            }
        });
    }
}
