/*
 * Runs an account login over the room socket and turns the socket's replies, which arrive as
 * EventBus events on the main thread, into state on the shared SubBean and into saved login
 * records. A caller first gets the singleton through obtain(), which binds the current Activity
 * and resets the pending and go-home flags, then may set a listener and calls login(). The request
 * is kept in fields so the later success handler can persist it. Success, failure and freeze
 * events report to the listener, and success or the real-name-auth event may open the home screen,
 * after which clearSession drops the Activity and listener. The other subscribers keep cash, hot,
 * fans, follow, experience and phone data on SubBean current.
 */
package app.login.event

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.parser.Feature
import com.google.gson.Gson
import com.lorrivex.golive.bean.BtAddSub
import com.lorrivex.golive.bean.BtRealNameAuth
import com.lorrivex.golive.bean.CoinScoreUpdate
import com.lorrivex.golive.bean.LoginPwd
import com.lorrivex.golive.bean.LoginSubBean
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.busevent.EventAccountFreeze
import com.lorrivex.golive.bean.busevent.EventEditFans
import com.lorrivex.golive.bean.busevent.EventEditFollow
import com.lorrivex.golive.bean.busevent.EventExInfo
import com.lorrivex.golive.bean.busevent.EventLoginCash
import com.lorrivex.golive.bean.busevent.EventLoginFail
import com.lorrivex.golive.bean.busevent.EventLoginNotifyLive
import com.lorrivex.golive.bean.busevent.EventLoginOnline
import com.lorrivex.golive.bean.busevent.EventRtmpInfo
import com.lorrivex.golive.bean.busevent.PhoneBindInfo
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.activity.AppFirstActivity
import com.lorrivex.golive.module.activity.HomeActivity
import com.lorrivex.golive.module.activity.LoginActivity
import com.lorrivex.golive.net.BtBaseUrl
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.net.security.Encrypt
import com.lorrivex.golive.root.app.App
import app.util.GsonUtils
import app.util.SpUtil
import storage.LocalStore
import app.track.EventTracker
import analytics.UserTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.toast.ToastUtil
import listener.ThirdLoginListener

/**
 * Registers itself on the EventBus in its constructor, which runs once, when obtain() first builds
 * the instance; the MainScope delegation supplies a coroutine scope on the main dispatcher.
 */
class LoginManager2 private constructor() : CoroutineScope by MainScope() {
    /**
     * Set by obtain() and cleared by clearSession(); while it is null, the success, failure and
     * go-home paths skip their Activity-dependent work: saving the login, reopening LoginActivity
     * and starting HomeActivity.
     */
    private var activity: Activity? = null
    private var listener: ThirdLoginListener? = null

    private var loginAccount: String? = null
    private var loginPassword: String? = null
    /**
     * When true, a login failure deletes the most recent saved login and opens LoginActivity;
     * obtain() resets it to false, so setLoginPending must be called after obtain().
     */
    private var loginPending = false
    /**
     * Kept for tracking and saving as given; only the socket call in login() remaps it, and type 0
     * makes the EventExInfo handler save the region.
     */
    private var loginType = 0
    private var newUser = false
    /**
     * Decides whether a successful login or a real-name-auth event opens HomeActivity; obtain()
     * sets it to true and login() then overwrites it.
     */
    private var goToHome = false
    var inviteId: String? = null

    init {
        EventBus.getDefault().register(this)
    }

    /**
     * Stores the request in fields because the reply arrives later as a LoginSubBean or
     * EventLoginFail event, whose handlers read them back; the socket model is asked to log in
     * first and then to start its server.
     */
    fun login(
        account: String?, password: String?, type: Int, newUser: Boolean = false, goToHome: Boolean = true
    ) {
        loginAccount = account
        loginPassword = password
        loginType = type
        this.newUser = newUser
        this.goToHome = goToHome

        val roomSocketModel = RoomSocketModel.getInstance()
        // Type 4 goes to the socket as index 0, and other types pass through unchanged; for
        // example type 4 sends 0 and type 2 sends 2, while loginType itself stays 4.
        val index: Int = if (loginType == 4) 0 else loginType
        roomSocketModel.login(loginAccount, loginPassword, index)
        RoomSocketModel.getInstance().startServer()
    }

