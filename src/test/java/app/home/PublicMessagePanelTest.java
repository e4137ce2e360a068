/*
 * Sets up the public chat panel for viewer 42 watching anchor 7, adds two room messages directly,
 * and checks which lines the list shows and what a tap reports. Only the anchor's line is
 * expected; the logged-in SubBean is logged out after the test.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.view.PublicMessageRecyclerView;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The room's public chat: a chat line of the watched anchor shows, and a tap on it reaches the room. */
@RunWith(RobolectricTestRunner.class)
public class PublicMessagePanelTest {

    @After
    public void tearDown() {
        SubBean.get().logout();
    }

    @Test
    public void aRoomChatLineShowsAndItsTapReachesTheRoom() {
        // The logged-in viewer is 42, not a party to either message.
        SubBean.get().setIdx(42);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RoomVMBtt room = new ViewModelProvider(activity).get(RoomVMBtt.class);
        room.setWatchAnchorId(7);
        FrameLayout root = new FrameLayout(activity);
        PublicMessageRecyclerView list = new PublicMessageRecyclerView(activity, null);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        TextView unread = new TextView(activity);
        root.addView(unread);
        activity.setContentView(root);
        PublicMessagePanel panel = new PublicMessagePanel(activity, room, list, unread);
        List<Object> tapped = new ArrayList<>();
        // Keeps every item the panel's item listener reports, so the tap can be checked.
        panel.addItemListener((parent, view, item, position) -> tapped.add(item));

        BtRoomMsg hello = new BtRoomMsg(0);
        // Comes from the watched anchor with no receiver set, and is expected to show.
        hello.setFromUserIdx(7);
        hello.setFromUserName("Ann");
        hello.setContent("hello room");
        panel.addRoomMessage(hello);
        // a line of someone else to someone else is filtered out of a watcher's chat
        BtRoomMsg other = new BtRoomMsg(0);
        other.setFromUserIdx(8);
        other.setToUserIdx(9);
        other.setFromUserName("Bob");
        other.setContent("not for you");
        panel.addRoomMessage(other);
        // Idles the main looper so the adapter and the list catch up with both additions.
        shadowOf(Looper.getMainLooper()).idle();

        // One item: the anchor's line is kept and the line between users 8 and 9 is dropped.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView line = list.getChildAt(0).findViewById(R.id.tv_user_name);
        String text = line.getText().toString();
        assertTrue(text, text.contains("Ann:") && text.contains("hello room"));
        // The click on tv_user_name must report the hello message itself as the item.
        line.performClick();
        assertEquals(hello, tapped.get(0));
    }
}
