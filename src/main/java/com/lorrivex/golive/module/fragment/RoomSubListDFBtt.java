/*
 * Shows the room's user list in a dialog with a live search box, and either opens a user detail
 * dialog or reports the picked user to a SubSelectListener and closes. In onCreate the users are
 * copied once from the room view model into allUsers, the master copy, and filteredUsers, the list
 * the adapter shows. Each search keystroke rebuilds filteredUsers from allUsers. A KickOut event
 * from EventBus drops the matching user from both lists, while a confirmed kick-out only sends the
 * request through RoomSocketModel.
 */
package com.lorrivex.golive.module.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TintTypedArray;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import listener.MessageListener;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.busevent.KickOut;
import com.lorrivex.golive.databinding.RoomSubListDfBinding;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.adapter.RoomSubSelectAdapterBt;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import app.util.StatusBarUtils;
import app.util.StringUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import listener.FollowChangeHelper;
import listener.FollowChangeListener;
import listener.SimpleTextWatcher;
import listener.SubSelectListener;

public class RoomSubListDFBtt extends BaseDFBtt implements MessageListener<RoomSub>, FollowChangeListener, DialogInterface.OnKeyListener {
    private RoomSubListDfBinding binding;
    /**
     * Never filtered: it is the source for every search and the list handed to the user detail
     * dialog, so kicked users must be removed here as well as from filteredUsers.
     */
    private ArrayList<RoomSub> allUsers = new ArrayList<>();   //所有用戶
    /**
     * The adapter holds this exact list instance, so it is always changed in place (clear, addAll,
     * remove) and never reassigned; a new list would leave the adapter showing the old one.
     */
    private ArrayList<RoomSub> filteredUsers = new ArrayList<>();
    private RoomVMBtt roomViewModel;
    private RoomSubSelectAdapterBt adapter;
    private SubSelectListener listener;
    /**
     * Read from the "from" argument with a default of true; true makes item clicks open the detail
     * dialog, false makes them report the pick to the listener and makes closing report
     * onCancelled.
     */
    private boolean fromRoom;
    /**
     * Set only for a non-empty keyword, from StringUtils.isAllDigits; while true, a user also
     * matches when its idx digits contain the keyword.
     */
    private boolean numericSearch;

    private SubInfoDFBtt subInfoDialog;

