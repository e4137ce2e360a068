package com.lorrivex.golive.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtFollowMe;
import com.lorrivex.golive.bean.BtHomeTable;
import com.lorrivex.golive.bean.BtOnline;
import com.lorrivex.golive.bean.BtSearchData;
import com.lorrivex.golive.bean.CheckRoom;
import com.lorrivex.golive.bean.Register;
import com.lorrivex.golive.bean.Team;
import com.lorrivex.golive.bean.UplaodBean;
import com.lorrivex.golive.bean.myduty.Duty;
import com.lorrivex.golive.bean.myduty.DutyCompleteState;
import com.lorrivex.golive.net.security.MD5;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.bt.gplay.BtGpManager;
import com.android.billingclient.api.m_2;
import com.rxjava.rxlife.RxLife;

import app.util.SpUtil;
import d0.BillingListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import rxhttp.wrapper.param.z_2;

/**
 * The app's HTTP layer (BtRxHttpFunction, ResponseParser, PageList, ErrorInfo) against the app
 * server stand-in, one endpoint group per test, requests built as the app's screens build them.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest {

    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void registersAPhoneWithCaptchaAndSmsCode() {
        String uuid = "device-1";
        // LoginPhoneFt shows the captcha image of its uuid; the user types its digits
        okhttpGet(BtBaseUrl.getLives("/api/home/GetCaptcha?user=" + uuid));
        String msg = BtRxHttpFunction.postEncryptJson("/api/Profile/CheckMobile")
                .add("tel", "5550100").add("country", "886").add("captcha", app.server.captchaFor(uuid))
                .add("sendType", 1).add("userIdx", "0").add("uuid", uuid)
                .asParser(new ResponseParser<String>() {}).blockingFirst();
        assertEquals("code sent", msg);

        Register register = BtRxHttpFunction.postEncryptJson("/api/Profile/RegisterPhone")
                .K("tel", "5550100").K("smsCode", app.server.smsCodeFor("5550100")).K("country", "886")
                .K("pwd", MD5.encrypt("secret")).K("gender", 1).K("nickName", "Nora")
                .m(Register.class).blockingFirst();
        assertTrue(register.getIdx() > 0);
        assertEquals("Nora", register.getNickName());
        assertEquals("5550100", register.getPhone());
    }

    @Test
    public void readsTheHomeTabsAndTheFansListAsPages() throws Exception {
        PageList<BtHomeTable> tabs = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> BtRxHttpFunction.get("/api/SparkLive/GetHotTab")
                        .add("isEnglish", true).asPageList(BtHomeTable.class).await(continuation));
        assertEquals(3, tabs.getList().size());
        assertEquals("Hot", tabs.getList().get(0).getTabName());

        follow(10002, 10001);
        follow(10003, 10001);
        BtFollowMe fans = BtRxHttpFunction.postEncryptJson("/api/Fans/getMyFansList")
                .K("operid", 10001).K("userIdx", 10001).K("page", 1).m(BtFollowMe.class).blockingFirst();
        assertEquals(2, fans.getCounts());
        assertEquals(10002, fans.getList().get(0).getUserIdx());
    }

    @Test
    public void followAndUnfollowChangeTheFollowCount() throws Exception {
        assertEquals(1, follow(10001, 10002).getFollowNum());
        assertEquals(2, follow(10001, 10003).getFollowNum());
        BtFollowCode code = BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Fans/SetFollowing"))
                .add("fuserIdx", 10001).add("userIdx", 10002).add("type", 0)
                .r(new ResponseParser<BtFollowCode>() {});
        assertEquals(1, code.getFollowNum());
        assertEquals(List.of(10003L), new ArrayList<>(app.server.followsOf(10001)));
    }

    @Test
    public void searchFindsUsersByNameOrIndex() {
        BtSearchData byName = BtRxHttpFunction.postEncryptJson("/api/User/SearchUser")
                .add("condition", "mi").add("page", 1).asClass(BtSearchData.class).blockingFirst();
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
        for (int i = 0; i < content.length; i++) {
            content[i] = (byte) i;
        }
        Files.write(picture.toPath(), content);
        UplaodBean uploaded = BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/upload/UploadFile"))
                .add("useridx", 10001).add("token", "t").M("file", picture.getPath()).add("uploadType", 1)
                .m(UplaodBean.class).blockingFirst();
        assertTrue(uploaded.getAccessUrl().startsWith(app.server.baseUrl() + "/files/"));

        File copy = new File(picture.getParent(), "copy-" + picture.getName());
        List<Integer> percents = new ArrayList<>();
        String path = z_2.u(uploaded.getAccessUrl()).e(copy.getPath(), p -> percents.add(p.getPercent())).blockingFirst();
        assertEquals(copy.getPath(), path);
        assertArrayEquals(content, Files.readAllBytes(copy.toPath()));
        assertEquals(Integer.valueOf(100), percents.get(percents.size() - 1));
    }

    @Test
    public void aTaskRewardIsPaidOnceAfterTheTaskIsDone() {
        List<Duty> tasks = BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Features/GetMyTasks"))
                .add("useridx", 10005).add("token", "t").n(Duty.class).blockingFirst();
        assertEquals(3, tasks.size());

        app.server.completeTask(10005, tasks.get(1).getId());
        DutyCompleteState state = BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Features/ReceiveTask"))
                .add("useridx", 10005).add("taskid", tasks.get(1).getId()).m(DutyCompleteState.class).blockingFirst();
        assertEquals(200, state.getTaskResult().getOwncash());
        try {
            BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Features/ReceiveTask"))
                    .add("useridx", 10005).add("taskid", tasks.get(1).getId()).m(DutyCompleteState.class).blockingFirst();
            fail("a reward is paid once");
        } catch (RuntimeException expected) {
            assertEquals("101", ((exception.ResponseException) expected.getCause()).getErrorCode());
        }
    }

    @Test
    public void roomChecksAnswerForLiveRooms() {
        CheckRoom room = BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Home/CheckRoomExist"))
                .add("userIdx", 10001).f(new ResponseParser<CheckRoom>() {}).blockingFirst();
        assertEquals(10001, room.getRoomId());
        Team team = BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/Live/getroomlevel"))
                .add("roomid", 10001).f(new ResponseParser<Team>() {}).blockingFirst();
        assertEquals("Star", team.getFamilyName());
        BtOnline online = BtRxHttpFunction.get("/api/Live/GetOnlineUserInfo").add("useridx", 10002)
                .m(BtOnline.class).blockingFirst();
        assertEquals("rtmp://127.0.0.1/live/10002", online.getFlv());
    }

    @Test
    public void aGooglePurchaseIsCreditedOnceAndOnlyWhenPaid() {
        List<m_2> products = new ArrayList<>();
        List<Integer> errors = new ArrayList<>();
        List<Purchase> bought = new ArrayList<>();
        BtGpManager manager = new BtGpManager(RuntimeEnvironment.getApplication(), new BillingListener() {
            @Override
            public void onPurchase(Purchase purchase, boolean isSubscription) {
                bought.add(purchase);
            }

            @Override
            public void onPurchasesQueried(List<Purchase> purchases, boolean isInApp) {
            }

            @Override
            public void onProductDetails(List<m_2> productDetails) {
                products.addAll(productDetails);
            }

            @Override
            public void onError(BillingResult billingResult) {
                errors.add(billingResult.b());
            }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager.querySkus(List.of("coins_100"), "inapp");
        shadowOf(Looper.getMainLooper()).idle();
        manager.launchBillingFlow(activity, products.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1), errors);
        assertTrue(bought.isEmpty());

        BillingClient.allowNextPurchase();
        manager.launchBillingFlow(activity, products.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        Purchase purchase = bought.get(0);
        String verified = verifyReceipt(10006, purchase).blockingFirst();
        assertEquals("purchase verified", verified);
        assertEquals(100, app.server.cashOf(10006));
        try {
            verifyReceipt(10006, purchase).blockingFirst();
            fail("an order is credited once");
        } catch (RuntimeException expected) {
            assertEquals("103", ((exception.ResponseException) expected.getCause()).getErrorCode());
        }
    }

    private static io.reactivex.rxjava3.core.Observable<String> verifyReceipt(long idx, Purchase purchase) {
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Recharge/VerifyGoogleReceipt"))
                .add("useridx", "" + idx).add("gg_data", purchase.b()).add("gg_sign", purchase.e())
                .add("GoogleOrderNum", purchase.getOrderId())
                .add("mykey", MD5.encrypt(idx + purchase.getOrderId() + "&SIGN_SALT_PLACEHOLDER"))
                .add("curVersion", "1.3.4").add("deviceType", "android")
                .m(String.class);
    }

    @Test
    public void aServerErrorReachesTheCallersOnErrorWithItsCodeAndMessage() {
        Owner owner = new Owner();
        AtomicReference<ErrorInfo> error = new AtomicReference<>();
        BtRxHttpFunction.postEncryptJson("/api/Profile/CheckMobile")
                .add("tel", "5550101").add("country", "886").add("captcha", "0000")
                .add("sendType", 1).add("userIdx", "0").add("uuid", "never-shown")
                .asParser(new ResponseParser<String>() {})
                .to(RxLife.h(owner))
                .b(msg -> fail("a wrong captcha is refused"), (OnError) error::set);
        for (int i = 0; i < 500 && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertNotNull(error.get());
        assertEquals(105, error.get().getErrorCode());
        assertTrue(error.get().show("network error"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wrong captcha", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutTheServerPropertyTheDebugSettingsTestServerIsUsed() {
        System.clearProperty(BtBaseUrl.SERVER_PROPERTY);
        int port = Integer.parseInt(app.server.baseUrl().substring(app.server.baseUrl().lastIndexOf(':') + 1));
        SpUtil.putBoolean("open_test", true);
        SpUtil.putString("test_ip", "127.0.0.1");
        SpUtil.putInt("test_port", port);
        Team team = BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/Live/getroomlevel"))
                .add("roomid", 10001).f(new ResponseParser<Team>() {}).blockingFirst();
        assertEquals("Star", team.getFamilyName());
    }

    private static BtFollowCode follow(long me, long target) throws Exception {
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Fans/SetFollowing"))
                .add("fuserIdx", me).add("userIdx", target).add("type", 1)
                .r(new ResponseParser<BtFollowCode>() {});
    }

    private static void okhttpGet(String url) {
        z_2.u(url).e(new File(System.getProperty("java.io.tmpdir"), "captcha.png").getPath(), p -> { })
                .blockingFirst();
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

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
