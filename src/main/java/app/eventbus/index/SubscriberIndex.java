/*
 * Gives EventBus a precomputed table of which methods on each subscriber class receive which event
 * types, so registering a subscriber can skip scanning the class by reflection. The static block
 * fills one shared map from subscriber class to its method list while the class is loaded, before
 * any lookup can run. EventBus calls getSubscriberInfo with the class being registered and builds
 * its subscriptions from the returned entries. Each entry names a method, its event parameter type
 * and its delivery thread, and optionally a priority and a sticky flag.
 */
package app.eventbus.index;

import com.lorrivex.golive.bean.Action;
import com.lorrivex.golive.bean.BtFollowedUpPhone;
import com.lorrivex.golive.bean.BtHot;
import com.lorrivex.golive.bean.BtJoinFamilyResult;
import com.lorrivex.golive.bean.BtRealNameAuth;
import com.lorrivex.golive.bean.BtReanNameAuthSuccessBean;
import com.lorrivex.golive.bean.ChangeCdnInfo;
import com.lorrivex.golive.bean.CoinScoreUpdate;
import com.lorrivex.golive.bean.LoginPwd;
import com.lorrivex.golive.bean.LoginSubBean;
import com.lorrivex.golive.bean.MyLiveBean;
import com.lorrivex.golive.bean.NoticePagerEvent;
import com.lorrivex.golive.bean.PublisherSendPushInfo;
import com.lorrivex.golive.bean.RecvAlterRtmpBean;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.TeamCode;
import com.lorrivex.golive.bean.busevent.ChatDetailEvent;
import com.lorrivex.golive.bean.busevent.EventAccountFreeze;
import com.lorrivex.golive.bean.busevent.EventBlackAdd;
import com.lorrivex.golive.bean.busevent.EventCash;
import com.lorrivex.golive.bean.busevent.EventChangeRoom;
import com.lorrivex.golive.bean.busevent.EventDismiss;
import com.lorrivex.golive.bean.busevent.EventDownloadProgress;
import com.lorrivex.golive.bean.busevent.EventEditFans;
import com.lorrivex.golive.bean.busevent.EventEditFollow;
import com.lorrivex.golive.bean.busevent.EventEditNick;
import com.lorrivex.golive.bean.busevent.EventEditSex;
import com.lorrivex.golive.bean.busevent.EventEditSign;
import com.lorrivex.golive.bean.busevent.EventExInfo;
import com.lorrivex.golive.bean.busevent.EventExitRoom;
import com.lorrivex.golive.bean.busevent.EventFlow;
import com.lorrivex.golive.bean.busevent.EventLive;
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg;
import com.lorrivex.golive.bean.busevent.EventLoginCash;
import com.lorrivex.golive.bean.busevent.EventLoginFail;
import com.lorrivex.golive.bean.busevent.EventLoginNotifyLive;
import com.lorrivex.golive.bean.busevent.EventLoginOnline;
import com.lorrivex.golive.bean.busevent.EventRtmpInfo;
import com.lorrivex.golive.bean.busevent.EventShare;
import com.lorrivex.golive.bean.busevent.EventVpnLimit;
import com.lorrivex.golive.bean.busevent.KickOut;
import com.lorrivex.golive.bean.busevent.PhoneBindInfo;
import com.lorrivex.golive.bean.myduty.UpdateDuty;
import com.lorrivex.golive.module.activity.AppFirstActivity;
import com.lorrivex.golive.module.activity.FamilyDetailActivity;
import com.lorrivex.golive.module.activity.HomeActivity;
import com.lorrivex.golive.module.activity.InviteCodeActivity;
import com.lorrivex.golive.module.activity.ManualVerifyActivity;
import com.lorrivex.golive.module.activity.MyFamilyActivity;
import com.lorrivex.golive.module.activity.RealNameActivity;
import com.lorrivex.golive.module.activity.RoomActivity;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.fragment.AnchorManageFragmentBtt;
import com.lorrivex.golive.module.fragment.ChatDetailDFBtt;
import com.lorrivex.golive.module.fragment.ChatDetailFt;
import com.lorrivex.golive.module.fragment.EditProfileFragmentBtt;
import com.lorrivex.golive.module.fragment.EditSexDFBtt;
import com.lorrivex.golive.module.fragment.HotFt;
import com.lorrivex.golive.module.fragment.LiveRoomFt;
import com.lorrivex.golive.module.fragment.PublisherListFragmentBtt;
import com.lorrivex.golive.module.fragment.RoomDutyDFBtt;
import com.lorrivex.golive.module.fragment.RoomPlayFt;
import com.lorrivex.golive.module.fragment.RoomSubListDFBtt;
import com.lorrivex.golive.module.fragment.RoomSubSelectFt;
import com.lorrivex.golive.module.googlepay.GoogelChargeActivity;
import com.lorrivex.golive.module.view.PropControlView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import org.greenrobot.eventbus.ThreadMode;

