/*
 * Opens RoomActivity the way a user does: home is started, the hot list's rows are laid out one by
 * one, and the anchor's row is tapped. Each test then drives the room's views and the shared
 * RoomServer, and checks the room view model, the views, the fragments and coin balances on the
 * server. advance interleaves main-looper time with real sleeps so replies produced on other
 * threads get delivered. Every activity opened goes into a static list that is torn down after
 * each test, room before home.
 */
package com.lorrivex.golive.module.room;

import static com.lorrivex.golive.module.home.HomeTabsTest.waitFor;
import static com.lorrivex.golive.module.home.HomeTabsTest.waitForStart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrivex.golive.AsUser;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.fragment.CommonDFBtt;
import com.lorrivex.golive.module.fragment.HomeFt;
import com.lorrivex.golive.module.fragment.HotFt;
import com.lorrivex.golive.module.fragment.MainFt;
import com.lorrivex.golive.module.fragment.PasswordDFBtt;
import com.lorrivex.golive.module.fragment.SubInfoDFBtt;
import com.lorrivex.golive.module.fragment.SvgaFt;
import com.lorrivex.golive.module.fragment.WatchEndFt;
import com.lorrivex.golive.module.googlepay.GoogelChargeActivity;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.net.AppServerRule;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.GoliveApi;
import app.login.event.AppConfigManager;
import app.login.event.MountCache;
import app.login.event.ObservableFlag;
import roomserver.RoomServer;

/**
 * Watching the app server's live rooms, entered from the home's hot list as a user taps them: the
 * stream plays, the list's rooms follow with a fling, and the room's jobs run against the two
 * stand-ins, which share the seeded anchors (Mia 10001 … Kai 10004; Leo's room is locked).
 */
@RunWith(RobolectricTestRunner.class)
public class RoomWatchTest {

    /**
     * Applied around every test; its server's baseUrl is also what the share link is checked
     * against.
     */
    @Rule
    public AppServerRule appServer = new AppServerRule();

    /**
     * The viewer's id, used for the socket login, for SubBean and for reading the viewer's coin
     * balance on the room server.
     */
    private static final long ME = 30001;
    /** The activities a test opened, closed after it so that none hears the next test's room. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void logIn() {
        // The user allows what home asks for (an unanswered request would hold up the next one).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS);
        // The socket login and SubBean must carry the same id, or the app's user and the room
        // server's user would differ.
        AppServerRule.logIntoRoomSocket(ME, "8613900000001", "secret", "Vic");
        SubBean.get().setIdx(ME);
    }

    @After
    public void closeActivities() {
        // Pause, stop and destroy run in lifecycle order; the room sits first in the list, so it
        // closes before the home that launched it.
        for (ActivityController<?> activity : opened) {
            activity.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Runs the main looper for ms of its clock while the stand-ins answer on their threads. */
    private static void advance(long ms) {
        // Each pass moves the main looper's clock 10 ms and then sleeps 10 ms of real time, so
        // other threads can reply between passes. The do-while loops until the looper clock
        // reaches end: advance(1000) makes about 100 passes and takes roughly a second of wall
        // time.
        long end = SystemClock.uptimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep();
        } while (SystemClock.uptimeMillis() < end);
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // The interrupt becomes unchecked so that advance and its callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** Home, then a tap on the anchor's row of the hot list; the room it opens. */
    private static RoomActivity enterFromHotList(String anchor) {
        // A plain set-up activity launches home; HomeActivity.Companion.start's intent is recorded
        // by its shadow and then used to build HomeActivity.
        android.app.Activity login = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        HomeActivity.Companion.start(login, false, null);
        ActivityController<HomeActivity> homeController = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        opened.add(homeController);
        HomeActivity home = homeController.get();
        RecyclerView[] list = new RecyclerView[1];
        // Polls until the HotFt inside HomeFt has a view and an adapter holding exactly four
        // rooms, one per seeded anchor. The one-element array lets the lambda hand the list back.
        waitFor(() -> {
            Fragment homeFt = home.getSupportFragmentManager().findFragmentByTag(HomeFt.class.getSimpleName());
            for (Fragment f : homeFt.getChildFragmentManager().getFragments()) {
                if (f instanceof HotFt && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recycler_view);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 4;
        });
        // (the hot list's own layout is the home's: each row is laid out here in turn)
        for (int i = 0; i < list[0].getAdapter().getItemCount(); i++) {
            list[0].scrollToPosition(i);
            list[0].measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 320, 600);
            View row = list[0].findViewHolderForAdapterPosition(i).itemView;
            if (anchor.contentEquals(((TextView) row.findViewById(R.id.tv_nickname)).getText())) {
                row.performClick();
                break;
            }
        }
        // waitForStart yields the intent home started for RoomActivity, so the room gets the
        // extras the hot list put in.
        ActivityController<RoomActivity> controller =
                Robolectric.buildActivity(RoomActivity.class, waitForStart(home, RoomActivity.class)).setup();
        // Inserted at index 0 so closeActivities destroys the room ahead of home.
        opened.add(0, controller);
        RoomActivity activity = controller.get();
        // (past the click guard's interval from the list's tap)
        advance(1000);
        return activity;
    }

