/*
 * Declares the client-side commands of a socket session as an abstract API over a native library
 * that is loaded once, when the class is first initialized. Subclasses supply every abstract
 * operation. Most return an int status code, some return nothing, and the three token getters
 * return a String. sendMsg is the one native entry point, so its body lives in the loaded library
 * rather than in Java. Many commands take a long msgVersion as their first argument, and callers
 * pass it through unchanged.
 */
package com.bt.socket;

public abstract class BtJniSocket {

	static {
		// Runs during class initialization, before any instance exists, so the library is always
		// loaded before sendMsg can be called; on Android the name maps to libBtSocketHelper.so,
		// and if loading fails an UnsatisfiedLinkError makes the whole class unusable.
		System.loadLibrary("BtSocketHelper");
	}

	/*************************************************************************************************************************/
	/** JNI 客户端接口 */

	public abstract int startServer();
	/**
	 * Returns nothing, unlike the neighbouring commands, so a caller gets no status code back from
	 * a reconnect request.
	 */
	public abstract void reconnect(long msgVersion);
	public abstract int addIP(int type);
	/**
	 * Takes all text arguments as Java Strings plus one boolean flag, while other commands below
	 * pass text as byte arrays.
	 */
	public abstract int setAppInfo(String sys_version, String channel_code, String app_version, String wxSub, final boolean im_group_Private); //设置APP信息
	public abstract int setNetOperator(String szNetName);       //上报网络运营商
	public abstract int lookupServerIP(long msgVersion);
	public abstract int lookupRTMPInfo(long msgVersion);
	/**
	 * The CDN address is passed as raw bytes, so the caller decides the encoding before the call.
	 */
	public abstract int sendRTMPInfo(long msgVersion, byte[] cdn_addr);
	public abstract int requestAlterRTMPLine(long msgVersion, byte[] szReason);
	public abstract int pauseLive();
	public abstract int resumeLive();
	public abstract int exitRoom();
	public abstract int changeLiveLine(int line, byte[] szReason);
	public abstract int changeOnFrontState(boolean bForeground); //前后台切换上报
	public abstract int changeCDNLine(long msgVersion, int line); //切换CDN线路
	public abstract int changeAudioStatus(boolean audioOn);
	public abstract int changeNotifyLiveStatus(boolean notifyOn);
	/**
	 * Coordinates are doubles and come first, followed by city and district as Strings.
	 */
	public abstract int setUserPosition(double longitude, double latitude, String city, String district); //上报用户位置
	public abstract int changeUserGender(int gender);
	/**
	 * Login data is handed over as a JSON string together with the uid and a language code, the
	 * same int language code that setSystemLang takes.
	 */
	public abstract int login(String jsonData, String uid, int lang);
	public abstract int setSystemLang(int lang);
	public abstract int unpackRedPackage(int send_uid, int red_id);
	public abstract int exitLogin();
	public abstract int userSign();
	/**
	 * Message contents arrive as a byte array with its encoding already chosen by the caller,
	 * alongside a seat value and a chat type.
	 */
	public abstract int chat(long msgVersion, int type, byte[] contents, long seat, int chat_type);
	public abstract int like(long msgVersion, int count);
	public abstract int interceptHotGift(long msgVersion, int owner_uid, int onmic_user_uid, int effect_id);
	public abstract int followHotGift(long msgVersion, int owner_uid, int onmic_user_uid, int follow_time);
	public abstract int blockChat(long giftRatio);
	/**
	 * Declared void and shaped like a callback that receives the operator and target uids,
	 * although it sits among the outgoing commands.
	 */
	public abstract void onNotifyBlockChat(long operatorUid, long targetUid);
	public abstract int attentionUser(long msgVersion, boolean bAttention);
	public abstract int shareLiveSuccess(long msgVersion);

