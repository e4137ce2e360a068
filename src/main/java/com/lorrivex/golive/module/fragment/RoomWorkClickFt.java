/*
 * Handles taps on the live room screen. The click dispatcher routes each view id to dialogs, web
 * pages, follow requests, the chat input or the message list. Taps on chat messages and on the
 * room user list open profiles, start @ mentions or offer a move to another room. Taps on the
 * empty screen area close panels or the chat input and also count as likes, which a five-second
 * timer held in likeTaskObserver batches and sends through the room socket. Follow state and
 * unread private-message counts come from LiveData observers registered in
 * refreshBigWheelVisibility, which keep the follow button and unread badge current.
 */
package com.lorrivex.golive.module.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.MessageListener;

import app.api.GoliveApi;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.busevent.EventChangeRoom;
import com.lorrivex.golive.bean.busevent.EventExitRoom;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.ReportActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.net.ErrorInfo;
import com.lorrivex.golive.net.OnError;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import common.ClickGuard;
import app.toast.ToastUtil;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;

import app.login.event.AppConfigManager;
import app.login.event.FansManager;
import app.login.event.UnreadCountManager;

import app.util.KeyboardUtils;

/**
 * 房间主界面部分
 */
public class RoomWorkClickFt extends RoomWorkExtentFt implements MessageListener<RoomSub> {
    /**
     * Likes tapped since the last send. sendLikeRequest sends and zeroes it, and addLike sends the
     * very first tap at once by passing the count and then decrementing it.
     */
    private int likeCount = 0;
    /**
     * Timer for the pending batched send. It stays null until the first like and is replaced when
     * a like arrives after the previous timer reports disposed.
     */
    private Disposable likeTaskObserver;

    @Override
    public void showTransportDialog(String message, Function1<? super Integer, Unit> onTransportClick) {
        // Builds a two-button alert with the given message and the transport label, and shows it
        // on the child fragment manager through showIfNotShown.
        AlertDFBtt transportDFBtt = AlertDFBtt.forButtons(message, 0, R.string.transport_go);
        transportDFBtt.setOnButtonClickListener(onTransportClick);
        transportDFBtt.showIfNotShown(getChildFragmentManager());
    }

    @Override
    protected void refreshBigWheelVisibility() {
        super.refreshBigWheelVisibility();
        binding.tabLive.setSelected(true);
        // Follow set changes are observed with the fragment as owner and unread counts with the
        // view lifecycle owner, so the button and the badge refresh on each change.
        FansManager.getInstance().getFansLiveData().observe(this, this::onFollowSetChanged);
        UnreadCountManager.getInstance().getUnreadLiveData().observe(getViewLifecycleOwner(), this::updateUnreadCount);
    }


