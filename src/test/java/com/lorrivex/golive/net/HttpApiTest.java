/*
 * Sends real HTTP requests, through the app's request builders and GoliveApi calls, to a server
 * started fresh for each test, then checks what the parsers return. The tests cover registration,
 * paged lists, the live list model, follows, search, file transfer, task rewards, room checks,
 * server errors and the fallback server address. Calls that answer on the main thread are waited
 * for by await, which drains the Robolectric main looper between short sleeps. Other calls block
 * through blockingFirst, execute or runBlocking. Tests set SubBean's idx before GoliveApi calls
 * that take no user id.
 */
package com.lorrivex.golive.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtFans;
import com.lorrivex.golive.bean.BtHomeTable;
import com.lorrivex.golive.bean.BtOnline;
import com.lorrivex.golive.bean.BtSearchData;
import com.lorrivex.golive.bean.CheckRoom;
import com.lorrivex.golive.bean.Register;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubInfo;
import com.lorrivex.golive.bean.Team;
import com.lorrivex.golive.bean.UplaodBean;
import com.lorrivex.golive.bean.myduty.Duty;
import com.lorrivex.golive.bean.myduty.DutyCompleteState;
import com.lorrivex.golive.net.security.MD5;
import com.lorrivex.golive.module.viewmodel.AnchorListVMBtt;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import app.api.GoliveApi;
import app.login.event.FansManager;
import app.util.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import rxhttp.wrapper.param.RxHttp;