    /**
     * Reads the invite JSON from SpUtil, falling back to the app default, and posts it only when
     * it is not empty; inviteUsers parses that string as a JSON object.
     */
    fun sendInvite(inviteType: Int, userIdx: Int) {
        EventTracker.trackInvite(inviteType)
        val inviteId = SpUtil.getString("invite_id", App.getInstance().getDefaultInviteId())
        if (!TextUtils.isEmpty(inviteId)) {
            inviteUsers(userIdx.toString(), inviteId!!)
        }
    }

    /**
     * Handles a successful socket login. It tracks the login and requests task info. When an
     * Activity is bound, it saves the login with the encrypted password and the current time. It
     * then copies the server's profile fields onto the SubBean singleton, passes the user index to
     * the listener and may go home.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: LoginSubBean) {
        UserTracker.getInstance().setLevel(info.level)

        EventTracker.trackLogin(true, loginType)

        val context: Activity? = activity

        // Only this saved copy is encrypted; SubBean below receives the password as it was passed
        // to login().
        val savedPassword = storedPassword(loginPassword)
        RoomSocketModel.getInstance().getTaskInfo()
        val serverUid = info.uid

        if (context != null) {
            LocalStore.getInstance(context)
                .saveLogin(
                    serverUid, savedPassword, info.userIdx, loginType, System.currentTimeMillis()
                )
        }

        val subBean = SubBean.get()
        subBean.setUid(serverUid)
        subBean.setPassword(loginPassword)
        subBean.setIdx(info.userIdx)
        subBean.setFansNum(info.fansNum)
        subBean.setFollowNum(info.followNum)
        subBean.setLevel(info.level)
        subBean.setNickname(info.nickname)
        subBean.setLed(info.led)
        subBean.setPhoto(info.photo)
        subBean.setBigPic(info.bigPic)
        subBean.setPhoneType(info.phoneType)
        subBean.setSex(info.sex)
        subBean.setSign(info.sign)
        subBean.setLoginType(loginType)
        subBean.setNewUser(newUser)
        subBean.setHot(info.hot)
        subBean.setHistoryHot(info.historyHot)
        subBean.setTourist(info.isVistor)
        subBean.setRoomId(info.roomId)
        subBean.setServerId(info.serverId)
        subBean.setRtmpId(info.rtmpId)
        subBean.setFamily(info.hasFamily)
        subBean.setGradeLevel(info.gradeLevel)
        // A phone number of zero or less counts as absent and leaves any earlier value on SubBean
        // untouched.
        if (info.phoneNum > 0) {
            subBean.setPhoneNum(info.phoneNum.toString())
        }
        subBean.setShortIdx(info.shortIdx)
        subBean.setShortBgId(info.shortBgId)
        subBean.setShortEnterBgId(info.shortEnterBgId)
        subBean.setShortColor(info.shortColor)
        subBean.setCarId(info.carId)
        subBean.setCarName(info.carName)
        subBean.setHeadId(info.headId)
        subBean.setShortGoodsId(info.shortGoodsId)
        subBean.setWebToken(info.webToken)

        // The listener is told before goToHomePage runs, because goToHomePage ends in clearSession
        // and drops the listener.
        listener?.onLoginResult(info.userIdx)

        if (goToHome) goToHomePage()
    }

    fun setLoginPending(pending: Boolean) { loginPending = pending }
    fun setListener(listener: ThirdLoginListener?) { this.listener = listener }

    /**
     * Keeps the room password on SubBean and also in SpUtil, unless the app disables that cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginPwd: LoginPwd) {
        SubBean.get().setRoomPassword(loginPwd.getPassword())
        if (!App.getInstance().isRoomPasswordCacheDisabled()) {
            SpUtil.put("room_password", loginPwd.getPassword())
        }
    }

    /**
     * The listener receives -1 as the user index. Error number 2 keeps the Activity and listener
     * bound, and any other number ends the session. With loginPending set, the last saved login is
     * deleted by its index before LoginActivity opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventLoginFail) {
        val activity = activity
        ToastUtil.show("登录失败，" + info.getContent())
        if (loginPending && activity != null) {
            val sub = LocalStore.getInstance(activity).getLastLogin()
            if (sub != null) LocalStore.getInstance(activity).deleteLogin(sub.getIdx())
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
        }
        listener?.onLoginResult(-1L)
        if (info.getErrNum() != 2) {
            clearSession()
        }
    }

    /**
     * Reports the frozen user index to the listener, then ends the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventAccountFreeze) {
        listener?.onAccountFrozen(info.getIdx())
        clearSession()
    }

    /**
     * Type 0 updates cash; any other type writes the same amount to hot instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventLoginCash) {
        if (info.getType() == 0) {
            SubBean.get().setCash(info.getCash())
        } else {
            SubBean.get().setHot(info.getCash())
        }
    }

    /**
     * Stores the auth result, which may be null, and may then open the home screen just as a
     * successful login does; goToHomePage still checks SubBean.canGoToHome.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BtRealNameAuth?) {
        val subBean = SubBean.get()
        subBean.setRealNameAuth(bean)
        if (goToHome) goToHomePage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventLoginOnline) {
        SubBean.get().setOnline(info.getOnline())
    }

    /**
     * The live id takes whatever server id SubBean holds at that moment, which the login success
     * handler sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(rtmpInfo: EventRtmpInfo) {
        val subBean = SubBean.get()
        subBean.setLiveId(subBean.getServerId())
        subBean.setLiveUrl(rtmpInfo.getLiveUrl())
    }

    /**
     * Has no thread mode, so it runs on the posting thread; it receives the event and does nothing
     * with it.
     */
    @Subscribe
    fun onEvent(live: EventLoginNotifyLive?) {
        // do nothing
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventEditFans) {
        SubBean.get().setFans(info.getNum())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: EventEditFollow) {
        SubBean.get().setFollow(info.getNum())
    }

