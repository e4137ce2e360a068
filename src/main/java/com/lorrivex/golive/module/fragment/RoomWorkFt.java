/*
 * Drives the live-room overlay of a chat room. Once the view exists, it builds the top-user list
 * and the public chat and reward panels. After that, integer-coded room events arrive through
 * dispatchEvent and update anchor info, score deltas, gift and win animations, stickers, keyboard
 * layout, countdowns and role toasts. dispatchEvent does nothing until initSubViews has set
 * entered, and nothing while no activity is attached. State is shared through roomBean and through
 * fields such as binding, panelController and the adapters. Several views are inflated from
 * ViewStubs on first use and reused afterwards, and Rx timers are bound to a lifecycle through
 * RxLife.
 */
package com.lorrivex.golive.module.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Action;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BobRain;
import com.lorrivex.golive.bean.BobWin;
import com.lorrivex.golive.bean.BtLove;
import com.lorrivex.golive.bean.BtOperateViceOwner;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.ChangeWatchAnchor;
import com.lorrivex.golive.bean.DanLimit;
import com.lorrivex.golive.bean.PublisherRankInfo;
import com.lorrivex.golive.bean.RoomBean;
import com.lorrivex.golive.bean.RoomGiftSettingResult;
import com.lorrivex.golive.bean.RoomNoticePagerBean;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SeatBus;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubCarBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.adapter.RoomSubTopAdapterBt;
import com.lorrivex.golive.module.view.BinPlayLayout;
import com.lorrivex.golive.module.view.DanControlLayout;
import com.lorrivex.golive.module.view.SbLayout;
import com.lorrivex.golive.module.view.VipEnterController;
import com.lorrivex.golive.module.view.sticky.StickerConstrainLayout;
import com.lorrivex.golive.module.view.sticky.StickerEditConstrainLayout;
import com.lorrivex.golive.module.view.sticky.StickerUserShowConstrainLayout;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import app.home.DanEventHandler;
import app.home.PublicMessagePanel;
import app.home.TopAdapterFactory;

import app.login.event.SeatManager;
import app.login.event.UnreadCountManager;

import app.util.DateUtils;
import app.util.DensityUtil;
import app.util.KeyboardUtils;
import app.util.SpUtil;
import app.util.StringUtils;
import app.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import app.toast.ToastUtil;

public class RoomWorkFt extends RoomWorkClickFt implements BinPlayLayout.GiftListener, VipEnterController.OnVipEnterEndListener {

