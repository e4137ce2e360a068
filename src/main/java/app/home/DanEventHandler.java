/*
 * Routes incoming room danmaku (AppRoomDan) to the right display. dispatchDan is the entry point:
 * it drops type 6 items about the viewer or the watched anchor, turns qualifying gift items into a
 * big-win entry with an SVGA animation, and passes everything else to addDanMessage. addDanMessage
 * puts type 0 items in the public chat and feeds the barrage strip. The handler registers itself
 * as the strip's BarrageListener, so taps and show/hide callbacks from DanControlLayout come back
 * here to open a user card, a web page or a room-switch dialog. Room users, the anchor and the
 * chat lists all live in the shared RoomVMBtt.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BtLuckyWinBig;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.Team;
import com.lorrivex.golive.bean.busevent.EventChangeRoom;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.fragment.LiveEndFt;
import com.lorrivex.golive.module.fragment.SvgaFt;
import com.lorrivex.golive.module.fragment.WatchEndFt;
import com.lorrivex.golive.module.view.DanBaseLayout;
import com.lorrivex.golive.module.view.DanControlLayout;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.rxjava.rxlife.RxLife;

import app.api.GoliveApi;
import app.login.event.GiftManager;
import app.util.CommonUtils;
import app.util.KeyboardUtils;
import org.greenrobot.eventbus.EventBus;
import app.toast.ToastUtil;

/**
 * 直播间的弹幕事件
 */
public class DanEventHandler implements DanBaseLayout.BarrageListener {

    /**
     * Used for string resources, the fragment manager, starting activities and as the lifecycle
     * owner of the room-level request.
     */
    private FragmentActivity activity;

    /**
     * Source of room users, the watched anchor, the chat and prize lists, and the live flag that
     * decides whether a hidden barrage may offer a room switch.
     */
    private RoomVMBtt liveRoomViewModel;
    private DanControlLayout danControlLayout;
    /**
     * May be null; addDanMessage checks it before reporting a new chat row.
     */
    private PublicMessagePanel publicMessagePanel;
    /**
     * Shows the user info card and the room-switch confirmation dialog.
     */
    private RoomView iView;

    public DanEventHandler(FragmentActivity activity, RoomVMBtt liveRoomViewModel, DanControlLayout danControlLayout
            , PublicMessagePanel publicMessagePanel, RoomView iView) {
        this.activity = activity;
        this.liveRoomViewModel = liveRoomViewModel;
        this.danControlLayout = danControlLayout;
        this.publicMessagePanel = publicMessagePanel;
        this.iView = iView;
    }

    /**
     * Runs once the target room's team has been fetched. It copies the family name and level onto
     * the prepared publisher and posts EventChangeRoom on the default EventBus, keyed by the dan
     * sender's id, for the subscriber that performs the switch.
     */
    private static void transportChangeRoom(RoomPublisher pushRoomInfo, AppRoomDan dan, Team team) throws Throwable {
        pushRoomInfo.setFamilyName(team.getFamilyName());
        pushRoomInfo.setFamilyLevel(team.getFamilyLevel());
        EventBus.getDefault().post(new EventChangeRoom(dan.getFromIdx(), pushRoomInfo));
    }

    /** 转播确认框的结果回调 */
    private kotlin.Unit onTransportConfirmed(AppRoomDan dan, Integer confirmed) {
        // Only a result of -1 proceeds, and any other dialog result returns at once; null stands
        // for the Kotlin Unit return either way.
        if (confirmed != -1) {
            return null;
        }

        // The publisher gets the dan's room, server and anchor ids here; transportChangeRoom fills
        // in the family fields later.
        RoomPublisher pushRoomInfo = new RoomPublisher();
        pushRoomInfo.setRoomId(dan.getRoomId());
        pushRoomInfo.setServerId(dan.getServerId());
        pushRoomInfo.setUserIdx(dan.getAnchorId());

        // asOnMain delivers the team on the main thread and disposes the request along with the
        // activity.
        GoliveApi.fetchRoomLevel(pushRoomInfo.getRoomId())
                .to(RxLife.asOnMain(activity))
                .subscribe(team -> transportChangeRoom(pushRoomInfo, dan, team));
        return null;
    }

