/*
 * Shows a user's profile card as a bottom dialog, built from a user idx plus optional room-user
 * and anchor lists passed as arguments. onCreate looks up the user's RoomSub in those lists.
 * onViewCreated either fills the card from that entry for a room robot, or starts a profile
 * request and an online-status request whose results fill the binding and are kept in subInfo and
 * onlineInfo. onClick handles the card's buttons, and those of its more-menu, for follow, seal,
 * chat, gift, invite and room management. Room actions go to a host-set UserCardListener, to
 * RoomSocketModel or to EventBus. The follow label tracks FansManager's fan set through LiveData.
 */
package com.lorrivex.golive.module.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BlackUser;
import com.lorrivex.golive.bean.BtFollowCode;
import com.lorrivex.golive.bean.BtOnline;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SubBase;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubInfo;
import com.lorrivex.golive.bean.TeamInfo;
import com.lorrivex.golive.bean.busevent.EventLiveRoomMsg;
import com.lorrivex.golive.databinding.DfSubInfoBinding;
import com.lorrivex.golive.model.RoomSocketModel;
import com.lorrivex.golive.module.activity.ChatDetailActivity;
import com.lorrivex.golive.module.activity.ReportActivity;
import com.lorrivex.golive.module.activity.SubCenterlActivity;
import com.lorrivex.golive.net.BtBaseUrl;
import com.lorrivex.golive.net.BtRxHttpFunction;
import com.lorrivex.golive.net.ErrorInfo;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Set;

import app.util.CommonUtils;
import app.util.DensityUtil;
import app.util.DrawableResolver;
import app.util.ViewUtils;

import app.api.GoliveApi;

import app.login.event.BlackUserManager;
import app.login.event.FansManager;
import app.login.event.MountCache;

import app.toast.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;

import app.room.UserCardListener;

public class SubInfoDFBtt extends BaseDFBtt implements View.OnClickListener {
    /**
     * Type values sent to setFollowing: 1 follows and 2 unfollows, and the same value picks the
     * success or error text.
     */
    private final int TYPE_FOLLOW = 1;
    private final int TYPE_FOLLOW_NO = 2;
    private DfSubInfoBinding binding;
    /**
     * Read from the arguments in onCreate; it stays 0 if no arguments were set.
     */
    private long userIdx;
    /**
     * Non-null only after the online request succeeds; the more-menu receives this as its isOnline
     * flag.
     */
    private BtOnline onlineInfo;
    /**
     * Derived in onCreate from roomSub; when false, onViewCreated disables the invite button.
     */
    private boolean hasRoomSub; // 展示互动按钮
    private boolean isFollowed; // 是否已拉黑
    private ArrayList<RoomSub> roomUserList; // 房间用户列表
    /**
     * The user's entry from the room list, or from the anchor list for the current anchor. It is
     * null when the user is not in the room, and gift, invite, kick-out and in-room chat then do
     * nothing.
     */
    private RoomSub roomSub;
    /**
     * Null until loadUserInfo succeeds, and never set for room robots because their profile is not
     * requested.
     */
    private SubInfo subInfo;

    /**
     * Cleared in onDestroyView, so callbacks that arrive after the view is gone skip the host.
     */
    private UserCardListener listener;

    /**
     * Both shorter factories delegate to newInstanceWithLists and pass null for the lists they
     * lack.
     */
    public static SubInfoDFBtt newInstance(long idx) {
        return newInstanceWithRoomList(idx, null);
    }

    public static SubInfoDFBtt newInstanceWithRoomList(long idx, ArrayList<RoomSub> roomUserList) {
        return newInstanceWithLists(idx, roomUserList, null);
    }

    /**
     * Lists travel as Serializable arguments, and null is allowed for either.
     */
    public static SubInfoDFBtt newInstanceWithLists(long idx, ArrayList<RoomSub> roomUserList,
                                                    ArrayList<RoomSub> anchorList) {
        SubInfoDFBtt dialog = new SubInfoDFBtt();
        Bundle args = new Bundle();
        args.putLong("dialog_idx", idx);
        args.putSerializable("anchor_list", anchorList); // 主播列表
        args.putSerializable("dialog_room_user_list", roomUserList);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userIdx = args.getLong("dialog_idx");
            roomUserList = (ArrayList<RoomSub>) args.getSerializable("dialog_room_user_list");
            roomSub = findRoomSub(userIdx); // 从房间用户列表中找

            // 如果从房间用户列表找不到，并且该用户是主播，还需要从主播列表找
            if (roomSub == null && userIdx == App.getInstance().getAnchorIdx()) {
                ArrayList<RoomSub> anchors = (ArrayList<RoomSub>) args.getSerializable("anchor_list");
                if (anchors != null) {
                    for (RoomSub anchor : anchors) {
                        if (anchor.getIdx() == userIdx) {
                            roomSub = anchor;
                            break;
                        }
                    }
                }
            }

            hasRoomSub = roomSub != null;
        }