/**
 * The app's HTTP layer (BtRxHttpFunction, ResponseParser, PageList, ErrorInfo) against the app
 * server stand-in, one endpoint group per test, requests built as the app's screens build them.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    /**
     * AppServerRule resets the room server, starts GoliveServer on a free port and points
     * BtBaseUrl's property at it before each test. Afterwards it clears the property, stops the
     * server and drains answers that arrive late.
     */
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void registersAPhoneWithCaptchaAndSmsCode() {
        String uuid = "device-1";
        // LoginPhoneFt shows the captcha image of its uuid; the user types its digits
        okhttpGet(BtBaseUrl.getLives("/api/home/GetCaptcha?user=" + uuid));
        // The captcha image for this uuid is fetched before captchaFor reads its digits back. The
        // empty anonymous ResponseParser subclass keeps String as its type argument at run time.
        String msg = BtRxHttpFunction.postEncryptJson("/api/Profile/CheckMobile")
                .add("tel", "5550100").add("country", "886").add("captcha", app.server.captchaFor(uuid))
                .add("sendType", 1).add("userIdx", "0").add("uuid", uuid)
                .asParser(new ResponseParser<String>() {}).blockingFirst();
        assertEquals("code sent", msg);

        Register register = BtRxHttpFunction.postEncryptJson("/api/Profile/RegisterPhone")
                .add("tel", "5550100").add("smsCode", app.server.smsCodeFor("5550100")).add("country", "886")
                .add("pwd", MD5.encrypt("secret")).add("gender", 1).add("nickName", "Nora")
                .asClass(Register.class).blockingFirst();
        assertTrue(register.getIdx() > 0);
        assertEquals("Nora", register.getNickName());
        assertEquals("5550100", register.getPhone());

        // updateUserInfo takes no user id, so SubBean gets the new idx first. The birthday sent as
        // the long 946684800 must read back as the string "946684800".
        SubBean.get().setIdx(register.getIdx());
        assertEquals("updated", await(GoliveApi.updateUserInfo(3, 946684800L)));
        SubInfo info = await(GoliveApi.fetchUserInfo(register.getIdx()));
        assertEquals("Nora", info.getUserBase().getAnchorName());
        assertEquals("946684800", info.getUserBase().getBirthday());
    }

    @Test
    public void readsTheHomeTabsAndTheFriendsListAsPages() throws Exception {
        // runBlocking calls the suspending await from Java: the lambda receives the continuation,
        // passes it on, and runBlocking returns the PageList.
        PageList<BtHomeTable> tabs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BtRxHttpFunction.get("/api/SparkLive/GetHotTab")
                        .add("isEnglish", true).asPageList(BtHomeTable.class).await(continuation));
        assertEquals(3, tabs.getList().size());
        assertEquals("Hot", tabs.getList().get(0).getTabName());

        // follow(me, target) makes me follow target. Here 10001 and 10002 follow each other, while
        // 10003 follows 10001 only one way, so only 10002 must count as a friend of 10001.
        follow(10002, 10001);
        follow(10001, 10002);
        follow(10003, 10001);
        SubBean.get().setIdx(10001);
        PageList<BtFans> friends = await(GoliveApi.fetchMyFriends());
        assertEquals(1, friends.getList().size());
        assertEquals(10002, friends.getList().get(0).getUserIdx());
    }

    @Test
    public void theLiveListFillsTheListModel() {
        SubBean.get().setIdx(10006);
        AnchorListVMBtt model = new AnchorListVMBtt(RuntimeEnvironment.getApplication());
        model.refresh();
        // Waits up to 1000 rounds of a looper drain plus a 10 ms sleep for the model to post its
        // list.
        for (int i = 0; i < 1000 && model.getItems().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        List<RoomPublisher> rooms = model.getItems().getValue();
        assertEquals(4, rooms.size());
        assertEquals("Mia", rooms.get(0).getAnchorName());
    }

    @Test
    public void followAndUnfollowChangeTheFollowCountAndTheLocalFans() {
        SubBean.get().setIdx(10001);
        // The flag is cleared first, so the true value read below can only come from setFollowing.
        App.getInstance().setRefreshPending(false);
        assertEquals(1, await(GoliveApi.setFollowing(10002, 1)).getFollowNum());
        assertEquals(2, await(GoliveApi.setFollowing(10003, 1)).getFollowNum());
        assertTrue(FansManager.getInstance().containsFan(10002));
        assertTrue(App.getInstance().isRefreshPending());

        // Type 0 unfollows: the count drops back to 1, FansManager drops 10002, and the server
        // keeps only 10003 for 10001.
        assertEquals(1, await(GoliveApi.setFollowing(10002, 0)).getFollowNum());
        assertFalse(FansManager.getInstance().containsFan(10002));
        assertEquals(List.of(10003L), new ArrayList<>(app.server.followsOf(10001)));
    }

    @Test
    public void searchFindsUsersByNameOrIndex() {
        BtSearchData byName = BtRxHttpFunction.postEncryptJson("/api/User/SearchUser")
                .add("condition", "mi").add("page", 1).asClass(BtSearchData.class).blockingFirst();
        // The text "mi" must match exactly one user, 10001, while the search for "10004" must
        // return Kai first.
        assertEquals(1, byName.getList().size());
        assertEquals(10001, byName.getList().get(0).getUserIdx());
        BtSearchData byIdx = BtRxHttpFunction.postEncryptJson("/api/User/SearchUser")
                .add("condition", "10004").add("page", 1).asClass(BtSearchData.class).blockingFirst();
        assertEquals("Kai", byIdx.getList().get(0).getNickname());
    }

    @Test
    public void uploadsAFileAndDownloadsItBackWithProgress() throws Exception {
        File picture = File.createTempFile("chat", ".png");
        byte[] content = new byte[50_000];
        // (byte) i keeps the low 8 bits, so the bytes run 0..127, then -128..-1, and repeat every
        // 256. Any shifted or lost chunk after the round trip breaks this pattern.
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        Files.write(picture.toPath(), content);
        SubBean.get().setIdx(10001);
        UplaodBean uploaded = GoliveApi.uploadFile(picture.getPath()).blockingFirst();
        assertTrue(uploaded.getAccessUrl().startsWith(app.server.baseUrl() + "/files/"));

        File copy = new File(picture.getParent(), "copy-" + picture.getName());
        List<Integer> percents = new ArrayList<>();
        // The callback records every reported percent; the last one must be 100, and the returned
        // path must be the target file.
        String path = RxHttp.get(uploaded.getAccessUrl()).asDownload(copy.getPath(), p -> percents.add(p.getProgress())).blockingFirst();
        assertEquals(copy.getPath(), path);
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
    }

    @Test
    public void aTaskRewardIsPaidOnceAfterTheTaskIsDone() {
        SubBean.get().setIdx(10005);
        List<Duty> tasks = await(GoliveApi.fetchMyTasks());
        assertEquals(3, tasks.size());

        // The server marks the task done before the reward is claimed. A second claim must fail,
        // and because await wraps failures in a RuntimeException, the ParseException is its cause
        // and carries the code "101".
        app.server.completeTask(10005, tasks.get(1).getId());
        DutyCompleteState state = await(GoliveApi.receiveTask(tasks.get(1).getId()));
        assertEquals(200, state.getTaskResult().getOwncash());
        try {
            await(GoliveApi.receiveTask(tasks.get(1).getId()));
            fail("a reward is paid once");
        } catch (RuntimeException expected) {
            assertEquals("101", ((rxhttp.wrapper.exception.ParseException) expected.getCause()).getErrorCode());
        }
    }

    @Test
    public void roomChecksAnswerForLiveRooms() {
        CheckRoom room = await(GoliveApi.checkRoomExist(10001));
        assertEquals(10001, room.getRoomId());
        Team team = GoliveApi.fetchRoomLevel(10001).blockingFirst();
        assertEquals("Star", team.getFamilyName());
        BtOnline online = await(GoliveApi.fetchOnlineUsers(10002));
        assertEquals(BtBaseUrl.getLives("/live/10002.flv"), online.getFlv());
    }

    @Test
    public void aServerErrorReachesTheCallersOnErrorWithItsCodeAndMessage() {
        // The owner stays RESUMED, so RxLife.asOnMain has no lifecycle end to cancel on before the
        // error arrives.
        Owner owner = new Owner();
        AtomicReference<ErrorInfo> error = new AtomicReference<>();
        SubBean.get().setIdx(10001);
        // Casting the handler to OnError makes the error callback receive the app's ErrorInfo
        // rather than a raw Throwable.
        GoliveApi.fetchUserInfo(99999)
                .to(RxLife.asOnMain(owner))
                .subscribe(info -> fail("an unknown user has no profile"), (OnError) error::set);
        for (int i = 0; i < 500 && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertNotNull(error.get());
        assertEquals(104, error.get().getErrorCode());
        // show is given a default text, yet it must return true and, once the looper runs, toast
        // the server's own message.
        assertTrue(error.get().show("network error"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("user 99999 does not exist", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheServerPropertyTheDebugSettingsTestServerIsUsed() {
        System.clearProperty(BtBaseUrl.SERVER_PROPERTY);
        // The port is the text after the last colon of the base URL, so a base URL ending in
        // ":43210" gives 43210.
        int port = Integer.parseInt(app.server.baseUrl().substring(app.server.baseUrl().lastIndexOf(':') + 1));
        // With the property cleared, the test expects these SpUtil settings alone to route the
        // request below to the server.
        SpUtil.putBoolean("open_test", true);
        SpUtil.putString("test_ip", "127.0.0.1");
        SpUtil.putInt("test_port", port);
        Team team = BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/Live/getroomlevel"))
                .add("roomid", 10001).asParser(new ResponseParser<Team>() {}).blockingFirst();
        assertEquals("Star", team.getFamilyName());
    }

    /** The first value of an API call that answers on the main thread. */
    private static <T> T await(io.reactivex.rxjava3.core.Observable<T> call) {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        call.subscribe(value::set, failure::set);
        // Polls at most 1000 times, draining the looper and sleeping 10 ms each round, until a
        // value or an error is seen. An error is rethrown inside a RuntimeException, and no answer
        // at all fails with "no answer".
        for (int i = 0; i < 1000 && value.get() == null && failure.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        if (failure.get() != null) {
            throw new RuntimeException(failure.get());
        }
        assertNotNull("no answer", value.get());
        return value.get();
    }

    private static BtFollowCode follow(long me, long target) throws Exception {
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Fans/SetFollowing"))
                .add("fuserIdx", me).add("userIdx", target).add("type", 1)
                .execute(new ResponseParser<BtFollowCode>() {});
    }

    /**
     * Downloads into a fixed file in the temp directory with a no-op progress callback; only the
     * request's effect on the server matters.
     */
    private static void okhttpGet(String url) {
        RxHttp.get(url).asDownload(new File(System.getProperty("java.io.tmpdir"), "captcha.png").getPath(), p -> { })
                .blockingFirst();
    }

    /**
     * An interrupt is kept as the thread's flag instead of being thrown. Later sleeps then return
     * at once, so the polling loops run out their count without waiting.
     */
    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A minimal lifecycle owner for RxLife, set to RESUMED in its constructor and never moved to
     * another state.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