    private static RoomVMBtt roomOf(RoomActivity activity) {
        return new ViewModelProvider(activity).get(RoomVMBtt.class);
    }

    private static String anchorName(RoomActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_nickname)).getText().toString();
    }

    /** The first fragment of the type anywhere in the activity. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = find(f.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Test
    public void aRoomOfTheHotListPlaysItsStreamAndListsItsAnchor() {
        RoomActivity room = enterFromHotList("Mia");
        // Tapping Mia's row means the room model watches anchor 10001.
        assertEquals(10001, roomOf(room).getWatchAnchorId());
        assertEquals("Mia", anchorName(room));
        // the app server's stream plays: the cover goes once the first frame comes
        waitFor(() -> room.findViewById(R.id.sd_cover).getVisibility() == View.GONE);
        // the in-room anchor list builds its row
        RecyclerView anchors = room.findViewById(R.id.anchor_recycleView);
        // The in-room anchor list holds exactly one row, the room's anchor.
        assertEquals(1, anchors.getAdapter().getItemCount());
        assertNotNull(anchors.getLayoutManager());
    }

    /** A quick vertical swipe on the room: up (dy < 0) or down. */
    private static void fling(RoomActivity room, int dy) {
        // For dy = -200 the touch starts at y 350 and moves in five 40 px steps, 10 ms apart, to y
        // 150, lifting at t+60. For a downward fling it starts at 150 and ends at 350. Both cases
        // stay in the same band of the screen. advance(600) then gives the room switch time to
        // finish.
        long t = SystemClock.uptimeMillis();
        float x = 100;
        float y = dy < 0 ? 350 : 150;
        room.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            room.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5f, 0));
        }
        room.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        advance(600);
    }

    @Test
    public void aFlingMovesAlongTheListAndItsEndAsksForTheNextPage() {
        RoomActivity room = enterFromHotList("Ava");
        List<Boolean> asked = new ArrayList<>();
        // Records every value the flag emits; the Kotlin callback must return Unit.
        ObservableFlag.INSTANCE.observe(value -> {
            asked.add(value);
            return kotlin.Unit.INSTANCE;
        });

        // One upward fling from Ava is expected to land on Kai, the list's last room.
        fling(room, -200);
        assertEquals("Kai", anchorName(room));
        assertEquals(10004, roomOf(room).getWatchAnchorId());
        // Kai is the list's last room: the hot list is asked for its next page
        assertEquals(List.of(true), asked);
        fling(room, 200);
        assertEquals("Ava", anchorName(room));
    }

    @Test
    public void anotherAnchorOfTheRoomIsNamedInTheTopBar() {
        RoomActivity room = enterFromHotList("Mia");
        RoomSub leo = new RoomSub();
        leo.setIdx(10002);
        leo.setNickname("Leo");
        // MainFt is looked up by the tag of its simple class name.
        MainFt main = (MainFt) room.getSupportFragmentManager().findFragmentByTag(MainFt.class.getSimpleName());
        main.switchAnchor(leo);
        assertEquals("Leo", anchorName(room));
    }

    @Test
    public void aTapOnTheRoomSendsALikeAndDrawsAHeart() {
        RoomActivity room = enterFromHotList("Mia");
        View screen = room.findViewById(R.id.cl_container);
        screen.performClick();
        // One tap adds exactly one heart view to favorLayout.
        assertEquals(1, ((ViewGroup) room.findViewById(R.id.favorLayout)).getChildCount());
    }

    @Test
    public void usersJoinWithTheirVipEntryAndMountAndLeave() {
        RoomActivity room = enterFromHotList("Mia");
        // The mount and level are set on the server before the visits, so the join events carry
        // them.
        RoomServer.get().findUser(10005).mountId = 1;
        RoomServer.get().findUser(10006).level = 34;
        ViewGroup vipEntries = room.findViewById(R.id.vip_enter_view);
        List<Integer> vipShown = new ArrayList<>();
        vipEntries.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                vipShown.add(1);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        RoomServer.get().visit(10005, 10001);
        RoomServer.get().visit(10006, 10001);
        // 3500 ms leaves time for both join events and their entry effects to be delivered.
        advance(3500);
        RoomVMBtt model = roomOf(room);
        RoomSub zoe = model.findRoomUserById(10005);
        assertEquals(1, zoe.getMountId());
        // her mount's entry has played (it is not replayed within a minute)
        waitFor(() -> !MountCache.getInstance().isExpired(zoe, 10001));
        // Ian, a VIP, comes in with an entry banner
        assertEquals(List.of(1), vipShown);

        RoomServer.get().leave(10005, 10001);
        advance(100);
        // After the leave event, the model no longer knows user 10005.
        assertNull(model.findRoomUserById(10005));
    }

    /** The gift panel's page of gifts that is shown. */
    private static RecyclerView giftPage(View view) {
        // The pager keeps pages that are not shown, so only a RecyclerView that is actually shown
        // counts. Children are searched depth first, and the first match wins.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView page = giftPage(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    private static void send(RoomActivity room) {
        room.findViewById(R.id.btn_send).performClick();
        // 1500 ms lets the gift request and its reply run.
        advance(1500);
    }

    @Test
    public void giftsWantTheirCoinsAndABigOnePlaysItsAnimation() {
        RoomActivity room = enterFromHotList("Mia");
        List<Fragment> played = new ArrayList<>();
        // Registered with recursive set to false, so only fragments attached directly to the
        // activity's manager are recorded; the gift animation's SvgaFt has to appear there.
        room.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull android.content.Context context) {
                played.add(f);
            }
        }, false);
        // The gift panel needs the GIFT_NUM config, so it is loaded and waited for before the
        // panel opens.
        GoliveApi.fetchAppConfig().subscribe(AppConfigManager.getInstance()::setAppConfig);
        waitFor(() -> !AppConfigManager.getInstance().getConfigData(HttpConfigId.GIFT_NUM).isEmpty());
        room.findViewById(R.id.iv_gift).performClick();
        advance(500);

        // the first gift (a rose, 10 coins) is chosen as the panel opens
        send(room);
        // With no coins, the send is refused: a CommonDFBtt dialog appears and the balance stays
        // 0.
        assertNotNull(find(room.getLiveRoomFt().getChildFragmentManager(), CommonDFBtt.class));
        assertEquals(0, RoomServer.get().findUser(ME).cash);

        RoomServer.get().addCash(ME, 100);
        find(room.getLiveRoomFt().getChildFragmentManager(), CommonDFBtt.class).dismiss();
        send(room);
        // 100 coins minus one 10-coin rose leaves 90.
        assertEquals(90, RoomServer.get().findUser(ME).cash);
        // the car (30 coins) is a big gift
        giftPage(room.findViewById(R.id.gift_tab_view_pager)).getChildAt(2).performClick();
        send(room);
        // 90 minus 30 leaves 60.
        assertEquals(60, RoomServer.get().findUser(ME).cash);
        waitFor(() -> played.stream().anyMatch(f -> f instanceof SvgaFt));
        // the top bar's coins follow the gifts the anchor has received
        assertEquals("40", ((TextView) room.findViewById(R.id.tv_room_ward)).getText().toString());
    }

    @Test
    public void theCardOfAUserWhoIsNotLiveOpens() {
        RoomActivity room = enterFromHotList("Mia");
        RoomServer.get().visit(10006, 10001);
        advance(100);
        // Opens the room's user list, a RoomSubSelectFt, where the visitor has just appeared.
        room.findViewById(R.id.layout_followCount).performClick();
        advance(500);
        RecyclerView users = find(room.getSupportFragmentManager(),
                com.lorrivex.golive.module.fragment.RoomSubSelectFt.class).requireView().findViewById(R.id.recycler_view);
        // Only the laid-out children are scanned, and every row whose name matches is clicked.
        for (int i = 0; i < users.getChildCount(); i++) {
            if ("Ian".contentEquals(((TextView) users.getChildAt(i).findViewById(R.id.name_text)).getText())) {
                users.getChildAt(i).performClick();
            }
        }
        advance(1000);
        SubInfoDFBtt card = find(room.getSupportFragmentManager(), SubInfoDFBtt.class);
        assertTrue(card.isDialogShowing());
    }

    private static void typePassword(RoomActivity room, String password) {
        PasswordDFBtt dialog = find(room.getSupportFragmentManager(), PasswordDFBtt.class);
        ((EditText) dialog.requireView().findViewById(R.id.et_input)).setText(password);
        dialog.requireView().findViewById(R.id.bt_confirm).performClick();
        // 1200 ms covers the password check and the re-enter that follows it.
        advance(1200);
    }

    @Test
    public void aLockedRoomAsksItsPasswordAndOpensWithTheRightOne() {
        ShadowToast.reset();
        RoomActivity room = enterFromHotList("Leo");
        assertNotNull(find(room.getSupportFragmentManager(), PasswordDFBtt.class));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Before a password, entering has failed, no toast has been shown, and the password dialog
        // is up.
        assertTrue(roomOf(room).isEnterFailed());

        typePassword(room, "1111");
        // The wrong password shows this toast.
        assertEquals("输入密码错误", ShadowToast.getTextOfLatestToast());
        typePassword(room, "1234");
        assertFalse(roomOf(room).isEnterFailed());
        // With the right password, the enter succeeds and the anchor list fills with one anchor.
        assertEquals(1, roomOf(room).getAnchorList().size());
    }

    @Test
    public void aGiftRoomsCardAsksForItsGiftAndGoesOnceItIsGiven() {
        RoomActivity room = enterFromHotList("Leo");
        typePassword(room, "1234");
        waitFor(() -> room.findViewById(R.id.layout_ok) != null);
        // The card is the parent of the confirm button; it is shown once the password is accepted.
        View card = (View) room.findViewById(R.id.layout_ok).getParent();
        assertTrue(card.isShown());
        // Leo's room opens for 10 roses (10 coins each) and ends in 60 minutes
        assertEquals("Ends in 60 minutes", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("x10", ((TextView) card.findViewById(R.id.tv_gift_num)).getText().toString());
        assertEquals("10", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());

        card.findViewById(R.id.layout_ok).performClick();
        advance(500);
        // With no coins, giving the gift first raises the CommonDFBtt dialog.
        assertNotNull(find(room.getLiveRoomFt().getChildFragmentManager(), CommonDFBtt.class));
        RoomServer.get().addCash(ME, 100);
        find(room.getLiveRoomFt().getChildFragmentManager(), CommonDFBtt.class).dismiss();
        // 3000 ms lets the new balance reach the app before the second tap.
        advance(3000);
        card.findViewById(R.id.layout_ok).performClick();
        advance(1000);
        assertFalse(card.isShown());
        // The anchor receives 10 roses at 10 coins each, 100 coins.
        assertEquals(100, RoomServer.get().findUser(10002).cash);
    }

    @Test
    public void aGiftRoomsCardEntryOpensItForTheCardsPrice() {
        // Coins are added before entering, so the card purchase succeeds on its first tap.
        RoomServer.get().addCash(ME, 100);
        RoomActivity room = enterFromHotList("Leo");
        typePassword(room, "1234");
        waitFor(() -> room.findViewById(R.id.layout_card) != null);
        View card = (View) room.findViewById(R.id.layout_card).getParent();
        card.findViewById(R.id.layout_card).performClick();
        advance(1000);
        assertFalse(card.isShown());
        // 10 cards at 5 coins each
        assertEquals(50, RoomServer.get().findUser(10002).cash);
    }

    @Test
    public void whenTheAnchorEndsTheLiveTheEndScreenShows() {
        RoomActivity room = enterFromHotList("Mia");
        // Ending the anchor's live on the server pushes the end to the room, which shows
        // WatchEndFt.
        RoomServer.get().endLive(10001);
        advance(300);
        WatchEndFt end = find(room.getSupportFragmentManager(), WatchEndFt.class);
        assertNotNull(AsUser.text(end.requireView(), room.getString(R.string.live_has_ended)));
        assertEquals("Mia", ((TextView) end.requireView().findViewById(R.id.name_view)).getText().toString());
        end.requireView().findViewById(R.id.btn_back).performClick();
        // The end screen's back button finishes the room.
        assertTrue(room.isFinishing());
    }

    @Test
    public void theShareSheetsLinkIsAPageOfTheAppServer() throws Exception {
        RoomActivity room = enterFromHotList("Mia");
        room.findViewById(R.id.iv_share).performClick();
        advance(1000);
        // The share sheet is the app's latest popup window; tapping its iv_fb entry starts an
        // activity whose intent carries the link as the share_url extra.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.iv_fb).performClick();
        String link = shadowOf(room).getNextStartedActivity().getStringExtra("share_url");
        // The link is also the failure message, so a wrong prefix shows the whole link.
        assertTrue(link, link.startsWith(appServer.server.baseUrl() + "/H5/Share?roomid=10001&"));
        // A real HTTP request checks that the app server serves the shared page with status 200.
        assertEquals(200, ((HttpURLConnection) new URL(link).openConnection()).getResponseCode());
    }

    @Test
    public void theGiftPanelsRechargeEntryOpensTheRechargeScreen() {
        RoomActivity room = enterFromHotList("Mia");
        GoliveApi.fetchAppConfig().subscribe(AppConfigManager.getInstance()::setAppConfig);
        waitFor(() -> !AppConfigManager.getInstance().getConfigData(HttpConfigId.GIFT_NUM).isEmpty());
        room.findViewById(R.id.iv_gift).performClick();
        advance(500);
        View recharge = room.findViewById(R.id.iv_bin);
        // A width above zero shows the recharge entry was laid out, not just made visible.
        assertTrue(recharge.isShown() && recharge.getWidth() > 0);

        recharge.performClick();
        Intent next = shadowOf(room).getNextStartedActivity();
        // The started intent's component must name the recharge activity's class.
        assertEquals(GoogelChargeActivity.class.getName(), next.getComponent().getClassName());
    }
}