    /**
     * Only logins of type 0 persist the region id as area_id in SpUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(exInfo: EventExInfo) {
        val subBean = SubBean.get()
        subBean.setGradeLevel(exInfo.getGradeLevel())
        subBean.setCurExp(exInfo.getCurExp())
        subBean.setNextExp(exInfo.getNextExp())
        subBean.setOldIdx(exInfo.getnUserIDx())
        subBean.setnCheckHeadStatus(exInfo.getnCheckHeadStatus())
        subBean.setnCanModGender(exInfo.getnCanModGender())
        subBean.setnRegion(exInfo.getnRegion())
        if (loginType == 0) {
            SpUtil.putString("area_id", exInfo.getnRegion().toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(eventPhoneNumInfo: PhoneBindInfo) {
        val subBean = SubBean.get()
        subBean.setPhoneNum(eventPhoneNumInfo.getPhoneNum())
        subBean.setBindPhone(eventPhoneNumInfo.isBind())
    }

    /**
     * A ret of 1 is required; any other result leaves both cash and hot unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: CoinScoreUpdate) {
        if (info.getRet() == 1) {
            SubBean.get().setCash(info.getCoin())
            SubBean.get().setHot(info.getScore())
        }
    }

    /**
     * How a password is stored (login store, saved-login list): Base64 of its encryption under the
     * app key, or as given when the key is empty; AppFirstActivity.storedPassword reads it back.
     */
    private fun storedPassword(password: String?): String? {
        val encrypted = Encrypt.getInstance().encrypt(AppConfigManager.getInstance().appDefultKey.toByteArray(Charsets.UTF_8), password)
        // NO_WRAP keeps the Base64 text on a single line with no line breaks.
        return if (encrypted != null) Base64.encodeToString(encrypted, Base64.NO_WRAP) else password
    }

    /**
     * Calls login() with its defaults: not a new user, and going home afterward.
     */
    fun loginQuick(account: String?, password: String?, type: Int) {
        login(account, password, type)
    }

