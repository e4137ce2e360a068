/*
 * Shows the room's user list as a plain fragment with no search and, when its parent is a
 * DialogFragment, closes by dismissing that parent. newInstance stores the mode in the "from"
 * argument, and onCreate copies the room view model's users into allUsers, which the adapter built
 * in onViewCreated displays directly. In room mode a click opens the user detail dialog, whose
 * callbacks come back here. In selection mode the pick goes to the SubSelectListener. A KickOut
 * event removes the user from allUsers and refreshes the adapter.
 */
package com.lorrivex.golive.module.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import listener.MessageListener;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.busevent.KickOut;
import com.lorrivex.golive.databinding.FragmentRoomSubSelectBinding;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.adapter.RoomSubSelectAdapterBt;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.FollowChangeHelper;
import listener.FollowChangeListener;
import listener.SubSelectListener;

public class RoomSubSelectFt extends BaseFragmentBtt implements MessageListener<RoomSub>, FollowChangeListener, DialogInterface.OnKeyListener {

    private FragmentRoomSubSelectBinding binding;
    /**
     * This is the adapter's own list, so removals here show up after notifyDataSetChanged.
     */
    private ArrayList<RoomSub> allUsers = new ArrayList<>();   //所有用戶
    private RoomVMBtt roomViewModel;
    private RoomSubSelectAdapterBt adapter;
    private SubSelectListener listener;
    /**
     * True means clicks open the detail dialog; false means they report the pick to the listener.
     */
    private boolean fromRoom;

    private SubInfoDFBtt subInfoDialog;

    private void dismissSubInfoDialog() {
        if (subInfoDialog != null) {
            subInfoDialog.dismissAllowingStateLoss();
            subInfoDialog = null;
        }
    }

    /**
     * The flag lands in the "from" argument that onCreate reads; a fragment made without it shows
     * an empty list.
     */
    public static RoomSubSelectFt newInstance(boolean fromRoom) {
        RoomSubSelectFt fragment = new RoomSubSelectFt();
        Bundle args = new Bundle();
        args.putBoolean("from", fromRoom);
        fragment.setArguments(args);
        return fragment;
    }

    //KickOut
    private void onKickOutConfirmed(RoomSub roomSub, DialogInterface dialogInterface, int i) {
        // Only the request is sent; the row goes when the KickOut event reaches onEvent.
        RoomSocketModel.getInstance().kickOutUser(roomSub.getIdx());
        dismissSubInfoDialog();
    }

    @Override
    public void onUserSelected(RoomSub sub) {
        if (listener != null) {
            listener.onUserSelected(sub);
        }
        // Closes the enclosing dialog only when the parent is a DialogFragment; otherwise this
        // fragment stays on screen.
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onUserSelectedAt(RoomSub sub, int currentPosition) {
        if (listener != null) {
            listener.onUserSelectedAt(sub, currentPosition);
        }
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, RoomSub item, int position) {
        if (item == null) return;
        if (fromRoom) {
            // The detail dialog sits in this fragment's child fragment manager and calls back into
            // the methods above.
            subInfoDialog = SubInfoDFBtt.newInstanceWithRoomList(item.getIdx(), allUsers);
            subInfoDialog.setListener(this);
            subInfoDialog.showIfNotShown(getChildFragmentManager());
        } else {
            if (listener != null) {
                listener.onSubSelected(item);
            }
            if (getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
            }
        }
    }

    public void setListener(SubSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        roomViewModel = getViewModel(RoomVMBtt.class);
        if (getArguments() != null) {
            // A missing flag defaults to room mode.
            fromRoom = getArguments().getBoolean("from", true);
            allUsers.addAll(roomViewModel.getRoomUserList());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_sub_select, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(KickOut event) {
        long kickOutIdx = event.getKickOutIdx();
        // Matches by idx and removes only the first hit; break follows the removal at once, so the
        // for-each does not step on after the change.
        for (RoomSub temp: allUsers){
            if (temp.getIdx() == kickOutIdx){
                allUsers.remove(temp);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            // Only selection mode reports a cancel; in both modes the key is consumed and the
            // parent dialog closed when it is a DialogFragment.
            if (!fromRoom && listener != null) {
                listener.onCancelled();
            }
            if (getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismissAllowingStateLoss();
            }
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built for each view over the same allUsers list, so a recreated view
        // keeps the current users.
        adapter = new RoomSubSelectAdapterBt(allUsers);
        binding.recyclerView.setAdapter(adapter);
        adapter.setClickListener(this);
    }

    @Override
    public void onKickOutRequested(RoomSub sub) {
        // Cancel just closes the alert; OK sends the kick-out and closes the detail dialog.
        new AlertDialog.Builder(requireActivity()).setMessage(getResources().getString(R.string.kick_out_confirm))
                .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, (d, w) -> onKickOutConfirmed(sub, d, w)).show();
    }

    @Override
    public void onFollowChanged(long anchorId, boolean isFollowing) {
        FollowChangeHelper.notifyFollowChanged(RoomSubSelectFt.this, anchorId, isFollowing);
    }

}
