/*
 * Exposes methods that JavaScript in a WebView can call through @JavascriptInterface. The bridge
 * calls them off the UI thread, so each one posts its work to the host activity with runOnUiThread
 * before touching views, dialogs or activities. Room entry, sharing, previews, user cards,
 * recharge and clipboard invites are handled here. Gift opening, closing and going back are
 * forwarded to the JsInjectionCallback given through setListener, and are dropped while it is
 * null. Network lookups go through GoliveApi and are bound with RxLife to the activity, so results
 * arrive on the main thread.
 */
package com.lorrivex.golive.module.js;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.module.activity.ChatDetailActivity;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.fragment.SubInfoDFBtt;
import com.lorrivex.golive.module.fragment.SvgaPreviewDFBtt;
import com.lorrivex.golive.module.fragment.WebViewDFBtt;
import com.lorrivex.golive.module.view.SharePopupWindow;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import app.util.DensityUtil;
import app.util.UrlUtils;

import app.api.GoliveApi;

import app.home.AccountManager;

import app.toast.ToastUtil;

/**************
 * <p>
 * 类描述: js注入
 *
 **************/
public class JsInjection {

    /**
     * The host activity serves as context, as the source of the fragment manager for dialogs, and
     * as the target for runOnUiThread.
     */
    private final FragmentActivity fm;

    /**
     * Stays null until setListener is called; every forwarding method checks it first.
     */
    private JsInjectionCallback listener;

    public JsInjection(FragmentActivity fm) {
        this.fm = fm;
    }

    @JavascriptInterface
    public void playCartoon(String url) {
        fm.runOnUiThread(() -> SvgaPreviewDFBtt.newInstance(url).showIfNotShown(fm.getSupportFragmentManager()));
    }

    /**
     * 进入直播间
     */
    @JavascriptInterface
    public void enterRoom(String fansID) {
        // fansID is parsed as an Integer for the room check and again as a Long for the publisher.
        // Text that is not a number makes valueOf throw NumberFormatException inside the UI
        // runnable.
        fm.runOnUiThread(() -> GoliveApi.checkRoomExist(Integer.valueOf(fansID)).to(RxLife.asOnMain(fm)).subscribe(checkRoom -> {
            RoomPublisher roomPublisher = new RoomPublisher();
            roomPublisher.setRoomId(checkRoom.getRoomId());
            roomPublisher.setServerId(checkRoom.getId());
            roomPublisher.setUserIdx(Long.valueOf(fansID));

            // The anchor is stored in the application before the room activity starts, so the
            // global value already matches the room being opened.
            App.getInstance().setCurrentAnchor(roomPublisher);

            fm.startActivity(RoomActivity.createIntent(fm, roomPublisher));
        }));
    }

    /**
     * 分享链接
     */
    @JavascriptInterface
    public void shareLinkUrl(String shareData) {
        // Parsing happens on the bridge thread, before the hop to the UI thread. The JSON must
        // contain the keys title, desr, shareUrl and thubimage. A missing key makes get return
        // null, and getAsString then throws NullPointerException.
        JsonObject jsonObject = new JsonParser().parse(shareData).getAsJsonObject();
        String title = jsonObject.get("title").getAsString();
        String desr = jsonObject.get("desr").getAsString();
        String shareUrl = jsonObject.get("shareUrl").getAsString();
        String thubImage = jsonObject.get("thubimage").getAsString();
        fm.runOnUiThread(() -> new SharePopupWindow(fm, title, desr, thubImage, shareUrl, 0L).showAtBottom());
    }

    /**
     * 显示礼物
     */
    @JavascriptInterface
    public void openSendGift() {
        if (listener != null) {
            // The null check runs on the bridge thread; the callback itself runs on the UI thread.
            fm.runOnUiThread(() -> listener.openSendGift());
        }
    }

    /**
     * 打开聊天
     */
    @JavascriptInterface
    public void openIM(String targetIdx) {
        // User info is fetched only to get the name and large picture for the chat screen. The
        // error consumer is empty, so a failed lookup simply leaves the chat unopened.
        fm.runOnUiThread(() -> GoliveApi.fetchUserInfo(Long.valueOf(targetIdx)).to(RxLife.asOnMain(fm)).subscribe(subInfo -> ChatDetailActivity.ChatDetailLauncher.startChatDetail(fm, Long.valueOf(targetIdx), subInfo.getUserBase().getAnchorName(), subInfo.getUserBase().getBigPic()), throwable -> { }));
    }

    /**
     * 新跳转页面
     */
    @JavascriptInterface
    public void openview(String url) {
        // Opens the raw url in a full activity, unlike onSkip, which rewrites the url and shows it
        // in a dialog.
        fm.runOnUiThread(() -> WebViewActivity.startWithUrl(fm, url));
    }

    /**
     * 关闭
     */
    @JavascriptInterface
    public void closeview(int type) {
        if (listener != null) {
            fm.runOnUiThread(() -> {
                // A type of 1 closes and 0 goes back; any other value does nothing.
                if (type == 1) {
                    listener.close();
                } else if (type == 0) {
                    listener.back();
                }
            });
        }
    }

    /**
     * 退出
     */
    @JavascriptInterface
    public void goBackAPP() {
        if (listener != null) {
            fm.runOnUiThread(() -> listener.back());
        }
    }

    /**
     * 显示用户信息
     */
    @JavascriptInterface
    public void showUserCard(int idx) {
        fm.runOnUiThread(() -> SubInfoDFBtt.newInstance(idx).showIfNotShown(fm.getSupportFragmentManager()));
    }

    /**
     * 跳转 Web
     */
    @JavascriptInterface
    public void onSkip(String url) {
        // The url is passed through UrlUtils.buildUrl on the bridge thread before the dialog is
        // created on the UI thread.
        String page = UrlUtils.buildUrl(url);
        fm.runOnUiThread(() -> WebViewDFBtt.Companion.newInstance(page).showIfNotShown(fm.getSupportFragmentManager()));
    }

    /**
     * 充值
     */
    @JavascriptInterface
    public void openP() {
        fm.runOnUiThread(() -> AccountManager.getInstance().openRecharge(fm));
    }

    /**
     * 邀请
     */
    @JavascriptInterface
    public void inviteNewUser(String InviteUser) {
        fm.runOnUiThread(() -> {
            // A null or empty link shows the error toast. Otherwise the success toast appears only
            // when copyToClipboard returns true, so a failed copy shows nothing.
            if (!TextUtils.isEmpty(InviteUser)) {
                if (DensityUtil.copyToClipboard(fm, InviteUser)) {
                    ToastUtil.show(R.string.invite_link_success);
                }
            } else {
                ToastUtil.show(R.string.invite_link_create_error);
            }
        });
    }

    public void setListener(JsInjectionCallback listener) {
        this.listener = listener;
    }
}
