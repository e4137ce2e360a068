/*
 * Adds chat input, gift sending and room user actions to the room screen, and answers callbacks
 * from the user list, the gift panel and the quick-send view. The chat input and the quick-send
 * view are inflated from view stubs on first need and kept in fields that later calls check for
 * null. Gifts go out over the room socket to currentSubIdx, or to the watched anchor when that is
 * 0. User actions route to the profile dialog, the gift panel or a kick-out confirmation.
 */
package com.lorrivex.golive.module.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.track.EventTracker;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.RoomBean;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.view.QuickSendBob;

import app.home.AccountManager;
import app.home.DanLimitController;

import listener.RoomWorkListener;

import app.login.event.FansManager;

import app.util.KeyboardUtils;

public abstract class RoomWorkExtentFt extends RoomWorkFuncFt implements QuickSendBob.CountDownListener, RoomWorkListener {

    @Override
    public void onSubChatAction(RoomSub subBean, int pos) {
        // Closes the open dialog fragment before showing the user's profile.
        dismissDialogFragment();
        showUserProfile(subBean);
    }

    /**
     * 点击头像查看人员信息后，逻辑 处理
     */
    @Override
    public void onSubMenuAction(RoomSub subBean) {
        // Opens the gift panel aimed at the tapped user, then dismisses the dialog fragment.
        openSubMenu(subBean);
        dismissDialogFragment();
    }