    /**
     * Shows a plain dan. For type 0, both ends must be known: the receiver is looked up among room
     * users, with a fallback to the anchor record when the receiver is the anchor being watched,
     * and the sender must also be in the room. Other types never resolve either user, so they are
     * shown only when isFullServer is true; for example, a type 3 dan that is not full-server is
     * dropped.
     */
    private void addDanMessage(AppRoomDan dan) {
        if (dan == null) {
            return;
        }
        int danType = dan.getType();
        RoomSub anchor = null;
        RoomSub audience = null;
        if (danType == 0) {
            anchor = liveRoomViewModel.findRoomUserById(dan.getToIdx());
            audience = liveRoomViewModel.findRoomUserById(dan.getFromIdx());
            if (anchor == null) {
                long toUserIdx = dan.getToIdx();
                if (toUserIdx == liveRoomViewModel.getWatchAnchorId()) {
                    anchor = liveRoomViewModel.findAnchorById(toUserIdx);
                }
            }
        }
        // Full-server dans skip the membership check and reach the barrage even when the sender or
        // receiver is not in this room.
        if (dan.isFullServer() || (audience != null && anchor != null)) {
            // 添加到公聊列表
            if (danType == 0) {
                BtRoomMsg btRoomMsg = new BtRoomMsg(dan);
                // addChat decides whether the message is kept, and the panel is notified only
                // then, so its unread count follows stored rows.
                if (liveRoomViewModel.addChat(btRoomMsg)) {
                    if (publicMessagePanel != null) {
                        publicMessagePanel.onNewMessage();
                    }
                }
            }
            // 添加到弹幕流
            danControlLayout.setOnBarrageListener(this);
            // Each accepted dan goes to the barrage strip right after this handler is set as its
            // listener, whether or not it also entered the public chat.
            danControlLayout.addBarrage(dan);
        }
    }

