package com.lorrivex.golive.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivex.golive.bean.BtHot;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.module.fragment.LiveRoomFt;
import com.lorrivex.golive.module.fragment.RoomPlayFt;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.root.app.App;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Hosts one live room (LiveRoomFt). Started with an anchor to watch it; started without one
 * (HomeActivity.openLiveRoom) to go live yourself.
 */
public class RoomActivity extends AppRootActivity {

    /** Asks the room to start the user's own live (RoomPublisherListAdapter). */
    public interface RoomController {
        void startLive();
    }

    /** Leaves the room (LiveFt, after a capture error). */
    public interface RoomManager {
        void exit();
    }

    private LiveRoomFt liveRoomFragment;
    private RoomVMBtt roomViewModel;
    /** The rooms the user can move between, handed on by the list the room was opened from. */
    private final ArrayList<RoomPublisher> followList = new ArrayList<>();

    public static Intent createIntent(Context context, RoomPublisher anchor) {
        Intent intent = new Intent(context, RoomActivity.class);
        intent.putExtra("anchor", anchor);
        return intent;
    }

    public static Intent newIntent(Context context, RoomPublisher anchor) {
        return createIntent(context, anchor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RoomPublisher anchor = getIntent().getParcelableExtra("anchor");
        ArrayList<RoomPublisher> list = getIntent().getParcelableArrayListExtra("follow_list");
        if (list != null) {
            followList.addAll(list);
        }
        roomViewModel = new ViewModelProvider(this).get(RoomVMBtt.class);
        roomViewModel.setLive(anchor == null);
        App.getInstance().setLive(anchor == null);
        // Going live has no anchor yet: LiveRoomFt sets the user's own room once it is checked.
        if (anchor != null) {
            roomViewModel.setAnchor(anchor);
            App.getInstance().setRoomPublisher(anchor);
        }
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        // The soft keyboard coming up (33, its height as the input's bottom margin) or going (34).
        new app.util.KeyboardHeightObserver(root, false).setListener((open, height) -> {
            if (liveRoomFragment != null) {
                liveRoomFragment.notifyMain(open ? 33 : 34, height);
            }
        });
        liveRoomFragment = LiveRoomFt.newInstance(0);
        getSupportFragmentManager().beginTransaction()
                .add(root.getId(), liveRoomFragment, LiveRoomFt.class.getSimpleName()).commitNow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        App.getInstance().setLive(false);
        super.onDestroy();
    }

    public LiveRoomFt getLiveRoomFt() {
        return liveRoomFragment;
    }

    public LiveRoomFt getLiveRoomFragment() {
        return liveRoomFragment;
    }

    /** Watches another anchor of the same room: the player takes the new anchor's stream. */
    public void switchRoom(RoomPublisher publisher) {
        roomViewModel.setAnchor(publisher);
        App.getInstance().setRoomPublisher(publisher);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomPlayFt) {
                ((RoomPlayFt) fragment).bindAnchor(publisher);
            }
        }
    }

    /** A mic invite is on screen: the soft keyboard would cover its buttons. */
    public void onInviteShown() {
        app.util.KeyboardUtils.hideKeyboard(this);
    }

    public RoomController getRoomController() {
        return liveRoomFragment == null ? null : liveRoomFragment::startPublicLive;
    }

    public RoomManager getRoomManager() {
        return () -> {
            if (liveRoomFragment != null) {
                liveRoomFragment.stopLive();
            }
            finish();
        };
    }

    /** A further page of the hot list: its rooms join the ones the user can move between. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BtHot hot) {
        if (hot.getList() != null) {
            followList.addAll(hot.getList());
        }
    }
}
