/*
 * Shows one user's profile page and the actions on it: follow or unfollow, chat, enter the user's
 * live room, open the fans ranking, copy the user number, report or blacklist. The user number
 * arrives as the "videoUserIdx" extra set by createIntent or createIntentWithRoom. onCreate loads
 * the profile once, while onResume reloads the live status and top-user strip each time the page
 * returns. subInfo and liveInfo keep the last loaded responses and hold back the chat and
 * live-room clicks until they arrive. The activity stays registered with the EventBus from
 * onCreate to onDestroy, so an EventCash shows a recharge prompt.
 */
package com.lorrivex.golive.module.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BlackUser;
import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtOnline;
import com.lorrivex.golive.bean.BtSubOther;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBase;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubInfo;
import com.lorrivex.golive.bean.TeamInfo;
import com.lorrivex.golive.bean.busevent.EventCash;
import com.lorrivex.golive.databinding.ActivitySubCenterBinding;
import com.lorrivex.golive.module.fragment.CommonDFBtt;
import com.lorrivex.golive.module.fragment.SealDialogFragment;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.root.app.BaseTopActivity;
import com.rxjava.rxlife.RxLife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util.DensityUtil;
import app.util.StatusBarUtils;
import app.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.GoliveApi;

import app.login.event.BlackUserManager;
import app.login.event.FansManager;

import kotlin.Unit;

import app.home.AccountManager;

import app.toast.ToastUtil;
import common.ClickGuard;

public class SubCenterlActivity extends BaseTopActivity implements View.OnClickListener {

    private ActivitySubCenterBinding binding;
    /**
     * Number of the shown user; read from the intent in onCreate, then replaced by the number in
     * the loaded profile.
     */
    private int userIdx;
    /**
     * Last loaded profile; it stays null until loadSubInfo succeeds, which keeps chat, room entry
     * and the blacklist record from running early.
     */
    private SubInfo subInfo;
    private PopupMenu moreMenu;
    private AlertDialog followDialog;
    /**
     * Stream details from the last online check; null when the check failed or has not returned
     * yet.
     */
    private BtOnline liveInfo;