    /**
     * Opens the SVGA overlay for a big win. Nothing happens for an empty URL, a missing activity,
     * or while a watch-end or live-end screen is present. At most one SvgaFt exists, found by its
     * class-name tag, and the URL is not passed to the fragment here.
     */
    private void showSvgaFragment(String svgaUrl) {
        if (TextUtils.isEmpty(svgaUrl)) {
            return;
        }
        if (activity == null) return;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment watchEndFt = fragmentManager.findFragmentByTag(WatchEndFt.class.getSimpleName());
        Fragment liveEndFt = fragmentManager.findFragmentByTag(LiveEndFt.class.getSimpleName());
        Fragment smartSvgaFt = fragmentManager.findFragmentByTag(SvgaFt.class.getSimpleName());
        if (watchEndFt != null || liveEndFt != null) return;
        if (smartSvgaFt == null) {
            // commitAllowingStateLoss lets the add go through after the activity has saved its
            // state instead of throwing.
            SvgaFt svgaFragment = SvgaFt.newInstance();
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, svgaFragment, SvgaFt.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    /**
     * For a sender no longer in the room, full-server dans still open the card by the raw sender
     * id, while others show the user-left toast.
     */
    @Override
    public void onBarrageClick(AppRoomDan appRoomDan) {
        RoomSub roomUser = liveRoomViewModel.findRoomUserById(appRoomDan.getFromIdx());
        if (roomUser == null) {
            if (appRoomDan.isFullServer()) {
                iView.showSubInfo(appRoomDan.getFromIdx());
            } else {
                // 不在当前房间
                ToastUtil.show(activity.getString(R.string.user_leave));
            }
            return;
        }
        iView.showSubInfo(roomUser.getIdx());
    }

    /**
     * Opens the dan's URL in WebViewActivity with useridx, toUseridx and token query parameters
     * appended through RxHttp's Param, plus the current anchor's room and server ids in the
     * extras. Without a current anchor, nothing opens.
     */
    @Override
    public void onBarrageShow(AppRoomDan appRoomDan) {
        String url = appRoomDan.getUrl();
        RoomPublisher anchor = liveRoomViewModel.getAnchor();
        if (anchor == null) return;
        url = rxhttp.wrapper.param.Param.get(url)
                .add("useridx", SubBean.get().getIdx())
                .add("toUseridx", liveRoomViewModel.getWatchAnchorId())
                .add("token", SubBean.get().getWebToken())
                .getUrl();

        Bundle bundle = new Bundle();
        bundle.putString("web_room_id", String.valueOf(anchor.getRoomId()));
        bundle.putString("web_server_id", String.valueOf(anchor.getServerId()));
        bundle.putString("web_url", url);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("web_type", "web_active");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Hiding a barrage always hides the soft keyboard first and may then offer a jump to the
     * sender's room. The offer is skipped while broadcasting (isLive), for a null dan and for a
     * room id of 0 or less; the room already shown gets a toast instead.
     */
    @Override
    public void onBarrageHide(AppRoomDan appRoomDan) {
        KeyboardUtils.hideKeyboard(activity);
        if (liveRoomViewModel.isLive()) {
            return;
        }
        if (appRoomDan == null) {
            return;
        }
        if (appRoomDan.getRoomId() <= 0) {
            return;
        }
        if (appRoomDan.getRoomId() == liveRoomViewModel.getAnchor().getRoomId()) {
            ToastUtil.show(R.string.live_already_in);
            return;
        }
        // The sender's name is formatted into the dialog text, and the dialog result goes to
        // onTransportConfirmed together with this dan.
        String message = activity.getString(R.string.transport_msg, appRoomDan.getFromName());
        iView.showTransportDialog(message, (i) -> this.onTransportConfirmed(appRoomDan, i));
    }

    /**
     * Type 6 dans sent by the current user, or whose anchor is the one being watched, are ignored.
     */
    public void dispatchDan(AppRoomDan danBean) {
        if (danBean.getType() == 6) {
            if (danBean.getFromIdx() == SubBean.get().getIdx()
                    || danBean.getAnchorId() == liveRoomViewModel.getWatchAnchorId()) {
                return;
            }
        }

        // A gift whose type is neither 2 nor 4 and that has an animation becomes a BtLuckyWinBig
        // and never reaches the barrage. Unknown gift ids, types 2 and 4, and gifts without an
        // animation fall through to addDanMessage.
        Bob giftInfo = GiftManager.getInstance(activity).findGift(danBean.getGiftId());
        if (giftInfo != null) {
            if ((giftInfo.getGiftType() != 2 && giftInfo.getGiftType() != 4) && CommonUtils.isNotEmpty(giftInfo.getGiftCartoon())) {
                BtLuckyWinBig btLuckyWinBig = new BtLuckyWinBig();
                btLuckyWinBig.setGiftID(danBean.getGiftId());
                btLuckyWinBig.setFromIDx(danBean.getFromIdx());
                btLuckyWinBig.setFromName(danBean.getFromName());
                btLuckyWinBig.setSvgaUrl(giftInfo.getGiftCartoon());
                // When the gift has an alias, every occurrence of its name in the content is
                // replaced; for example, "sent Rose" with name "Rose" and alias "Red Rose" becomes
                // "sent Red Rose".
                String aliasName = giftInfo.getAliasName();
                if (CommonUtils.isNotEmpty(aliasName)) {
                    btLuckyWinBig.setContent(danBean.getContent().replace(giftInfo.getName(), aliasName));
                } else {
                    btLuckyWinBig.setContent(danBean.getContent());
                }
                // The animation starts only if the view model accepted the prize, and the method
                // returns either way.
                if (liveRoomViewModel.addWinBigPrize(btLuckyWinBig)) {
                    showSvgaFragment(btLuckyWinBig.getSvgaUrl());
                }
                return;
            }
        }
        addDanMessage(danBean);
    }

}
