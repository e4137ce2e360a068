/*
 * Bridges a native socket library to the app: the singleton loads the BtSocketHelper library,
 * exposes server requests as native methods, and receives server pushes through Java callbacks.
 * Each callback turns a raw byte buffer or JSON text into a bean and posts it on the default
 * EventBus, often wrapped in an EventLiveRoomMsg whose integer code tells room subscribers which
 * kind of update it carries. onDefaultMessage routes the pushes that have no dedicated callback by
 * type, handing JSON payloads to the private handle methods. Some callbacks write shared state
 * instead of posting, such as SubBean, LocalStore chat storage, DutyManager, LiveParams or the VIP
 * expiry held by App.
 */
package com.lorrivex.golive.model;

import android.text.TextUtils;

import com.bt.socket.BtJniSocket;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.BeanParseUtil;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.BobBoxWin;
import com.lorrivex.golive.bean.BobRain;
import com.lorrivex.golive.bean.BobRollList;
import com.lorrivex.golive.bean.BobWin;
import com.lorrivex.golive.bean.Box;
import com.lorrivex.golive.bean.BtFamilyLiveBean;
import com.lorrivex.golive.bean.BtFollowedUpPhone;
import com.lorrivex.golive.bean.BtHotRank;
import com.lorrivex.golive.bean.BtJoinFamilyResult;
import com.lorrivex.golive.bean.BtLeaveBean;
import com.lorrivex.golive.bean.BtLiveChange;
import com.lorrivex.golive.bean.BtLove;
import com.lorrivex.golive.bean.BtMyLevel;
import com.lorrivex.golive.bean.BtOfflineMsgList;
import com.lorrivex.golive.bean.BtOperateViceOwner;
import com.lorrivex.golive.bean.BtRealNameAuth;
import com.lorrivex.golive.bean.BtRoomADHtml;
import com.lorrivex.golive.bean.BtRoomADScheme;
import com.lorrivex.golive.bean.BtRoomMsg;
import com.lorrivex.golive.bean.BtUpdateCash;
import com.lorrivex.golive.bean.BtVipExpired;
import com.lorrivex.golive.bean.ChangeCdnInfo;
import com.lorrivex.golive.bean.ChangeWatchAnchor;
import com.lorrivex.golive.bean.ChannelUserEnter;
import com.lorrivex.golive.bean.CoinScoreUpdate;
import com.lorrivex.golive.bean.DanLimit;
import com.lorrivex.golive.bean.DetailMessage;
import com.lorrivex.golive.bean.ExperienceBean;
import com.lorrivex.golive.bean.IP;
import com.lorrivex.golive.bean.InviteBean;
import com.lorrivex.golive.bean.LiveParams;
import com.lorrivex.golive.bean.LoginPwd;
import com.lorrivex.golive.bean.LoginSubBean;
import com.lorrivex.golive.bean.MyLiveBean;
import com.lorrivex.golive.bean.PublisherLiveInfo;
import com.lorrivex.golive.bean.PublisherRankInfo;
import com.lorrivex.golive.bean.PublisherSendPushInfo;
import com.lorrivex.golive.bean.PublisherUpInfo;
import com.lorrivex.golive.bean.RecvAlterRtmpBean;
import com.lorrivex.golive.bean.RoomBobResult;
import com.lorrivex.golive.bean.RoomGiftInfo;
import com.lorrivex.golive.bean.RoomGiftSettingResult;
import com.lorrivex.golive.bean.RoomNoticePagerBean;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubCarBean;
import com.lorrivex.golive.bean.SubEnterBean;
import com.lorrivex.golive.bean.TeamCode;
import com.lorrivex.golive.bean.busevent.ChatDetailEvent;
import com.lorrivex.golive.bean.busevent.EventAccountFreeze;
import com.lorrivex.golive.bean.busevent.EventBindPhone;
import com.lorrivex.golive.bean.busevent.EventDismiss;
import com.lorrivex.golive.bean.busevent.EventEditHead;
import com.lorrivex.golive.bean.busevent.EventEditNick;
import com.lorrivex.golive.bean.busevent.EventEditSex;
import com.lorrivex.golive.bean.busevent.EventEditSign;
import com.lorrivex.golive.bean.busevent.EventExInfo;
import com.lorrivex.golive.bean.busevent.EventKickLogin;
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg;
import com.lorrivex.golive.bean.busevent.EventLiveTime;
import com.lorrivex.golive.bean.busevent.EventLoginCash;
import com.lorrivex.golive.bean.busevent.EventLoginFail;
import com.lorrivex.golive.bean.busevent.EventLoginNotifyLive;
import com.lorrivex.golive.bean.busevent.EventLoginOnline;
import com.lorrivex.golive.bean.busevent.EventRtmpInfo;
import com.lorrivex.golive.bean.busevent.EventVpnLimit;
import com.lorrivex.golive.bean.busevent.HomeEvent;
import com.lorrivex.golive.bean.busevent.KickOut;
import com.lorrivex.golive.bean.busevent.Parameter;
import com.lorrivex.golive.bean.busevent.PhoneBindInfo;
import com.lorrivex.golive.bean.dbbean.ChatDetailInfo;
import com.lorrivex.golive.bean.myduty.Duty;
import com.lorrivex.golive.root.app.App;

import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;
import app.util.ChatNicknameHelper;
import app.util.DateFormatUtil;
import app.util.GsonUtils;
import app.util.StringUtils;

import app.login.event.DutyManager;
import app.login.event.UnreadCountManager;

import packet.PacketReader;
import packet.PacketWriter;

import storage.LocalStore;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import app.toast.ToastUtil;

/**
 * Extends BtJniSocket and supplies both its callbacks and its native requests; the private
 * constructor leaves getInstance as the only way to obtain an object.
 */
public class RoomSocketModel extends BtJniSocket {
    /**
     * Lazily created shared instance, written only inside the class lock in getInstance.
     */
    private static RoomSocketModel instance;
    static {
        // Runs once, when the class is first initialized and so before getInstance can return. It
        // loads the library that implements every native method declared below; if the library
        // cannot be loaded, class initialization fails and no instance is ever built.
        System.loadLibrary("BtSocketHelper");
    }

    /**
     * Shared parser for the JSON handlers. It is assigned only in getInstance, in the same locked
     * step that creates the first instance, so the callbacks rely on getInstance having run.
     */
    private static Gson gson;

    private RoomSocketModel() {
    }

