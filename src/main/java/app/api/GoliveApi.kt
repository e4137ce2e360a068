/*
 * Builds the app's HTTP calls to the live-service backend, each returning an RxJava Observable
 * that runs one request when subscribed. Each call starts from a BtRxHttpFunction builder on a
 * path resolved by BtBaseUrl.getLives, adds form or JSON fields, then ends in a parser that maps
 * the body to a bean, list, page or raw String. Most calls read the signed-in user's idx and web
 * token from SubBean.get() as soon as the function is invoked, so a session must exist first. Some
 * chains move results to the Android main thread; the others leave threading to the caller.
 */
package app.api

import app.login.event.FansManager
import app.util.ChannelUtils
import app.util.DensityUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainThreadScheduler
import com.android.billingclient.api.Purchase
import com.lorrivex.golive.bean.AppConfig
import com.lorrivex.golive.bean.BannerInfo
import com.lorrivex.golive.bean.BlackUser
import com.lorrivex.golive.bean.BobList
import com.lorrivex.golive.bean.BtFans
import com.lorrivex.golive.bean.BtFollowCode
import com.lorrivex.golive.bean.BtOnline
import com.lorrivex.golive.bean.BtRecharge
import com.lorrivex.golive.bean.BtRoomActive
import com.lorrivex.golive.bean.BtShare
import com.lorrivex.golive.bean.BtUpdate
import com.lorrivex.golive.bean.CheckRoom
import com.lorrivex.golive.bean.Custom
import com.lorrivex.golive.bean.CustomContact
import com.lorrivex.golive.bean.HomeResource
import com.lorrivex.golive.bean.RoomGiftConfig
import com.lorrivex.golive.bean.RoomPublisher
import com.lorrivex.golive.bean.SeatBus
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.SubInfo
import com.lorrivex.golive.bean.Team
import com.lorrivex.golive.bean.UplaodBean
import com.lorrivex.golive.bean.Ward
import com.lorrivex.golive.bean.myduty.Duty
import com.lorrivex.golive.bean.myduty.DutyCompleteState
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.net.BtBaseUrl
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.PageList
import com.lorrivex.golive.net.ResponseParser
import com.lorrivex.golive.net.security.MD5
import com.lorrivex.golive.root.app.App
import payment.PayChannel
import io.reactivex.rxjava3.core.Observable
import app.track.EventTracker
import java.io.IOException
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.schedulers.Schedulers as IoSchedulers
import billing.GoogleVerifyRequest

/**
 * HTTP API 接口
 */
object GoliveApi {

