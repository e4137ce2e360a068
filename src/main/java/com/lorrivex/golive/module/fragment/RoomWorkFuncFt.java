/*
 * Runs the room screen's bottom actions: the gift (bob) panel, bottom menu, password, message,
 * rules, sticker, share, font-size and user-info dialogs. Each show method calls setPanelState
 * with a code. That hides the header, chat, bottom controls, quick-send view and banner, stores
 * the code in the static currentPanel, and sets the chat bottom margin for that code. Dismiss
 * listeners mostly call resetRoomLayout, which puts those views back and sets currentPanel to -1.
 * The font popup instead uses restorePopupState, which undoes the extra chat margin it adds. The
 * listener callbacks at the end are passed on to SubListenerDefaults and WorkFuncHelper.
 */
package com.lorrivex.golive.module.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtShare;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.busevent.EventExitRoom;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.ChatDetailActivity;
import com.lorrivex.golive.module.bob.RoomBobView;
import com.lorrivex.golive.module.view.FontAdjustPopupWindow;
import com.lorrivex.golive.module.view.QuickSendBob;
import com.lorrivex.golive.module.view.SharePopupWindow;
import com.lorrivex.golive.net.ErrorInfo;
import com.lorrivex.golive.net.OnError;
import com.lorrivex.golive.root.app.App;

import api.HttpApi;
import controller.WorkFuncHelper;
import controller.WorkFuncListener;
import app.login.event.StickerManager;
import app.util.DensityUtil;
import app.util.KeyboardUtils;
import app.util.SpUtil;
import app.util.ViewUtils;

import callback.ErrorCallback;

import consumer.ShareCallback;

import org.greenrobot.eventbus.EventBus;

import panel.RoomActionListener;
import panel.GiftSelector;

import listener.SubListener;
import listener.SubListenerDefaults;

