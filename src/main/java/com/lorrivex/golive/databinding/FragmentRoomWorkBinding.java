/*
 * Declares the room page's views as final fields and one bindable click listener, all filled in by
 * a subclass. The subclass constructor passes every view in the parameter order below, the base
 * ViewDataBinding keeps the root, and setClickListener is left to the subclass. The panels behind
 * the ten ViewStubProxy fields exist only after their stub is inflated, while every other field
 * refers to a view from the start. Several fields are declared as plain View, so code that needs a
 * concrete type has to cast them.
 */
package com.lorrivex.golive.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.bt.basemodule.view.BtCircleImage;
import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.module.view.BinControlLayout;
import com.lorrivex.golive.module.view.ChatLayout;
import com.lorrivex.golive.module.view.FavorLayout;
import com.lorrivex.golive.module.view.PublicMessageRecyclerView;
import com.lorrivex.golive.module.view.VipEnterController;
import com.lorrivex.golive.module.view.sticky.StickerDragLayout;

/**
 * Room page over the video: the anchor bar, the top users, the chat, the bottom buttons and the
 * stubs
 * of the panels that are inflated on demand. unreadMessageTip is the view of newMessageTip,
 * unreadBadge the view of tvUnreadCount and likeView the view of loveView.
 */
public abstract class FragmentRoomWorkBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bottomControls;

  @NonNull
  public final StickerDragLayout dragLayout;

  @NonNull
  public final FavorLayout loveView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFirstPay;

  /**
   * followButton is a TextView, so text can be set on it directly.
   */
  @NonNull
  public final TextView followButton;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final BtCircleImage ivAnchorAvatar;

  @NonNull
  public final ImageView ivPrivateChat;

  /**
   * ivPublicChat is a TextView, not an ImageView.
   */
  @NonNull
  public final TextView ivPublicChat;

  @NonNull
  public final ImageView ivRoomDuty;

  @NonNull
  public final ImageView ivRoomLockBox;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivTurntable;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final ConstraintLayout layoutFollowCount;

  @NonNull
  public final ConstraintLayout countdownLayout;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final PublicMessageRecyclerView rvPublicChat;

  @NonNull
  public final RecyclerView rvTopUsers;

  @NonNull
  public final RecyclerView rvReward;

  @NonNull
  public final RelativeLayout rlAnchorInfo;

  @NonNull
  public final BinControlLayout binControl;

  /**
   * A ViewStubProxy's layout is not in the tree until it is inflated: isInflated() is false and
   * getRoot() returns null before then, so code that uses a panel checks isInflated() first or
   * inflates through getViewStub().
   */
  @NonNull
  public final ViewStubProxy activeBannerStub;

  @NonNull
  public final TextView tvScoreDeltaFirst;

  @NonNull
  public final TextView tvScoreDeltaSecond;

  @NonNull
  public final TextView tvRoomPeople;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final TextView tvRoomReport;

  @NonNull
  public final TextView tvTodayCoin;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView newMessageTip;

  @NonNull
  public final VipEnterController vipEnterController;

  /**
   * Each stub inflates only once; after that getViewStub() returns null and the panel is reached
   * through getRoot() or getBinding().
   */
  @NonNull
  public final ViewStubProxy danControlStub;

  @NonNull
  public final ViewStubProxy bobStub;

  @NonNull
  public final ViewStubProxy chatInputStub;

  @NonNull
  public final ViewStubProxy mountsEnterStub;

  @NonNull
  public final ViewStubProxy quickSendBobStub;

  @NonNull
  public final ViewStubProxy sbLayoutStub;

  @NonNull
  public final ViewStubProxy stickerStub;

  @NonNull
  public final ViewStubProxy stickerEditStub;

  @NonNull
  public final ViewStubProxy stickerUserShowStub;

  @NonNull
  public final BtImage weekStar;

  @NonNull
  public final BtImage seatAnimView;

  /**
   * Declared as a plain View: visibility and clicks work directly, anything more needs a cast, and
   * a cast to the wrong type throws ClassCastException at run time.
   */
  @NonNull
  public final View entryView;

  @NonNull
  public final View bigWheelView;

  @NonNull
  public final ChatLayout chatLayout;

  @NonNull
  public final View chatBottomLayout;

  @NonNull
  public final View chatToolbar;

  @NonNull
  public final View headerLayout;

  @NonNull
  public final View inputLayout;

  @NonNull
  public final View messageLayout;

  /**
   * messageList is a RecyclerView, so it shows rows only after an adapter and a layout manager are
   * set on it.
   */
  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final View tabLive;

  @NonNull
  public final View tipView;

  @NonNull
  public final View watchOnlyLayout;

  @NonNull
  public final View giftSettingButton;

  @NonNull
  public final View mountsContainer;

  @NonNull
  public final TextView unreadMessageTip;

  @NonNull
  public final TextView unreadBadge;

  @NonNull
  public final FavorLayout likeView;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Many parameters share a type (TextView, ImageView, View, ViewStubProxy), so two swapped
   * arguments still compile but file views under the wrong names; this order has to stay in step
   * with the subclass call.
   */
  protected FragmentRoomWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomControls,
      StickerDragLayout dragLayout,
      FavorLayout loveView,
      ImageView ivClose,
      ImageView ivFirstPay,
      TextView followButton,
      ImageView ivGift,
      ImageView ivMore,
      BtCircleImage ivAnchorAvatar,
      ImageView ivPrivateChat,
      TextView ivPublicChat,
      ImageView ivRoomDuty,
      ImageView ivRoomLockBox,
      ImageView ivShare,
      ImageView ivTimeIcon,
      ImageView ivTurntable,
      FrameLayout bottomBar,
      ConstraintLayout layoutFollowCount,
      ConstraintLayout countdownLayout,
      LinearLayout topBar,
      PublicMessageRecyclerView rvPublicChat,
      RecyclerView rvTopUsers,
      RecyclerView rvReward,
      RelativeLayout rlAnchorInfo,
      BinControlLayout binControl,
      ViewStubProxy activeBannerStub,
      TextView tvScoreDeltaFirst,
      TextView tvScoreDeltaSecond,
      TextView tvRoomPeople,
      TextView tvAnchorName,
      TextView tvUnreadCount,
      TextView tvRoomReport,
      TextView tvTodayCoin,
      TextView tvCountdown,
      TextView newMessageTip,
      VipEnterController vipEnterController,
      ViewStubProxy danControlStub,
      ViewStubProxy bobStub,
      ViewStubProxy chatInputStub,
      ViewStubProxy mountsEnterStub,
      ViewStubProxy quickSendBobStub,
      ViewStubProxy sbLayoutStub,
      ViewStubProxy stickerStub,
      ViewStubProxy stickerEditStub,
      ViewStubProxy stickerUserShowStub,
      BtImage weekStar,
      BtImage seatAnimView,
      View entryView,
      View bigWheelView,
      ChatLayout chatLayout,
      View chatBottomLayout,
      View chatToolbar,
      View headerLayout,
      View inputLayout,
      View messageLayout,
      RecyclerView messageList,
      View tabLive,
      View tipView,
      View watchOnlyLayout,
      View giftSettingButton,
      View mountsContainer,
      TextView unreadMessageTip,
      TextView unreadBadge,
      FavorLayout likeView) {
    // _localFieldCount sizes the base class's table of observed fields, and the super call has to
    // come before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControls = bottomControls;
    this.dragLayout = dragLayout;
    this.loveView = loveView;
    this.ivClose = ivClose;
    this.ivFirstPay = ivFirstPay;
    this.followButton = followButton;
    this.ivGift = ivGift;
    this.ivMore = ivMore;
    this.ivAnchorAvatar = ivAnchorAvatar;
    this.ivPrivateChat = ivPrivateChat;
    this.ivPublicChat = ivPublicChat;
    this.ivRoomDuty = ivRoomDuty;
    this.ivRoomLockBox = ivRoomLockBox;
    this.ivShare = ivShare;
    this.ivTimeIcon = ivTimeIcon;
    this.ivTurntable = ivTurntable;
    this.bottomBar = bottomBar;
    this.layoutFollowCount = layoutFollowCount;
    this.countdownLayout = countdownLayout;
    this.topBar = topBar;
    this.rvPublicChat = rvPublicChat;
    this.rvTopUsers = rvTopUsers;
    this.rvReward = rvReward;
    this.rlAnchorInfo = rlAnchorInfo;
    this.binControl = binControl;
    this.activeBannerStub = activeBannerStub;
    this.tvScoreDeltaFirst = tvScoreDeltaFirst;
    this.tvScoreDeltaSecond = tvScoreDeltaSecond;
    this.tvRoomPeople = tvRoomPeople;
    this.tvAnchorName = tvAnchorName;
    this.tvUnreadCount = tvUnreadCount;
    this.tvRoomReport = tvRoomReport;
    this.tvTodayCoin = tvTodayCoin;
    this.tvCountdown = tvCountdown;
    this.newMessageTip = newMessageTip;
    this.vipEnterController = vipEnterController;
    this.danControlStub = danControlStub;
    this.bobStub = bobStub;
    this.chatInputStub = chatInputStub;
    this.mountsEnterStub = mountsEnterStub;
    this.quickSendBobStub = quickSendBobStub;
    this.sbLayoutStub = sbLayoutStub;
    this.stickerStub = stickerStub;
    this.stickerEditStub = stickerEditStub;
    this.stickerUserShowStub = stickerUserShowStub;
    this.weekStar = weekStar;
    this.seatAnimView = seatAnimView;
    this.entryView = entryView;
    this.bigWheelView = bigWheelView;
    this.chatLayout = chatLayout;
    this.chatBottomLayout = chatBottomLayout;
    this.chatToolbar = chatToolbar;
    this.headerLayout = headerLayout;
    this.inputLayout = inputLayout;
    this.messageLayout = messageLayout;
    this.messageList = messageList;
    this.tabLive = tabLive;
    this.tipView = tipView;
    this.watchOnlyLayout = watchOnlyLayout;
    this.giftSettingButton = giftSettingButton;
    this.mountsContainer = mountsContainer;
    this.unreadMessageTip = unreadMessageTip;
    this.unreadBadge = unreadBadge;
    this.likeView = likeView;
  }

  /**
   * Implementations decide how the listener reaches the views; this class only holds the field.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  /**
   * Returns null before any listener is set.
   */
  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }
}