import app.login.event.LoginManager2;

/** Maps subscriber classes to their pre-computed subscriber method infos. */
public class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact subscriber class; it is written only from the static block and afterwards
     * only read. Each of the 25 classes below is registered once, so no entry replaces another.
     */
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos = new HashMap<>();

    static {

        // The true argument lets EventBus go on to the superclass and look up its subscriber info
        // as well. KickOut is also handled by RoomSubSelectFt, so a single post reaches both when
        // both are registered.
        register(new SimpleSubscriberInfo(RoomSubListDFBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", KickOut.class, ThreadMode.MAIN),
        }));

        // BtReanNameAuthSuccessBean has two subscribers, this one and RealNameActivity, both
        // delivered on the Android main thread.
        register(new SimpleSubscriberInfo(ManualVerifyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BtReanNameAuthSuccessBean.class, ThreadMode.MAIN),
        }));

        // MAIN means EventBus calls the method on the Android main thread even if the event was
        // posted from another thread.
        register(new SimpleSubscriberInfo(RoomPlayFt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", Action.class, ThreadMode.MAIN),
        }));

        // A view, not a screen, is a subscriber here; it receives EventDownloadProgress only while
        // it is registered with the bus.
        register(new SimpleSubscriberInfo(PropControlView.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventDownloadProgress.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(RoomSubSelectFt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", KickOut.class, ThreadMode.MAIN),
        }));

        // One class may list several methods with the same name as long as the event types differ,
        // because EventBus finds each method by its name and its parameter type. PhoneBindInfo and
        // EventExInfo also reach LoginManager2.
        register(new SimpleSubscriberInfo(EditProfileFragmentBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditSign.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditNick.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExInfo.class, ThreadMode.MAIN),
        }));

        // EventBlackAdd is also delivered to PublisherListFragmentBtt.
        register(new SimpleSubscriberInfo(HotFt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBlackAdd.class, ThreadMode.MAIN),
        }));

        // Entries built without a ThreadMode default to POSTING, so EventExitRoom and EventShare
        // run on whatever thread posted them. PublisherSendPushInfo uses BACKGROUND, so when it is
        // posted from the main thread it runs on a background thread and must not touch views. The
        // onStickerEvent name has to match the declared method exactly, or EventBus throws when
        // the class registers.
        register(new SimpleSubscriberInfo(LiveRoomFt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventChangeRoom.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExitRoom.class),
            new SubscriberMethodInfo("onStickerEvent", NoticePagerEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLiveRoomMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", ChangeCdnInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", RecvAlterRtmpBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", PublisherSendPushInfo.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("onEvent", EventShare.class),
            new SubscriberMethodInfo("onEvent", EventLive.class, ThreadMode.MAIN),
        }));

        // EventLiveRoomMsg is listed for three classes, this one, LiveRoomFt and HomeActivity, so
        // each post fans out to every one that is registered at the time.
        register(new SimpleSubscriberInfo(ChatDetailFt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatDetailEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLiveRoomMsg.class, ThreadMode.MAIN),
        }));

        // BtJoinFamilyResult goes to FamilyDetailActivity, MyFamilyActivity and
        // InviteCodeActivity.
        register(new SimpleSubscriberInfo(FamilyDetailActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BtJoinFamilyResult.class, ThreadMode.MAIN),
        }));

        // The five-argument form sets priority 0 and sticky true for EventVpnLimit. When this
        // activity registers, EventBus immediately hands it the last EventVpnLimit sent with
        // postSticky, as well as later posts.
        register(new SimpleSubscriberInfo(HomeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventVpnLimit.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onEvent", BtFollowedUpPhone.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLiveRoomMsg.class, ThreadMode.MAIN),
        }));

        // TeamCode and EventDismiss are each handled by their own method on this fragment; no
        // other class in this table subscribes to them.
        register(new SimpleSubscriberInfo(AnchorManageFragmentBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", TeamCode.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventDismiss.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(PublisherListFragmentBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventBlackAdd.class, ThreadMode.MAIN),
        }));

        // EventCash has only this subscriber; if the activity is not registered when it is posted,
        // nobody receives the event.
        register(new SimpleSubscriberInfo(SubCenterlActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventCash.class, ThreadMode.MAIN),
        }));

        // The largest entry, with fourteen event types. EventLoginNotifyLive has no ThreadMode and
        // so runs on the posting thread, while every other type here is moved to the main thread.
        // Adding or renaming a handler in LoginManager2 needs a matching edit here, because this
        // table is what EventBus uses to find the methods.
        register(new SimpleSubscriberInfo(LoginManager2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", LoginSubBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", LoginPwd.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLoginFail.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventAccountFreeze.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLoginCash.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", BtRealNameAuth.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLoginOnline.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventLoginNotifyLive.class),
            new SubscriberMethodInfo("onEvent", EventRtmpInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditFans.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventEditFollow.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", EventExInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", PhoneBindInfo.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", CoinScoreUpdate.class, ThreadMode.MAIN),
        }));

        // The same EventLoginCash is delivered to LoginManager2 on the main thread, but here on
        // the posting thread, so the two handlers can run on different threads for one post.
        register(new SimpleSubscriberInfo(GoogelChargeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventLoginCash.class),
        }));

        // ChatDetailEvent reaches this dialog fragment and ChatDetailFt.
        register(new SimpleSubscriberInfo(ChatDetailDFBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ChatDetailEvent.class, ThreadMode.MAIN),
        }));

        // EventShare is on the main thread here but on the posting thread in LiveRoomFt.
        register(new SimpleSubscriberInfo(WebViewActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventShare.class, ThreadMode.MAIN),
        }));

        // UpdateDuty has only this subscriber in the table.
        register(new SimpleSubscriberInfo(RoomDutyDFBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", UpdateDuty.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(EditSexDFBtt.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventEditSex.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(MyFamilyActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", MyLiveBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", BtJoinFamilyResult.class, ThreadMode.MAIN),
        }));

        // BtHot is delivered only to this activity, on the main thread.
        register(new SimpleSubscriberInfo(RoomActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BtHot.class, ThreadMode.MAIN),
        }));

        register(new SimpleSubscriberInfo(RealNameActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", BtReanNameAuthSuccessBean.class, ThreadMode.MAIN),
        }));

        // EventFlow is delivered only to this activity, on the main thread.
        register(new SimpleSubscriberInfo(AppFirstActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", EventFlow.class, ThreadMode.MAIN),
        }));

        // Two handlers share the name onEvent and are told apart by their RoomPublisher and
        // BtJoinFamilyResult parameter types.
        register(new SimpleSubscriberInfo(InviteCodeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", RoomPublisher.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onEvent", BtJoinFamilyResult.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Uses the info's own subscriber class as the key, so the class passed to SimpleSubscriberInfo
     * is the one getSubscriberInfo must later be asked for.
     */
    private static void register(SubscriberInfo info) {
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for the class being registered and, through the superclass check, for
     * its superclasses too.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup is by exact class, so a subclass that is not listed gets no entry from this
        // line.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            // A null result makes EventBus fall back to finding that class's subscriber methods by
            // reflection.
            return null;
        }
    }
}
