/*
 * Builds a room screen by hand: a RoomVMBtt watching anchor 7 with users 7 and 8, a public chat
 * list, and the barrage control sized to four lanes, then feeds one barrage JSON to
 * DanEventHandler. It checks that the barrage lands in the first lane, that tapping it asks
 * RoomView for the sender's card, and that the same message shows as a chat line. The logged-in
 * SubBean set at the start is logged out afterwards.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.view.DanBaseLayout;
import com.lorrivex.golive.module.view.DanControlLayout;
import com.lorrivex.golive.module.view.PublicMessageRecyclerView;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import common.ClickGuardRule;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A room barrage (socket 20039): a chat barrage joins the public chat and runs in its lane; its tap opens the sender's card. */
@RunWith(RobolectricTestRunner.class)
public class DanEventHandlerTest {

    @Rule
    public final ClickGuardRule clicks = new ClickGuardRule();

    @After
    public void tearDown() {
        SubBean.get().logout();
    }

    private static RoomSub user(long idx, String name) {
        RoomSub sub = new RoomSub();
        sub.setIdx(idx);
        sub.setNickname(name);
        return sub;
    }

    @Test
    public void aChatBarrageJoinsTheChatAndItsTapOpensTheSendersCard() {
        // The viewer is 42, neither the sender nor the receiver of the barrage.
        SubBean.get().setIdx(42);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomVMBtt room = new ViewModelProvider(activity).get(RoomVMBtt.class);
        room.setWatchAnchorId(7);
        room.addRoomUser(user(7, "Ann"));
        room.addRoomUser(user(8, "Bob"));

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        PublicMessageRecyclerView list = new PublicMessageRecyclerView(activity, null);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        TextView unread = new TextView(activity);
        root.addView(unread);
        DanControlLayout barrages = (DanControlLayout) LayoutInflater.from(activity).inflate(R.layout.room_stub_dan_control, root, false);
        // four lanes of 65dp
        int height = Math.round(65 * activity.getResources().getDisplayMetrics().density) * 4;
        root.addView(barrages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        activity.setContentView(root);
        // Measures and lays out the control at 1080 by that height at once, so its lanes have a
        // size when the barrage is added, without waiting for a layout pass.
        barrages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        barrages.layout(0, 0, 1080, height);

        List<Long> cards = new ArrayList<>();
        // Records each card request; this barrage never needs the transport dialog.
        RoomView roomView = new RoomView() {
            @Override
            public void showSubInfo(long useridx) {
                cards.add(useridx);
            }

            @Override
            public void showTransportDialog(String message, Function1<? super Integer, Unit> onTransportClick) {
            }
        };
        PublicMessagePanel chat = new PublicMessagePanel(activity, room, list, unread);
        // Dispatched without idling the looper: the lane check below holds straight after this
        // call.
        new DanEventHandler(activity, room, barrages, chat, roomView).dispatchDan(new AppRoomDan(
                "{\"msgtype\":0,\"fromUser\":{\"idx\":8,\"name\":\"Bob\"},\"toidx\":7,\"content\":\"hi all\"}"));

        DanBaseLayout lane = barrages.findViewById(R.id.barrage1);
        assertEquals(1, lane.getChildCount());
        lane.getChildAt(0).performClick();
        assertEquals(List.of(8L), cards);
        // Idles so the chat list lays out its row before its first child is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The row's tv_user_name view holds both the sender prefix and the content in one text.
        String line = ((TextView) list.getChildAt(0).findViewById(R.id.tv_user_name)).getText().toString();
        assertTrue(line, line.contains("Bob:") && line.contains("hi all"));
    }
}