    /**
     * Two reusable score-float animations, built lazily by createScoreAnimation and indexed by
     * scoreIndex so each delta view gets its own set.
     */
    private AnimationSet[] animationSets;
    /**
     * Alternates between 0 and 1 so that consecutive score deltas show on the first and second
     * delta views in turn.
     */
    private int scoreIndex = 0;
    /**
     * False while the title bar is hidden for the keyboard; deltas still move lastScore and
     * scoreIndex, they just don't animate.
     */
    private boolean scoreAnimEnabled = true;
    private SbLayout sbLayout;
    /**
     * Score baseline for showScoreDelta; set from the watched anchor's entry in updateAnchorInfo
     * and raised on each positive delta.
     */
    private long lastScore;
    /**
     * Gate for dispatchEvent; set in initSubViews, so events arriving before the view is built are
     * dropped.
     */
    private boolean entered;
    private RoomSubTopAdapterBt topAdapter;
    private DanControlLayout danControl;
    /**
     * Set when the sticker editor opens; keyboard events 33 and 34 use it to hide and then restore
     * the chat list and bottom bar, and event 34 clears it.
     */
    private boolean stickerEditing;
    /**
     * Last notice accepted by event 2141, meaning it came from the watched anchor and not from the
     * current user; read by the sticker methods.
     */
    private RoomNoticePagerBean roomNotice;
    /**
     * Pending debounced top-user refresh; while it is not disposed, scheduleRefresh drops new
     * requests.
     */
    private Disposable refreshDisposable;
    /**
     * Running gift-setting countdown; startGiftCountdown disposes it before starting another, so
     * only one countdown runs.
     */
    private Disposable countdownDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the shared static panel marker; onVipEnterEnd plays the next queued entrance only
        // while it is -1.
        RoomWorkFuncFt.currentPanel = -1;
        // Bound to the fragment's lifecycle, so mic-state updates stop once the fragment is
        // destroyed.
        roomBean.getMicStateLiveData().observe(this, this::onMicStateChanged);
    }

    @Override
    public void onDestroy() {
        // The gift panel is released before the parent's teardown runs.
        if (giftPanel != null) {
            giftPanel.release();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The user-info dialog is dismissed before the fragment loses its activity.
        dismissSubInfoDialog();
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Anchor name, avatar and coin are shown first; initSubViews then sets entered, so
        // dispatchEvent starts handling events only after this point.
        loadAnchorInfo();
        initSubViews();
        // Tied to the view lifecycle; updates the unread badge, not a coin value.
        UnreadCountManager.getInstance().getUnreadLiveData().observe(getViewLifecycleOwner(), this::updateCoinBalance);
    }

    /**
     * Used by event 40. Fills the header from the watched anchor's RoomSub entry and fills any
     * gaps between that entry and the publisher.
     */
    private void updateAnchorInfo() {
        RoomPublisher publisher = roomBean.getAnchor();
        updateFollowButton(publisher.getUserIdx());
        RoomSub roomSub = roomBean.findAnchorById(roomBean.getWatchAnchorId());
        if (roomSub != null) {
            binding.tvTodayCoin.setText(StringUtils.formatCountOneDecimal(roomSub.getTodayCoin()));
            // Resets the score baseline, so the next event 20032 shows only gains made after this
            // refresh.
            lastScore = roomSub.getscore();
            // 头像和昵称以有值的一方为准互相补全
            if (CommonUtils.isNotEmpty(roomSub.getPhoto())) {
                publisher.setBigPic(roomSub.getPhoto());
            } else if (CommonUtils.isNotEmpty(publisher.getBigPic())) {
                roomSub.setPhoto(publisher.getBigPic());
            }
            String nickname = roomSub.getNickname();
            if (CommonUtils.isNotEmpty(nickname)) {
                publisher.setAnchorName(nickname);
            } else if (CommonUtils.isNotEmpty(publisher.getAnchorName())) {
                roomSub.setNickname(publisher.getAnchorName());
            }
            // Star level is always taken from the room entry; there is no fallback in the other
            // direction.
            publisher.setStarLevel(roomSub.getStarLevel());
            // The window's FLAG_SECURE is set only for room type 2 and cleared for any other type.
            setScreenKeepOn(roomSub.getRoomType() == 2);
        }
        // Runs even when no room entry is found, in which case it shows whatever the publisher
        // already holds.
        binding.ivAnchorAvatar.setImage(publisher.getBigPic());
        binding.tvAnchorName.setText(publisher.getAnchorName());
    }

    /**
     * Sets entered before building the panels; topAdapter created here is what lets
     * scheduleRefresh run at all.
     */
    private void initSubViews() {
        entered = true;
        statusPanel = new TopAdapterFactory(getActivity(), this.binding.rvTopUsers, roomBean);
        topAdapter = statusPanel.createAdapter();
        statusPanel.setListener(this);
        panelController = new PublicMessagePanel(getActivity(), roomBean, this.binding.rvPublicChat, this.binding.newMessageTip);
        panelController.addItemListener((parent, view, items, position) -> onSeatItemClick(parent, view, items, position));
        messageAdapter = panelController.getPublicAdapter();
        // A long press removes that message from the chat (see removeChatItem).
        messageAdapter.setLongClickListener((view, items) -> removeChatItem(view, items));
        panelController.setupRewardList(this.binding.rvReward);
        overlayMessageAdapter = panelController.getRewardAdapter();
    }

    /**
     * The sticker is shown only when the app is live and the user is watching a star; the force
     * flag is passed as true.
     */
    private void showStickerIfAllowed() {
        if (App.getInstance().isLive() && isWatchingStar()) {
            showSticker(true);
        }
    }

    /**
     * Only the position is used; parent, view and item are ignored.
     */
    private void onSeatItemClick(ViewGroup parent, View view, Object items, int position) {
        onChatMessageClick(position);
    }

    /**
     * The index is looked up in the adapter's item list but used to remove from roomBean's public
     * chat list, so both lists must keep the same order. An index of -1 means the item was not
     * found, and nothing changes.
     */
    private void removeChatItem(View view, Object items) {
        int position = messageAdapter.getItems().indexOf(items);
        if (position != -1) {
            roomBean.getPublicChatList().remove(position);
            messageAdapter.notifyItemRemoved(position);
            // Rebinds every row after the removed one so their positions update; for example, 10
            // messages with index 3 removed leave 9, so 9 - 3 = 6 rows are rebound.
            messageAdapter.notifyItemRangeChanged(position, roomBean.getPublicChatList().size() - position);
        }
    }

    /**
     * Only state 1 makes the gift-setting button visible; other values leave its visibility as it
     * is.
     */
    private void onMicStateChanged(Integer state) {
        if (state == 1) {
            binding.giftSettingButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The array argument is ignored; the total is read again from the manager, and the badge is
     * hidden when the total is 0 or less.
     */
    private void updateCoinBalance(LongSparseArray array) {
        long unreadCount = UnreadCountManager.getInstance().getTotalUnread();
        binding.tvUnreadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        binding.tvUnreadCount.setText(String.valueOf(unreadCount));
    }

    /**
     * Declared with throws Throwable so it can be used as the Rx Action in scheduleRefresh.
     */
    private void refreshRoomUsers() throws Throwable {
        if (topAdapter != null) {
            topAdapter.updateItems(roomBean.getRoomUserList());
        }
    }

    /**
     * 依次播放爱心动画, 总时长最多 5 秒
     */
    private void startLoveCountdown(int seconds) {
        // Zero or negative counts do nothing, and a single favor is added at once without a timer.
        if (seconds <= 0) return;
        if (seconds == 1) {
            binding.loveView.addFavor();
            return;
        }
        // Spreads the favors over at most 5 seconds. For example, 3 favors take 3000 ms at 1000 ms
        // each; 10 favors take 5000 ms at 500 ms each; 7 favors take 5000/7 = 714 ms each, rounded
        // down by integer division.
        int totalMs = seconds < 5 ? seconds * 1000 : 5000;
        long period = totalMs / seconds;
        // The first favor fires at once; the stream emits exactly seconds values and stops when
        // the fragment's lifecycle ends.
        Observable.intervalRange(0, seconds, 0, period, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this))
                .subscribe(count -> onGiftTick(count));
    }

    /**
     * The tick value is ignored; each emission adds one favor.
     */
    private void onGiftTick(Long count) throws Throwable {
        binding.loveView.addFavor();
    }

    /**
     * Called from onViewCreated. Asks the socket model to enter the room when the app is neither
     * in a room nor live, then fills the header.
     */
    private void loadAnchorInfo() {
        RoomBean roomBean = this.roomBean;
        if (roomBean == null) return;
        RoomPublisher publisher = roomBean.getAnchor();
        if (publisher != null && !App.getInstance().isInRoom() && !this.roomBean.isLive()) {
            RoomSocketModel.getInstance().enterRoom(publisher.getRoomId(), publisher.getServerId());
        }
        if (publisher != null) {
            String name = publisher.getAnchorName();
            binding.tvAnchorName.setText(name);
            Uri uri = Uri.parse(publisher.getBigPic());
            binding.ivAnchorAvatar.setImageURI(uri);
            RoomSub roomSub = this.roomBean.findAnchorById(this.roomBean.getWatchAnchorId());
            // The today-coin text is set only while the fragment is attached to an activity.
            if (roomSub != null && getActivity() != null) {
                binding.tvTodayCoin.setText(StringUtils.formatCountOneDecimal(roomSub.getTodayCoin()));
            }
        }
    }

    /**
     * Full rebind of any adapter; a null adapter is ignored.
     */
    private void notifyAdapterChanged(RecyclerView.Adapter adapter) {
        if (adapter == null) return;
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles event 20032. The today-coin text is always refreshed, but the delta float runs only
     * on a gain of at least 1.
     */
    private void showScoreDelta(RoomSub mine) {
        binding.tvTodayCoin.setText(StringUtils.formatCountOneDecimal(mine.getTodayCoin()));
        TextView today = binding.tvScoreDeltaFirst;
        TextView total = binding.tvScoreDeltaSecond;
        long delta = mine.getscore() - this.lastScore;
        // A drop does not lower the baseline. For example, with a baseline of 150, a score of 140
        // returns here; a later score of 160 then shows +10.
        if (delta < 1) return;
        this.lastScore = mine.getscore();
        // For example, a baseline of 120 and a score of 150 sets "+30" on the first view while
        // scoreIndex is 0; scoreIndex then flips to 1, so the next gain uses the second view.
        if (scoreAnimEnabled) {
            if (scoreIndex == 0) {
                today.setText("+" + delta);
                today.startAnimation(createScoreAnimation());
            } else {
                total.setText("+" + delta);
                total.startAnimation(createScoreAnimation());
            }
        }
        // Flips even while animations are disabled, so the alternation continues after the title
        // bar returns.
        scoreIndex = (scoreIndex + 1) % 2;
    }

    private void refreshChatList() {
        panelController.onNewMessage();
    }

    /**
     * Debounces top-user refreshes. A null delay becomes 300 ms, and while a timer is pending,
     * further calls are dropped, so a burst of events yields one refresh when the first timer
     * ends.
     */
    private void scheduleRefresh(Integer delayMs) {
        if (delayMs == null) delayMs = 300;
        if (this.topAdapter == null) return;
        if (refreshDisposable != null && !refreshDisposable.isDisposed()) return;

        // Bound to the fragment through RxLife, so a pending refresh never fires after the
        // fragment is gone.
        refreshDisposable = Completable.timer(delayMs, TimeUnit.MILLISECONDS)
                .to(RxLife.asOnMain(this))
                .subscribe(() -> refreshRoomUsers());
    }

    /**
     * Shows the SVGA overlay fragment for events 20043 and 40026, unless the URL is empty or an
     * end screen is showing.
     */
    private void showGiftCartoon(String svgaUrl) {
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity == null) return;

        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(WatchEndFt.class.getSimpleName()) != null) return;
        if (fm.findFragmentByTag(LiveEndFt.class.getSimpleName()) != null) return;

        SvgaFt giftFt = (SvgaFt) fm.findFragmentByTag(SvgaFt.class.getSimpleName());
        // Only one SVGA overlay is allowed at a time; it is found by the same tag used when adding
        // it below.
        if (giftFt != null) return;

        SvgaFt ft = SvgaFt.newInstance();
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(android.R.id.content, ft, SvgaFt.class.getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * Runs only when the current user is the anchor being watched. The remaining seconds come from
     * event 2140; for example, an end time of 1000300 with a current time of 1000000 gives 300.
     */
    private void startGiftCountdown(long remainingSeconds) {
        if (remainingSeconds <= 0) return;
        if (SubBean.get().getIdx() != roomBean.getWatchAnchorId()) return;

        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // Ticks at 0 s, 1 s, and so on, up to remainingSeconds - 1. It is bound to the activity's
        // lifecycle and also registered through addRequests.
        countdownDisposable = Observable.intervalRange(0, remainingSeconds, 0, 1, TimeUnit.SECONDS)
                .to(RxLife.asOnMain(requireActivity()))
                .subscribe(count -> onCountdownTick(remainingSeconds, count));
        addRequests(countdownDisposable);
    }

    /**
     * elapsed starts at 0. With a total of 300, the layout appears at elapsed 120 (180 left); at
     * elapsed 299 (1 left) it hides, and the socket is sent a gift setting of zeros for the
     * watched anchor.
     */
    private void onCountdownTick(long total, Long elapsed) throws Throwable {
        long remaining = total - elapsed;
        if (remaining <= 180) {
            binding.countdownLayout.setVisibility(View.VISIBLE);
            binding.tvCountdown.setText(DateUtils.formatDurationLocal(remaining));
        }
        if (remaining <= 1) {
            binding.countdownLayout.setVisibility(View.GONE);
            binding.giftSettingButton.setSelected(false);
            RoomSocketModel.getInstance().sendGiftRoomSetting(0, 0, 0, roomBean.getWatchAnchorId(), 0);
        }
        // Stored on every tick, so roomBean holds the latest remaining time; resetForNewAnchor
        // sets it back to -1.
        roomBean.setRemainSeconds(remaining);
    }

    /**
     * Runs only when a notice has been stored by event 2141. The stub yields a view only on its
     * first inflate, after which the field keeps the layout.
     */
    private void showStickerInfo() {
        if (roomNotice != null) {
            if (userShowStickerLayout == null) {
                ViewStub stub = binding.stickerUserShowStub.getViewStub();
                if (stub != null) {
                    userShowStickerLayout = (StickerUserShowConstrainLayout) stub.inflate();
                }
            }
            userShowStickerLayout.setStickerInfo(roomNotice);
        }
    }

    /**
     * The end listener is set on every call, then the entrance either plays now or waits in the
     * controller's queue.
     */
    private void showVipEnter(RoomSub object) {
        binding.vipEnterController.setOnVipEnterEnd(this);
        binding.vipEnterController.playOrQueue(object);
    }

    /**
     * Inflates the stub on first use; later calls get a null stub and reuse the stored layout. The
     * flag comes from the finished win's special-gift state.
     */
    private void showSbLayout(boolean b) {
        ViewStub stub = binding.sbLayoutStub.getViewStub();
        if (stub != null) {
            sbLayout = (SbLayout) stub.inflate();
        }
        if (sbLayout == null) return;
        sbLayout.startFloating(b);
    }

    /**
     * Handles event 16 when the watched anchor changes. It clears per-anchor UI such as
     * animations, popups, input, gifts and danmaku, then shows the new anchor's header.
     */
    private void resetForNewAnchor(RoomPublisher publisher) {

        if (publisher != null) {
            if (sbLayout != null) {
                sbLayout.cancelAnimators();
            }
            binding.vipEnterController.refresh();

            // Schedules a top-user refresh with a 0 ms delay through the event path, unless a
            // refresh is already pending.
            dispatchEvent(3, 0);
            if (messageAdapter != null) {
                notifyAdapterChanged(messageAdapter);
            }
            if (overlayMessageAdapter != null) {
                notifyAdapterChanged(overlayMessageAdapter);
            }

            dismissPopups();
            dismissDialogFragment();

            currentSubIdx = 0;
            // If the input banner is open, it closes, the bottom bar returns, the text is cleared,
            // and the keyboard is hidden if it was showing.
            if (bannerContainer != null && bannerContainer.getVisibility() == View.VISIBLE) {
                bannerContainer.setVisibility(View.GONE);
                binding.bottomBar.setVisibility(View.VISIBLE);
                if (inputEdit != null) {
                    inputEdit.setText("");
                    if (inputVisible) {
                        KeyboardUtils.hideKeyboard(inputEdit);
                    }
                }
            }

            if (panelController != null) {
                panelController.clearUnread();
            }
            if (quickSendView != null && quickSendView.getCurrentProgress() > 0) {
                quickSendView.reset();
            }

            if (binding.binControl != null) {
                binding.binControl.clearAll();
            }

            updateFollowButton(roomBean.getWatchAnchorId());
            // People count and today's coin are blanked until events 20023 and 40 or 20032 fill
            // them for the new anchor.
            binding.tvRoomPeople.setText(getString(R.string.room_people, "0"));
            binding.ivAnchorAvatar.setImage(publisher.getBigPic());
            binding.tvAnchorName.setText(publisher.getAnchorName());
            binding.tvTodayCoin.setText("");

            stopGiftAnimation();
            closeBobPanel();

            notifySvgaFragment();

            if (danControl != null) {
                danControl.clearNonFullServer();
            }

            if (giftPanel != null) {
                // The mounts level is taken from the anchor's user idx, narrowed to int.
                giftPanel.setMountsLevel((int) roomBean.getAnchor().getUserIdx());
            }

            roomBean.setRemainSeconds(-1);
            RoomSub roomSub = roomBean.findAnchorById(roomBean.getWatchAnchorId());
            if (roomSub != null) {
                setScreenKeepOn(roomSub.getRoomType() == 2);
            }
            // Hides or keeps the stored notice sticker according to the new anchor's idx.
            updateStickerVisibility((int) publisher.getUserIdx());
        }
    }

    /**
     * Stops any running SVGA animation; the overlay fragment itself stays in place.
     */
    private void notifySvgaFragment() {
        FragmentActivity activity = getActivity();
        SvgaFt ft = (SvgaFt) activity.getSupportFragmentManager().findFragmentByTag(SvgaFt.class.getSimpleName());
        if (ft != null) {
            ft.stopAnimation();
        }
    }

    /**
     * Shared by onLiveExit and event 17. Hides the keyboard, stops gift animations and closes
     * every open dialog and popup it holds.
     */
    private void resetRoomViews() {
        notifySvgaFragment();
        hideKeyboard();
        stopGiftAnimation();
        dismissDialogFragments();
        dismissPopups(shareDialog);
        if (messageDialog != null) {
            messageDialog.dismiss();
        }
        if (chatDetailDialog != null) {
            chatDetailDialog.dismiss();
        }
    }

    /**
     * Runs on event 33 when the keyboard opens. Score floats are paused, and the top bar slides up
     * by its height plus the status bar, e.g. 120 + 60 px gives -180 px over 140 ms.
     */
    private void hideTitleBar() {
        if (getActivity() == null) return;
        scoreAnimEnabled = false;
        DensityUtil.hideStatusBar(getActivity());
        float height = binding.topBar.getHeight() + DensityUtil.getStatusBarHeight();
        binding.topBar.animate().translationY(-height).setDuration(140).start();

        if (danControl != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) danControl.getLayoutParams();
            // Pins the danmaku layout to the parent's top (UNSET, then PARENT_ID) so it does not
            // follow the top bar off screen.
            lp.topToBottom = -1;
            lp.topToTop = 0;
            danControl.setLayoutParams(lp);
        }
    }

    /**
     * Reverse of hideTitleBar, for event 34. Score floats resume, the bar returns to 0, and
     * danmaku is re-anchored below the top layout.
     */
    private void showTitleBar() {
        scoreAnimEnabled = true;
        binding.topBar.animate().translationY(0).setDuration(140).start();

        if (danControl != null) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) danControl.getLayoutParams();
            lp.topToBottom = R.id.ll_top_layout;
            lp.topToTop = -1;
            danControl.setLayoutParams(lp);
        }
    }

    /**
     * Builds both sets once. Each fades from 1 to 0 and rises 1.5 of its own height over 1000 ms
     * with deceleration factor 2. fillAfter keeps the text hidden until the next start, and
     * scoreIndex picks the set that matches the view being animated.
     */
    private AnimationSet createScoreAnimation() {
        if (animationSets == null) {
            animationSets = new AnimationSet[2];
            for (int i = 0; i < 2; i++) {
                animationSets[i] = new AnimationSet(true);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                alphaAnimation.setDuration(1000);
                TranslateAnimation translateAnimation = new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, -1.5f);
                translateAnimation.setDuration(1000);
                DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.0f);
                animationSets[i].addAnimation(alphaAnimation);
                animationSets[i].addAnimation(translateAnimation);
                animationSets[i].setInterpolator(decelerateInterpolator);
                animationSets[i].setFillAfter(true);
            }
        }
        return animationSets[scoreIndex];
    }

    public void hideStickerView() {
        // Hides the sticker only when it is inflated and visible.
        if (stickerLayout != null && stickerLayout.getVisibility() == View.VISIBLE) {
            stickerLayout.setVisibility(View.GONE);
        }
    }

    /** The own live ends: the room's popups, dialogs and animations close. */
    public void onLiveExit() {
        resetRoomViews();
    }

    /** A sticker background was picked (NoticePagerEvent type 1): the sticker shows with it. */
    public void setRatioVisible(boolean isForce) {
        showSticker(isForce);
    }

    /** The sticker text was saved (NoticePagerEvent type 2): the editor closes, the sticker shows it. */
    public void setStickerVisible(boolean isForce) {
        hideStickerEdit();
        showSticker(isForce);
    }

    /**
     * Saves the editor text before hiding it and removes the sticker's close icon. The bottom bar
     * comes back only when a banner exists and is not showing.
     */
    public void hideStickerEdit() {
        if (editStickerLayout != null) {
            editStickerLayout.saveText(true);
            editStickerLayout.setVisibility(View.GONE);
            if (stickerLayout != null) {
                stickerLayout.setIvStickerCloseShow(View.GONE);
            }
            if (bannerContainer != null && bannerContainer.getVisibility() != View.VISIBLE) {
                binding.bottomBar.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onGiftClick(Bob bob) {
        // The sender is looked up among current room users; if they are gone, a centered toast
        // replaces the profile.
        RoomSub sub = roomBean.findRoomUserById(bob.getFromUserIdx());
        if (sub == null) {
            Toast toast = Toast.makeText(getContext(), getString(R.string.user_leave), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            showSubInfo(sub.getIdx());
        }
    }

    /**
     * 设置窗口 FLAG_SECURE, 禁止截屏录屏
     */
    protected void setScreenKeepOn(Boolean isScreenOn) {
        // Callers pass roomType == 2, so the flag follows the watched room's type. requireActivity
        // throws if the fragment is detached.
        if (isScreenOn) {
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void setStickerTextMode(boolean enabled) {
        // Ignored until the sticker layout has been inflated.
        if (stickerLayout != null) {
            stickerLayout.setStickerText(enabled);
        }
    }

    /**
     * A notice from the current user, or from an anchor other than the one being watched, hides
     * the user sticker and resets its drag offset. Otherwise the sticker shows only when the
     * notice idx equals targetUserId; for example, notice 7 with target 7 shows it, and target 8
     * hides it.
     */
    public void updateStickerVisibility(int targetUserId) {
        if (roomNotice == null) return;
        if (roomNotice.getIdx() == SubBean.get().getIdx() || roomBean.getWatchAnchorId() != roomNotice.getIdx()) {
            if (userShowStickerLayout != null && userShowStickerLayout.getVisibility() == View.VISIBLE) {
                userShowStickerLayout.setVisibility(View.GONE);
                userShowStickerLayout.setTranslationX(0);
                userShowStickerLayout.setTranslationY(0);
            }
            return;
        }
        if (userShowStickerLayout != null) {
            if ((int) roomNotice.getIdx() == targetUserId) {
                userShowStickerLayout.setStickerInfo(roomNotice);
            } else {
                userShowStickerLayout.setVisibility(View.GONE);
                userShowStickerLayout.setTranslationX(0);
                userShowStickerLayout.setTranslationY(0);
            }
        }
    }

    public void showSticker(boolean isForce) {
        // The background id is stored per user under a key made of the user idx followed by
        // "sticker_id_bg" (idx 42 gives "42sticker_id_bg"); -1 means none was chosen, and nothing
        // shows.
        int resId = SpUtil.getInt(SubBean.get().getIdx() + "sticker_id_bg", -1);
        if (resId == -1) return;

        if (stickerLayout == null) {
            ViewStub stub = binding.stickerStub.getViewStub();
            if (stub != null) {
                stickerLayout = (StickerConstrainLayout) stub.inflate();
            }
        }
        stickerLayout.setVisibility(View.VISIBLE);
        stickerLayout.refresh(resId, isForce);
        // The listener is reset on every call. The text tap opens the editor, and close hides the
        // sticker and the editor's keyboard.
        stickerLayout.setOnStickerClickListener(new StickerConstrainLayout.StickerClickListener() {
            @Override
            public void onTextClick() {
                showStickerEdit();
            }

            @Override
            public void onClose() {
                stickerLayout.setVisibility(View.GONE);
                KeyboardUtils.hideKeyboard(secondInput);
            }
        });
    }

    /**
     * stickerEditing is set first so that keyboard event 33 hides the chat and bottom bar. The
     * first call inflates the editor and keeps its edit text as secondInput; later calls reload
     * the saved text.
     */
    public void showStickerEdit() {
        stickerEditing = true;
        if (editStickerLayout == null) {
            ViewStub stub = binding.stickerEditStub.getViewStub();
            if (stub != null) {
                editStickerLayout = (StickerEditConstrainLayout) stub.inflate();
                secondInput = editStickerLayout.editText;
            }
        } else {
            editStickerLayout.loadText();
        }
        editStickerLayout.setVisibility(View.VISIBLE);
        secondInput.requestFocus();
        // The keyboard opens after a 100 ms delay, once the focus request has taken effect.
        KeyboardUtils.showKeyboardDelayed(secondInput, 100);
    }

    /**
     * The top bar's top margin equals the status bar height on API 19 and later. The watch-only
     * layout is hidden while live, and the danmaku layout is inflated once from its stub.
     */
    @Override
    protected void refreshBigWheelVisibility() {
        super.refreshBigWheelVisibility();
        View status = binding.topBar;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) status.getLayoutParams();
            lp.topMargin = DensityUtil.getStatusBarHeight();
            status.setLayoutParams(lp);
        }
        binding.binControl.setOnCurrentListener(this);
        binding.watchOnlyLayout.setVisibility(roomBean.isLive() ? View.GONE : View.VISIBLE);
        ViewStub stub = binding.danControlStub.getViewStub();
        if (stub != null) {
            danControl = (DanControlLayout) stub.inflate();
        }
    }

    @Override
    public void onWinFinished(BinPlayLayout view) {
        // The floating layout starts when a win animation ends, using the finished view's
        // special-gift flag.
        showSbLayout(view.isSpecialGift());
    }

    /**
     * Central event router keyed by integer code. It ignores events until initSubViews has run and
     * while no activity is attached, and casts object to the type each code carries.
     */
    public void dispatchEvent(int what, Object object) {
        if (entered && getActivity() != null) {
            switch (what) {
                case 3:
                    // object may be null, in which case scheduleRefresh uses its 300 ms default.
                    scheduleRefresh((Integer) object);
                    break;

                case 5:
                    refreshChatList();
                    break;

                case 11:
                    // Non-message payloads end the whole call here.
                    if (!(object instanceof BtRoomMsg)) return;
                    panelController.addRoomMessage((BtRoomMsg) object);
                    break;

                case 13:
                    showVipEnter((RoomSub) object);
                    break;

                case 40:
                    // Refreshes this header, then the main fragment's anchor info, and plays the
                    // seat animation when SeatManager holds the watched anchor.
                    updateAnchorInfo();
                    if (getMainFragment() != null)
                        getMainFragment().refreshAnchorInfo();
                    if (SeatManager.getInstance().hasUserIdx(roomBean.getWatchAnchorId())) {
                        showSeatAnimation();
                    }
                    break;

                case 20003:
                    notifyAdapterChanged(messageAdapter);
                    break;

                case 20032:
                    if (!(object instanceof RoomSub)) return;
                    showScoreDelta((RoomSub) object);
                    break;

                case 20004:
                    // Tries to show the sticker, then schedules a top-user refresh.
                    showStickerIfAllowed();
                    scheduleRefresh((Integer) object);
                    break;
                case 17:
                    resetRoomViews();
                    break;

                case 16:
                    if (!(object instanceof RoomPublisher)) return;
                    resetForNewAnchor((RoomPublisher) object);
                    break;

                case 20009:
                    Bob bob = (Bob) object;
                    binding.binControl.addGift(bob);
                    break;
                // Keyboard opened. object is the bottom margin in px, applied to the input bar
                // and, if inflated, the sticker editor; while editing a sticker, chat and bottom
                // bar hide.
                case 33:
                    inputVisible = true;
                    hideTitleBar();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.inputLayout.getLayoutParams();
                        lp.bottomMargin = (Integer) object;
                        binding.inputLayout.setLayoutParams(lp);
                    }
                    if (editStickerLayout != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) editStickerLayout.getLayoutParams();
                        lp.bottomMargin = (Integer) object;
                        editStickerLayout.setLayoutParams(lp);
                    }

                    if (stickerEditing) {
                        binding.rvPublicChat.setVisibility(View.GONE);
                        binding.bottomBar.setVisibility(View.GONE);
                    }
                    break;

                // Keyboard closed. A negative height is clamped to 0 for the input bar; chat and
                // bottom bar return if a sticker edit was in progress, and editing ends.
                case 34:
                    inputVisible = false;
                    showTitleBar();
                    int keyboardHeight = (Integer) object;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.inputLayout.getLayoutParams();
                        if (keyboardHeight < 0) {
                            keyboardHeight = 0;
                        }
                        lp.bottomMargin = keyboardHeight;
                        binding.inputLayout.setLayoutParams(lp);
                    }
                    if (editStickerLayout != null) {
                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) editStickerLayout.getLayoutParams();
                        lp.bottomMargin = keyboardHeight;
                        editStickerLayout.setLayoutParams(lp);
                    }

                    if (stickerEditing) {
                        binding.rvPublicChat.setVisibility(View.VISIBLE);
                        binding.bottomBar.setVisibility(View.VISIBLE);
                        stickerEditing = false;
                    }
                    break;

                case 20014:
                    BobWin win = (BobWin) object;
                    binding.binControl.addWin(win);
                    break;

                case 20078:
                    BobRain rain = (BobRain) object;
                    binding.binControl.addGiftRain(rain);
                    break;

                case 20023:
                    // object carries the count as an Integer; it is stored in roomBean and shown
                    // in compact form.
                    roomBean.roomFollowCount = (int) object;
                    binding.tvRoomPeople.setText(getString(R.string.room_people, StringUtils.formatCountOneDecimal(Long.valueOf(object.toString()))));
                    break;

                case 20043:
                    showGiftCartoon(((Bob) object).getGiftCartoon());
                    break;

                case 40026:
                    // Plays the SVGA of the first mount in roomBean, if there is one.
                    SeatBus toon = roomBean.getFirstMount();
                    if (toon != null) {
                        showGiftCartoon(toon.getSvga());
                    }
                    break;

                case 20020:
                    // The love count drives startLoveCountdown; see the timing example there.
                    if (!(object instanceof BtLove)) return;
                    BtLove love = (BtLove) object;
                    int round = love.getCount();
                    startLoveCountdown(round);
                    break;
                case 2140:
                    ToastUtil.show(R.string.setting_gift_success);
                    RoomGiftSettingResult settingResult = ((RoomGiftSettingResult) object);
                    // The end time is in seconds, so the current time in milliseconds is divided
                    // by 1000 before subtracting. A showing box-lock dialog is closed, and the
                    // setting button is marked selected.
                    startGiftCountdown(settingResult.getTime() - System.currentTimeMillis() / 1000);
                    if (boxLockDialog != null && boxLockDialog.isDialogShowing()) {
                        boxLockDialog.dismissAllowingStateLoss();
                    }
                    binding.giftSettingButton.setSelected(true);
                    break;
                case 2141:
                    // 公告发布者不是当前用户, 且为当前观看的主播时保存公告
                    RoomNoticePagerBean roomNotice = (RoomNoticePagerBean) object;
                    if (roomNotice.getIdx() == SubBean.get().getIdx())
                        return;

                    if (roomNotice.getIdx() != roomBean.getWatchAnchorId())
                        return;

                    this.roomNotice = roomNotice;
                    // The notice is kept even while live, but the user sticker is shown only when
                    // not live.
                    if (App.getInstance().isLive()) return;
                    showStickerInfo();
                    break;
                case 2122:
                    int giftId = (int) object;
                    break;

                case 20039:
                    // 如果是弹幕
                    if (danControl != null) {
                        AppRoomDan event = (AppRoomDan) object;
                        // A new handler is built for each danmaku and only when the danmaku layout
                        // exists; otherwise the danmaku is dropped.
                        new DanEventHandler(getActivity(), roomBean, danControl, panelController, this).dispatchDan(event);
                    }
                    break;

                case 20082:
                    // Marks entry as failed. Code 1 adds a wrong-password toast, then Action(1) is
                    // posted on the EventBus and the password dialog reopens.
                    roomBean.setEnterFailed(true);
                    int errCode = (int) object;
                    if (errCode == 1) {
                        ToastUtil.show("输入密码错误");
                    }
                    Action action = new Action(1);
                    EventBus.getDefault().post(action);
                    showPasswordDialog(true);
                    break;

                case 20083:
                    PublisherRankInfo corRankInfo = (PublisherRankInfo) object;
                    // Updates the rank only for an anchor already present in roomBean.
                    RoomSub starBean = roomBean.findAnchorById(corRankInfo.getUserIdx());
                    if (starBean != null) {
                        starBean.setCurRank(corRankInfo.getRank());
                    }
                    break;

                case 20084:
                    SubCarBean MountsInfo = (SubCarBean) object;
                    // Sets the mount on a present room user and lets the gift panel react to that
                    // user's entry.
                    RoomSub mountsSubBean = roomBean.findRoomUserById(MountsInfo.getUserIdx());
                    if (mountsSubBean != null) {
                        mountsSubBean.setMountId(MountsInfo.getCarId());
                        if (giftPanel != null) {
                            giftPanel.onUserEnter(mountsSubBean);
                        }
                    }
                    break;
                case 2083:
                    BtOperateViceOwner operate = (BtOperateViceOwner) object;
                    // The sender gets a confirmation toast. The target gets level 110 for op 1;
                    // for any other op it gets level 50, and only if still in the room.
                    long userIdx = SubBean.get().getIdx();
                    if (userIdx == operate.getFromUserIDx()) {
                        ToastUtil.show(R.string.set_controll);
                    } else if (userIdx == operate.getToUserIDx()) {
                        if (operate.getOp() == 1) {
                            SubBean.get().setLed(110);
                            ToastUtil.show(R.string.become_room_controll);
                        } else {
                            if (roomBean.findRoomUserById(operate.getToUserIDx()) != null)
                                SubBean.get().setLed(50);
                            ToastUtil.show(R.string.away_room_controll);
                        }
                    }
                    break;

                case 20079:
                    // The danmaku limit goes to the bottom input switch once that switch exists.
                    if (bottomInputSwitch != null) {
                        bottomInputSwitch.applyDanLimit((DanLimit) object);
                    }
                    break;
            }
        }
    }

    @Override
    public void onVipEnterEnd(RoomSub bean) {
        // Only entrances into the watched anchor's room add a chat line. When the entered anchor
        // is the current user, the line is addressed to them with the sender's channel; type 275
        // is used in both branches.
        if (getActivity() == null) return;
        if (bean.getStarUserIdx() != roomBean.getWatchAnchorId()) return;
        long mineIdx = SubBean.get().getIdx();
        ChangeWatchAnchor currentAnchor = bean.getEnterInfo();
        BtRoomMsg msg = new BtRoomMsg();
        if (currentAnchor.getAnchorIdx() == mineIdx) {
            msg.setType(275);
            msg.setFromChannel(bean.getFromChannel());
            msg.setToUserIdx(currentAnchor.getAnchorIdx());
            msg.setContent(getString(R.string.live_enter_for_you));
        } else {
            msg.setType(275);
            msg.setContent(getString(R.string.user_enter));
        }
        msg.setFromUserIdx(bean.getIdx());
        msg.setFromUserName(bean.getNickname());
        msg.setFromLevel(bean.getLevel());
        msg.setFromGrandLevel(bean.getGrandLevel());
        // The chat panel is notified only when roomBean accepts the message.
        if (roomBean.addChat(msg)) {
            panelController.onNewMessage();
        }

        // The next queued entrance plays only while no panel is marked open, which onCreate resets
        // to -1.
        if (RoomWorkFuncFt.currentPanel == -1) {
            binding.vipEnterController.playNextPending();
        }
    }
}