    /**
     * Resolves a tap on a public chat row by message type. Type 281 asks the socket for a red
     * packet result and type 274 opens its link or offers a move to its room. Any other message
     * from a known sender starts an @ mention when the chat toolbar is hidden, and otherwise opens
     * the sender's info.
     */
    protected void onChatMessageClick(int position) {
        int chatSize = roomViewModel.getPublicChatList().size();
        // Guards against a position past the end of the current list, e.g. a tap on row 5 after
        // the list shrank to 5 items.
        if (chatSize <= position) return;
        BtRoomMsg btRoomMsg = roomViewModel.getPublicChatList().get(position);
        if (btRoomMsg.getType() == 281) {
            RoomSocketModel.getInstance().getRedPackageResult(btRoomMsg.getRedPacketIndex());
            return;
        }
        if (btRoomMsg.getType() == 274) {
            String url = btRoomMsg.getLinkUrl();
            long roomId = btRoomMsg.getRoomId();
            if (!TextUtils.isEmpty(url)) {
                // The user's idx and web token are added to the link as query parameters before
                // the web view opens it.
                String webUrl = rxhttp.wrapper.param.Param.get(url)
                        .add("useridx", SubBean.get().getIdx())
                        .add("token", SubBean.get().getWebToken())
                        .getUrl();
                WebViewActivity.startWithUrl(getActivity(), webUrl);
            } else if (roomId != 0) {

                // A room jump is refused while live, and also when the message points at the room
                // already being watched.
                if (roomViewModel.isLive()) {//表示直播
                    ToastUtil.show(R.string.live_no_skip);
                } else {
                    long targetRoomId = roomViewModel.getAnchor().getRoomId();
                    if (roomId == targetRoomId) {
                        ToastUtil.show(R.string.live_already_in);
                    } else {
                        String message = getString(R.string.transport_msg, btRoomMsg.getNickname());
                        showTransportDialog(
                                message, type -> {
                                    // Only a callback value of -1 starts the move. The room level
                                    // is fetched first, so the posted EventChangeRoom carries the
                                    // family name and level together with the room, server and
                                    // user ids from the message.
                                    if (type == -1) {
                                        RoomPublisher roomPublisher = new RoomPublisher();
                                        roomPublisher.setRoomId(roomId);
                                        roomPublisher.setServerId(btRoomMsg.getServerId());
                                        roomPublisher.setUserIdx(btRoomMsg.getUserIdx());
                                        GoliveApi.fetchRoomLevel(roomPublisher.getRoomId())
                                                .to(RxLife.asOnMain(this))
                                                .subscribe(team -> {
                                                    roomPublisher.setFamilyName(team.getFamilyName());
                                                    roomPublisher.setFamilyLevel(team.getFamilyLevel());
                                                    EventBus.getDefault().post(new EventChangeRoom(roomPublisher));
                                                });
                                    }
                                    // Function1 must return a value, and null is returned here as
                                    // the Unit result.
                                    return null;
                                }
                        );
                    }
                }
            }
            return;

        }


        // A message with sender idx 0 has no user to act on, so the tap ends here.
        if (btRoomMsg.getFromUserIdx() == 0L) return;

        // The sender must still be in the room user list, otherwise a centred toast says the user
        // left.
        RoomSub toSub = roomViewModel.findRoomUserById(btRoomMsg.getFromUserIdx());
        if (toSub == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_leave), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // With the toolbar hidden the input is open, so the tap prefills "@name," with the cursor
        // at the end and stores the target in currentSub.
        if (binding.chatToolbar.getVisibility() == View.GONE) {
            inputEdit.setVisibility(View.VISIBLE);
            inputEdit.setText("");
            inputEdit.setText("@" + btRoomMsg.getFromUserName() + ",");
            inputEdit.setSelection(inputEdit.getText().length());
            currentSub = toSub;
        } else {
            showSubInfo(toSub.getIdx());
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, RoomSub sub, int position) {
        if (sub == null) return;
        // Repeated fast taps are dropped, and the keyboard closes before the info view opens.
        if (ClickGuard.isFastClick()) return;
        hideKeyboard();
        showSubInfo(sub.getIdx());
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Screen taps are handled before the fast-click guard, so rapid taps each reach addLike
        // through hideChatInput.
        if (viewId == R.id.cl_container) {
            /* 点击荧幕，隐藏聊天内容输入框等操作 */
            hideChatInput();
            return;
        }
        if (ClickGuard.isFastClick()) return;
        switch (viewId) {
            case R.id.iv_close:
                /* 关闭房间 */
                EventBus.getDefault().post(new EventExitRoom());
                break;
            case R.id.iv_first_pay:
                // The first-charge page URL carries the user idx and web token as query
                // parameters.
                WebViewDFBtt webViewDFBtt = WebViewDFBtt.Companion.newInstance(BtBaseUrl.getLives("/H5/FirstCharge") + "?useridx=" + SubBean.get().getIdx() + "&token=" + SubBean.get().getWebToken());
                webViewDFBtt.showIfNotShown(getChildFragmentManager());
                break;
            case R.id.iv_follow:
                followAnchor();
                break;
            case R.id.iv_share:
                fetchAndShowShare();
                break;
            case R.id.iv_gift:
                //跳转礼物
                showBobPanel(null);
                break;
            case R.id.iv_turntable:
                // The wheel page URL is read from app config under ROOM_BIGWHEEL_TOGGLE.
                String bigwheelUrl = AppConfigManager.getInstance().getConfigData(HttpConfigId.ROOM_BIGWHEEL_TOGGLE);
                WebViewBottomDFBtt webViewBottomDFBtt = WebViewBottomDFBtt.Companion.newInstance(bigwheelUrl);
                webViewBottomDFBtt.showIfNotShown(getChildFragmentManager());
                break;
            case R.id.iv_more:
                showBottomMenu();
                break;
            case R.id.iv_public_chat:
                // The chat input is inflated on first use. If no container results, the click
                // stops here; otherwise the toolbar is swapped for the input and the keyboard
                // opens after 100 ms.
                initChatInput();
                if (bannerContainer == null) return;
                binding.chatToolbar.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                inputEdit.requestFocus();
                KeyboardUtils.showKeyboardDelayed(inputEdit, 100);
                break;
            case R.id.iv_room_duty:
                showRoomDutyDialog();
                break;
            case R.id.iv_room_lock_box:
                // With more than one user in the room the time-add dialog shows. Otherwise a
                // single lock-setting dialog is created once, reused, and shown only when it is
                // not already showing.
                if (roomViewModel.getUserCount() > 1) {
                    RoomBoxTimeAddDFBtt roomBoxTimeAddDFBtt = new RoomBoxTimeAddDFBtt();
                    roomBoxTimeAddDFBtt.showIfNotShown(getChildFragmentManager());
                } else {
                    if (boxLockDialog == null) {
                        boxLockDialog = new RoomBoxLockSettingDFBtt();
                    }
                    if (boxLockDialog != null && !boxLockDialog.isDialogShowing()) {
                        boxLockDialog.showIfNotShown(getChildFragmentManager());
                    }
                }
                break;
            case R.id.iv_private_chat:
                showMessageDialog();
                // Opening private messages hides the unread badge at once. The badge shows again
                // on the next unread change with a non-zero total.
                binding.unreadBadge.setVisibility(View.GONE);
                break;
            case R.id.rl_anchor_info:
            case R.id.layout_followCount:
                hideKeyboard();
                closeBobPanel();
                // Both the anchor info and the follow count open the room user selector with this
                // fragment as listener, after the keyboard and the gift panel close.
                RoomSubSelectDFBtt roomUserSelectDFBtt = RoomSubSelectDFBtt.newInstance(true);
                roomUserSelectDFBtt.setListener(this);
                roomUserSelectDFBtt.showIfNotShown(getChildFragmentManager());
                break;
            case R.id.iv_player_head:
                // A watched anchor id of -1 opens nothing.
                if (roomViewModel.getWatchAnchorId() == -1L) return;
                showSubInfo(roomViewModel.getWatchAnchorId());
                break;
            case R.id.tv_room_report:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.unread_message:
                RecyclerView messageList = binding.messageList;
                // Brings the newest message back into view and hides the tip. From a first visible
                // row under 100 it animates, from 100 or more it jumps: row 40 scrolls smoothly
                // and row 250 jumps. The panel's unread count is then reset to 0.
                LinearLayoutManager layoutManager = (LinearLayoutManager) messageList.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                binding.unreadMessageTip.setVisibility(View.GONE);
                if (position < 100) messageList.smoothScrollToPosition(0);
                else messageList.scrollToPosition(0);
                if (panelController != null) panelController.setUnreadCount(0);
                break;

        }
    }

    /**
     * The received set is not read, because the button state is recomputed for the watched anchor.
     */
    private void onFollowSetChanged(Set<Long> ids) {
        updateFollowButton(roomViewModel.getWatchAnchorId());

    }


    private void followAnchor() {
        // Sends a follow with flag 1 for the watched anchor, bound to this fragment's lifecycle.
        // Success hides the follow button; failure shows the error with a default text.
        GoliveApi.setFollowing(roomViewModel.getWatchAnchorId(), 1).to(RxLife.as(this))
                .subscribe(this::onFollowSuccess, (OnError) RoomWorkClickFt::showError2);
    }

    private void onFollowSuccess(BtFollowCode follows) {
        binding.followButton.setVisibility(View.GONE);
    }

    /**
     * Uses the manager's total rather than the passed array. Totals above 99 show "99+", so 150
     * gives "99+" and 7 gives "7"; a total of 0 hides the badge.
     */
    private void updateUnreadCount(LongSparseArray<Long> linkedHashMap) {
        long sum = UnreadCountManager.getInstance().getTotalUnread();
        String unreadStr = sum > 99 ? "99+" : String.valueOf(sum);
        binding.unreadBadge.setVisibility(sum > 0 ? View.VISIBLE : View.GONE);
        binding.unreadBadge.setText(unreadStr);
    }


    /**
     * Sends the batched count for the watched anchor and resets it to 0. An empty batch sends
     * nothing.
     */
    private void sendLikeRequest() {
        if (likeCount <= 0) return;
        RoomSocketModel.getInstance().like(roomViewModel.getWatchAnchorId(), likeCount);
        likeCount = 0;
    }

    /**
     * Counts one like per screen tap while not live. The very first like is sent at once
     * (likeCount goes from 0 to 1, 1 is sent, then it drops back to 0) and a 5-second timer
     * starts. Taps while the timer runs only raise likeCount, and when it fires sendLikeRequest
     * sends them together. A tap after the previous timer reports disposed starts a new timer
     * without an immediate send.
     */
    private void addLike() {
        if (App.getInstance().isLive()) return;
        binding.likeView.addFavor();
        likeCount++;
        Disposable likeTaskObserver = this.likeTaskObserver;
        boolean isTaskStopped = likeTaskObserver != null && likeTaskObserver.isDisposed();
        if (isTaskStopped || likeTaskObserver == null) {
            if (likeTaskObserver == null) {
                RoomSocketModel.getInstance().like(roomViewModel.getWatchAnchorId(), likeCount--);
            }
            // collected likes are sent together after 5 seconds
            this.likeTaskObserver = Completable.timer(5, TimeUnit.SECONDS)
                    .to(RxLife.asOnMain(this))
                    .subscribe(() -> sendLikeRequest());
        }
    }

    /**
     * If the gift panel was open, closing it consumes the tap. Otherwise an open chat input and
     * keyboard are hidden, the toolbar is restored, and the tap always counts as a like.
     */
    private void hideChatInput() {
        if (closeBobPanel()) return;
        if (bannerContainer != null && bannerContainer.getVisibility() == View.VISIBLE) {
            bannerContainer.setVisibility(View.GONE);
            binding.chatToolbar.setVisibility(View.VISIBLE);
            hideKeyboard();
        }
        addLike();
    }


    /**
     * Error handler for follow requests, which shows the error with a fixed default message saying
     * the follow failed.
     */
    static void showError2(ErrorInfo e) {
        String defaultMessage = "关注失败";
        e.show(defaultMessage);
    }


}