    /**
     * If the user is already followed, a confirmation dialog opens, and unfollow (2) runs only on
     * OK. The dialog is built once, reused, and not reopened while visible. Otherwise follow (1)
     * is sent at once without a dialog.
     */
    private void onFollowClick() {
        if (FansManager.getInstance().containsFan(userIdx)) {
            if (followDialog != null) {
                if (!followDialog.isShowing()) followDialog.show();
            } else {
                followDialog = new AlertDialog.Builder(this).setMessage(getString(R.string.cancel_follow_user))
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, this::onFollowConfirm).create();
                followDialog.setCanceledOnTouchOutside(false);
                followDialog.show();
            }
            return;
        }
        requestFollow(1);
    }

    private void onFollowConfirm(DialogInterface d, int which) {
        requestFollow(2);
    }


    /**
     * what selects the operation: 1 follows and 2 unfollows, as passed by onFollowClick and
     * onFollowConfirm. The button text is not changed here; the FansManager observer set up in
     * onCreate refreshes it.
     */
    private void requestFollow(int what) {
        register(GoliveApi.setFollowing(userIdx, what)
                .to(RxLife.asOnMain(this))
                .subscribe(
                        SubCenterlActivity::onFollowSuccess,
                        (d) -> onFollowError(what, d)
                ));
    }

    private static void onFollowSuccess(BtFollowCode response) throws Throwable {
    }

    /**
     * Only a failed follow shows a toast; a failed unfollow passes silently.
     */
    private static void onFollowError(int what, Throwable t) throws Throwable {
        if (what == 1) {
            ToastUtil.show(R.string.followedError);
        }
    }

    /**
     * Empty lists are filtered out, so when the server returns no users the strip keeps what it
     * showed before.
     */
    private void loadTopUsers() {
        register(GoliveApi.fetchMyWard(userIdx)
                .filter(list -> list.size() > 0)        //设置Filter
                .to(RxLife.asOnMain(this))
                .subscribe(this::setTopUsers));
    }


    private void setTopUsers(List result) throws Throwable {
        binding.topUsers.setData(result);
    }

    /**
     * Opens a profile with no room user; createIntentWithRoom also attaches one, which onCreate
     * uses for robot users.
     */
    public static Intent createIntent(Context context, int userIdx) {
        return createIntentWithRoom(context, userIdx, null);
    }

    public static Intent createIntentWithRoom(Context context, int userIdx, RoomSub roomUser) {
        Intent i = new Intent(context, SubCenterlActivity.class);
        i.putExtra("videoUserIdx", userIdx);
        if (roomUser != null) i.putExtra("roomUser", roomUser);
        return i;
    }

    private void loadSubInfo() {      //加载用户信息
        register(GoliveApi.fetchUserInfo(userIdx)
                .to(RxLife.asOnMain(this))
                .subscribe(this::onSubInfoLoaded, throwable -> { }));
    }

    /**
     * The user number is taken from the response, cast to int from the returned value, so later
     * requests use the server's number.
     */
    private void onSubInfoLoaded(SubInfo result) throws Throwable {
        this.subInfo = result;
        SubBase userBase = result.getUserBase();
        userIdx = (int) userBase.getUserIdx();
        BtSubOther userOther = result.getUserOther();
        TeamInfo familyInfo = result.getFamilyInfo();
        String userLabel = result.getUserLabel();

        bindUserInfo(userBase, userOther, familyInfo, userLabel);
    }

    private void bindUserInfo(SubBase base, BtSubOther other, TeamInfo familyInfo, String userLabel) {
        binding.header.ivAvatar.setImage(base.getBigPic());
        binding.header.tvName.setText(base.getAnchorName());
        binding.header.tvName.setSelected(true);
        binding.header.tvFansNum.setText(String.valueOf(other.getFansNum()));
        binding.header.tvFriendNum.setText(String.valueOf(other.getFriendNum()));
        binding.header.levelView.setGrade(base.getLevel(), base.getGradeLevel());
        // The star view is only made visible for a positive level; nothing here hides it again.
        if (other.getStarLevel() > 0) {
            binding.header.starView.setVisibility(View.VISIBLE);
            binding.header.starView.setLevel(other.getStarLevel());
        }
        if (familyInfo != null) {
            binding.tvFamily.setText(familyInfo.getFamilyName());
        }
        binding.tvNickname.setText(base.getAnchorName());
        binding.tvIdx.setText(String.valueOf(base.getUserIdx()));
        //历史消费
        binding.tvConsume.setText(StringUtils.formatCountTwoDecimals(other.getConsume()));
        String[] sexs = getResources().getStringArray(R.array.sex);
        // Gender 0 selects the first string of the sex array; any other value selects the second.
        binding.tvGender.setText(base.getGender() == 0 ? sexs[0] : sexs[1]);
    }

    private void loadOnlineStatus() {
        register(GoliveApi
                .fetchOnlineUsers(userIdx)
                .to(RxLife.asOnMain(this))
                .subscribe(
                        this::onOnlineLoaded,
                        this::onOnlineError
                ));
    }

    /**
     * Any successful response counts as live: the badge is shown and liveInfo kept for the
     * live-room click.
     */
    private void onOnlineLoaded(BtOnline result) throws Throwable {
        this.liveInfo = result;
        binding.header.ivLiving.setWebpAnim(R.drawable.living_white);
        binding.header.layoutLiving.setVisibility(View.VISIBLE);
    }

    /**
     * A failed check hides the badge and clears liveInfo, which stops the live-room click from
     * entering.
     */
    private void onOnlineError(Throwable t) throws Throwable {
        binding.header.layoutLiving.setVisibility(View.GONE);
        liveInfo = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate and before the content view is set.
        setStatusBarTransparent(getWindow());
        StatusBarUtils.setTranslucentStatusBar(getWindow());
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);          //注册事件总线
        Intent i = getIntent();
        userIdx = i.getIntExtra("videoUserIdx", 0);
        RoomSub roomUser = (RoomSub) i.getSerializableExtra("roomUser");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_center);
        binding.refreshLayout.setEnabled(false);
        binding.setClick(this);

        // The observer is tied to this activity's lifecycle and refreshes the follow button each
        // time the fan list changes.
        FansManager.getInstance().getFansLiveData().observe(this, fans -> refreshFollowButton());

        // View.OnScrollChangeListener exists only from API 23, so older devices keep the title bar
        // as first drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
        }

        if (userIdx == SubBean.get().getIdx()) {           //自己的主页隐藏这些控件
            binding.ivMore.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.GONE);
        }

        // A robot user gets the photo and name passed in and no profile request. onResume still
        // runs the live check and top-user load for it.
        if (roomUser != null && roomUser.isRobot()) {
            binding.header.ivAvatar.setImage(roomUser.getPhoto());      //对于机器人使用原来传过来的的内容
            binding.header.tvName.setText(roomUser.getNickname());
            return;
        }
        // 0 is the default when the extra is missing, so no profile is requested.
        if (userIdx == 0) {
            return;
        }

        loadSubInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; showIfNotShown keeps repeated events from stacking a second prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCash eventCash) {
        CommonDFBtt commonDFBtt = CommonDFBtt.create(getString(R.string.live_no_enough_currency), R.string.cancel, R.string.btRecharge);
        commonDFBtt.setClickCallback(this::onRechargeResult);
        commonDFBtt.showIfNotShown(getSupportFragmentManager());
    }

    /**
     * A result of -1 opens the recharge flow, and any other value does nothing; null is returned
     * to satisfy the Kotlin Unit type.
     */
    private Unit onRechargeResult(Integer result) {
        if (result == -1) {
            AccountManager.getInstance().openRecharge(this);
        }
        return null;
    }


    /**
     * Reloading here keeps the live badge and top users current each time the page comes back into
     * view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadOnlineStatus();
        loadTopUsers();
    }

    /**
     * On the user's own page the button is disabled and its text left as is; otherwise the text
     * reflects whether FansManager holds this user.
     */
    private void refreshFollowButton() {
        TextView followTv = binding.tvFollow;
        if (userIdx == SubBean.get().getIdx()) {
            followTv.setEnabled(false);
        } else {
            followTv.setText(FansManager.getInstance().containsFan(userIdx) ? R.string.followed : R.string.add_follow);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that ClickGuard judges too fast are dropped, so a double tap cannot fire two
        // follow requests or two launches.
        if (ClickGuard.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }else if (id == R.id.tv_follow) {
            onFollowClick();
        }else if (id == R.id.tv_chat) {
            if (subInfo == null) return;
            SubBase base = subInfo.getUserBase();
            ChatDetailActivity.ChatDetailLauncher.startChatDetail(this, base.getUserIdx(), base.getAnchorName(), base.getSmallPic());
        } else if (id == R.id.iv_more) {
            showMoreMenu(v);
        } else if (id == R.id.layout_living) {
            // Entering the room needs both the live info and the profile. Name, pictures, gender,
            // sign, star level and id come from the profile; stream, room, number and server come
            // from the live check.
            if (liveInfo == null || subInfo == null) return;
            SubBase userBase = subInfo.getUserBase();
            BtSubOther userOther = subInfo.getUserOther();
            RoomPublisher publisher = new RoomPublisher();

            if (userBase == null || userOther == null) {
                return;
            }
            if (subInfo.getFamilyInfo() != null) {
                publisher.setFamilyName(subInfo.getFamilyInfo().getFamilyName());       //公会
            }
            publisher.setAnchorName(userBase.getAnchorName());                   //名字
            publisher.setBigPic(userBase.getBigPic());                           //大头像链接
            publisher.setGender(userBase.getGender());                           //性别
            publisher.setSign(userBase.getSign());                               //个人签名
            publisher.setSmallPic(userBase.getSmallPic());                       //小头像
            publisher.setStarLevel(userOther.getStarLevel());                    //星级
            publisher.setUserId(userBase.getUserId());                           //id
            publisher.setFlv(liveInfo.getFlv());                                 //直播流
            publisher.setRoomId(liveInfo.getRoomId());                           //房间
            publisher.setUserIdx(liveInfo.getUserIdx());                         //用户编号
            publisher.setServerId(liveInfo.getServerId());                       //服务器编号
            startActivity(RoomActivity.createIntent(this, publisher));           //进入房间
        } else if (id == R.id.iv_fans_arrow || id == R.id.layout_fans_group) {
            // Builds the ranking page query from the viewer's number and the shown user's: viewer
            // 5 and user 9 give "?useridx=5&roomid=0&toUseridx=9".
            String url = BtBaseUrl.getLives("/H5/Ranking/FansRank") + "?" + "useridx=" + SubBean.get().getIdx() + "&roomid=0" + "&toUseridx=" + userIdx;
            WebViewActivity.startWithUrlAndTitle(this, url, getString(R.string.fans_top));
        } else if (id == R.id.tv_copy_idx) {
            if (DensityUtil.copyToClipboard(this, String.valueOf(userIdx))) {
                ToastUtil.show(R.string.copy_idx_success);       //点击复制ID
            }
        }
    }

    /**
     * The title bar starts to fade in after one threshold of scrolling (100dp in pixels) and is
     * fully opaque after two. With a 300px threshold, scrollY 300 gives percent 0, so the bar is
     * transparent with white icons; 450 gives 0.5 and alpha 127; 600 or more stays at 255. The
     * position is read from the scroll view itself, not from the arguments.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int scrollY2 = binding.scrollView.getScrollY();
        float throBal = DensityUtil.dp2px(100);
        float percent = Math.min((scrollY2 - throBal) / throBal, 1);
        if (percent > 0) {
            binding.titleBar.setBackgroundColor(Color.argb((int) (percent * 255), 255, 255, 255));
            int color = Color.argb((int) (percent * 255), 128, 118, 108);
            binding.ivBack.setColorFilter(color);
            binding.ivMore.setColorFilter(color);
        } else {
            binding.titleBar.setBackgroundColor(0);
            binding.ivBack.setColorFilter(0xffffffff);
            binding.ivMore.setColorFilter(0xffffffff);
        }
    }


    /**
     * The menu is built once, anchored to the first view passed in, and reused on later taps.
     */
    private void showMoreMenu(View v) {
        if (moreMenu == null) {
            moreMenu = new PopupMenu(this, v);
            moreMenu.inflate(R.menu.action_more);
            moreMenu.setOnMenuItemClickListener(this::onMoreMenuItemClick);
        }
        moreMenu.show();
    }

    private boolean onMoreMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.report) {
            startActivity(new Intent(this, ReportActivity.class));
        } else if (id == R.id.seal) {
            showSealDialog();
        }
        return false;
    }

    /**
     * The user to seal and type 0 are passed to the dialog as arguments; its callback runs
     * sealUser.
     */
    private void showSealDialog() {
        SealDialogFragment fragment = new SealDialogFragment();
        Bundle args = new Bundle();
        args.putInt("seal_idx", userIdx);
        args.putInt("seal_type", 0);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "dialog_seal_fragment");
        fragment.setSealCallback(this::sealUser);
    }

    private void sealUser() {
        // Sends operation 1 for the shown user; the response is handled on the main thread and the
        // request is bound to this lifecycle.
        GoliveApi.operateBlackUser(1, userIdx).observeOn(AndroidSchedulers.mainThread()).to(RxLife.asOnMain(this)).subscribe(response -> onBlacklistDone(response));
    }


    /**
     * The local blacklist entry and the success toast need the loaded profile for the name and
     * picture; without it neither happens, whatever the server returned.
     */
    private void onBlacklistDone(String response) throws Throwable {
        if (subInfo != null && subInfo.getUserBase() != null) {
            BlackUserManager.getInstance().addBlackUser(
                    new BlackUser(
                            SubBean.get().getIdx(),
                            userIdx,
                            "",
                            "",
                            subInfo.getUserBase().getAnchorName(),
                            subInfo.getUserBase().getBigPic()));
            ToastUtil.show(R.string.seal_success);
        }
    }
}
