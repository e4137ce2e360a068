/*
 * Plays a mount entrance effect when a user joins the room. The effect view sits in a ViewStub
 * that is inflated on the first entry and then cached. The current user's own entry plays at once,
 * and anyone else's plays after 3000 ms on a main-looper Handler. release removes those pending
 * posts and tears the view down.
 */
package app.home;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SeatBus;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.view.ShowMountsEnterView;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import java.util.ArrayList;

/** 坐骑进场效果控制器 */
public class MountsEnterController {

    private FragmentActivity activity;
    private View rootView;
    private RoomVMBtt liveRoomViewModel;
    /**
     * Bound to the main looper, so delayed effects run on the UI thread; release clears every
     * callback it holds.
     */
    private final Handler enterHandler = new Handler(Looper.getMainLooper());

    public MountsEnterController(FragmentActivity activity, View rootView, RoomVMBtt liveRoomViewModel) {
        this.activity = activity;
        this.rootView = rootView;
        this.liveRoomViewModel = liveRoomViewModel;
    }

    protected ShowMountsEnterView mountsView;
    protected ArrayList<SeatBus> seats = new ArrayList<>();

    private void showEnterEffect(RoomSub roomSub) {
        mountsView.show(roomSub, (int) liveRoomViewModel.getAnchor().getUserIdx());
    }

    public void release() {
        enterHandler.removeCallbacksAndMessages(null);
        if (mountsView != null) {
            mountsView.dismiss();
            mountsView.removeAllViews();
        }
    }

    public void onUserEnter(RoomSub roomSub) {
        if (roomSub == null) {
            return;
        }
        if (mountsView == null) {
            // A ViewStub can inflate only once and leaves the layout when it does, so the inflated
            // view is kept in mountsView for later entries.
            ViewStub mountsVsView = rootView.findViewById(R.id.vs_mounts_enter);
            if (mountsVsView != null) {
                mountsView = (ShowMountsEnterView) mountsVsView.inflate();
            }
        }
        if (SubBean.get().getIdx() != roomSub.getIdx()) {
            // 其他用户的进场效果延迟 3 秒显示
            enterHandler.postDelayed(() -> showEnterEffect(roomSub), 3000);
        } else {
            mountsView.show(roomSub, (int) liveRoomViewModel.getAnchor().getUserIdx());
        }
    }

    /**
     * Does nothing until the stub has been inflated.
     */
    public void setMountsLevel(int displayLevel) {
        if (mountsView != null) {
            mountsView.hide(displayLevel, true);
        }
    }
}
