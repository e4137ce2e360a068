/*
 * Inflates the barrage layout, sizes it to a chosen number of lanes and feeds it barrages parsed
 * from JSON. The tests check which lane each message type lands in and which child layout shows
 * it. A type 0 chat goes to barrage1 as a chat row with name and text, and type 7 goes to
 * barrage0. A type 6 barrage waits until lane 2 is tall enough to be shown.
 */
package com.lorrivex.golive.module.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Barrages of the room (socket 20039) run in the lane that takes their type. */
@RunWith(RobolectricTestRunner.class)
public class DanControlLayoutTest {
    private DanControlLayout control;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Inflating the real layout, rather than constructing the view, is what creates the lane
        // children that lane() finds by id.
        control = (DanControlLayout) LayoutInflater.from(activity).inflate(R.layout.room_stub_dan_control, null);
        activity.setContentView(control);
    }

    private void layoutLanes(int lanes) {
        // The height is a whole number of 65 dp lanes rounded to pixels. At density 1.5 one lane
        // is round(97.5) = 98 px, so four lanes make 392 px.
        int height = Math.round(65 * control.getResources().getDisplayMetrics().density) * lanes;
        control.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        control.layout(0, 0, 1080, height);
    }

    private static AppRoomDan dan(int type, String content) {
        return new AppRoomDan("{\"msgtype\":" + type + ",\"fromUser\":{\"idx\":7,\"name\":\"Ann\"},\"content\":\""
                + content + "\"}");
    }

    private DanBaseLayout lane(int id) {
        return control.findViewById(id);
    }

    @Test
    public void chatAndWinBarragesShowInTheirLanes() {
        layoutLanes(4);

        control.addBarrage(dan(0, "hello room"));
        control.addBarrage(dan(7, "won 500"));

        assertEquals(1, lane(R.id.barrage1).getChildCount());
        DanChatLayout chat = (DanChatLayout) lane(R.id.barrage1).getChildAt(0);
        assertEquals("hello room", ((TextView) chat.findViewById(R.id.tv_chat_content)).getText().toString());
        assertEquals("Ann", ((TextView) chat.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(lane(R.id.barrage0).getChildAt(0) instanceof DanCommonLayout);
    }

    @Test
    public void aLaneHiddenForLackOfHeightTakesItsBarrageOnceShown() {
        layoutLanes(2);
        control.addBarrage(dan(6, "big win"));

        // Only lane 2 takes type 6, and two lanes' height leaves it hidden: the barrage waits.
        assertEquals(View.INVISIBLE, lane(R.id.barrage2).getVisibility());
        assertEquals(0, lane(R.id.barrage2).getChildCount());

        // Laying out again at four lanes is the only change; the waiting type 6 barrage must then
        // appear in lane 2 without being added again.
        layoutLanes(4);
        assertTrue(lane(R.id.barrage2).getChildAt(0) instanceof DanLayout);
    }
}