    /**
     * 房管展示踢人dialog
     */
    @Override
    public void showKickOutDialog(RoomSub subBean) {
        // Checks that the user is still present before asking. Confirming sends a kick-out for
        // that idx over the room socket and closes the dialog fragment.
        if (roomViewModel.findRoomUserById(subBean.getIdx()) == null) {
            Toast toast = Toast.makeText(getContext(), getResources().getString(R.string.user_leave), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.kick_out_confirm))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    RoomSocketModel.getInstance().kickOutUser(subBean.getIdx());
                    dismissDialogFragment();
                })
                .show();
    }

    public void openSubMenu(RoomSub subBean) {
        showBobPanel(subBean);
    }


    protected void initChatInput() {
        // getViewStub returns the stub only until it is inflated, so the container, input
        // controller and edit field are created once. Later calls leave them unchanged.
        ViewStub stub = binding.chatInputStub.getViewStub();
        if (stub != null) {
            this.bannerContainer = (ConstraintLayout) stub.inflate();
            this.bottomInputSwitch = new DanLimitController(getActivity(), roomViewModel);
            bottomInputSwitch.attach(bannerContainer);
            inputEdit = bottomInputSwitch.getInputEdit();

        }
    }

    public void sendGift2(Bob bob) {
        if (bob == null) {
            return;
        }

        // Gift id 107 skips the normal send and calls sendFirework with the current room, the
        // watched anchor and -1.
        if (bob.getGiftId() == 107) {
            RoomSocketModel.getInstance().sendFirework(roomViewModel.getAnchor().getRoomId(), roomViewModel.getWatchAnchorId(), -1);
            return;
        }
        // An unset target falls back to the watched anchor, and if that is 0 as well nothing is
        // sent.
        if (currentSubIdx == 0) {
            currentSubIdx = roomViewModel.getWatchAnchorId();
        }
        if (currentSubIdx == 0) {
            return;
        }
        long groupIdx = roomViewModel.getWatchAnchorId();
        // The watched anchor id is passed as the group idx, alongside the target, gift id, count
        // and type.
        RoomSocketModel.getInstance().sendGift(currentSubIdx, bob.getGiftId(), bob.getCount(), bob.getGiftType(), groupIdx, 1, 1);
        // The quick-send view is inflated on the first gift and wired to this fragment for gift
        // and countdown callbacks. It stays hidden until updateBob fills it.
        ViewStub stub = binding.quickSendBobStub.getViewStub();
        if (stub != null) {
            QuickSendBob bobView = (QuickSendBob) stub.inflate();
            bobView.setGiftListener(this);
            bobView.setVisibility(View.GONE);
            bobView.setCountDownListener(this);
            this.quickSendView = bobView;
        }
        if (quickSendView == null) return;
        quickSendView.updateBob(bob);
        EventTracker.trackGiftSent();
    }


    public void showUserProfile(RoomSub subBean) {
        // Each call builds a new profile dialog, and its dismiss listener resets the room layout.
        chatDetailDialog = ChatDetailDFBtt.newInstance(subBean.getIdx(), subBean.getNickname(), subBean.getPhoto());
        chatDetailDialog.showIfNotShown(getChildFragmentManager());
        chatDetailDialog.addDismissListener(this::onChatDetailDone);
    }

    private void onChatDetailDone(String s) {
        resetRoomLayout();
    }

    protected void updateFollowButton(long anchorId) {
        View followBtn = binding.followButton;
        RoomBean roomBean = this.roomViewModel;
        if (roomBean != null && followBtn != null) {
            long watchId = anchorId;
            // Acts only when asked about the watched anchor. The button shows when the user does
            // not follow the anchor, is not the anchor, and the anchor is not a live manager;
            // otherwise it hides.
            if (watchId == roomBean.getWatchAnchorId()) {
                boolean isFollow = FansManager.getInstance().containsFan(watchId);
                boolean isMySelf = SubBean.get().getIdx() == watchId;

                if (!isFollow && !isMySelf && !roomViewModel.getAnchor().isLiveManager()) {
                    followBtn.setVisibility(View.VISIBLE);
                } else {
                    followBtn.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onQuickSendResult(Bob bob) {
        // Starts the quick-send countdown for the gift just sent, then resets the room layout.
        if (quickSendView != null) {
            quickSendView.startCountDown(bob);
        }
        resetRoomLayout();
    }

    @Override
    public void onGiftSelected(Bob bob) {
        sendGift2(bob);
    }

    @Override
    public void onDismiss(int tag) {
        // Handles panel dismiss tags. 272 restores the message list and reopens the chat input
        // with the keyboard, 273 opens the font size panel, 274 opens the sticker templates, and
        // any other tag resets the layout.
        switch (tag) {
            case 272:
                currentPanel = -1;
                binding.messageList.setVisibility(View.VISIBLE);
                if (panelController != null) panelController.refresh();
                binding.messageLayout.setVisibility(View.VISIBLE);
                initChatInput();
                if (bannerContainer == null) return;
                bannerContainer.setVisibility(View.VISIBLE);
                binding.chatToolbar.setVisibility(View.GONE);
                if (inputEdit != null && inputEdit.getVisibility() == View.VISIBLE) {
                    inputEdit.requestFocus();
                    KeyboardUtils.showKeyboardDelayed(inputEdit, 100);
                }
                break;
            case 273:
                showFontSizePanel();
                break;
            case 274:
                showStickerTemplate();
                break;
            default:
                resetRoomLayout();
                break;
        }
    }

    @Override
    public void onPermissionRequired() {
        // Records the permission request, then opens recharge in the host activity.
        EventTracker.trackPermissionRequest();
        AccountManager.getInstance().openRecharge(requireActivity());
    }

    @Override
    public void onMentionUser(RoomSub sub) {
        if (inputEdit == null) return;
        currentSub = sub;
        // Replaces the input with pendingUrl, the nickname and a comma, then moves the cursor to
        // the end and focuses the field.
        inputEdit.setText(pendingUrl + currentSub.getNickname() + ",");
        inputEdit.setSelection(inputEdit.getText().length());
        inputEdit.requestFocus();
    }

    @Override
    public void removeAtPrefix() {
        if (inputEdit == null) return;
        String content = inputEdit.getText().toString();
        // Drops one leading "@", so "@Ann," becomes "Ann,"; text without the prefix stays as it
        // is.
        inputEdit.setText(content.startsWith("@") ? content.substring(1) : content);
    }

    @Override
    public void onSubAtClick(RoomSub subBean) {
        // A mention tap takes the same path as a menu action and opens the gift panel for that
        // user.
        onSubMenuAction(subBean);
    }

    @Override
    public void onSubChooser(RoomSub subBean, int pos) {
        // A chooser pick opens the user's profile the same way a chat action does.
        onSubChatAction(subBean, pos);
    }

    @Override
    public void onCountDownFinished() {
    }
}
