package com.lorrivex.golive.module.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivex.golive.bean.BtHot;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.busevent.EventChangeRoom;
import com.lorrivex.golive.module.fragment.LiveRoomFt;
import com.lorrivex.golive.module.fragment.RoomPlayFt;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.root.app.App;

import app.login.event.ObservableFlag;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Hosts one live room (LiveRoomFt). Started with an anchor to watch it; started without one
 * (HomeActivity.openLiveRoom) to go live yourself. A vertical fling moves to the next (up) or
 * previous (down) room of the list the room was opened from.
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
    private GestureDetector swipeDetector;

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
        Fragment restored = getSupportFragmentManager().findFragmentByTag(LiveRoomFt.class.getSimpleName());
        root.setId(restored != null ? restored.getId() : View.generateViewId());
        setContentView(root);
        // The soft keyboard coming up (33, its height as the input's bottom margin) or going (34).
        new app.util.KeyboardHeightObserver(root, false).setListener((open, height) -> {
            if (liveRoomFragment != null) {
                liveRoomFragment.notifyMain(open ? 33 : 34, height);
            }
        });
        if (restored != null) {
            liveRoomFragment = (LiveRoomFt) restored;
        } else {
            liveRoomFragment = LiveRoomFt.newInstance(0);
            getSupportFragmentManager().beginTransaction()
                    .add(root.getId(), liveRoomFragment, LiveRoomFt.class.getSimpleName()).commitNow();
        }
        EventBus.getDefault().register(this);
        swipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                if (down == null || Math.abs(velocityY) <= Math.abs(velocityX)
                        || Math.abs(up.getY() - down.getY()) < root.getHeight() / 6f
                        || scrollsVertically(root, down.getRawX(), down.getRawY())) {
                    return false;
                }
                return moveInList(velocityY < 0 ? 1 : -1);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (swipeDetector != null) {
            swipeDetector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** A fling that starts on a list or panel that scrolls is that view's own. */
    private static boolean scrollsVertically(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1]
                || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return false;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollsVertically(((ViewGroup) view).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Enters the room step places after (1) or before (-1) this one in the list, through the
     * room's own switch (EventChangeRoom); nearing the list's end asks the list for its next page.
     */
    private boolean moveInList(int step) {
        RoomPublisher current = roomViewModel.getAnchor();
        int at = -1;
        for (int i = 0; current != null && i < followList.size(); i++) {
            if (followList.get(i).getRoomId() == current.getRoomId()) {
                at = i;
            }
        }
        int next = at + step;
        if (at < 0 || next < 0 || next >= followList.size()) {
            return false;
        }
        if (next >= followList.size() - 2) {
            ObservableFlag.post(true);
        }
        EventBus.getDefault().post(new EventChangeRoom(followList.get(next)));
        return true;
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
        // The top bar and the room's labels name the new anchor (event 40: the anchor's info).
        liveRoomFragment.notifyMain(40, null);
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