    /**
     * Adds the user to, or updates it in, the JSON list stored under login_user. An existing entry
     * gets the new password and time; otherwise a new entry is appended. Without remember, an
     * empty string is stored as the password. Empty user names are ignored, and parse or write
     * errors are only printed.
     */
    fun saveLoginUser(remember: Boolean, user: String, password: String?) {
        if (TextUtils.isEmpty(user)) return
        // A remembered password is kept as the login store keeps it.
        val savedPwd = if (remember) storedPassword(password) else ""
        val cacheLogin = SpUtil.getString("login_user", "")
        try {
            if ("" != cacheLogin) {
                val cacheList = GsonUtils.fromJsonList(cacheLogin, Array<BtAddSub>::class.java)
                var isFind = false
                for (i in cacheList.indices) {
                    if (cacheList[i].getUser() == user) {
                        cacheList[i].setPwd(savedPwd)
                        cacheList[i].setCreateTime(System.currentTimeMillis())
                        // The list is written inside the loop, just before break, because the
                        // matched entry was changed in place.
                        SpUtil.putString("login_user", Gson().toJson(cacheList))
                        isFind = true
                        break
                    }
                }
                if (isFind) return
                val newList: MutableList<BtAddSub> = ArrayList(cacheList)
                val sub = BtAddSub()
                sub.setUser(user)
                sub.setPwd(savedPwd)
                sub.setCreateTime(System.currentTimeMillis())
                // Index cacheList.size appends at the end; for example, with two saved users the
                // new one lands at index 2.
                newList.add(cacheList.size, sub)
                SpUtil.putString("login_user", Gson().toJson(newList))
            } else {
                val newCacheList: MutableList<BtAddSub> = ArrayList<BtAddSub>()
                val sub = BtAddSub()
                sub.setUser(user)
                sub.setPwd(savedPwd)
                sub.setCreateTime(System.currentTimeMillis())
                newCacheList.add(0, sub)
                SpUtil.putString("login_user",
                    Gson().toJson(newCacheList))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the invite JSON with its field order kept and copies each key with its value's text
     * into an encrypted POST to AddInvitees. useridx is added last, and the reply is ignored apart
     * from printing errors.
     */
    private fun inviteUsers(userIdx: String, json: String) {
        val map = JSON.parseObject(json, Feature.OrderedField)
        val param = BtRxHttpFunction.postEncryptJson(BtBaseUrl.getLives("/api/Profile/AddInvitees"))
        for (key in map.keys) {
            param.add(key, map[key].toString())
        }
        param.add("useridx", userIdx).asString().subscribe({ }, { it.printStackTrace() })
    }

    /**
     * Returns early when SubBean does not allow home yet or no Activity is bound. When launched
     * from AppFirstActivity with a VIEW intent, that intent's data Uri is forwarded to
     * HomeActivity. Afterwards the session ends, so a second call does nothing until obtain()
     * binds a new Activity.
     */
    private fun goToHomePage() {
        if (!SubBean.get().canGoToHome()) return
        val activity = activity ?: return
        var intentFromRobotData: Uri? = null
        val isAppFirst: Boolean = activity is AppFirstActivity
        if (isAppFirst) {
            val intent = activity.getIntent()
            if (Intent.ACTION_VIEW == intent.action) {
                intentFromRobotData = intent.data
            }
        }

        HomeActivity.start(activity, isAppFirst, intentFromRobotData)
        // 清除游客登录缓存
        SpUtil.putBoolean("tourist_first_install", false)
        // 清除本次会话中数据
        clearSession()
    }

    /**
     * Drops only the Activity and listener references; the stored account, password, type and
     * flags keep their values.
     */
    private fun clearSession() {
        activity = null
        listener = null
    }

    companion object {
        private var instance: LoginManager2? = null

        /**
         * Creates the instance with double-checked locking on the class. Each call rebinds the
         * Activity, which may be null, and resets loginPending to false and goToHome to true.
         */
        @JvmStatic
        fun obtain(activity: Activity?): LoginManager2? {
            if (instance == null) {
                synchronized(LoginManager2::class.java) {
                    if (instance == null) {
                        instance = LoginManager2()
                    }
                }
            }
            instance!!.activity = activity
            instance!!.loginPending = false
            instance!!.goToHome = true
            return instance
        }
    }
}