        // Runs outside the arguments check, so without arguments it queries user 0.
        isFollowed = BlackUserManager.getInstance().isBlackUser(userIdx);
    }

    /**
     * Linear search that returns the first entry with a matching idx, or null when the list is
     * null or has no match.
     */
    private RoomSub findRoomSub(long idx) {
        if (roomUserList == null) {
            return null;
        }

        for (RoomSub user : roomUserList) {
            if (user.getIdx() == idx) {
                return user;
            }
        }

        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.df_sub_info, container, false);
        // Layout click bindings route to onClick below.
        binding.setClickListener(this);

        // Observing with the view's lifecycle stops updates once the view is destroyed; each
        // change to the fan set refreshes the follow label.
        FansManager.getInstance().getFansLiveData().observe(getViewLifecycleOwner(), this::onSealStateChanged);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Bottom-anchored, full width, 346dp tall.
        applyWindowStyle(Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(346));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A robot's card is filled only from its room entry and makes no network requests, with
        // chat, follow and invite disabled and the menu hidden.
        if (roomSub != null && roomSub.isRobot()) { // 房间机器人
            SubBase subBase = new SubBase();
            subBase.setUserIdx(roomSub.getIdx());
            subBase.setAnchorName(roomSub.getNickname());
            subBase.setGender(roomSub.getSex());

            binding.tvChat.setEnabled(false);
            binding.tvFollow.setEnabled(false);
            binding.tvInvite.setEnabled(false);
            binding.ivMore.setVisibility(View.GONE);

            binding.ivHead.setImage(roomSub.getPhoto());
        } else {
            loadUserInfo(userIdx);
            loadOnlineInfo(userIdx);
        }

        // These checks run after either branch, so they can only disable more buttons; on your own
        // card, chat, follow and the menu are off.
        if (!hasRoomSub) { // 房间列表没有
            binding.tvInvite.setEnabled(false);
        }
        if (userIdx == SubBean.get().getIdx()) { // 自己
            binding.tvChat.setEnabled(false);
            binding.tvFollow.setEnabled(false);
            binding.ivMore.setVisibility(View.GONE);
        }

    }

    public void setListener(UserCardListener listener) {
        this.listener = listener;
    }

    /**
     * Acts only when idx matches this card's user, so hosts may call it for any idx. On your own
     * card the button is disabled and keeps the add label; otherwise the label shows whether
     * FansManager lists the user. The view must already exist because binding is read first.
     */
    public void updateFollowButton(long idx) {
        TextView button = binding.tvFollow;

        if (userIdx == idx) {
            // This local shadows the field of the same name and comes from the fan set, not the
            // blacklist.
            boolean isFollowed = FansManager.getInstance().containsFan(idx);
            if (idx == SubBean.get().getIdx()) {
                button.setEnabled(false);
                button.setText(R.string.add_follow);
            } else if (isFollowed) {
                button.setText(R.string.followed);
            } else {
                button.setText(R.string.add_follow);
            }
        }
    }



    /**
     * RxLife.asOnMain delivers the result on the main thread and ties it to this fragment, and
     * addRequests keeps the subscription. Only a success handler is given.
     */
    private void loadOnlineInfo(long userIdx) {
        addRequests(BtRxHttpFunction.get("/api/Live/GetOnlineUserInfo")
                .add("useridx", userIdx)
                .asClass(BtOnline.class)
                .to(RxLife.asOnMain(this))
                .subscribe(this::showOnlineInfo));
    }

    /**
     * A successful reply alone shows the live indicator; the position line appears only when the
     * position text is non-empty.
     */
    private void showOnlineInfo(BtOnline onlineInfo) throws Throwable {
        this.onlineInfo = onlineInfo;
        binding.ivLiving.setVisibility(View.VISIBLE);
        binding.ivLiving.setWebpAnim(R.drawable.living_red);
        if (CommonUtils.isNotEmpty(onlineInfo.getPosition())) {
            binding.tvPosition.setVisibility(View.VISIBLE);
            binding.tvPosition.setText(onlineInfo.getPosition());
        }
    }

    /**
     * Runs as the seal dialog's callback. On success, onSealSuccess records the blacklist entry
     * and shows the toast.
     */
    private void refreshSealStatus() {
        GoliveApi.operateBlackUser(1, userIdx)
                .observeOn(AndroidSchedulers.mainThread())
                .to(RxLife.asOnMain(this))
                .subscribe(this::onSealSuccess);
    }

    /**
     * Callback of the unfollow confirmation: only the value -1 sends the unfollow (type 2), and
     * null is returned as the Kotlin Unit result.
     */
    private Unit onFollowConfirmed(Integer which) {
        if (which == -1) {
            followUser(userIdx, TYPE_FOLLOW_NO);
        }
        return null;
    }

    /**
     * The local blacklist entry needs the loaded profile for name and picture; the success toast
     * is shown either way.
     */
    private void onSealSuccess(String response) throws Throwable {
        if (subInfo != null && subInfo.getUserBase() != null) {
            // 更新列表
            BlackUser blackUser = new BlackUser(SubBean.get().getIdx(), userIdx, "", "", subInfo.getUserBase().getAnchorName(),
                    subInfo.getUserBase().getBigPic());
            BlackUserManager.getInstance().addBlackUser(blackUser);
        }
        ToastUtil.show(R.string.seal_success);
    }

    /**
     * The set's contents are ignored; any change just re-evaluates the follow button for this
     * card's user.
     */
    private void onSealStateChanged(Set sets) {
        updateFollowButton(userIdx);
    }


    /**
     * Failures go to a SubInfoErrorHandler built with this dialog.
     */
    private void loadUserInfo(long userIdx) {
        addRequests(GoliveApi.fetchUserInfo(userIdx)
                .to(RxLife.asOnMain(this))
                .subscribe(this::showUserInfo, new SubInfoErrorHandler(this)));
    }

    /**
     * Keeps the reply in subInfo for later clicks, then fills the badges, family tag, avatar and
     * data-binding variables.
     */
    private void showUserInfo(SubInfo subInfo) throws Throwable {
        this.subInfo = subInfo;

        SubBase subBase = subInfo.getUserBase();

        // 主播处理
        int level = subInfo.getUserOther().getStarLevel();
        // The star badge appears only for a star level above 0; its background resource comes from
        // that level.
        if (level > 0) {
            binding.layoutStarLevel.setVisibility(View.VISIBLE);
            binding.layoutStarLevel.setBackgroundResource(DrawableResolver.getPublisherStar(level));
            binding.tvStarLevel.setText(getString(R.string.user_level,String.valueOf(level)));
        }
        binding.layoutGrade.setBackgroundResource(DrawableResolver.getSubCardBackground(subBase.getGradeLevel()));
        // A 0 from getLevelIcon means no icon, so the view keeps its default hidden state.
        if (DrawableResolver.getLevelIcon(subBase.getLevel()) > 0) {
            binding.ivLevel.setVisibility(View.VISIBLE);
            binding.ivLevel.setImageResource(DrawableResolver.getLevelIcon(subBase.getLevel()));
        }
        // Gender 0 shows the girl icon, and any other value shows the boy icon.
        binding.ivGender.setImageResource(subBase.getGender() == 0 ? R.drawable.icon_sex_girl : R.drawable.icon_sex_boy);

        binding.tvGradeLevel.setText(getString(R.string.user_level, String.valueOf(subBase.getGradeLevel())));

          //公会展示
        showFamilyInfo(subInfo.getFamilyInfo());

        // 房间用户头像显示处理
        if (roomSub != null && roomSub.isRobot()) {
            binding.ivHead.setImage(roomSub.getPhoto());
        } else {
            binding.ivHead.setImage(subBase.getBigPic());
            // A head id above 0 plays the frame's animation URL from MountCache when that URL is
            // non-empty; otherwise the background comes from the user's level.
            if (subBase.getHeadId() > 0) {
                String url = MountCache.getInstance().getMount(subBase.getHeadId()).getcSvga();
                if (CommonUtils.isNotEmpty(url)) {
                    binding.ivHeadBg.setWebpAnim(url);
                }
            } else {
                binding.ivHeadBg.setImageResource(DrawableResolver.getLevelBackground(subBase.getLevel()));
            }
            // Drops the avatar border whenever the level has a background resource, even if a head
            // frame was used above; otherwise a 1dp border is drawn.
            if (DrawableResolver.getLevelBackground(subBase.getLevel()) != 0) {
                binding.ivHead.setBorderWidth(0);
            } else {
                binding.ivHead.setBorderWidth(DensityUtil.dp2px(1));
            }
        }

        // Setting the binding variables last lets the layout's own expressions fill the remaining
        // text fields.
        binding.setUserBase(subInfo.getUserBase());
        binding.setUserOther(subInfo.getUserOther());
    }
    private void onUserInfoError(ErrorInfo info) throws Exception {
        info.show(getString(R.string.get_userinfor_error));
    }

    /**
     * 展示用户所在的公会
     */
    private void showFamilyInfo(TeamInfo infoBean) {
        // Nothing is shown when the team info is null or its name is empty.
        if(infoBean != null ){
            String familyName = infoBean.getFamilyName();
            if(TextUtils.isEmpty(familyName)){
                return;
            }
            TextView tvFamilyName = binding.tvFamilyName;
            tvFamilyName.setVisibility(View.VISIBLE);
            tvFamilyName.setText(familyName);
            // Selected state is set on the name view right after the text is applied.
            tvFamilyName.setSelected(true);

            int familyLevel = infoBean.getFamilyLevel();
            // 设置字体颜色
            tvFamilyName.setTextColor(Color.parseColor("#FFFFFF"));
            // 设置背景

            tvFamilyName.setBackgroundResource(R.drawable.family_name_bg);

            // The third margin is 10 only from family level 10 up: level 12 gives 10, and level 9
            // gives 0.
            ViewUtils.setMargins(tvFamilyName,0,10
                    ,familyLevel >=10 ? 10 : 0,0);
        }

    }

    /**
     * userIdx and type are captured in the lambda, so the success callback reports the exact
     * request. Errors go to a SubInfoIndexErrorHandler that gets the same type.
     */
    private void followUser(long userIdx, int type) {
        addRequests(GoliveApi.setFollowing(userIdx, type)
                .to(RxLife.as(this))
                .subscribe(r -> onFollowSuccess(userIdx, type, r), new SubInfoIndexErrorHandler(this, type)));
    }

    /**
     * The host learns the new state as type == TYPE_FOLLOW: true after a follow, false after an
     * unfollow.
     */
    private void onFollowSuccess(long userIdx, int type, BtFollowCode response) throws Throwable {
        if (listener != null) {
            listener.onFollowChanged(userIdx, type == TYPE_FOLLOW);
        }
        ToastUtil.show(getString(type == TYPE_FOLLOW ? R.string.follow_success : R.string.follow_success_no) );
    }

    private void onFollowError(int type, ErrorInfo info) throws Exception {
        info.show(getString(type == TYPE_FOLLOW ? R.string.follow_error : R.string.follow_error_no));
    }

    /**
     * tv_seal opens this with type 1 and tv_pull_black with type 0; refreshSealStatus runs when
     * the seal dialog reports completion.
     */
    private void showSealDialog(int type) {
        SealDialogFragment sealDialog = new SealDialogFragment();
        Bundle args = new Bundle();
        args.putLong("seal_idx", userIdx);
        args.putInt("seal_type", type);
        sealDialog.setArguments(args);
        sealDialog.show(getChildFragmentManager(), "dialog_seal_fragment");
        sealDialog.setSealCallback(this::refreshSealStatus);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
            case R.id.iv_head_bg:
                startActivity(SubCenterlActivity.createIntentWithRoom(getActivity(), (int) userIdx, roomSub));
                break;

            case R.id.tv_follow:
                // Follow only reacts when the room entry or the loaded profile has a level above
                // 0. An existing fan is asked to confirm before the unfollow; anyone else is
                // followed at once.
                if ((roomSub != null && roomSub.getLevel() > 0) || (subInfo != null && subInfo.getUserBase().getLevel() > 0)) {
                    if (FansManager.getInstance().containsFan(userIdx)) {
                        AlertDFBtt alertDialog = AlertDFBtt.forMessage(getString(R.string.follow_confirm));
                        alertDialog.setOnButtonClickListener(this::onFollowConfirmed);
                        alertDialog.showIfNotShown(getChildFragmentManager());
                    } else {
                        followUser(userIdx, TYPE_FOLLOW);
                    }
                }
                break;

            case R.id.tv_seal:
                showSealDialog(1);
                break;

            case R.id.tv_pull_black: // 拉黑
                showSealDialog(0);
                break;



            case R.id.tv_gift:
                if (listener != null && roomSub != null) {
                    listener.onGift(roomSub);
                    dismissAllowingStateLoss();
                }
                break;

            case R.id.tv_chat:
                // Tapping chat on your own room entry does nothing.
                if (roomSub != null && roomSub.getIdx() == SubBean.get().getIdx()) {
                    return;
                }

                // The host's in-room chat is preferred, with 0 passed for an existing fan and 1
                // otherwise. Without the host, the chat screen opens from the profile, and falls
                // back to the room entry only while the profile has not loaded.
                if (listener != null && roomSub != null) {
                    // 是否已关注
                    boolean isFandom = FansManager.getInstance().containsFan(userIdx);

                    listener.onChat(roomSub, isFandom ? 0 : 1);
                    dismissAllowingStateLoss();
                } else if (subInfo != null) {
                    SubBase sub = subInfo.getUserBase();
                    ChatDetailActivity.ChatDetailLauncher.startChatDetail(getActivity(), sub.getUserIdx(), sub.getAnchorName(), sub.getSmallPic());
                }else if(roomSub != null){
                    ChatDetailActivity.ChatDetailLauncher.startChatDetail(getActivity(), roomSub.getIdx(), roomSub.getNickname(), roomSub.getPhoto());
                }
                break;

            case R.id.tv_report:
                startActivity(new Intent(getActivity(), ReportActivity.class));//跳转去举报界面
                break;

            case R.id.tv_idx: // 用户ID
            case R.id.tv_idx_copy:
                // Copies the card user's idx as plain text.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", String.valueOf(userIdx)));

                ToastUtil.show(R.string.copy_idx_success);
                break;

            case R.id.tv_invite: // 邀请上麦
                if (roomSub != null && getActivity() != null) {
                    // Posts the room entry for the live room screen to handle, then closes the
                    // card.
                    EventLiveRoomMsg message = new EventLiveRoomMsg(40018, roomSub);
                    EventBus.getDefault().post(message);
                    dismissAllowingStateLoss();
                }
                break;

            case R.id.tv_kick_out: // 踢下麦
                // Kick-out leaves the card open, unlike invite, block and reconnect.
                if (listener != null && roomSub != null) {
                    listener.onKickOut(roomSub);
                }
                break;

            case R.id.tv_block: // 封聊
                RoomSocketModel.getInstance().blockChat(userIdx);
                dismissAllowingStateLoss();
                break;

            case R.id.tv_room_manage: // 设置房管
                RoomSocketModel.getInstance().setFamilyManager(userIdx);
                break;

            case R.id.tv_room_operator: // 设置副团长
                RoomSocketModel.getInstance().operateViceOwner(userIdx,1);
                dismissAllowingStateLoss();
                break;
            case R.id.tv_super_tube_kit:
                // The page URL carries the viewer's idx, the target idx and the viewer's web token
                // as query parameters, and opens in a WebView dialog of type 1.
                String url = BtRxHttpFunction.get(BtBaseUrl.getLives("/firestar/userDetails"))
                        .add("useridx", SubBean.get().getIdx())
                        .add("toUseridx", userIdx)
                        .add("token",SubBean.get().getWebToken())
                        .getUrl();
                WebViewDFBtt
                        .Companion.newInstanceWithType(url,1)
                        .showIfNotShown(getChildFragmentManager());
                break;
            case R.id.tv_reconnect:
                RoomSocketModel.getInstance().reconnect(userIdx);
                dismissAllowingStateLoss();
                break;

            case R.id.iv_more:
                // The menu gets the room entry, the online flag and userIdx. Its clicks come back
                // through this same onClick, so menu buttons with the ids above are handled here.
                MoreMenuDFBtt menuDialog = new MoreMenuDFBtt();
                Bundle args = new Bundle();
                args.putSerializable(RoomSub.class.getSimpleName(), roomSub);
                args.putBoolean("isOnline",onlineInfo!=null? true :false);
                args.putLong("userIdx",userIdx);
                menuDialog.setArguments(args);
                menuDialog.setClickListener(this);
                menuDialog.showIfNotShown(getChildFragmentManager());
                break;
        }
    }

    /**
     * Static bridges let the external error handler classes reach the private error methods,
     * rethrowing any throwable unchecked through sneakyThrow.
     */
    public static void handleFollowError(SubInfoDFBtt dialog, int type, ErrorInfo info) {
        try {
            dialog.onFollowError(type, info);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same bridge for profile-load errors, which show the user-info error text.
     */
    public static void handleUserInfoError(SubInfoDFBtt dialog, ErrorInfo info) {
        try {
            dialog.onUserInfoError(info);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable escapes unchanged and unwrapped; the
        // RuntimeException return type lets callers write "throw".
        throw (T) thrown;
    }
}
