/*
 * Bottom sheet of actions on one user in a live room. The target RoomSub and a numeric type arrive
 * through arguments read in onCreate. onViewCreated looks up the buttons and row containers, then
 * hides the ones the type excludes. Each button sends one RoomSocketModel command for the target
 * (kickOutUser, inviteUpPhone, changeMajorMic or kickOutPhone), or hands the user to
 * OnLookLiveListener, and then dismisses.
 */
package com.lorrivex.golive.module.fragment;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.net.security.MD5;

import app.toast.ToastUtil;

/**
 * 观众点击弹出的邀请上麦下麦等信息的进一步操作
 */
public class InviteMoreDialogFragment extends BaseDFBtt implements View.OnClickListener {
    /**
     * Target user, read from arguments; every action uses its idx.
     */
    private RoomSub roomUser;
    private TextView shotRoomButton;
    private TextView inviteLiveButton;
    private TextView setMainLiveButton;
    private TextView endLiveButton;
    private TextView lookLiveButton;
    /**
     * Row containers lin_1 to lin_4, hidden together with buttons by applyTypeVisibility.
     */
    private View firstRow;
    private View secondRow;
    private View thirdRow;
    private View fourthRow;
    /**
     * 弹出框类型（请求码），根据类型显示不同按钮
     */
    private int dialogType = 0;

    /**
     * 传入的用户id
     */
    private int reportUserId;

    /**
     * 监听用户点击进入直播室事件
     */
    private OnLookLiveListener lookLiveListener;

    /**
     * 设置观看直播的监听器
     */
    public void setLookLiveListener(OnLookLiveListener liveListener) {
        this.lookLiveListener = liveListener;
    }


    /**
     * 控制不用权限的按钮显示与否
     */
    public void applyTypeVisibility(int dialogType) {
        // Needs the views found in onViewCreated, so calling it earlier throws. Type 1 hides every
        // action button except set-main, plus all four rows. Type 2 hides only invite and the
        // third row. Type 3 leaves only the kick and invite buttons. Type 4 hides invite,
        // look-live and rows one and three. Any other value, including the default 0, leaves
        // everything visible.
        switch (dialogType) {
            case 1:
                shotRoomButton.setVisibility(View.GONE);
                inviteLiveButton.setVisibility(View.GONE);
                endLiveButton.setVisibility(View.GONE);
                lookLiveButton.setVisibility(View.GONE);
                firstRow.setVisibility(View.GONE);
                secondRow.setVisibility(View.GONE);
                thirdRow.setVisibility(View.GONE);
                fourthRow.setVisibility(View.GONE);
                break;
            case 2:
                inviteLiveButton.setVisibility(View.GONE);
                thirdRow.setVisibility(View.GONE);
                break;
            case 3:
                setMainLiveButton.setVisibility(View.GONE);
                endLiveButton.setVisibility(View.GONE);
                lookLiveButton.setVisibility(View.GONE);
                firstRow.setVisibility(View.GONE);
                secondRow.setVisibility(View.GONE);
                fourthRow.setVisibility(View.GONE);
                break;
            case 4:
                inviteLiveButton.setVisibility(View.GONE);
                lookLiveButton.setVisibility(View.GONE);
                firstRow.setVisibility(View.GONE);
                thirdRow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the backdrop (rl_content) or the close button only dismisses.
        if (id == R.id.rl_content||id==R.id.tv_close) {
            dismiss();
        } else if (id == R.id.tv_shot_room) {
            RoomSocketModel.getInstance().kickOutUser(roomUser.getIdx());
            dismiss();
        } else if (id == R.id.tv_invite_live) {
            // The token is the MD5 of the user idx followed by the current milliseconds as decimal
            // text; for idx 42 the hashed input is "42" plus that time string. It is sent as bytes
            // together with the rtmp and server ids from SubBean.
            String time = System.currentTimeMillis() + "";
            String token = MD5.encrypt(roomUser.getIdx() + time);
            RoomSocketModel.getInstance().inviteUpPhone(roomUser.getIdx(),1, SubBean.get().getRtmpId(), SubBean.get().getServerId(), token.getBytes());
            dismiss();
        } else if (id == R.id.tv_set_mainlive) {
            // A user already on the public mic can't be made main: a toast is shown and nothing is
            // sent.
            if (roomUser.isPublicMic()) {
                ToastUtil.show(R.string.public_main);
                dismiss();
                return;
            }
            // Sends the current user's own idx from SubBean along with the target's idx.
            RoomSocketModel.getInstance().changeMajorMic(SubBean.get().getIdx(), roomUser.getIdx());
            dismiss();
        } else if (id == R.id.tv_end_live) {
            RoomSocketModel.getInstance().kickOutPhone(roomUser.getIdx());
            dismiss();
        } else if (id == R.id.tv_video_looklive) {
            // The listener is optional; without one the button only closes the sheet.
            if (lookLiveListener != null) {
                lookLiveListener.onLookLive(roomUser);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set by whoever creates the fragment. All three keys are read here
        // once, before any view exists.
        roomUser = (RoomSub) getArguments().getSerializable("peport_dialog_roomuser");
        dialogType = getArguments().getInt("peport_dialog_type");
        reportUserId = getArguments().getInt("peport_dialog_userid");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses a translucent, title-less theme, so only the sheet layout draws.
        Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        // The translucent status flag exists from KITKAT on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//透明状态栏
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        Window window = dialog.getWindow();
        //获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Pinned to the bottom at full width, so it opens as a sheet along the lower edge.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.invite_popup, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.rl_content).setOnClickListener(this);
        view.findViewById(R.id.tv_close).setOnClickListener(this);
        shotRoomButton = (TextView) view.findViewById(R.id.tv_shot_room);
        shotRoomButton.setOnClickListener(this);
        inviteLiveButton = (TextView) view.findViewById(R.id.tv_invite_live);
        inviteLiveButton.setOnClickListener(this);
        setMainLiveButton = (TextView) view.findViewById(R.id.tv_set_mainlive);
        setMainLiveButton.setOnClickListener(this);
        endLiveButton = (TextView) view.findViewById(R.id.tv_end_live);
        endLiveButton.setOnClickListener(this);
        lookLiveButton = (TextView) view.findViewById(R.id.tv_video_looklive);
        lookLiveButton.setOnClickListener(this);
        firstRow = view.findViewById(R.id.lin_1);
        secondRow = view.findViewById(R.id.lin_2);
        thirdRow = view.findViewById(R.id.lin_3);
        fourthRow = view.findViewById(R.id.lin_4);
        // Applied last, after every field it touches has been assigned.
        applyTypeVisibility(dialogType);
    }

    /**
     * 用户进一步操作弹出框按钮点击回调
     **/
    public interface OnLookLiveListener {
        void onLookLive(RoomSub roomSub);
    }


}