public abstract class RoomWorkFuncFt extends RoomWorkTopFt implements RoomActionListener,
        SubListener, LiveControllerPopup.DismissListener, WorkFuncListener {

    /**
     * Code of the panel now covering the room, or -1 for none. It is static, so every instance of
     * these fragments reads and writes the same value. Codes used here: 1 bottom menu, 2 message
     * dialog, 4 gift panel, 5 rules, 6 share.
     */
    public static int currentPanel = -1;
    protected LiveControllerPopup bottomMenu;
    protected FontAdjustPopupWindow fontSizePopup;
    protected QuickSendBob quickSendView;
    protected SubInfoDFBtt subInfoDialog;
    protected  RoomBobView bobView;

    private void onStickerDismissed(String s) {
        resetRoomLayout();
    }

    //获取分享信息
    private void fetchShareInfo(ShareCallback<BtShare> callback) {
        // With no current anchor in App, the request is skipped and the callback never runs, so no
        // share dialog opens.
        RoomPublisher anchor = App.getInstance().getCurrentAnchor();
        if (anchor == null) {
            return;
        }
        long roomId = anchor.getRoomId();
        long userIdx = SubBean.get().getIdx();
        long anchorId = roomViewModel.getWatchAnchorId();
        // A watched anchor id of -1 means none is set, so the viewer's own idx is sent in its
        // place. For example, anchorId -1 and userIdx 5 send 5 as the third argument.
        long useridx = anchorId == -1 ? userIdx : anchorId;
        // Failures go to the shared error handler rather than the callback, so showShareDialog
        // only ever gets a successful result.
        HttpApi.fetchShareInfo(roomId, userIdx, useridx)
                .subscribe(callback, DefaultErrorHandler.instance);
    }

    /**
     * Dismiss handler for the font-size popup. It undoes the 100 dp chat bottom margin and the
     * hidden bottom controls set by showFontSizePanel, and clears currentPanel. It leaves the
     * other views that resetRoomLayout restores alone.
     */
    private void restorePopupState() {
        currentPanel = -1;
        if (fontSizePopup != null && fontSizePopup.isShowing()) {
            fontSizePopup.dismiss();
        }
        ViewGroup chatLayout = binding.chatLayout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) chatLayout.getLayoutParams();
        layoutParams.bottomMargin = DensityUtil.dp2px(0.0F);
        chatLayout.setLayoutParams(layoutParams);
        binding.bottomControls.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the failure using the share-info error string.
     */
    static void showError(ErrorInfo info) {
        info.show(R.string.get_share_info_error);
    }

    private void onMessageDismissed(String a) {
        resetRoomLayout();
    }
    private void onDutyDismissed(String s) {
        resetRoomLayout();
    }

    //显示分享弹窗
    private void showShareDialog(BtShare share) {
        String link = share.getLinkURL();
        SharePopupWindow sharePopupWindow = new SharePopupWindow(
                getActivity(), share.getUser(), share.getDesc(), share.getPhoto(),
                link, share.getUseridx());

        sharePopupWindow.showAtBottom();
        // The popup is kept in shareDialog so that dismissSharePopup can close it. resetRoomLayout
        // clears that reference once the popup is dismissed.
        sharePopupWindow.setOnDismissListener(this::resetRoomLayout);
        shareDialog = sharePopupWindow;
        setPanelState(6);
    }

    public void onCashUpdated(long cash) {
        if (bobView == null) {
            return;
        }
        bobView.setCash(cash);
    }

    /**
     * Opens the gift panel for a recipient and returns true only if the panel was hidden and has
     * now been shown. If the panel is already open it returns false after updating the selection.
     */
    protected boolean showBobPanel(RoomSub sub) {
        // The data-binding stub proxy returns null after its first inflate, so the view is built
        // and wired once and then reused from bobView.
        ViewStub stub = binding.bobStub.getViewStub();
        if (stub != null) {
            RoomBobView v = (RoomBobView) stub.inflate();
            v.setBobPanelClickListener(this);
            bobView = v;
        }
        RoomBobView view = bobView;
        if (sub != null) {
            currentSubIdx = sub.getIdx();
        } else {
            // With no recipient given, the watched anchor becomes the target, and its id is also
            // stored in currentSubIdx.
            sub = roomViewModel.findAnchorById(currentSubIdx = roomViewModel.getWatchAnchorId());
        }
        GiftSelector.getInstance().select(sub);
        view.showSendHint();
        // The observer is tied to the view lifecycle owner, so cash updates stop reaching
        // onCashUpdated when the fragment's view is destroyed.
        SubBean.get().getLiveCash().observe(getViewLifecycleOwner(), this::onCashUpdated);
        if (!view.isPanelShown()) {
            setPanelState(4);
            view.show();
            return true;
        }
        return false;
    }

    //显示底部 gift 、 special 发言框
    protected void showBottomMenu() {
        // The popup is created lazily and kept, so this listener is only attached once.
        if (bottomMenu == null) {
            bottomMenu = new LiveControllerPopup(getActivity());
            bottomMenu.setListener(this);
        }
        // Sticker visibility is refreshed before the showing check, so it is updated even when the
        // menu is already on screen.
        StickerManager.Companion.getInstance().requestHomeResource();
        if (isWatchingStar()) {
            bottomMenu.setStickerVisibility(View.VISIBLE);
        } else {
            bottomMenu.setStickerVisibility(View.GONE);
        }
        if (bottomMenu.isShowing()) {
            return;
        }
        hideKeyboard();
        bottomMenu.showAt(binding.getRoot(), Gravity.BOTTOM);
        setPanelState(1);
    }

    //显示输入密码的弹框
    protected void showPasswordDialog(final boolean forEnter) {
        PasswordDFBtt dialog = new PasswordDFBtt();
        dialog.showIfNotShown(getChildFragmentManager());
        dialog.setHideDetail(!forEnter);
        dialog.setListener(new PasswordDFBtt.PasswordListener() {
            @Override
            public void onDismissed(boolean cancel) {
                // Cancelling the password while entering posts EventExitRoom, so the viewer leaves
                // instead of staying in a locked room.
                if (forEnter && cancel) {
                    EventBus.getDefault().post(new EventExitRoom());
                }
                resetRoomLayout();
            }

            @Override
            public void onConsultClick() {
                if (forEnter) {
                    RoomPublisher anchor = roomViewModel.getAnchor();
                    ChatDetailActivity.ChatDetailLauncher.startChatDetail(getActivity(), anchor.getUserIdx(), anchor.getAnchorName(), anchor.getBigPic());
                }
            }

            @Override
            public void onPasswordEntered(int pwd) {
                if (forEnter) {
                    // The first argument of showEnterLiveRoom is passed as -1, and the watched
                    // anchor and the viewer's idx identify the room entry.
                    RoomSocketModel.getInstance().showEnterLiveRoom(-1, roomViewModel.getWatchAnchorId(), SubBean.get().getIdx(), pwd);
                } else {
                    RoomSocketModel.getInstance().setRoomPassword(pwd);
                }
            }
        });
    }

    //显示public 聊天室消息的弹框
    protected void showMessageDialog() {
        // One message dialog instance is kept and shown again on later calls.
        if (messageDialog == null) {
            messageDialog = new MessageDFBtt();
        }
        messageDialog.showIfNotShown(getChildFragmentManager());
        messageDialog.addDismissListener(this::onMessageDismissed);
        setPanelState(2);
    }

    //显示直播间规则
    protected void showRoomDutyDialog() {
        BaseDFBtt dialog = new RoomDutyDFBtt();
        dialog.showIfNotShown(getChildFragmentManager());
        dialog.addDismissListener(this::onDutyDismissed);
        setPanelState(5);
    }

    //获取分享信息，以及弹框
    protected void fetchAndShowShare() {
        fetchShareInfo(this::showShareDialog);
    }

    //显示表情模板弹窗
    protected void showStickerTemplate() {
        // The dialog needs the child fragment manager, so nothing happens once the fragment is
        // detached.
        if (isAdded()) {
            BaseDFBtt dialog = new StickerTemplateDFBtt();
            dialog.showIfNotShown(getChildFragmentManager());
            dialog.addDismissListener(this::onStickerDismissed);
            // Opening the template clears the first-time reminder flag and hides the reminder
            // marker on the bottom menu if it exists.
            SpUtil.putBoolean("sticker_first_remind", false);
            if (bottomMenu != null) {
                bottomMenu.setStickerRemindVisibility(View.INVISIBLE);
            }
        }
    }

    //显示调整字体大小弹窗
    protected void showFontSizePanel() {
        // The popup is built once. Later calls only show it again, so the saved size is read only
        // the first time.
        if (fontSizePopup == null) {
            fontSizePopup = new FontAdjustPopupWindow(getActivity()) {
                @Override
                public void onFontSizeChanged(int fontSize) {
                    SpUtil.putInt("adjust_font_size", fontSize);
                    messageAdapter.setTextSize(fontSize);
                    messageAdapter.notifyDataSetChanged();
                    // The margin grows by 5 dp for each step above a base size of 15. Size 17
                    // gives 2 × dp2px(5), size 15 gives 0, and size 13 gives a negative shift.
                    int bm = (fontSize - 15) * DensityUtil.dp2px(5.0F);
                    binding.chatLayout.adjustMarginByFontChange(bm);
                }
            };
            fontSizePopup.setOnDismissListener(this::restorePopupState);
            //设置初值
            float fontSize = SpUtil.getInt("adjust_font_size", -1);
            if (fontSize != -1) {
                fontSizePopup.setFontSize(fontSize);
            }
        }
        fontSizePopup.showAt(binding.getRoot());
        ViewGroup chatLayout = binding.chatLayout;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) chatLayout.getLayoutParams();
        // Lifts the chat 100 dp so it stays visible above the popup. restorePopupState sets it
        // back to 0.
        layoutParams.bottomMargin = DensityUtil.dp2px(100.0F);
        chatLayout.setLayoutParams(layoutParams);

        chatLayout.setVisibility(View.VISIBLE);
        binding.bottomControls.setVisibility(View.INVISIBLE);
        if (quickSendView != null) {
            quickSendView.setVisibility(View.GONE);
        }
    }

    public void showSubInfo(long useridx) {
        // Skips a new dialog while one is already showing, so repeated taps don't stack them.
        if (subInfoDialog != null && subInfoDialog.isDialogShowing()) {
            return;
        }
        subInfoDialog = SubInfoDFBtt.newInstanceWithLists(useridx, roomViewModel.getRoomUserList(), roomViewModel.getAnchorList());
        subInfoDialog.setListener(this);
        subInfoDialog.showIfNotShown(getChildFragmentManager());
    }

    //恢复视图
    protected void resetRoomLayout() {
        currentPanel = -1;
        // -1 selects the default margin of 20 in adjustBottomMargin.
        adjustBottomMargin(-1);
        getMainFragment().showPublicAnchor();
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.chatLayout.setVisibility(View.VISIBLE);
        if (panelController != null) {
            panelController.restoreUnread();
        }
        // The quick-send view comes back only while its progress is above zero.
        if (quickSendView != null && quickSendView.getCurrentProgress() > 0) {
            quickSendView.setVisibility(View.VISIBLE);
        }
        if (bannerHolder != null) {
            bannerHolder.setVisibility(View.VISIBLE);
        }
        binding.bottomControls.setVisibility(View.VISIBLE);
        shareDialog = null;
    }

    /**
     * Called when the room is paused or the fragment becomes invisible. It hides the soft keyboard
     * only if it is open, and closes the gift panel.
     */
    public void onPauseRoom() {
        if (inputVisible) {
            KeyboardUtils.hideKeyboard(inputEdit);
        }
        closeBobPanel();
    }

    //调整 底部聊天布局的margin
    protected void adjustBottomMargin(int currentPanel) {
        int bottomMargin;
        if (currentPanel == 2 || currentPanel == 3) {
            bottomMargin = 70;
        } else if (currentPanel == 4) {
            bottomMargin = 110;
        } else if (currentPanel == 5) {
            bottomMargin = 70;
        } else if (currentPanel == 6) {
            bottomMargin = 40;
        } else {
            bottomMargin = 20;
        }
        ViewUtils.setBottomMargin(binding.chatBottomLayout, bottomMargin);
    }

    protected void dismissSharePopup() {
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    public void dismissSubInfoDialog() {
        this.dismissDialogFragment();
    }

    protected void dismissDialogFragment() {
        // Clears the reference after dismissing, so showSubInfo builds a fresh dialog next time.
        // Dismissing with state loss allowed avoids failing after the state has been saved.
        if (subInfoDialog != null) {
            subInfoDialog.dismissAllowingStateLoss();
            subInfoDialog = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            onPauseRoom();
        }
    }

    /**
     * Returns true only when it actually hid a visible gift panel.
     */
    public boolean closeBobPanel() {
        RoomBobView view = bobView;
        if (view != null && view.isPanelShown()) {
            view.hide();
            return true;
        }
        return false;
    }

    //设置扩展点
    protected void setPanelState(int state) {
        // The margin is set from the new code before currentPanel is updated. The main fragment is
        // then told which panel is covering the room.
        adjustBottomMargin(state);
        currentPanel = state;
        getMainFragment().onWorkFuncHidden(state);
        binding.headerLayout.setVisibility(View.INVISIBLE);
        binding.chatLayout.setVisibility(View.INVISIBLE);
        binding.tipView.setVisibility(View.GONE);
        binding.bottomControls.setVisibility(View.INVISIBLE);
        ViewUtils.setViewVisibility(quickSendView, View.GONE);
        if (bannerHolder != null) {
            bannerHolder.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the watched anchor is found in the room's anchor list and has a star level
     * above 0. The bottom menu shows its sticker entry only in that case.
     */
    protected boolean isWatchingStar() {
        if (roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId()) != null
        && roomViewModel.findAnchorById(roomViewModel.getWatchAnchorId()).getStarLevel() > 0) {
            return true;
        }
        return false;
    }

    //region 实现父类的抽象接口
    @Override
    public void onSubChanged(RoomSub sub) {
        SubListenerDefaults.onSubChanged(this, sub);
    }

    @Override
    public void onSubAction(RoomSub sub, int act) {
        SubListenerDefaults.onSubAction(this, sub, act);
    }

    @Override
    public void onUrlAction(String url, ErrorCallback callback) {
        WorkFuncHelper.onUrlAction(this, url, callback);
    }

    @Override
    public void onUserFollowChanged(long followId, boolean follow) {
        SubListenerDefaults.onUserFollowChanged(this, followId, follow);
    }

    @Override
    public void onCashChanged(Long aLong) {
        WorkFuncHelper.onCashChanged(this, aLong);
    }

    //endregion

    //region Callbacks

    @Override
    public void onSubClicked(RoomSub sub) {
        SubListenerDefaults.onSubClicked(this, sub);
    }
    //endregion
}
