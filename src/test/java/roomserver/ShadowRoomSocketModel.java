// Stands in for the native requests of RoomSocketModel (library BtSocketHelper): each one the
// app's jobs send goes to the room server stand-in, which answers through RoomSocketModel's
// callbacks. Requests not listed here keep Robolectric's default for a native method (0 or null,
// no answer). Registered in src/test/resources/robolectric.properties.
package roomserver;

import com.lorrivex.golive.model.RoomSocketModel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RoomSocketModel.class)
public class ShadowRoomSocketModel extends ShadowBtJniSocket {

    /**
     * The server is looked up on every request rather than held in a field, so each call reaches
     * whatever instance RoomServer.get() returns at that moment.
     */
    private static RoomServer server() {
        return RoomServer.get();
    }

    /**
     * Every int-returning request hands back RoomServer's own return value as the native result
     * code, with all arguments passed unchanged and in the same order.
     */
    @Implementation
    protected int login(String account, String password, int type) {
        return server().login(account, password, type);
    }

    @Implementation
    protected int startServer() {
        return server().startServer();
    }

    @Implementation
    protected int exitLogin() {
        return server().exitLogin();
    }

    @Implementation
    protected void pushFcmToken(String token) {
        // pushFcmToken and the other void requests give the caller no result code, so nothing here
        // can report that RoomServer refused them.
        server().pushFcmToken(token);
    }

    @Implementation
    protected int getTaskInfo() {
        return server().getTaskInfo();
    }

    @Implementation
    protected int taskComplete(int taskId) {
        return server().taskComplete(taskId);
    }

    @Implementation
    protected int updateCash4Charge() {
        return server().updateCash4Charge();
    }

    @Implementation
    protected int changeUserGender(int gender) {
        return server().changeUserGender(gender);
    }

    @Implementation
    protected int updateHeadPhoto(String url) {
        return server().updateHeadPhoto(url);
    }

    /**
     * Nickname and signature stay raw bytes; nothing is decoded here, so their text encoding is
     * settled between the app and RoomServer.
     */
    @Implementation
    protected int modifyNickName(byte[] nick) {
        return server().modifyNickName(nick);
    }

    @Implementation
    protected int modifySignature(byte[] sign) {
        return server().modifySignature(sign);
    }

    @Implementation
    protected int enterRoom(long roomId, int serverId) {
        return server().enterRoom(roomId, serverId);
    }

    @Implementation
    protected int showEnterLiveRoom(long version, long anchorIdx, long userIdx, int password) {
        return server().showEnterLiveRoom(version, anchorIdx, userIdx, password);
    }

    @Implementation
    protected int enterVoiceTab(int status) {
        return server().enterVoiceTab(status);
    }

    @Implementation
    protected int exitRoom() {
        return server().exitRoom();
    }

    @Implementation
    protected int inviteUpPhone(long toIdx, int type, int rtmpId, int serverId, byte[] token) {
        // The token array is the app's own object, not a copy, so any change RoomServer makes to
        // it is visible to the caller.
        return server().inviteUpPhone(toIdx, type, rtmpId, serverId, token);
    }

    @Implementation
    protected int replyUpPhone(long fromIdx, int inviteType, int rtmpId, int accept, int liveId, byte[] key) {
        // The argument order must follow the native signature: rtmpId, accept and liveId are all
        // int, so a swap here would compile and pass the wrong value.
        return server().replyUpPhone(fromIdx, inviteType, rtmpId, accept, liveId, key);
    }

    @Implementation
    protected int kickOutPhone(long idx) {
        return server().kickOutPhone(idx);
    }

    @Implementation
    protected int downPhone() {
        return server().downPhone();
    }

    @Implementation
    protected int pauseLive() {
        return server().pauseLive();
    }

    @Implementation
    protected int resumeLive() {
        return server().resumeLive();
    }

    @Implementation
    protected int chat(long toIdx, int type, byte[] content, long seat, int chatType) {
        return server().chat(toIdx, type, content, seat, chatType);
    }

    @Implementation
    protected int like(long anchorIdx, int count) {
        return server().like(anchorIdx, count);
    }

    @Implementation
    protected int sendGift(long toIdx, int giftId, int count, int giftType, long group, int a, int b) {
        // a and b keep their positions; both are int, so exchanging them would still compile.
        return server().sendGift(toIdx, giftId, count, giftType, group, a, b);
    }

    @Implementation
    protected int kickOutUser(long idx) {
        return server().kickOutUser(idx);
    }

    @Implementation
    protected int operateViceOwner(long idx, int operation) {
        return server().operateViceOwner(idx, operation);
    }

    @Implementation
    protected void setRoomPassword(int password) {
        server().setRoomPassword(password);
    }

    @Implementation
    protected void sendGiftRoomSetting(int giftId, int count, int giftType, long anchorIdx, int seconds) {
        server().sendGiftRoomSetting(giftId, count, giftType, anchorIdx, seconds);
    }

    @Implementation
    protected void getFamilyInviteCode(long roomId) {
        server().getFamilyInviteCode(roomId);
    }

    @Implementation
    protected void joinFamilyWithCode(String code, long roomId) {
        server().joinFamilyWithCode(code, roomId);
    }

    @Implementation
    protected void getFamilyByCode(String code) {
        server().getFamilyByCode(code);
    }

    @Implementation
    protected void getMyUserInfo(long idx) {
        server().getMyUserInfo(idx);
    }

    @Implementation
    protected void sendMessage(long toIdx, int type, String toName, String toPhoto, String content, String extend) {
        // The strings go on unchanged, null included, because this shadow makes no checks of its
        // own.
        server().sendMessage(toIdx, type, toName, toPhoto, content, extend);
    }
}