	public abstract int buyLiveAlbum(long msgVersion, int task_id);
	public abstract int getStarLiveInfo(long msgVersion);
	public abstract int inviteUpPhone(long msgVersion, int up_phone_uid, int manager_uid, int mic_index, byte[] szReason);
	public abstract int replyUpPhone(long msgVersion, int received_uid, int up_phone_uid, int order_id, int mic_index, byte[] szReason);
	public abstract int downPhone();
	public abstract int kickOutPhone(long mphone_id);
	public abstract int changeMajorMic(long msgVersion, long micUid);
	public abstract int kickOutUser(long msgVersion);
	public abstract int pullBlack(long msgVersion);
	public abstract int setFamilyManager(long msgVersion);
	public abstract int dismissManager(long msgVersion, long attention_id);
	public abstract int operateViceOwner(long msgVersion, int operation);
	public abstract int sendRedPackage(int red_id);
	public abstract int getRedPackageResult(int send_user_id);
	public abstract int endUnPackRedPackage(int result);
	public abstract int getAllowLiveLevel();
	public abstract int sendFirework(long index, long seat, int status);
	public abstract int sendWormhole(byte[] intoLiveRoomId);
	public abstract int travelWormhole(long msgVersion);
	public abstract int getFireworkRewardList(int fire_id);
	public abstract int getFireworkReward(int fire_id, byte[] szReason);
	public abstract int shotBarrage(long msgVersion, byte[] szBarrage);
	public abstract int sendProp(long msgVersion, int maneuver, int touser_uid, int sendtype, long invitedid, int invitedtype);
	/**
	 * Has the same parameter shape as sendProp, plus a trailing gift count.
	 */
	public abstract int sendGift(long msgVersion, int gift, int touser_uid, int sendtype, long invitedid, int invitedtype, int gift_num);
	public abstract int exchangeScore(long msgVersion);
	public abstract int drawCashBox();
	public abstract int sendFullServerMsg(byte[] szFullServerJson);
	public abstract int pullCashBoxRollList();
	public abstract int updateCash4Charge();
	public abstract void getMyUserInfo(long msgVersion);
	public abstract void getMyLevelInfo();
	/**
	 * One of three String-returning getters in this class, together with getPushToken and
	 * getToken.
	 */
	public abstract String getWebToken();
	public abstract int updateHeadPhoto(String sHeadUrl);
	public abstract int modifySignature(byte[] szSignature);
	public abstract int modifyNickName(byte[] szModifyNickName);
	public abstract String getPushToken();
	/**
	 * Accepts the push token as bytes, while getPushToken returns it as a String.
	 */
	public abstract int setPushToken(byte[] token);
	public abstract int showEnterLiveRoom(long msgVersion, long family_uid, long anchor_uid, int showGiftBox);
	public abstract void getFamilyInfo(long family_id);
	public abstract void getFamilyDayInfo(long family_id, String date);
	public abstract void getFamilyByCode(String fcode);
	public abstract void getFamilyInviteCode(long family_id);
	public abstract void getFamilyAnchors(long family_id);
	public abstract int enterVoiceTab(int status);
	public abstract void joinFamilyWithCode(String fcode, long family_id);
	/**
	 * Receives a command type and a payload, with the size passed separately from the array rather
	 * than taken from data.length.
	 */
	public abstract void onDefaultMessage(int cmdType, byte[] data, int datasize);
	public abstract String getToken();
	public abstract int unpackInviteRedPkg(int sendUserId);
	/**
	 * Every argument apart from the ids is a String, including the send type, the content type and
	 * the value.
	 */
	public abstract void sendMessage(long msgId,int toUid,String msg,String sendType,String contentType,String value);
	public abstract int enterRoom(final long msgVersion, final int chatVersion);
	public abstract void setRoomPassword(final int password);
	public abstract void sendGiftRoomSetting(final int tipTab,final int sendGiftIconStatus,final int sendGiftDialogStatus,final long msgVersion,final int groupIndex);
	public abstract void pushFcmToken(final String fcmToken);
	public abstract void sendCarId(final int carId);
	public abstract int getTaskWard(int task_id);
	public abstract void roomSticker(final int editType,final int father,final int child,final int first,final int last,final int msgId,final int toUid,final String toUserIcon);

	/**
	 * Implemented in the native library loaded above; the payload length is passed explicitly as
	 * dataSize next to the byte array.
	 */
	public native void sendMsg(int msgId, int dataSize, byte[] data);
	public abstract int getTaskInfo();
	public abstract int taskComplete(int taskType);
	public abstract int endCurrentWatchTask();

	/*************************************************************************************************************************/
}