    /**
     * 获取在线用户信息
     */
    @JvmStatic
    fun fetchOnlineUsers(userIdx: Int): Observable<BtOnline> {
        // The anonymous ResponseParser subclass keeps BtOnline in its generic superclass signature
        // at runtime, so the full type is available to the parser. observeOn only moves emissions,
        // so subscribers receive BtOnline on the main thread.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Live/GetOnlineUserInfo"))
            .add("useridx", userIdx)
            .asParser(object : ResponseParser<BtOnline>() {})
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 更新房间礼物配置
     */
    @JvmStatic
    fun updateGiftRoomConfig(config: RoomGiftConfig): Observable<String> {
        // Sent as an encrypted JSON POST carrying the anchor's staridx and the gift id, count and
        // expire value from config. The reply is returned unparsed as a String.
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Anchor/UpdateGiftRoomConfig"))
            .add("staridx", config.staridx)
            .add("giftId", config.giftId)
            .add("giftNum", config.giftNum)
            .add("expire", config.expire)
            .asString()
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 领取任务
     */
    @JvmStatic
    fun receiveTask(taskId: Int): Observable<DutyCompleteState> {
        // The reply is mapped straight to DutyCompleteState with asClass rather than through a
        // ResponseParser.
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Features/ReceiveTask"))
            .add("useridx", SubBean.get().idx)
            .add("taskid", taskId)
            .asClass(DutyCompleteState::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取签到任务列表
     */
    @JvmStatic
    fun fetchSignTasks(): Observable<List<Duty>> {
        // A GET to the DoSignTask endpoint carrying the session idx and web token, whose body is
        // parsed as a list of Duty.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Features/DoSignTask"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .asList(Duty::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 设置关注状态
     * @param friendUserId 好友用户ID
     * @param followFlag 关注标识 (1:关注, 其他:取消关注)
     */
    @JvmStatic
    fun setFollowing(friendUserId: Long, followFlag: Int): Observable<BtFollowCode> {
        // Tracking happens when the Observable is built, not when it is subscribed, so it is
        // recorded even if the follow request is never made or fails.
        EventTracker.trackFollow(friendUserId.toInt(), followFlag)
        // fromCallable defers the blocking request until subscription and runs it on the IO
        // scheduler. An IOException from requestFollow reaches the subscriber as onError, and the
        // result arrives on the main thread.
        return Observable.fromCallable { requestFollow(friendUserId, followFlag) }
                .subscribeOn(IoSchedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Runs synchronously on the calling thread, so it is reached only through setFollowing's
     * IO-scheduled callable. The local fan cache, the app-wide flag and the room socket are
     * updated only after execute returns, so a failed request leaves all three unchanged.
     */
    @Throws(IOException::class)
    private fun requestFollow(friendUserId: Long, followFlag: Int): BtFollowCode {
        val result = BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Fans/SetFollowing"))
            .add("fuserIdx", SubBean.get().idx)
            .add("userIdx", friendUserId)
            .add("type", followFlag)
            .execute(object : ResponseParser<BtFollowCode>() {})
        // Only a flag of 1 means follow. Any other value, such as 0 or 2, takes the unfollow
        // branch and removes the fan entry.
        if (followFlag == 1) {
            // The short idx stored in the cache comes from the server reply, which is why the
            // update waits for execute.
            FansManager.getInstance().addFan(friendUserId, result.getShortidx())
        } else {
            FansManager.getInstance().removeFan(friendUserId)
        }
        // Set on every successful call, whether it was a follow or an unfollow.
        App.getInstance().setFollowChanged(true)
        // The socket gets the same decision as a boolean, derived by the same flag == 1 test.
        RoomSocketModel.getInstance().attentionUser(friendUserId, followFlag == 1)
        return result
    }

    /**
     * 更新用户信息
     *
     * @param infoType 信息类型
     * @param value    信息值（生日）
     */
    @JvmStatic
    fun updateUserInfo(infoType: Int, value: Long): Observable<String> {
        // Whatever infoType is, value is always sent under the birthday key together with the
        // current user's idx.
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/User/UpdateInfo"))
            .add("type", infoType)
            .add("useridx", SubBean.get().idx)
            .add("birthday", value)
            .asString()
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 上传文件
     *
     * @param path 文件路径
     */
    @JvmStatic
    fun uploadFile(path: String): Observable<UplaodBean> {
        // Multipart form upload with uploadType fixed at 1. There is no observeOn, so the caller
        // decides which thread handles the UplaodBean.
        return BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/upload/UploadFile"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .addFile("file", path)
            .add("uploadType", 1)
            .asClass(UplaodBean::class.java)
    }

    /**
     * 查询黑名单用户列表
     */
    @JvmStatic
    fun fetchBlackUsers(): Observable<PageList<BlackUser>> {
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/BlackUser/QueryBlackUser"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .o(BlackUser::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 黑名单操作（加入/移除）
     *
     * @param operType  操作类型
     * @param toUserIdx 目标用户ID
     */
    @JvmStatic
    fun operateBlackUser(operType: Int, toUserIdx: Long): Observable<String> {
        // The raw String reply is returned with no observeOn, so it is emitted on the thread where
        // the request completes.
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/BlackUser/operate"))
            .add("useridx", SubBean.get().idx)
            .add("toUseridx", toUserIdx)
            .add("opertype", operType)
            .add("token", SubBean.get().getWebToken())
            .asString()
    }

    /**
     * 检查房间是否存在
     *
     * @param userIdx 房间用户ID
     */
    @JvmStatic
    fun checkRoomExist(userIdx: Int): Observable<CheckRoom> {
        // The room is looked up by its owner's userIdx, and no session fields are sent.
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Home/CheckRoomExist"))
            .add("userIdx", userIdx)
            .asParser(object : ResponseParser<CheckRoom>() {})
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取应用版本信息
     */
    @JvmStatic
    fun fetchAppVersion(): Observable<BtUpdate> {
        // The current version is a hard-coded string rather than read from the package, so it must
        // be kept in step with each release. The bundle id comes from ChannelUtils.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Home/getAppVersion"))
            .add("devType", "android")
            .add("curVersion", "1.3.4")
            .add("id", ChannelUtils.getBundleId())
            .asParser(object : ResponseParser<BtUpdate>() {})
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取首页轮播广告
     */
    @JvmStatic
    fun fetchBanners(): Observable<BannerInfo> {
        // No observeOn, unlike most fetches here, so the caller must switch threads before
        // touching views.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Home/GetBanners"))
            .add("useridx", SubBean.get().idx)
            .asClass(BannerInfo::class.java)
    }

    /**
     * 获取应用配置
     */
    @JvmStatic
    fun fetchAppConfig(): Observable<AppConfig> {
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Home/AppConfig"))
            .add("v", 1)
            .asClass(AppConfig::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取官方客服联系方式
     */
    @JvmStatic
    fun fetchOfficialInfo(): Observable<CustomContact> {
        // flatMap turns the single Custom reply into a stream of its CustomContact entries, so
        // onNext fires once per contact. An empty list completes with no items, and a null list
        // ends in onError.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Home/OfficialInfo"))
            .add("devicetype", "android")
            .add("version", "1.3.4")
            .asParser(object : ResponseParser<Custom>() {})
            .flatMap { custom -> Observable.fromIterable(custom.getContact()) }
    }

    /**
     * 获取房间等级信息
     *
     * @param roomId 房间ID
     * @return 房间等级信息
     */
    @JvmStatic
    fun fetchRoomLevel(roomId: Long): Observable<Team> {
        // The call is capped at 3 seconds, and any upstream error, including the timeout, is
        // replaced by an empty Team(). Subscribers therefore never get onError from this chain and
        // must treat default fields as no data.
        return BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/Live/getroomlevel"))
            .add("roomid", roomId)
            .asParser(object : ResponseParser<Team>() {})
            .timeout(3, TimeUnit.SECONDS)
            .onErrorReturnItem(Team())
    }

    /**
     * 获取房间管理员列表
     *
     * @param staridx   主播索引
     * @param pageIndex 页码
     */
    @JvmStatic
    fun fetchRoomAdmins(staridx: Int, pageIndex: Int): Observable<PageList<RoomPublisher>> {
        // The caller drives paging with pageIndex, while roomid comes from the current session
        // rather than from staridx.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/live/GetRoomAdminList"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .add("staridx", staridx)
            .add("pageIndex", pageIndex)
            .add("roomid", SubBean.get().getRoomId())
            .o(RoomPublisher::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取好友列表
     */
    @JvmStatic
    fun fetchMyFriends(): Observable<PageList<BtFans>> {
        // The same idx is sent as both operid and userIdx, and only page 1 is requested.
        val userId = SubBean.get().idx
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Fans/getMyAllFriendsList"))
            .add("operid", userId)
            .add("userIdx", userId)
            .add("page", 1)
            .add("apiVersion", 1)
            .asParser(object : ResponseParser<PageList<BtFans>>() {})
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取礼物列表
     */
    @JvmStatic
    fun fetchGiftList(): Observable<BobList> {
        // retry(2) resubscribes up to two more times on error, so the request is tried at most
        // three times before onError reaches the subscriber. type goes as the string "3".
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Home/getGiftList"))
            .add("type", "3")
            .asParser(object : ResponseParser<BobList>() {})
            .retry(2)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取我的守护列表
     *
     * @param useridx 用户索引
     */
    @JvmStatic
    fun fetchMyWard(useridx: Int): Observable<List<Ward>> {
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/User/MyWard"))
            .add("useridx", useridx)
            .asList(Ward::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取首页资源信息
     */
    @JvmStatic
    fun fetchHomeResources(): Observable<HomeResource> {
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/home/GetResources"))
            .add("useridx", SubBean.get().idx)
            .asClass(HomeResource::class.java)
    }

    /**
     * 获取座驾列表
     */
    @JvmStatic
    fun fetchMountList(): Observable<List<SeatBus>> {
        // Sends no parameters, so it does not depend on the session.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Mount/MountList"))
                .asList(SeatBus::class.java)
                .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取房间活动信息
     *
     * @param roomId 房间ID
     * @return 房间活动信息
     */
    @JvmStatic
    fun fetchRoomActive(roomId: Int): Observable<BtRoomActive> {
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Home/GetRoomActive"))
            .add("roomid", roomId)
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .asClass(BtRoomActive::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取分享信息
     *
     * @param roomId     房间ID
     * @param userIdx    用户索引
     * @param anchoridx  主播索引
     */
    @JvmStatic
    fun fetchShareInfo(roomId: Long, userIdx: Long, anchoridx: Long): Observable<BtShare> {
        // All three ids come from the caller, so share info can be built for rooms other than the
        // session's own.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Sparkhome/Shareinfo"))
            .add("roomid", roomId)
            .add("useridx", userIdx)
            .add("anchoridx", anchoridx)
            .asParser(object : ResponseParser<BtShare>() {})
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取我的任务列表
     */
    @JvmStatic
    fun fetchMyTasks(): Observable<List<Duty>> {
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Features/GetMyTasks"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .asList(Duty::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取用户信息
     *
     * @param friendIdx 目标用户索引
     */
    @JvmStatic
    fun fetchUserInfo(friendIdx: Long): Observable<SubInfo> {
        // useridx identifies the viewer and touseridx the profile being fetched.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/User/getuserinfo"))
            .add("useridx", SubBean.get().idx)
            .add("touseridx", friendIdx)
            .add("token", SubBean.get().getWebToken())
            .asParser(object : ResponseParser<SubInfo>() {})
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 获取VT礼物列表
     */
    @JvmStatic
    fun fetchVtGiftList(): Observable<BobList> {
        // A form POST with no fields and no observeOn.
        return BtRxHttpFunction.postForm(BtBaseUrl.getLives("/api/home/GetVTGiftList"))
            .asClass(BobList::class.java)
    }

    /**
     * 获取充值选项 (type "inapp" 金币, "subs" 订阅). The path is the project's own: the code names
     * no request for the list.
     */
    @JvmStatic
    fun fetchRechargeList(type: String): Observable<List<BtRecharge>> {
        // type is passed through unchanged, for example inapp or subs as the doc above lists.
        return BtRxHttpFunction.get(BtBaseUrl.getLives("/api/Recharge/GetRechargeList"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .add("type", type)
            .asList(BtRecharge::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 验证Google内购订单
     */
    @JvmStatic
    fun verifyGooglePurchase(purchase: Purchase, channelId: Int): Observable<String> {
        // The idx becomes its decimal text so it can be joined into the hash input. For idx 1024
        // and order id ABC, the MD5 input is 1024ABC followed by the fixed suffix.
        val userIdx = "" + SubBean.get().idx
        val orderId = purchase.orderId
        val request = GoogleVerifyRequest()
        request.setUserIdx(userIdx)
        request.setGoogleOrderNum(orderId)
        request.setGgData(purchase.b())
        request.setGgSign(purchase.e())
        request.setChannelId(channelId)
        request.setPackageName(App.getInstance().getPackageName())
        // Changing the order or content of the three parts changes the hash that is sent as mykey.
        request.setMyKey(MD5.encrypt(userIdx + orderId + "&SIGN_SALT_PLACEHOLDER"))
        // Delegates to verifyGoogleReceipt, which posts the stored fields as encrypted JSON.
        return verifyGoogleReceipt(request)
    }

    /**
     * 验证订阅订单
     */
    @JvmStatic
    fun verifySubOrder(purchase: Purchase): Observable<String> {
        // A plain JSON POST, unlike the encrypted posts elsewhere. The goods id and bundle id are
        // fixed strings, and the Purchase supplies the same two values that verifyGooglePurchase
        // stores as ggData and ggSign.
        return BtRxHttpFunction.postJson(BtBaseUrl.getLives("/api/Recharge/GoogleSub/VerifySubOrder"))
            .add("useridx", SubBean.get().idx)
            .add("token", SubBean.get().getWebToken())
            .add("goodsId", "***.***.**")
            .add("gg_sign", purchase.e())
            .add("gg_data", purchase.b())
            .add("bundleid", "com.lorrivex.golive")
            .asClass(String::class.java)
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * 验证Google收据
     */
    @JvmStatic
    fun verifyGoogleReceipt(verify: GoogleVerifyRequest): Observable<String> {
        // Every field except three is read back from the request object. curVersion, deviceType
        // and the device id from DensityUtil are added here. The reply is a raw String with no
        // observeOn.
        return BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Recharge/VerifyGoogleReceipt"))
            .add("useridx", verify.getUserIdx())
            .add("gg_data", verify.getGgData())
            .add("orderid", verify.getOrderId())
            .add("gg_sign", verify.getGgSign())
            .add("GoogleOrderNum", verify.getGoogleOrderNum())
            .add("mykey", verify.getMyKey())
            .add("curVersion", "1.3.4")
            .add("deviceId", DensityUtil.getDeviceId(App.getInstance()))
            .add("deviceType", "android")
            .asClass(String::class.java)
    }

    /**
     * 创建订单
     */
    @JvmStatic
    fun <T : Any> createOrder(useridx: Int, amount: Double, payType: PayChannel, goodsId: String?, type: Class<T>): Observable<T> {
        // The builder is created before the endpoint is chosen, so the final address is applied
        // later through setUrl.
        var url = ""
        val request = BtRxHttpFunction.postEncryptJson(url)
            .add("userIdx", useridx)
            .add("moneys", amount)
            .add("type", 1)
            .add("introducer", "com.lorrivex.golive.android")
        // For GOOGLE, goodsId is sent under both goodsId and content, amount is also sent as
        // price, and a second introducer value is added.
        if (payType == PayChannel.GOOGLE) {
            url = BtBaseUrl.getLives("/api/Recharge/CreateOrderByGoogle")
            request.add("goodsId", goodsId)
            request.add("price", amount)
            request.add("content", goodsId)
            request.add("introducer", "com.lorrivex.golive_TW.anzhuo")
        }
        request.setUrl(url)
        // asClass(type) parses the reply into the caller's class T, so one function serves
        // different order reply shapes. There is no observeOn.
        return request.asClass(type)
    }
}