    public static RoomSocketModel getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both saw null from building two instances and two
        // parsers.
        if (instance == null) {
            synchronized (RoomSocketModel.class) {
                if (instance == null) {
                    instance = new RoomSocketModel();
                    gson = new Gson();
                }
            }
        }
        return instance;
    }
    //==========================自定义公共方法===========================

    /**
     * 发送消息到底层socket
     * @param type 顶层消息类型
     * @param subType 顶层消息子类型
     * @param params 消息内容参数
     */
    public void sendMsg(int type,int subType,Object ... params){
        // PacketWriter.toBytes serializes the varargs into one byte array, which is passed on to
        // the byte-array overload of sendMsg. Callers can send typed values without building the
        // packet themselves.
        sendMsg(type,subType,PacketWriter.toBytes(params));
    }

    private void handleDebugText(byte[] buffer) {
        // The first four bytes hold the debug type. Only type 0 carries text; any other type is
        // ignored.
        int debugType = ByteUtils.readIntAt(buffer,0);
        if (debugType == 0){
            //测试文字
            byte[] realTxtBuffer = new byte[buffer.length-4];
            // The text starts right after the four-byte type, so a 20-byte buffer yields 16 bytes
            // of text. If the copy reports failure, the message is dropped.
            if (!ByteUtils.copyBytes(buffer, 4, realTxtBuffer, 0, realTxtBuffer.length)){
                return;
            }
            String testTxt = StringUtils.bytesToString(realTxtBuffer);
            // An empty decode would give a blank toast, so nothing is shown.
            if (TextUtils.isEmpty(testTxt)){
                return;
            }
            ToastUtil.show(testTxt);
        }
    }

    /**
     * Parses one live chat push and stamps it with its parsed time. It stores the message against
     * the current user and counts it as unread unless the current user sent it.
     */
    private void handleChatDetail(byte[] buffer,int length) {
        //聊天
        String message = PacketReader.readString(buffer,0,length);
        // An empty payload is neither stored nor counted.
        if (TextUtils.isEmpty(message)){
            return;
        }
        // The JSON text becomes a DetailMessage. A syntax error is thrown out of this method and
        // caught by the 310003 case in onDefaultMessage, so one bad push is only logged.
        DetailMessage detailMessage = gson.fromJson(message,DetailMessage.class);
        // DateFormatUtil parses the message's time string, and the result is kept on the bean
        // through setTimeRubs before it is copied into a ChatDetailInfo.
        detailMessage.setTimeRubs(DateFormatUtil.parseTime(detailMessage.getTime()));
        ChatDetailInfo detailInfo = new ChatDetailInfo(detailMessage);
        long idx = SubBean.get().getIdx();
        // With this fallback, the message is stored under the last login's idx instead of -1. That
        // same idx is used both for nickname filling and for the save.
        if (idx == -1){
            //未登录时取上次登录用户的idx
            idx = LocalStore.getInstance(App.getInstance()).getLastLogin().getIdx();
        }
        ChatNicknameHelper.fillNickname(detailInfo, idx);
        // Both events are posted only when saveChatMessage returns true, so a message the store
        // does not accept never reaches the chat or home screens.
        if (LocalStore.getInstance(App.getInstance()).saveChatMessage(detailInfo, idx)){
            EventBus.getDefault().post(new ChatDetailEvent(1,detailInfo));
            EventBus.getDefault().post(new HomeEvent(1,null));
        }
        // 添加未读消息计数（自己发的消息或未登录时不计入）
        if (detailMessage.getFromIdx() != idx && idx != -1) {
            // The unread count is keyed by sender idx. It is incremented whatever the save above
            // returned.
            UnreadCountManager.getInstance().incrementUnread(detailMessage.getFromIdx());
        }
    }

    /**
     * Expects a JSON object whose "all" field holds an array. That array is parsed as
     * RoomPublisher objects and the resulting List is posted without a wrapper event. A payload
     * without "all" posts nothing.
     */
    private void handleRoomPublishers(byte[] buffer, int length) {
        //房间主播列表
        String roomPublisherContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(roomPublisherContent)) {
            return;
        }
        try{
            JSONObject object = new JSONObject(roomPublisherContent);
            if (object.has("all")){
                // getString returns the array as JSON text, which GsonUtils.fromJsonList reads as
                // a RoomPublisher array and returns as a List.
                String all = object.getString("all");
                List<RoomPublisher> publishers = GsonUtils.fromJsonList(all,RoomPublisher[].class);
                EventBus.getDefault().post(publishers);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the same "all" array layout as handleRoomPublishers, but the elements become
     * PublisherLiveInfo and that List is posted as is.
     */
    private void handlePublisherLiveList(byte[] buffer, int length) {
        //正在直播列表
        String roomPublisherContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(roomPublisherContent)) {
            return;
        }
        try{
            JSONObject object = new JSONObject(roomPublisherContent);
            if (object.has("all")){
                ArrayList<PublisherLiveInfo> latestPublisherLiveList = new ArrayList<>();
                String all = object.getString("all");
                List<PublisherLiveInfo> publishers = GsonUtils.fromJsonList(all,PublisherLiveInfo[].class);
                EventBus.getDefault().post(publishers);
            }
        }catch (JSONException e){
            // A JSONException is logged and nothing is posted.
            e.printStackTrace();
        }
    }

    /**
     * Maps the whole JSON payload to a TeamCode and posts it. There is no catch here, so a Gson
     * parse error propagates out of onDefaultMessage.
     */
    private void handleTeamCode(byte[] buffer, int length) {
        //家族编号信息
        String roomPublisherContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(roomPublisherContent)) {
            return;
        }
        TeamCode publishers = gson.fromJson(roomPublisherContent,TeamCode.class);
        EventBus.getDefault().post(publishers);
    }

    /**
     * Maps a single room's JSON to one RoomPublisher and posts it bare, unlike the List posted by
     * handleRoomPublishers.
     */
    private void handleRoomPublisher(byte[] buffer, int length) {
        //单个房间信息
        String roomPublisherContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(roomPublisherContent)) {
            return;
        }
        RoomPublisher publisher = gson.fromJson(roomPublisherContent,RoomPublisher.class);
        EventBus.getDefault().post(publisher);
    }

    /**
     * The family join reply is mapped straight to BtJoinFamilyResult and posted.
     */
    private void handleJoinFamilyResult(byte[] buffer, int length) {
        //家族加入结果
        String familyContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(familyContent)) {
            return;
        }
        BtJoinFamilyResult bjs  = gson.fromJson(familyContent,BtJoinFamilyResult.class);
        EventBus.getDefault().post(bjs);
    }

    /**
     * The user's family JSON becomes a BtFamilyLiveBean and is posted unchanged.
     */
    private void handleFamilyLive(byte[] buffer, int length) {
        //用户家族信息
        String familyContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(familyContent)) {
            return;
        }
        BtFamilyLiveBean bfc  = gson.fromJson(familyContent,BtFamilyLiveBean.class);
        EventBus.getDefault().post(bfc);
    }

    /**
     * The level JSON becomes a BtMyLevel and is posted.
     */
    private void handleMyLevel(byte[] buffer, int length) {
        //个人等级信息
        String familyContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(familyContent)) {
            return;
        }
        BtMyLevel bfc  = gson.fromJson(familyContent,BtMyLevel.class);
        EventBus.getDefault().post(bfc);
    }

    /**
     * The personal live JSON becomes a MyLiveBean and is posted.
     */
    private void handleMyLive(byte[] buffer, int length) {
        //个人直播信息
        String familyContent = ByteUtils.readString(buffer, 0, length);
        if (TextUtils.isEmpty(familyContent)) {
            return;
        }
        MyLiveBean bfc  = gson.fromJson(familyContent,MyLiveBean.class);
        EventBus.getDefault().post(bfc);
    }

    /**
     * Stores a batch of chat messages delivered while the client was offline.
     * BtOfflineMsgList.fillBuffer splits the buffer into one JSON string per message.
     */
    private void handleOfflineMessages(byte[] buffer,int length){
        BtOfflineMsgList offlineMsgList = new BtOfflineMsgList();
        List<String> offlineMessageList = offlineMsgList.fillBuffer(buffer,length);
        long idx = SubBean.get().getIdx();
        // As in handleChatDetail, an idx of -1 falls back to the last login. This keeps offline
        // messages from being filed under -1.
        if (idx == -1){
            //未登录时取上次登录用户的idx
            idx = LocalStore.getInstance(App.getInstance()).getLastLogin().getIdx();
        }
        // A message that fails to parse or is not legal is skipped. The rest of the batch is
        // still saved and the HomeEvent below is still posted.
        for (String message:offlineMessageList){
            DetailMessage detailMessage;
            try {
                detailMessage = gson.fromJson(message,DetailMessage.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                continue;
            }
            // Gson returns null for empty text, which is why null is tested along with the bean's
            // own detailIsLegal check.
            if (detailMessage == null || !detailMessage.detailIsLegal()){
                continue;
            }
            detailMessage.setTimeRubs(DateFormatUtil.parseTime(detailMessage.getTime()));
            ChatDetailInfo detailInfo = new ChatDetailInfo(detailMessage);
            ChatNicknameHelper.fillNickname(detailInfo, idx);
            // Unlike handleChatDetail, the save result is not checked here. No ChatDetailEvent is
            // posted and no unread count is added for offline messages.
            LocalStore.getInstance(App.getInstance()).saveChatMessage(detailInfo, idx);
        }
        // Posted once after the batch rather than once per message.
        EventBus.getDefault().post(new HomeEvent(1,null));
    }



//====================================SocketJni回调实现（对sdk socket）===========================================
    /**
     * 按消息类型分发其余推送消息
     */
    @Override
    public void onDefaultMessage(int type, byte[] buffer, int length) {
        // Each case decodes its own fixed layout: some build a bean from the raw buffer, some use
        // fillBuffer, and types 5100 to 5107 carry JSON text handled by the private methods.
        // Unlisted types reach default and are ignored.
        switch (type){
            case 1007: {
                // The score update is decoded with fillBuffer and posted bare, without a room
                // code.
                CoinScoreUpdate coinScoreUpdate = new CoinScoreUpdate();
                coinScoreUpdate.fillBuffer(buffer);
                EventBus.getDefault().post(coinScoreUpdate);
                break;
            }
            case 1012: {
                BtRealNameAuth realNameAuth = new BtRealNameAuth(buffer);
                EventBus.getDefault().post(realNameAuth);
                break;
            }
            case 1019:
                // Type 1019 reuses the certification callback, so it has the same effect as a
                // direct onReceiveCerificatResult call.
                onReceiveCerificatResult(buffer, length);
                break;
            case 1023: {
                LoginPwd loginPwd = new LoginPwd();
                loginPwd.fillBuffer(buffer);
                EventBus.getDefault().post(loginPwd);
                break;
            }
            case 1025:
                // The raw buffer is decoded with the platform default charset through new String,
                // not through StringUtils.bytesToString as most text pushes are.
                ToastUtil.show(new String(buffer));
                break;
            case 1027: {
                // The layout is a four-byte count followed by count records of 92 bytes each. For
                // a count of 3, the records start at offsets 4, 96 and 188. The loop stops at the
                // first record whose copy fails, so a short buffer gives a shorter list.
                int len = ByteUtils.readIntAt(buffer,0);
                // One 92-byte array is refilled for every record and handed to each BobBoxWin
                // constructor.
                byte[] readBuffer = new byte[92];
                int step = readBuffer.length;
                List<BobBoxWin> items = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    if (!ByteUtils.copyBytes(buffer,4+i*step,readBuffer,0,step)) {
                        break;
                    }
                    items.add(new BobBoxWin(readBuffer));
                }
                BobRollList list = new BobRollList(items);
                EventBus.getDefault().post(list);
                break;
            }
            case 2076: {
                // A single int at offset 0 is forwarded under room code 20082.
                int enterturntable = ByteUtils.readIntAt(buffer,0);
                EventLiveRoomMsg taTurnTable = new EventLiveRoomMsg(20082,enterturntable);
                EventBus.getDefault().post(taTurnTable);
                break;
            }
            case 2083: {
                //主播设置或取消房管
                BtOperateViceOwner operateViceOwner = BeanParseUtil.parseBtOperateViceOwner(buffer);
                EventBus.getDefault().post(new EventLiveRoomMsg(2083,operateViceOwner));
                break;
            }
            case 2102: {
                // The cash update is built from the whole buffer and sent to the room under 20032.
                BtUpdateCash btUpdateCash = new BtUpdateCash(buffer);
                EventLiveRoomMsg updateCashMsg = new EventLiveRoomMsg(20032,btUpdateCash);
                EventBus.getDefault().post(updateCashMsg);
                break;
            }
            case 2110:
                // VPN availability is read from offset 0 into SubBean. The sticky post means a
                // subscriber that registers later still receives the latest EventVpnLimit.
                SubBean.get().setVpnAvaliable(ByteUtils.readInt(buffer,0));
                EventBus.getDefault().postSticky(new EventVpnLimit());
                break;
            case 2122: {
                // The int at offset 0 is forwarded under the push type 2122.
                int levelSent  = ByteUtils.readIntAt(buffer, 0);
                EventBus.getDefault().post(new EventLiveRoomMsg(2122, levelSent));
                break;
            }
            case 2124: {
                PublisherRankInfo publisherRankInfo1 = new PublisherRankInfo();
                publisherRankInfo1.fillBuffer(buffer);
                // Rank updates for any user other than the anchor held by App are dropped. The
                // return leaves onDefaultMessage, which here has the same effect as break because
                // nothing follows the switch.
                if (publisherRankInfo1.getUserIdx() != App.getInstance().getAnchorIdx()) {
                    return;
                }
                EventLiveRoomMsg eHot = new EventLiveRoomMsg(20083, publisherRankInfo1);
                EventBus.getDefault().post(eHot);
                break;
            }
            case 2125: {
                // The car data is built from the whole buffer and sent under 20084.
                SubCarBean btaCar = new SubCarBean(buffer);
                EventLiveRoomMsg effectMsg = new EventLiveRoomMsg(20084,btaCar);
                EventBus.getDefault().post(effectMsg);
                break;
            }
            case 2130: {
                // The room receives the anchor change under 40026. Type 2131 sends 40027 with no
                // payload.
                ChangeWatchAnchor changeWatchAnchor = new ChangeWatchAnchor(buffer);
                EventBus.getDefault().post(new EventLiveRoomMsg(40026, changeWatchAnchor));
                break;
            }
            case 2131:
                EventBus.getDefault().post(new EventLiveRoomMsg(40027,null));
                break;
            case 2137: {
                // Gift info and the gift result of type 2139 both reach the room under their own
                // push types.
                RoomGiftInfo roomGiftInfo = new RoomGiftInfo(buffer);
                EventBus.getDefault().post(new EventLiveRoomMsg(2137, roomGiftInfo));
                break;
            }
            case 2139: {
                RoomBobResult roomBobResult = new RoomBobResult(buffer);
                EventBus.getDefault().post(new EventLiveRoomMsg(2139, roomBobResult));
                break;
            }
            case 2140: {
                RoomGiftSettingResult settingResult = new RoomGiftSettingResult(buffer);
                // A result of 1 forwards the setting to the room. Any other result shows the
                // failure toast and posts nothing.
                if (settingResult.getResult() == 1) {
                    EventBus.getDefault().post(new EventLiveRoomMsg(2140, settingResult));
                    break;
                }
                ToastUtil.show("房间礼物设置失败");
                break;
            }
            case 2141: {
                //管理员设置/编辑房间公告
                RoomNoticePagerBean roomNoticePagerBean = BeanParseUtil.parseRoomNoticePagerBean(buffer);
                EventLiveRoomMsg roomNoticeMsg = new EventLiveRoomMsg(2141, roomNoticePagerBean);
                EventBus.getDefault().post(roomNoticeMsg);
                break;
            }
            case 3019:
                // The phone binding text is the whole buffer decoded by StringUtils.
                EventBus.getDefault().post(new EventBindPhone(StringUtils.bytesToString(buffer)));
                break;
            case 5100:
                // Types 5100 to 5107 carry JSON text. Each handler decodes length bytes from
                // offset 0 and returns early on empty text.
                handleMyLevel(buffer, length); //mylevel
                break;
            case 5101:
                handleMyLive(buffer, length); //mylive
                break;
            case 5102:
                handleFamilyLive(buffer, length);  //familylive
                break;
            case 5103:
                handlePublisherLiveList(buffer, length);
                break;
            case 5104:
                handleRoomPublishers(buffer, length); //roompublishers
                break;
            case 5105:
                handleTeamCode(buffer, length); //teamcode
                break;
            case 5106:
                handleJoinFamilyResult(buffer, length);  //family
                break;
            case 5107:
                handleRoomPublisher(buffer, length); //roompublisher
                break;
            case 9999:
                //显示Debug内容
                handleDebugText(buffer);
                break;
            case 10039: {
                // The binding info is built from the buffer and posted bare.
                PhoneBindInfo phoneBindInfo = new PhoneBindInfo(buffer);
                EventBus.getDefault().post(phoneBindInfo);
                break;
            }
            case 20081: {
                List<IP> ipList = new ArrayList<>();
                // Same count-prefixed layout as type 1027, but with 28-byte records. Record i
                // starts at 4 + 28 * i, so the second starts at offset 32. Each record gets a new
                // array, and the loop stops at the first failed copy.
                int count = ByteUtils.readIntAt(buffer,0);
                for (int i = 0; i < count; i++) {
                    byte[] ipBuffer = new byte[28];
                    if (!ByteUtils.copyBytes(buffer,28*i+4,ipBuffer,0,ipBuffer.length)) {
                        break;
                    }
                    IP ip = new IP(ipBuffer);
                    ipList.add(ip);
                }
                // The IP list is posted as a bare List, like the publisher lists.
                EventBus.getDefault().post(ipList);
                break;
            }
            case 20414: {
                // CDN change info is built from the buffer and posted without a room code.
                ChangeCdnInfo changeCdnInfo = new ChangeCdnInfo(buffer);
                EventBus.getDefault().post(changeCdnInfo);
                break;
            }
            case 20417: {
                // A long at offset 0 is forwarded under 40022.
                long value = ByteUtils.readLong(buffer, 0);
                EventBus.getDefault().post(new EventLiveRoomMsg(40022, value));
                break;
            }
            case 20418:
                // Box is built here by its byte-array constructor and sent under 40019. Type 20423
                // instead uses fillBuffer and sends under 40020.
                EventBus.getDefault().post(new EventLiveRoomMsg(40019,new Box(buffer)));
                break;
            case 20419: {
                // The whole buffer becomes one BobBoxWin, posted bare.
                BobBoxWin bobBoxWin = new BobBoxWin(buffer);
                EventBus.getDefault().post(bobBoxWin);
                break;
            }
            case 20422: {
                // Unlike 20419, this BobBoxWin is built from only the int at offset 0, through a
                // different constructor.
                BobBoxWin bobBoxLatestWin = new BobBoxWin(ByteUtils.readIntAt(buffer,0));
                EventBus.getDefault().post(bobBoxLatestWin);
                break;
            }
            case 20423: {
                Box box = new Box();
                box.fillBuffer(buffer);
                EventBus.getDefault().post(new EventLiveRoomMsg(40020,box));
                break;
            }
            case 20502: {
                // The channel user entry goes to the room under 20037.
                ChannelUserEnter channelUserEnter = new ChannelUserEnter(buffer);
                EventBus.getDefault().post(new EventLiveRoomMsg(20037, channelUserEnter));
                break;
            }
            case 310001://离线聊天消息
                handleOfflineMessages(buffer,length);
                break;
            case 310003: //聊天推送
                // Any exception from parsing, storing or counting a single chat push is logged
                // here, so it cannot escape the callback.
                try {
                    handleChatDetail(buffer, length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Login success data is decoded with fillBuffer into LoginSubBean and posted bare for login
     * listeners.
     */
    public void onLoginSuccess(byte[] buffer, int length) {
        LoginSubBean loginSub = new LoginSubBean();
        loginSub.fillBuffer(buffer);
        EventBus.getDefault().post(loginSub);
    }

    public void onLoginFailed(byte[] buffer, int length) {
        EventLoginFail loginFail = new EventLoginFail();
        // The failure text is the whole buffer decoded as a string.
        loginFail.setContent(StringUtils.bytesToString(buffer));
        EventBus.getDefault().post(loginFail);
    }

    /**
     * Posts the starting balance twice: as a number in EventLoginCash and as text under room code
     * 20011. A balance of 1500 reaches the room as "1500".
     */
    public void onInitCash(long initCash) {
        EventLoginCash cashEvent = new EventLoginCash();
        cashEvent.setCash(initCash);
        EventBus.getDefault().post(cashEvent);
        //房间界面:服务器初始化钻石金额
        EventLiveRoomMsg initMoneyEvent = new EventLiveRoomMsg(20011,"" + initCash);
        EventBus.getDefault().post(initMoneyEvent);
    }

    /**
     * The online status is passed through unchanged in EventLoginOnline.
     */
    public void onSetPresideOnline(int status) {
        EventLoginOnline loginOnline = new EventLoginOnline();
        loginOnline.setOnline(status);
        EventBus.getDefault().post(loginOnline);
    }

    public void onNotifyAttentionPreside(long l, long l1) {
        // Both longs go into a Parameter in the order received and reach the room under 20035.
        Parameter parameter = new Parameter(l, l1);
        EventLiveRoomMsg attentionPresideEvent = new EventLiveRoomMsg(20035,parameter);
        EventBus.getDefault().post(attentionPresideEvent);
    }

    public void onRecVipDays(int level) {
    }

    public void onSetRTMPServer(byte[] address,int length) {
        //推流使用的rtmp地址
        EventRtmpInfo rtmpInfo = new EventRtmpInfo();
        // The decoded address is the push URL. The same EventRtmpInfo object is posted bare and
        // then wrapped under 20080.
        String rtmpLiveUrl = StringUtils.bytesToString(address);
        rtmpInfo.setLiveUrl(rtmpLiveUrl);
        EventBus.getDefault().post(rtmpInfo);
        //通知房间界面主播推流地址
        EventLiveRoomMsg publisherInfoMsg = new EventLiveRoomMsg(20080,rtmpInfo);
        EventBus.getDefault().post(publisherInfoMsg);
    }

    /**
     * Cancel and set both post a BtHotRank under 40010, so the two notices differ only in the
     * bean's contents.
     */
    public void onNotifyCancelStarHotRank(byte[] buffer, int length) {
        BtHotRank btHotRank = new BtHotRank();
        btHotRank.fillBuffer(buffer);
        EventLiveRoomMsg cancelStarHotRank = new EventLiveRoomMsg(40010,btHotRank);
        EventBus.getDefault().post(cancelStarHotRank);
    }

    public void onNotifyStarHotRank(byte[] buffer, int length) {
        BtHotRank btHotRank = new BtHotRank();
        btHotRank.fillBuffer(buffer);
        EventLiveRoomMsg starHotRank = new EventLiveRoomMsg(40010,btHotRank);
        EventBus.getDefault().post(starHotRank);
    }

    public void onNotifyRecvRTMPInfo(long l, byte[] bytes, int i) {

    }

    @Override
    public void onNotifyBlockChat(long l, long l1) {

    }

    public void onNotifyBlockUser() {
        // This notice has no payload; only the room code 10021 is sent.
        EventLiveRoomMsg blockUserEvent = new EventLiveRoomMsg(10021,null);
        EventBus.getDefault().post(blockUserEvent);
    }

    public void onNotifyStarLiveInfo(int i, int i1) {

    }

    public void onNotifyRecvAlterRTMPLine(long setNewRtmpIdx, byte[] rtmp, int len) {
        // The raw len is passed alongside the decoded address into RecvAlterRtmpBean.
        RecvAlterRtmpBean recvAlter = new RecvAlterRtmpBean(setNewRtmpIdx,StringUtils.bytesToString(rtmp),len);
        EventBus.getDefault().post(recvAlter);
    }

    public void onNotifyUpgradeTip(byte[] buffer, int length) {

    }

    public void onReceiveCerificatResult(byte[] buffer, int length) {
        // A status of 1 at offset 0 marks the stored real-name record as passed. Any other value
        // only shows the rejection toast and leaves SubBean unchanged.
        int status = ByteUtils.readIntAt(buffer,0);
        if (status == 1){
            BtRealNameAuth certification = SubBean.get().getRealNameAuth();
            // If no record exists yet, a new one is made so that the passed state can still be
            // stored.
            if (certification == null){
                certification = new BtRealNameAuth();
            }
            certification.setRealNameAuth(true);
            // Status 100 is written together with the flag before the record is handed back to
            // SubBean.
            certification.setStatus(100);
            SubBean.get().postRealNameAuth(certification);
            // The real-name screens waiting on the check close on this.
            com.lorrivex.golive.bean.BtReanNameAuthSuccessBean passed =
                    new com.lorrivex.golive.bean.BtReanNameAuthSuccessBean();
            // The flag is set before posting, so subscribers receive a bean that already reads
            // true.
            passed.setFlag(true);
            EventBus.getDefault().post(passed);
            ToastUtil.show("你的实名认证已通过");
        }else{
            ToastUtil.show("你的实名认证已被驳回，请联系客服");
        }
    }

    public void onNotifyFullServerMsg(byte[] buffer, int length) {
        String message = StringUtils.bytesToString(buffer);
        if (TextUtils.isEmpty(message)){
            return;
        }
        // Uses the same AppRoomDan parse and room code 20039 as onNotifyShotBarrage, so
        // server-wide messages reach the room in the same form as barrages.
        AppRoomDan appRoomDan = new AppRoomDan(message);
        EventLiveRoomMsg shotBarrageMsg = new EventLiveRoomMsg(20039,appRoomDan);
        EventBus.getDefault().post(shotBarrageMsg);
    }

    public void onNotifyFullServerGift(byte[] buffer, int length) {
        String message = StringUtils.bytesToString(buffer);
        if (TextUtils.isEmpty(message)){
            return;
        }
        // Parsed into Bob like onNotifyUserRecvGift, but posted under 20043 instead of 20009. This
        // keeps server-wide gifts separate from gifts in the room.
        Bob bob = new Bob(message);
        EventLiveRoomMsg eventLiveRoomMsg = new EventLiveRoomMsg(20043,bob);
        EventBus.getDefault().post(eventLiveRoomMsg);

    }

    public void onNotifyDownMicSuccess(byte[] bytes, int i) {
        //用户下麦回调
        BtLeaveBean leaveBean = new BtLeaveBean(bytes);
        EventLiveRoomMsg downMicEvent = new EventLiveRoomMsg(20015,leaveBean);
        EventBus.getDefault().post(downMicEvent);
    }

    public void onFeedback4ModifyHead(boolean b, byte[] bytes) {
        //修改用户头像
        EventEditHead editHead = new EventEditHead();
        // The event carries both the success flag and the decoded head value from the server.
        editHead.setSuccess(b);
        editHead.setHead(StringUtils.bytesToString(bytes));
        EventBus.getDefault().post(editHead);
    }

    public void onFeedback4ModifySex(int i) {
        //修改用户性别
        EventEditSex editSex = new EventEditSex();
        // The sex value is passed through as received.
        editSex.setSex(i);
        EventBus.getDefault().post(editSex);
    }

    public void onFeedback4ModifySignature(boolean b, byte[] bytes) {
        //修改用户个性签名
        EventEditSign editSign = new EventEditSign();
        // The result flag and the decoded signature text travel together in EventEditSign.
        editSign.setIsSuccess(b);
        editSign.setSign(StringUtils.bytesToString(bytes));
        EventBus.getDefault().post(editSign);
    }

    public void onFeedback4ModifyNickName(boolean b, byte[] bytes) {
        //修改用户昵称
        EventEditNick editNick = new EventEditNick();
        editNick.setIsSuccess(b);
        // The nickname bytes are decoded with StringUtils before being set on the event.
        String newNick = StringUtils.bytesToString(bytes);
        editNick.setNick(newNick);
        EventBus.getDefault().post(editNick);
    }

    public void onSetBindPhoneStatus(boolean b) {

    }

    public void onRecvOnlineNum(int online) {
        //通知房间界面房间在线人数
        EventLiveRoomMsg onlineNumEvent = new EventLiveRoomMsg(20023,online);
        EventBus.getDefault().post(onlineNumEvent);
    }

    public void onNotifyExtraLoginInfo(byte[] bytes, int i) {
        // EventExInfo decodes the extra login info from the raw bytes.
        EventExInfo info = new EventExInfo(bytes) ;
        EventBus.getDefault().post(info);
    }

    public void onNotifyGameLucky(byte[] bdetail, int len) {

    }

    public void onNotifyGiftRain(byte[] buffers, int len) {
        // The rain data is decoded with fillBuffer and sent under 20078.
        BobRain bobRain = new BobRain();
        bobRain.fillBuffer(buffers);
        EventLiveRoomMsg giftRainMsg = new EventLiveRoomMsg(20078,bobRain);
        EventBus.getDefault().post(giftRainMsg);//通知房间界面礼物雨
    }

    public void onSetNotifyLiveStatus(boolean isNotifyLiveStatus){
        // The live-notification switch is relayed as given.
        EventLoginNotifyLive eventLoginNotifyLive = new EventLoginNotifyLive();
        eventLoginNotifyLive.setIsNotifyLive(isNotifyLiveStatus);
        EventBus.getDefault().post(eventLoginNotifyLive);
    }

    public void onNotifyRoomADHtml(byte[] buffers, int len) {
        String message = StringUtils.bytesToString(buffers);
        if (TextUtils.isEmpty(message)){
            return;
        }
        // A null result from fromJson2 drops the message. Otherwise the ad is wrapped in BtRoomMsg
        // and joins the room message stream under 20013.
        BtRoomADHtml adHtml = GsonUtils.fromJson2(message,BtRoomADHtml.class);
        if (adHtml == null){
            return;
        }
        BtRoomMsg roomMsg = new BtRoomMsg(adHtml);
        EventLiveRoomMsg adHtmlMsg = new EventLiveRoomMsg(20013,roomMsg);
        EventBus.getDefault().post(adHtmlMsg);
    }

    public void onNotifyRoomADScheme(byte[] buffers, int len) {
        String message = StringUtils.bytesToString(buffers);
        if (TextUtils.isEmpty(message)){
            return;
        }
        // Same path as the HTML ad, but the text maps to BtRoomADScheme. Both ad kinds and system
        // messages share room code 20013.
        BtRoomADScheme adScheme = GsonUtils.fromJson2(message,BtRoomADScheme.class);
        if (adScheme == null){
            return;
        }
        BtRoomMsg roomMsg = new BtRoomMsg(adScheme);
        EventLiveRoomMsg adSchemeMsg = new EventLiveRoomMsg(20013,roomMsg);
        EventBus.getDefault().post(adSchemeMsg);
    }

    public void onNotifySendBroadcastLimit(byte[] buffers, int len) {
        String message = StringUtils.bytesToString(buffers);
        if (TextUtils.isEmpty(message)){
            return;
        }
        // An empty text or a null DanLimit posts nothing. Otherwise the limit is sent under 20079.
        DanLimit danLimit = GsonUtils.fromJson2(message, DanLimit.class);
        if (danLimit == null) {
            return;
        }
        EventLiveRoomMsg broadcastLimitMsg = new EventLiveRoomMsg(20079, danLimit);
        EventBus.getDefault().post(broadcastLimitMsg);
    }

    public void onNotifyLookupRTMPInfo(long l) {
        // Only the super idx is set on the PublisherSendPushInfo before it is posted.
        PublisherSendPushInfo publisherSendPushInfo = new PublisherSendPushInfo();
        publisherSendPushInfo.setSuperIdx(l);
        EventBus.getDefault().post(publisherSendPushInfo);
    }

    public void onEnterRoomFailed(int cause) {
        //通知房间界面进入房间失败原因
        EventLiveRoomMsg param = new EventLiveRoomMsg(20003,cause);
        EventBus.getDefault().post(param);
    }

    public void onEnterRoomSuccess() {
        //进入房间成功回调
        EventLiveRoomMsg enterSuccess = new EventLiveRoomMsg(20003,0);
        EventBus.getDefault().post(enterSuccess);
    }

    public void onInitUserList(int len, byte[] userInfo, int bufferLen) {
        //通知界面已进入房间的用户列表
        int itemLen = len > 0 ? bufferLen / len : 0;//userInfo的item length相等
        ArrayList<RoomSub> userInfoList = new ArrayList<>();
        for (int i = 0; itemLen > 0 && i < len; i++) {
            byte[] item = new byte[itemLen];
            boolean copyResult = ByteUtils.copyBytes(userInfo,itemLen*i,item,0,itemLen);
            // An entry whose copy fails is skipped, and later entries are still read.
            if (copyResult){
                RoomSub bean = new RoomSub(item);
                userInfoList.add(bean);
            }
        }
        EventLiveRoomMsg userInfoListEvent = new EventLiveRoomMsg(20004,userInfoList);
        EventBus.getDefault().post(userInfoListEvent);
    }

    public void onInitPhoneList(int len, byte[] userInfo, int bufferLen) {
        // Same equal-size slicing as onInitUserList, but each RoomSub is filled through fillBuffer
        // and the list goes out under 20016.
        int itemLen = len > 0 ? bufferLen / len : 0;//userInfo的item length相等
        ArrayList<RoomSub> userInfoList = new ArrayList<>();
        for (int i = 0; itemLen > 0 && i < len; i++) {
            byte[] item = new byte[itemLen];
            boolean copyResult = ByteUtils.copyBytes(userInfo,itemLen*i,item,0,itemLen);
            if (copyResult){
                RoomSub bean = new RoomSub();
                bean.fillBuffer(item);
                userInfoList.add(bean);
            }
        }
        EventLiveRoomMsg userInfoListEvent = new EventLiveRoomMsg(20016,userInfoList);
        EventBus.getDefault().post(userInfoListEvent);
    }

    public void onLightPreside(long l, long l1) {
        // Only the first long is forwarded, under 20026.
        EventLiveRoomMsg lightPresideMsg = new EventLiveRoomMsg(20026, l);
        EventBus.getDefault().post(lightPresideMsg);
    }

    public void onLike(byte[] buffer, int length) {
        BtLove btLove = new BtLove();
        // Fixed layout: sender idx as a long at 0, receiver idx as a long at 8, and count as an
        // int at 16, for 20 bytes in all.
        btLove.setFromUserIdx(ByteUtils.readLong(buffer, 0));
        btLove.setToUserIdx(ByteUtils.readLong(buffer, 8));
        btLove.setCount(ByteUtils.readIntAt(buffer, 16));
        // 忽略自己点的赞和非当前主播的赞
        if (btLove.getFromUserIdx() == SubBean.get().getIdx()) {
            return;
        }
        if (btLove.getToUserIdx() != App.getInstance().getAnchorIdx()) {
            return;
        }
        EventLiveRoomMsg likeMsg = new EventLiveRoomMsg(20020, btLove);
        EventBus.getDefault().post(likeMsg);
    }

    public void onLuckyWin(byte[] buffer, int length) {
        // BobWin is built from the whole buffer and sent under 20014.
        EventLiveRoomMsg luckWinMsg = new EventLiveRoomMsg(20014,new BobWin(buffer));
        EventBus.getDefault().post(luckWinMsg);
    }

    public void onNotifyAccountFreezed(int i) {
        // The freeze value goes out in EventAccountFreeze, not as a room message.
        EventBus.getDefault().post(new EventAccountFreeze(i));
    }

    public void onNotifyChangeStar(int i) {
        // The value is sent as its decimal string, so 3 becomes "3".
        EventLiveRoomMsg changeStarMsg = new EventLiveRoomMsg(20045, String.valueOf(i));
        EventBus.getDefault().post(changeStarMsg);
    }

    public void onNotifyKickLogin() {
        // The kick carries no data; only the EventKickLogin type matters to subscribers.
        EventBus.getDefault().post(new EventKickLogin());
    }

    public void onNotifyLiveChangeLine(byte[] buffer, int length) {
        // The line change is decoded into BtLiveChange and sent under 40013.
        BtLiveChange liveChange = new BtLiveChange(buffer);
        EventLiveRoomMsg changeLine = new EventLiveRoomMsg(40013, liveChange);
        EventBus.getDefault().post(changeLine);
    }

    public void onNotifyPauseLive(long l) {
        //直播暂停
        Parameter livePause = new Parameter(l,1);
        EventLiveRoomMsg livePauseMsg = new EventLiveRoomMsg(20031,livePause);
        EventBus.getDefault().post(livePauseMsg);
    }

    public void onNotifyResumeLive(long l) {
        //直播恢复
        Parameter liveResume = new Parameter(l,0);
        EventLiveRoomMsg liveResumeMsg = new EventLiveRoomMsg(20031,liveResume);
        EventBus.getDefault().post(liveResumeMsg);
    }

    public void onNotifyShotBarrage(byte[] buffer, int length) {
        // Empty text is dropped before AppRoomDan parses it.
        String message = StringUtils.bytesToString(buffer);
        if (TextUtils.isEmpty(message)){
            return;
        }
        AppRoomDan appRoomDan = new AppRoomDan(message);
        EventLiveRoomMsg shotBarrageMsg = new EventLiveRoomMsg(20039,appRoomDan);
        EventBus.getDefault().post(shotBarrageMsg);
    }

    public void onNotifyUpdateUserExp(byte[] buffer, int length) {
        // Experience data is built from the buffer and sent under 20047.
        ExperienceBean experienceBean = new ExperienceBean(buffer);
        EventLiveRoomMsg experienceMsg = new EventLiveRoomMsg(20047,experienceBean);
        EventBus.getDefault().post(experienceMsg);
    }

    public void onNotifyUserEnterRoom(byte[] buffer, int length) {
        // A single entering user is built from the whole buffer with the same RoomSub constructor
        // used for the initial list.
        RoomSub userEnter = new RoomSub(buffer);
        EventLiveRoomMsg userEnterEvent = new EventLiveRoomMsg(20005,userEnter);
        EventBus.getDefault().post(userEnterEvent);//通知房间界面用户进入房间
    }

    public void onNotifyUserLeaveRoom(long userIdx) {
        // Only the leaving user's idx is sent, under 20006.
        EventLiveRoomMsg userLeave = new EventLiveRoomMsg(20006,userIdx);
        EventBus.getDefault().post(userLeave);//通知房间界面用户离开房间
    }

    public void onNotifyUserRecvGift(byte[] buffer, int length) {
        // Empty text is dropped. Otherwise it becomes a Bob and goes to the room under 20009.
        String message = StringUtils.bytesToString(buffer);
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Bob bob = new Bob(message);
        EventLiveRoomMsg recvGiftMsg = new EventLiveRoomMsg(20009, bob);
        EventBus.getDefault().post(recvGiftMsg);
    }

    public void onRecvUpMicRequest(byte[] buffer, int len){
        //房间收到上麦请求
        InviteBean inviteBean = new InviteBean(buffer);
        EventLiveRoomMsg upMicRequest = new EventLiveRoomMsg(20017,inviteBean);
        EventBus.getDefault().post(upMicRequest);
    }

    public void onRemoteLogin() {
        // Sent to the room under 20022 with no payload.
        EventLiveRoomMsg kickOutMsg = new EventLiveRoomMsg(20022,null);
        EventBus.getDefault().post(kickOutMsg);
    }

    public void onNotifyUserEnterLiveRoom(long l, long l1, long l2) {

    }


    public void onNotifyUserEnterLiveRoomEx(byte[] buffer, int length) {
        // Enter details are decoded with fillBuffer and sent under 20038.
        SubEnterBean enterUser = new SubEnterBean();
        enterUser.fillBuffer(buffer);
        EventLiveRoomMsg enterRoom = new EventLiveRoomMsg(20038,enterUser);
        EventBus.getDefault().post(enterRoom);
    }

    public void onNotifyEnterRoomEffect(long l, byte[] bytes, int i) {

    }

    public void onNotifyChangeMajorMic(long fromIdx, long l1) {
        //房间通知设置/取消主麦成功
        EventLiveRoomMsg majorMic = new EventLiveRoomMsg(20036,l1);
        EventBus.getDefault().post(majorMic);
    }

    public void onNotifyKickOutUser(long fromIdx, long toIdx) {
        // The same KickOut object is posted twice, first bare and then wrapped under 20027, so
        // both kinds of subscriber receive it.
        KickOut kickOut = new KickOut(fromIdx,toIdx);
        EventBus.getDefault().post(kickOut);
        //通知房间界面用户被踢出房间
        EventLiveRoomMsg showKickOutMsg = new EventLiveRoomMsg(20027,kickOut);
        EventBus.getDefault().post(showKickOutMsg);
    }

    public void onNotifyDismissManager2Room(long fromIdx, long toIdx) {
        //房管被免
        Parameter dismissManager = new Parameter(fromIdx,toIdx);
        EventLiveRoomMsg dismissManagerMsg = new EventLiveRoomMsg(20029,dismissManager);
        EventBus.getDefault().post(dismissManagerMsg);//通知房间界面房管被免
    }

    public void onNotifyChangeIDx(int oldIdx, int newIdx) {
        // Only stores the new and old idx in SubBean. Nothing is posted, so readers must query
        // SubBean.
        SubBean.get().setNewIdx(newIdx);
        SubBean.get().setOldIdx(oldIdx);
    }

    public void onNotifyVipOverdue() {
        // The expiry is stored on App as a level 0, day 0 record with notify set, rather than
        // being posted.
        BtVipExpired vipExpired = new BtVipExpired();
        vipExpired.setLevel(0);
        vipExpired.setDay(0);
        vipExpired.setNotify(true);
        App.getInstance().setVipExpired(vipExpired);
    }

    public void onNotifyVideoInfo(byte[] bytes, int i) {
        // The video parameter bytes go straight into the LiveParams singleton through init.
        LiveParams.getInstance().init(bytes);
    }

    public void onNotifyVipDeadline(int day, int vipLevel) {
        // Same record shape as onNotifyVipOverdue, but the remaining days and level come from the
        // server.
        BtVipExpired vipExpired = new BtVipExpired();
        vipExpired.setLevel(vipLevel);
        vipExpired.setDay(day);

        vipExpired.setNotify(true);
        App.getInstance().setVipExpired(vipExpired);
    }


    public void onNotifyAudioStatusChanged(long userIdx, boolean open) {
        //用户开关麦
        Parameter parameter = new Parameter(userIdx,open);
        EventLiveRoomMsg audioStatusChanged = new EventLiveRoomMsg(20030,parameter);
        EventBus.getDefault().post(audioStatusChanged);
    }

    public void onNotifyShareLive(byte[] buffer, int length) {
        // Two ints, at offsets 0 and 4, are forwarded as a Parameter under 20052.
        int shareLiveAddIntegal = ByteUtils.readIntAt(buffer,0);
        int nTag = ByteUtils.readIntAt(buffer,4);
        Parameter noticeLiveShare = new Parameter(shareLiveAddIntegal,nTag);
        EventLiveRoomMsg shareLive = new EventLiveRoomMsg(20052,noticeLiveShare);
        EventBus.getDefault().post(shareLive);
    }

    public void onCashChanged(long cashValue,int exchange) {
        // Unlike onInitCash, only EventLoginCash is posted, and it also carries the exchange type.
        EventLoginCash cashEvent = new EventLoginCash();
        cashEvent.setCash(cashValue);
        cashEvent.setType(exchange);
        EventBus.getDefault().post(cashEvent);
    }

    public void onNotifyUpMicSuccess(byte[] bytes, int i) {
        // PublisherUpInfo decodes the mic-up data and the room receives it under 20010.
        PublisherUpInfo publisherUpInfo = new PublisherUpInfo(bytes);
        EventLiveRoomMsg upMic = new EventLiveRoomMsg(20010,publisherUpInfo);
        EventBus.getDefault().post(upMic);

    }
    public void onRecLiveTime(long l) {
        // The live time is relayed in EventLiveTime without a room code.
        EventLiveTime eventLiveTime = new EventLiveTime();
        eventLiveTime.setLiveTime(l);
        EventBus.getDefault().post(eventLiveTime);
    }

    public void onNotifySystemMsg(int type,byte[] systemMsg,int length) {
        BtRoomMsg chatMsg = new BtRoomMsg();
        chatMsg.setContent(StringUtils.bytesToString(systemMsg));
        // Server types 102 and 12 become room message type 278, and every other type becomes 274;
        // type 5, for example, gives 274. The message then joins the 20013 room stream.
        if (type != 102 && type != 12) {
            chatMsg.setType(274);
        } else {
            chatMsg.setType(278);
        }
        EventLiveRoomMsg event = new EventLiveRoomMsg(20013, chatMsg);
        EventBus.getDefault().post(event);
    }

    public void onNotifyUpdateHeadPhoto(int requestId, int status, byte[] head, int len) {
        EventExInfo eventExInfo = new EventExInfo();
        // Only the check status reaches the event; requestId and the head bytes are not forwarded.
        eventExInfo.setnCheckHeadStatus(status);
        EventBus.getDefault().post(eventExInfo);
    }

    public void onChat(byte[] buffer, int len) {
        String presideContent = StringUtils.bytesToString(buffer);
        if (TextUtils.isEmpty(presideContent)) {
            return;
        }
        // Non-empty chat text is parsed by BtRoomMsg and sent under 20007.
        BtRoomMsg btRoomMsg = new BtRoomMsg(presideContent);
        EventLiveRoomMsg bloadLimitMsg = new EventLiveRoomMsg(20007, btRoomMsg);
        EventBus.getDefault().post(bloadLimitMsg);//通知房间界面聊天消息
    }

    public void onNotifyDismissManager2Lobby(long fromIdx, long toIdx, boolean success, String errMsg) {
        //设置/取消房管结果
        EventDismiss eventDismiss = new EventDismiss();
        eventDismiss.setIsSuccess(success);
        eventDismiss.setErrMsg(errMsg);
        eventDismiss.setFromIdx(fromIdx);
        eventDismiss.setToUserIdx(toIdx);
        // On success, the filled EventDismiss is posted. On failure nothing is posted, and a
        // non-empty errMsg is shown as a toast, so a failure without a message shows nothing.
        if (success){
            EventBus.getDefault().post(eventDismiss);
        } else if (!TextUtils.isEmpty(errMsg)){
            ToastUtil.show(errMsg);
        }

    }

    public void onNotifyErrorMsg(int resultType,byte[] msg,int length) {
        // The result type and the decoded text are paired in a Parameter and sent under 20012.
        Parameter errorMsg = new Parameter(resultType,StringUtils.bytesToString(msg));
        EventLiveRoomMsg errorMsgEvent = new EventLiveRoomMsg(20012,errorMsg);
        EventBus.getDefault().post(errorMsgEvent);
    }

    public void onNotifyFollowedStarUpPhone(byte[] bytes, int i) {
        BtFollowedUpPhone btFollowedUpPhone = new BtFollowedUpPhone();
        // The follow notice is decoded with fillBuffer and posted bare.
        btFollowedUpPhone.fillBuffer(bytes);
        EventBus.getDefault().post(btFollowedUpPhone);
    }

    public void onNotifyUserNormalTaskInfo(byte[] bytes, int i) {
        // Layout is a count at offset 0 followed by equal-size records that fill the remaining i -
        // 4 bytes. With a count of 2 and i of 84, each record is 40 bytes, at offsets 4 and 44.
        int len = ByteUtils.readIntAt(bytes,0);
        if (len <= 0) {
            return;
        }
        int dLen = (i - 4)/len;
        // A count of zero or less, or a record size that rounds down to 0, ends the method before
        // any duty is added.
        if (dLen <= 0) {
            return;
        }
        for (int j = 0; j < len; j++) {
            byte[] db = new byte[dLen];
            // Parsing stops at the first failed copy. Duties added before it stay in DutyManager.
            if (!ByteUtils.copyBytes(bytes,4+dLen*j,db,0,db.length)) {
                break;
            }
            Duty duty = new Duty();
            duty.fillBuffer(db);
            DutyManager.getInstance().addDuty(duty);
        }
    }

//==================================Socket内部请求===========================================

    @Override
    public native int setFamilyManager(long l);

    @Override
    public native int setNetOperator(String s);

    @Override
    public native int downPhone();

    @Override
    public native int inviteUpPhone(long l, int i, int i1,int c,byte[] b);

    @Override
    public native int replyUpPhone(long l, int i, int i1, int i2, int i3, byte[] b);

    @Override
    public native int sendGift(long l, int i, int i1, int i2, long l1, int i3, int i4);

    @Override
    public native int lookupRTMPInfo(long l);

    @Override
    public native int sendRTMPInfo(long l, byte[] bytes);

    @Override
    public native void reconnect(long l);

    /**
     * Returns the token string straight from the native side; no Java code reshapes it.
     */
    @Override
    public native String getToken();

    @Override
    public native void sendCarId(int i);

    @Override
    public native int lookupServerIP(long l);

    @Override
    public native int exchangeScore(long l);

    @Override
    public native int chat(long l, int i, byte[] bytes, long l1, int i1);

    @Override
    public native int enterRoom(long l, int i);

    @Override
    public native int pullBlack(long l);

    @Override
    public native int kickOutUser(long l);

    @Override
    public native int dismissManager(long l, long l1);

    @Override
    public native void sendGiftRoomSetting(int i, int i1, int i2, long i3, int i4);

    @Override
    public native int exitLogin();

    @Override
    public native int changeOnFrontState(boolean bfront);

    @Override
    public native int setPushToken(byte[] pushToken);

    @Override
    public native int attentionUser(long sonIdx, boolean isAttention);

    @Override
    public native int exitRoom();

    @Override
    public native int travelWormhole(long superIdx);

    @Override
    public native int sendWormhole(byte[] content);

    @Override
    public native int blockChat(long lastIdx);

    /**
     * Login, like most requests here, returns an int produced by the native side, which this class
     * does not inspect.
     */
    @Override
    public native int login(String head, String userName, int channelId);

    @Override
    public native int like(long userIdx, int count);

    @Override
    public native int changeMajorMic(long fromIdx, long toIdx);

    @Override
    public native int kickOutPhone(long toIdx);

    @Override
    public native int setUserPosition(double longitude, double latitude, String country, String city);

    @Override
    public native int pauseLive();

    @Override
    public native int resumeLive();

    @Override
    public native void sendMessage(long msgId, int msgType, String strText, String strBig,String strSmall,String services);

    @Override
    public native int requestAlterRTMPLine(long superIdx,byte[] platformID);

    @Override
    public native int showEnterLiveRoom(long presideIdx, long premier, long channelUserIdx, int chId);

    @Override
    public native int modifyNickName(byte[] nick);

    @Override
    public native int setAppInfo(String packageName, String appName, String appVersion, String deviceId, boolean isBT);

    @Override
    public native int modifySignature(byte[] signature);

    @Override
    public native int endCurrentWatchTask();

    @Override
    public native int pullCashBoxRollList();

    @Override
    public native int drawCashBox();

    @Override
    public native int getAllowLiveLevel();

    @Override
    public native int shareLiveSuccess(long withUserIdx);

    @Override
    public native int startServer();

    @Override
    public native int updateHeadPhoto(String path);

    @Override
    public native int enterVoiceTab(int page);

    @Override
    public native int shotBarrage(long giftID, byte[] gift);

    @Override
    public native int getTaskWard(int taskId);

    @Override
    public native int getRedPackageResult(int index);

    @Override
    public native int getStarLiveInfo(long userIdx);

    @Override
    public native int getFireworkReward(int superChannelId, byte[] channelName);

    @Override
    public native int getFireworkRewardList(int superChannelId);

    @Override
    public native int sendFirework(long superUserIdx, long aimUserIdx, int channelId);

    @Override
    public native int getTaskInfo();

    @Override
    public native int taskComplete(int taskId);

    @Override
    public native int changeUserGender(int gender);

    @Override
    public native int sendRedPackage(int type);

    @Override
    public native int sendFullServerMsg(byte[] content);

    @Override
    public native int endUnPackRedPackage(int index);

    @Override
    public native int sendProp(long attentionVerifyaUserInt, int round, int times, int propCount, long propId, int index);

    @Override
    public native int interceptHotGift(long superIdx, int otherChannelId, int circleId, int nTimes);

    @Override
    public native int followHotGift(long superIdx, int otherChannelId, int circleId, int nTimes);

    @Override
    public native int setSystemLang(int languageCode);

    @Override
    public native int updateCash4Charge();

    @Override
    public native int changeLiveLine(int serverIdx,byte[] cdnIdx);

    @Override
    public native int operateViceOwner(long longSetIdx,int operate);

    @Override
    public native void roomSticker(int robot_id, int slide_id, int position, int size,int scale,int sex,int room_id,String medal);

    /**
     * Like getToken and getPushToken, this returns a string from the native side rather than an
     * int status.
     */
    @Override
    public native String getWebToken();

    @Override
    public native int buyLiveAlbum(long btsuperPreside, int albumPublishIdx);

    @Override
    public native int changeAudioStatus(boolean newStatus);

    @Override
    public native int changeNotifyLiveStatus(boolean isNotifyLiveStatus);

    @Override
    public native int changeCDNLine(long serverIdx, int cdnIdx);

    @Override
    public native int userSign();



    @Override
    public native String getPushToken();

    @Override
    public native void pushFcmToken(String token);

    /**
     * The family and level queries from here on are void, so callers get no status value back from
     * them.
     */
    @Override
    public native void getMyUserInfo(long idx);

    @Override
    public native void getFamilyByCode(String familyCode);

    @Override
    public native void getFamilyInviteCode(long superIdx);

    @Override
    public native void getFamilyInfo(long idx);

    @Override
    public native void getFamilyAnchors(long userIdx);

    @Override
    public native void joinFamilyWithCode(String familyCode, long familyIdx);

    @Override
    public native void getMyLevelInfo();

    @Override
    public native void setRoomPassword(int channelId);

    @Override
    public native void getFamilyDayInfo(long userIdx, String day);



    /**
     * addIP, unpackRedPackage and unpackInviteRedPkg end the native request set and, like the
     * others, return the native int result unchanged.
     */
    @Override
    public native int addIP(int i);

    @Override
    public native int unpackRedPackage(int type, int index);

    @Override
    public native int unpackInviteRedPkg(int type);
}