    public void setListener(SubSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing the reference makes a second call a no-op and drops the closed dialog.
     */
    private void dismissSubInfoDialog() {
        if (subInfoDialog != null) {
            subInfoDialog.dismissAllowingStateLoss();
            subInfoDialog = null;
        }
    }

    //KickOut
    private void onKickOutConfirmed(RoomSub roomSub, DialogInterface dialogInterface, int i) {
        // Only the request is sent; the lists change later, when a matching KickOut event reaches
        // onEvent.
        RoomSocketModel.getInstance().kickOutUser(roomSub.getIdx());
        dismissSubInfoDialog();
    }

    //Back or Cancel
    private void onCloseClick(View v) {
        // Room mode closes silently; only selection mode tells the listener the pick was
        // abandoned.
        if (!fromRoom && listener != null) {
            listener.onCancelled();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onUserSelected(RoomSub sub) {
        // Called back by the detail dialog, which gets this fragment as its listener; the pick is
        // passed on and this list closes as well.
        if (listener != null) {
            listener.onUserSelected(sub);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onUserSelectedAt(RoomSub sub, int currentPosition) {
        if (listener != null) {
            listener.onUserSelectedAt(sub, currentPosition);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, RoomSub item, int position) {
        if (item == null) return;
        // The detail dialog gets the full allUsers list, not the filtered one, and is shown in the
        // child fragment manager so it belongs to this dialog.
        if (fromRoom) {
            subInfoDialog = SubInfoDFBtt.newInstanceWithRoomList(item.getIdx(), allUsers);
            subInfoDialog.setListener(this);
            subInfoDialog.showIfNotShown(getChildFragmentManager());
        } else {
            if (listener != null) {
                listener.onSubSelected(item);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme);
        // Paired with the unregister in onDestroy; onEvent uses the adapter created later in this
        // method.
        EventBus.getDefault().register(this);

        roomViewModel = getViewModel(RoomVMBtt.class);
        // Without arguments both lists stay empty and fromRoom stays false, so the dialog opens in
        // selection mode.
        if (getArguments() != null) {
            fromRoom = getArguments().getBoolean("from", true);
            // Both lists end up holding the same RoomSub objects, each in its own ArrayList.
            filteredUsers.addAll(roomViewModel.getRoomUserList());
            allUsers.addAll(filteredUsers);
        }

        adapter = new RoomSubSelectAdapterBt(filteredUsers);
        adapter.setClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The window feature is requested before any content view is set on the dialog.
        final Dialog d = getDialog();
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = d.getWindow();
        if (window != null) {
            // 全面屏沉浸状态栏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setTranslucentStatusBar(window);
                StatusBarUtils.setLightStatusBar(window);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            // Applies the popup enter and exit animation style to this dialog's window.
            params.windowAnimations = R.style.PopupWindowAnimStyle;
            window.setAttributes(params);
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.room_sub_list_df, container, false);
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
        // Matching is by idx; removing inside the for-each is followed at once by break, so the
        // loop never steps past the change, and only the first match is removed.
        for (RoomSub temp: filteredUsers){
            if (temp.getIdx() == kickOutIdx){
                filteredUsers.remove(temp);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        // allUsers has no adapter, so no refresh is needed here.
        for (RoomSub temp: allUsers){
            if (temp.getIdx() == kickOutIdx){
                allUsers.remove(temp);
                break;
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back is handled the same way as the close button and consumed by returning true; any
        // other key returns false and gets default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (!fromRoom && listener != null) {
                listener.onCancelled();
            }
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Takes the theme's action bar up-arrow drawable so the back button matches the platform
        // style; it is then tinted black.
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(getActivity(), null, androidx.appcompat.R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        Drawable upArrowDrawable = a.getDrawable(androidx.appcompat.R.styleable.ActionBar_homeAsUpIndicator);
        a.recycle();
        binding.backIv.setImageDrawable(upArrowDrawable);
        binding.backIv.setColorFilter(Color.parseColor("#000000"));
        // Without this the dialog would not route back presses to onKey.
        getDialog().setOnKeyListener(this);

        // The title shows roomFollowCount, turned into a string and parsed back to a Long for
        // formatting, not the size of the list.
        binding.chatTitle.setText(getString(R.string.room_user, StringUtils.formatCountOneDecimal(Long.valueOf(String.valueOf(roomViewModel.roomFollowCount)))));
        binding.recyclerView.setAdapter(adapter);

        // The layout's visible flag is true only while the shown list has at least one user.
        binding.setVisible(filteredUsers.size() > 0);
        binding.searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Surrounding spaces are ignored, so "  12 " searches for "12" and an all-space
                // input restores the full list.
                String keyword = s.toString().trim();
                ArrayList<RoomSub> target = filteredUsers;
                ArrayList<RoomSub> source = allUsers;
                target.clear();
                if (TextUtils.isEmpty(keyword)) {
                    target.addAll(source);
                } else {
                    // Matching uses case-sensitive String.contains; e.g. keyword "12" matches idx
                    // 3120 or nickname "ab12", while keyword "ab" checks nicknames only.
                    numericSearch = StringUtils.isAllDigits(keyword);
                    for (int i = 0, size = source.size(); i < size; i++) {
                        RoomSub item = source.get(i);
                        if (numericSearch && String.valueOf(item.getIdx()).contains(keyword)) {
                            target.add(item);
                            // Skips the nickname check so a user matching by both idx and nickname
                            // is added only once.
                            continue;
                        }
                        if (item.getNickname().contains(keyword)) {
                            target.add(item);
                        }
                    }
                }
                binding.setVisible(target.size() > 0);
                adapter.notifyDataSetChanged();
            }
        });
        binding.backIv.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void onKickOutRequested(RoomSub sub) {
        // Cancel only closes the alert; OK sends the kick-out and closes the detail dialog.
        new AlertDialog.Builder(requireActivity()).setMessage(getResources().getString(R.string.kick_out_confirm))
                .setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.ok, (d, w) -> onKickOutConfirmed(sub, d, w)).show();
    }

    @Override
    public void onFollowChanged(long anchorId, boolean isFollowing) {
        // Passes the follow change on through FollowChangeHelper with this fragment as the source.
        FollowChangeHelper.notifyFollowChanged(RoomSubListDFBtt.this, anchorId, isFollowing);
    }
}
