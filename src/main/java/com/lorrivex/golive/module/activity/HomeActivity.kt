/*
 * Hosts the main four-tab screen and starts the session's background work when it opens. onCreate
 * registers for EventBus and a connectivity broadcast, starts loading fans, blocked users, gifts,
 * mounts, tasks and user info, then restores or picks a tab through switchTab. switchTab,
 * hideFragments and showFragment share currentTab and the four cached fragment fields. Each switch
 * hides every fragment that is not at the new tab's position and adds or shows the matching one,
 * all in a single transaction. VPN use is recorded in isVpnOn by the receiver and acted on at once
 * or in onResume, depending on the Android version, while a blocked-user event ends the process
 * once its dialog closes.
 */
package com.lorrivex.golive.module.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope

import com.google.firebase.messaging.FirebaseMessaging
import com.lorrivex.golive.R
import com.lorrivex.golive.bean.BtFollowedUpPhone
import com.lorrivex.golive.bean.BtGame
import com.lorrivex.golive.bean.BtUploadHeader
import com.lorrivex.golive.bean.SubBean
import com.lorrivex.golive.bean.SubInfo
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg
import com.lorrivex.golive.bean.busevent.EventVpnLimit
import com.lorrivex.golive.bean.myduty.Duty
import com.lorrivex.golive.databinding.ActivityHomeBinding
import com.lorrivex.golive.model.RoomSocketModel
import com.lorrivex.golive.module.fragment.FollowPublisherFt
import com.lorrivex.golive.module.fragment.HomeFt
import com.lorrivex.golive.module.fragment.LogoutHelper
import com.lorrivex.golive.module.fragment.MeFt
import com.lorrivex.golive.module.fragment.MessageFragmentBtt
import com.lorrivex.golive.module.fragment.RealNameDFBtt
import com.lorrivex.golive.module.fragment.TaskSignDayDFBtt
import com.lorrivex.golive.net.BtRxHttpFunction
import com.lorrivex.golive.root.app.BaseTopActivity
import com.rxjava.rxlife.RxLife
import app.api.GoliveApi
import app.home.VpnDetector
import app.login.event.AppConfigManager
import app.login.event.BlackUserManager
import app.login.event.DutyManager
import app.login.event.FansManager
import app.login.event.GiftManager
import app.login.event.LoginManager2
import app.login.event.MountCache
import app.login.event.UnreadCountManager
import app.login.event.UpdateManager
import app.util.AppUtils
import app.util.CommonUtils
import app.util.DateUtils
import app.util.DensityUtil
import app.util.SpUtil
import app.util.StatusBarUtils
import com.permissionx.guolindev.PermissionX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import common.ClickGuard
import common.NetworkUtils
import app.toast.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : BaseTopActivity(), View.OnClickListener {

    companion object {
        /**
         * Builds the intent that opens this screen: isAutoLogin goes in as an extra, and a
         * non-null uri becomes the intent data. Neither value is read back anywhere in this class.
         */
        fun start(ctx: Context, isAutoLogin: Boolean, uri: Uri?) {
            val intent = Intent(ctx, HomeActivity::class.java)
            intent.putExtra("isAutoLogin", isAutoLogin)
            if (uri != null) intent.data = uri
            ctx.startActivity(intent)
        }
    }

    /**
     * Selected tab, where 1 is home, 2 messages, 3 follow and 4 me; these numbers also fix the
     * order in which fragments must be passed to hideFragments.
     */
    private var currentTab = 1
    /**
     * The tab fragments are created lazily by switchTab and kept for the life of the activity;
     * after recreation they are recovered by their simple-class-name tag.
     */
    private var homeFragment: HomeFt? = null
    private var followFragment: FollowPublisherFt? = null
    private var meFragment: MeFt? = null
    private var messageFragment: MessageFragmentBtt? = null
    private var fragmentManager: FragmentManager? = null
    /**
     * Written by ConnectivityReceiver and read in onResume, where it triggers logout on Android Q
     * and above.
     */
    private var isVpnOn = false
    private lateinit var binding: ActivityHomeBinding

    /**
     * Acts only on broadcasts that arrive while connected: below Android Q a VPN in use logs out
     * at once, otherwise the state is just recorded for onResume. While disconnected, isVpnOn
     * keeps its previous value.
     */
    private inner class ConnectivityReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (NetworkUtils.isConnected(context)) {
                if (VpnDetector.isVpnInUse()) {
                    isVpnOn = true
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        LogoutHelper.logout2(this@HomeActivity)
                    }
                } else {
                    isVpnOn = false
                }
            }
        }
    }

    private var connectivityReceiver: ConnectivityReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        applyWindowStyle(window)
        StatusBarUtils.setLightStatusBar(window)
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy; because the EventVpnLimit subscriber is sticky, it
        // can run during this call if such an event was posted earlier.
        EventBus.getDefault().register(this)
        binding = DataBindingUtil.setContentView<ActivityHomeBinding>(
            this,
            R.layout.activity_home
        )
        // The bottom tabs and the live button hand their clicks to onClick.
        binding.setClick(this)

        // The request callback is empty, so denied permissions do not block anything on this
        // screen.
        requestPermissions()

        //加载用户粉丝
        FansManager.getInstance().loadFans()
        //获取黑名单
        BlackUserManager.getInstance().fetchBlackUsers(this)
        //启动礼物数据加载
        GiftManager.getInstance(this).loadGifts()
        checkGameVersion()

        fragmentManager = supportFragmentManager
        // On recreation the cached fields are pointed at the instances the FragmentManager has
        // already restored, found by tag, rather than at fresh ones.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt("currentTab")
            homeFragment = findFragment(HomeFt::class.java.getSimpleName()) as HomeFt?
            followFragment = findFragment(FollowPublisherFt::class.java.getSimpleName()) as FollowPublisherFt?
            meFragment = findFragment(MeFt::class.java.getSimpleName()) as MeFt?
            messageFragment = findFragment(MessageFragmentBtt::class.java.getSimpleName()) as MessageFragmentBtt?
        }

        switchTab(currentTab)
        // The invite id is used once: it is cleared before the upload starts, so a later onCreate
        // will not send it again even if the upload fails.
        val inviteId: String = LoginManager2.obtain(this)!!.inviteId ?: ""
        if (CommonUtils.isNotEmpty(inviteId)) {
            LoginManager2.obtain(this)!!.inviteId = ""
            uploadPicture(inviteId, SubBean.get().getIdx())
        }

        //未读消息数
        UnreadCountManager.getInstance().getUnreadLiveData().observe(this) { array ->
            val unReadCounts: Long = UnreadCountManager.getInstance().getTotalUnread()
            binding.liveBadge.setVisibility(if (unReadCounts > 0) View.VISIBLE else View.GONE)
        }

        connectivityReceiver = ConnectivityReceiver()
        val filter: IntentFilter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(connectivityReceiver, filter)


        //检查版本升级
        if (UpdateManager.getInstance().isUpdateDue()) {
            UpdateManager.getInstance().checkUpdate()
        }


        //每日签到
        checkDailySign()

        MountCache.getInstance().loadMounts(this)


        // lifecycleScope already runs on the main thread, and the token listener runs whenever the
        // task completes, so fetchUserInfo starts without waiting for the token.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {

                // A failed token task is dropped silently; only a successful token is passed to
                // RoomSocketModel.
                FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener { task ->
                        if (!task.isSuccessful()) {
                            return@addOnCompleteListener
                        }

                        // Get new FCM registration token
                        val token = task.getResult()
                        Log.e("gg_yy", "onCreate -- token received")

                        RoomSocketModel.getInstance().pushFcmToken(token)
                    }



                fetchUserInfo()

            }
        }

    }

    override fun onDestroy() {
        // Undoes both registrations made in onCreate before the base class tears down.
        unregisterReceiver(connectivityReceiver)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Because the event is sticky, it is delivered even if it was posted before this activity
     * registered; VPN use is checked at delivery time, not at posting time.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventVpnLimit?) {
        if (VpnDetector.isVpnInUse()) {
            ToastUtil.show(R.string.net_limit_error)
            LogoutHelper.logout2(this)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onRestart() {
        super.onRestart()
        // Rechecks the stored show_game_event flag each time the activity returns from being
        // stopped.
        updateGameEventVisibility()
    }

    override fun onResume() {
        super.onResume()
        // AndroidQ专属
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isVpnOn) {
            LogoutHelper.logout2(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so the same tab reopens after recreation.
        outState.putInt("currentTab", currentTab)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BtFollowedUpPhone?) {
        // The dot appears only when the follow tab is not current; switchTab(3) hides it again.
        if (3 != currentTab) {
            binding.followDot.setVisibility(View.VISIBLE)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: EventLiveRoomMsg) {
        // message type that triggers the blocked-user notice
        if (msg.getMsgType() == 10021) {
            // The dialog can only be closed with OK, and any dismissal ends the process through
            // dismissBlockDialog.
            AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.block_user))
                .setPositiveButton(R.string.ok, null)
                .setCancelable(false).setOnDismissListener { dialog -> dismissBlockDialog(dialog) }.show()
        }
    }

    private fun requestPermissions() {
        // The list depends on the API level: from Android 13, media read and notification
        // permissions replace the external storage write permission.
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // Both dialogs reuse the same explanation text; the first handles denials that can be
        // asked again, the second those the user must change in settings.
        PermissionX.init(this)
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    this@HomeActivity.getString(R.string.home_explanation),
                    this@HomeActivity.getString(R.string.ok),
                    this@HomeActivity.getString(R.string
                        .cancel)
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    this@HomeActivity.getString(R.string.home_explanation),
                    this@HomeActivity.getString(R.string.ok),
                    this@HomeActivity.getString(R.string
                        .cancel)
                )
            }
            .request { allGranted, grantedList, deniedList ->
            }
    }

    /**
     * On first use the fragment is added under its simple class name; afterwards it is only shown.
     * The tag lookup stops a fragment the manager already holds from being added twice. Null
     * arguments do nothing.
     */
    private fun showFragment(transaction: FragmentTransaction?, fragment: Fragment?) {
        if (transaction == null || fragment == null) {
            return
        }
        val fragmentClass: String = fragment.javaClass.getSimpleName()
        val newFragment: Fragment? = fragmentManager!!.findFragmentByTag(fragmentClass)
        if (!fragment.isAdded() && newFragment == null) {
            transaction.add(R.id.home_content, fragment, fragmentClass)
        } else {
            transaction.show(fragment)
        }
    }

    private fun checkDailySign() {
        // When nothing is stored, the default 0 is what gets passed to DateUtils.isToday.
        val lastTime: Long = SpUtil.getLong("last_sign_time", 0L)
        if (!DateUtils.isToday(lastTime)) {
            GoliveApi.fetchMyTasks()
                .to(RxLife.asOnMain(this))
                .subscribe({ myTasks: List<Duty> ->
                    if (CommonUtils.isNotEmpty(myTasks)) {
                        DutyManager.getInstance().setDuties(myTasks)
                        if (myTasks[0].id == 1 && myTasks[0].status != 2) {
                            TaskSignDayDFBtt().showIfNotShown(getSupportFragmentManager())
                            SpUtil.putLong("last_sign_time", System.currentTimeMillis())
                        }
                    }
                }, { it.printStackTrace() })
        }
    }

    private fun uploadPicture(inviteId: String?, userIdx: Long) {
        // The subscription is handed to addDisposable and is also tied to the activity lifecycle
        // through RxLife.
        addDisposable(
            BtRxHttpFunction.postForm("/api/User/Upload")
                .addParam("userIdx", userIdx)
                .addFile("picture", inviteId)
                .asClass<BtUploadHeader?>(BtUploadHeader::class.java)
                .to(RxLife.asOnMain(this))
                .subscribe({ item: BtUploadHeader? ->
                    onUploadResult(
                        item
                    )
                }, { it.printStackTrace() })
        )
    }

    private fun onUploadResult(item: BtUploadHeader?) {
    }

    /**
     * Looks the user up by the idx stored in SubBean; a result only updates SubBean fields through
     * cacheUserInfo, and errors are just printed.
     */
    private fun fetchUserInfo() {
        addDisposable(
            GoliveApi.fetchUserInfo(SubBean.get().getIdx())
                .to(RxLife.asOnMain(this))
                .subscribe({ info: SubInfo -> cacheUserInfo(info) }, { it.printStackTrace() })
        )
    }

    /**
     * Star level is read from userOther, and the other three values from userBase.
     */
    private fun cacheUserInfo(info: SubInfo) {
        SubBean.get().setStartLevel(info.userOther.starLevel)
        SubBean.get().setLevel(info.userBase.level)
        SubBean.get().setGradeLevel(info.userBase.gradeLevel)
        SubBean.get().setBirthday(info.userBase.birthday)
    }

    private fun hideFragments(transaction: FragmentTransaction?, vararg fragments: Fragment?) {
        if (transaction == null) {
            return
        }
        // hides every fragment except the one whose position matches the current tab
        for (index in fragments.indices) {
            val fragment = fragments[index]
            // Index 0..3 maps to tab 1..4, so callers must pass home, message, follow, me in that
            // order. For example, with currentTab 3, index 2 (followFragment) is left visible.
            if (index + 1 != currentTab && fragment != null) {
                transaction.hide(fragment)
            }
        }
    }

    /**
     * Unverified users get the real-name dialog; verified users are stopped only when DensityUtil
     * reports an SDK error.
     */
    fun openLiveRoom() {
        val isAuth: Boolean = SubBean.get().isRealNameAuth()
        if (isAuth) {
            if (DensityUtil.hasSdkError()) {
                ToastUtil.show(R.string.sdk_error)
            } else {
                startActivity(Intent(this, RoomActivity::class.java))
            }
        } else {
            RealNameDFBtt().showIfNotShown(getSupportFragmentManager())
        }
    }

    fun updateGameEventVisibility() {
        val showGameEvent: Boolean = SpUtil.getBoolean("show_game_event", false)
        // A missing flag reads as false and hides the banner.
        binding.gameEventView.setVisibility(if (!showGameEvent) View.GONE else View.VISIBLE)
    }

    /**
     * Only the first configured game counts. For example, a stored version of 3 and a game at
     * version 4 with isShow turns the flag on and stores 4. This class never sets the flag back to
     * false, and an empty list returns before visibility is refreshed.
     */
    private fun checkGameVersion() {
        val lastVersion: Int = SpUtil.getInt("game_version", 0)
        val mList: List<BtGame> = AppConfigManager.getInstance().getGames()
        if (CommonUtils.isEmpty(mList)) {
            return
        }
        val game: BtGame = mList[0]
        val version: Int = game.gameVersion
        if (version > lastVersion && game.isShow) {
            SpUtil.putBoolean("show_game_event", true)
            SpUtil.putInt("game_version", version)
        }
        updateGameEventVisibility()
    }

    /**
     * Any value outside 1..4 hides all fragments and shows none. The whole switch is committed
     * immediately, with state loss allowed.
     */
    fun switchTab(tab: Int) {
        // Must be set before hideFragments, which reads currentTab to decide which fragment stays
        // visible.
        currentTab = tab
        binding.setTab(tab)
        val transaction: FragmentTransaction = fragmentManager!!.beginTransaction()
        updateGameEventVisibility()
        hideFragments(transaction, homeFragment, messageFragment, followFragment, meFragment)
        if (tab == 1) {
            if (homeFragment == null) {
                homeFragment = HomeFt()
            }
            showFragment(transaction, homeFragment)
        } else if (tab == 2) {
            if (messageFragment == null) {
                messageFragment = MessageFragmentBtt()
            }

            showFragment(transaction, messageFragment)
        } else if (tab == 3) {
            binding.followDot.setVisibility(View.GONE)
            if (followFragment == null) {
                followFragment = FollowPublisherFt()
            }
            showFragment(transaction, followFragment)
        } else if (tab == 4) {
            if (meFragment == null) {
                meFragment = MeFt()
            }
            showFragment(transaction, meFragment)
        }
        transaction.commitNowAllowingStateLoss()
    }

    override fun onClick(v: View) {
        // Every click, including the live button, is ignored with a toast while offline.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtil.show(getString(R.string.network_error))
            return
        }

        val id: Int = v.getId()
        if (id == R.id.cl_bottom_home) {
            // Tapping the active home or follow tab scrolls it to the top instead of switching;
            // the active message or me tab simply returns.
            if (currentTab == 1) {
                homeFragment?.scrollToTop()
                return
            }
            switchTab(1)
        } else if (id == R.id.cl_bottom_follow) {
            if (currentTab == 3) {
                followFragment?.scrollToTop()
                return
            }
            switchTab(3) //关注
        } else if (id == R.id.cl_bottom_im) {
            if (currentTab == 2) {
                return
            }
            // The chat list reload runs before the switch, so on the first visit messageFragment
            // is still null and nothing is reloaded here.
            messageFragment?.loadChatList()
            switchTab(2) //消息
        } else if (id == R.id.cl_bottom_me) {
            if (currentTab == 4) {
                return
            }
            switchTab(4) //我的
        } else if (id == R.id.iv_live) {
            this.openLiveRoom()
        }
    }

    override fun onBackPressed() {
        // When ClickGuard.isFastClick(2000L) is true, the launcher home screen is started instead
        // of finishing this activity, with finish() used only if that start throws. Otherwise a
        // toast asks for another press.
        if (ClickGuard.isFastClick(2000L)) {
            try {
                val home: Intent = Intent(Intent.ACTION_MAIN)
                home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                home.addCategory(Intent.CATEGORY_HOME)
                home.putExtra("intercept", false)
                startActivity(home)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        } else {
            ToastUtil.show(R.string.again_down_leave_starfire)
        }
    }

    private fun dismissBlockDialog(dialog: DialogInterface) {
        AppUtils.killCurrentProcess()
    }
}
