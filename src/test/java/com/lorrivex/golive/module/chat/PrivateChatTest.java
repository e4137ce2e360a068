package com.lorrivex.golive.module.chat;

import static com.lorrivex.golive.module.profile.ProfileTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.ChatDetailActivity;
import com.lorrivex.golive.module.activity.MessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import roomserver.RoomServer;
import storage.LocalStore;

/** Private chat: the conversation screen and the message list, over the room server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest {

    private RoomServer.User bob;
    private RoomServer.User cid;

    @Before
    public void logIn() {
        RoomServer.reset();
        RoomServer.User ann = RoomServer.get().addUser(10001, "8613800000001", "secret1", "Ann");
        bob = RoomServer.get().addUser(10002, "8613800000002", "secret2", "Bob");
        cid = RoomServer.get().addUser(10003, "8613800000003", "secret3", "Cid");
        RoomSocketModel.getInstance().login(ann.account, "secret1", 0);
        RoomSocketModel.getInstance().startServer();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ChatDetailActivity openChat(RoomServer.User other) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtra("otherIdx", other.idx).putExtra("title", other.nickname).putExtra("headImage", "");
        return Robolectric.buildActivity(ChatDetailActivity.class, intent).setup().get();
    }

    @Test
    public void aSentMessageIsListedAndStored() throws Exception {
        ChatDetailActivity activity = openChat(cid);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        EditText input = activity.findViewById(R.id.et_message);
        input.setText("hi Cid");
        activity.findViewById(R.id.tv_send).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("hi Cid", ((TextView) list.getChildAt(0).findViewById(R.id.tv_right_content)).getText().toString());
        assertEquals("", input.getText().toString());

        List<List<ChatDetailInfo>> stored = new ArrayList<>();
        LocalStore.getInstance(activity).observeChatDetails(cid.idx, 0).subscribe(stored::add);
        waitFor(() -> !stored.isEmpty());
        assertEquals("hi Cid", stored.get(0).get(0).getContent());
    }

    @Test
    public void theMessageListShowsTheConversationAndOpensIt() throws Exception {
        RoomSocketModel.getInstance().sendMessage(bob.idx, 1, "Bob", "", "see you", "{}");
        shadowOf(Looper.getMainLooper()).idle();

        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
            if ("see you".equals(content.getText().toString())) {
                row = list.getChildAt(i);
            }
        }
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob.idx, next.getLongExtra("otherIdx", 0));
    }
}
