/*
 * Shows the signed-in user's profile page. When the view is created it watches the live cash
 * value, requests fresh user info and builds the activity banner, and on each resume it refreshes
 * the name, follow and fan counts from the shared SubBean singleton. Fetched user info is written
 * back into SubBean (level, grade level, star level, host info) so other screens read the updated
 * values. Taps on the bound views all reach onClick, which opens a screen, starts recharge or
 * copies the user id.
 */
package com.lorrivex.golive.module.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BannerInfo;
import com.lorrivex.golive.bean.SubBase;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.bean.SubInfo;
import com.lorrivex.golive.databinding.FragmentMeBtappBinding;
import com.lorrivex.golive.module.activity.ContactActivity;
import com.lorrivex.golive.module.activity.FamilyManagerActivity;
import com.lorrivex.golive.module.activity.MyFamilyActivity;
import com.lorrivex.golive.module.activity.SettingActivity;
import com.lorrivex.golive.module.activity.SubProfileActivity;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.adapter.HomeActiveBannerAdapter;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;

import app.track.EventTracker;

import app.util.AppUtils;
import app.util.DrawableResolver;
import app.util.ViewUtils;

import api.ApiService;

import app.login.event.FansManager;
import app.login.event.MountCache;

import app.home.AccountManager;

import rxhttp.wrapper.param.Param;

import app.toast.ToastUtil;

public class MeFt extends BaseFragmentBtt implements View.OnClickListener {

    /**
     * Inflated in onCreateView; every display method reads views through it, so they rely on the
     * view already existing.
     */
    private FragmentMeBtappBinding binding;
    /**
     * Holds the last non-null user info passed to bindSubInfo; nothing else in this class reads
     * it.
     */
    private SubInfo subInfo;

    /**
     * The result reaches bindSubInfo through onSubInfoLoaded. RxLife.as(this) binds the request to
     * this fragment.
     */
    private void loadSubInfo() {
        // The request uses the id already stored in SubBean, so the session must be filled before
        // this view is created. A failed request leaves the views as they were, since the error
        // consumer does nothing.
        ApiService.fetchUserInfo(SubBean.get().getIdx())
                .to(RxLife.as(this))
                .subscribe(this::onSubInfoLoaded, throwable -> { });
    }

    /**
     * Writes fetched user info to the views and copies level values back into SubBean; a null
     * result returns before anything changes.
     */
    private void bindSubInfo(SubInfo subInfo) {
        if (subInfo == null) {
            return;
        }
        this.subInfo = subInfo;
        if (subInfo.getUserBase() != null) {
            SubBase subBase = subInfo.getUserBase();
            binding.ivHead.setImage(subBase.getSmallPic());
            binding.tvId.setText("ID " + subBase.getUserIdx());
            // The level view is only made visible and filled when star level is above zero; a star
            // level of 0 leaves it as inflated.
            if (subInfo.getUserOther().getStarLevel() > 0) {
                binding.viewLevel.setVisibility(View.VISIBLE);
                binding.viewLevel.setLevel(subInfo.getUserOther().getStarLevel());
            }
            // A positive head id takes the animated frame from MountCache; otherwise the frame
            // comes from DrawableResolver for the user level, e.g. head id 0 with level 5 uses
            // getLevelBackground(5).
            if (subBase.getHeadId() > 0) {
                binding.ivHeadBg.setWebpAnim(MountCache.getInstance().getMount(subBase.getHeadId()).getcSvga());
            } else {
                binding.ivHeadBg.setImageResource(DrawableResolver.getLevelBackground(subBase.getLevel()));
            }
            binding.viewGrade.setGrade(subBase.getLevel(), subBase.getGradeLevel());

            // Stored back so later readers of SubBean see the values just returned by the server.
            SubBean.get().setLevel(subBase.getLevel());
            SubBean.get().setGradeLevel(subBase.getGradeLevel());
            SubBean.get().setStartLevel(subInfo.getUserOther().getStarLevel());
        }
        // These two rows are exclusive: a family user sees the follow row and no setting row,
        // every other user the reverse. This runs even when the user base is null.
        binding.layoutFollowAction.setVisibility(SubBean.get().isFamily() ? View.VISIBLE : View.GONE);
        binding.layoutSettingAction.setVisibility(SubBean.get().isFamily() ? View.GONE : View.VISIBLE);
        // Host info is only replaced when present, so an earlier value survives a response that
        // omits it.
        if (subInfo.getAvHostInfo() != null) {
            SubBean.get().setAvHostInfo(subInfo.getAvHostInfo());
        }
    }

    /**
     * Target of the subscribe method reference; declared to throw Throwable to match the consumer
     * type RxJava expects.
     */
    private void onSubInfoLoaded(SubInfo info) throws Throwable {
        bindSubInfo(info);
    }

    /**
     * Builds the link of the tapped banner item by adding useridx and token query parameters, then
     * opens it with that item's title. position indexes the same active list the banner was given.
     */
    private void onBannerClick(BannerInfo info, View view, int position) {
        String url = Param.get(info.getActiveList().get(position).getLink())
                .add("useridx", SubBean.get().getIdx())
                .add("token", SubBean.get().getWebToken())
                .getUrl();
        WebViewActivity.startWithUrlAndTitle(requireActivity(), url, info.getActiveList().get(position).getTitle());
    }

    /**
     * Called by the LiveData observer with each new cash value; the value and the account label go
     * on two lines.
     */
    private void showLiveCash(@Nullable Long cash) {
        binding.tvFollowCount.setText(cash + "\n" + getString(R.string.account));
    }

    /**
     * The follow label prefers the FansManager count and falls back to SubBean's follow number
     * when that count is 0, e.g. fan 0 and followNum 12 shows 12.
     */
    private void showUserStats(SubBean subBean) {
        binding.tvName.setText(subBean.getNickname());
        int fan = FansManager.getInstance().getFanCount();
        binding.tvCoinCount.setText((fan == 0 ? subBean.getFollowNum() : fan) + "\n" + getString(R.string.follow));
        binding.tvFansCount.setText(subBean.getFansNum() + "\n" + getString(R.string.btFans));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The two contact entries share ContactActivity and differ only by the item extra, 0 or 1;
        // the web entries share WebViewActivity and differ by the web_type extra.
        switch (v.getId()) {
            case R.id.tv_follow_num:
                intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("item", 0);
                startActivity(intent);
                break;
            case R.id.tv_fans_num:
                intent = new Intent(getActivity(), ContactActivity.class);
                intent.putExtra("item", 1);
                startActivity(intent);
                break;
            case R.id.layout_edit:
                startActivity(new Intent(getActivity(), SubProfileActivity.class));
                break;
            case R.id.layout_family:
                startActivity(new Intent(getActivity(), MyFamilyActivity.class));
                break;
            case R.id.layout_package:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("web_type", "web_my_package");
                startActivity(intent);
                break;
            case R.id.layout_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.layout_publisher_manager:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("web_type", "web_live_room_manage");
                startActivity(intent);
                break;
            case R.id.layout_family_manager:
                startActivity(new Intent(getActivity(), FamilyManagerActivity.class));
                break;
            // Both ids lead to the recharge flow, with an event reported first.
            case R.id.tv_bin_num:
            case R.id.layout_recharge:
                EventTracker.report();
                AccountManager.getInstance().openRecharge(requireActivity());
                break;
            case R.id.layout_me_level:

                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("web_type", "web_level");
                startActivity(intent);
                break;
            case R.id.layout_mount:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("web_type", "web_mount");
                startActivity(intent);
                break;
            case R.id.layout_help:
                intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("web_type", "web_help");
                startActivity(intent);
                break;
            case R.id.tv_id_copy:
                // Copies the user id from SubBean as plain text, then confirms with a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", String.valueOf(SubBean.get().getIdx()));
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.show(R.string.copy_idx_success);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_me_btapp, container, false);
        ViewUtils.addStatusBarHeight(binding.clToolBar);
        // One listener serves every clickable view in the layout, routed by id in onClick.
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts changed on other screens show on return.
        showUserStats(SubBean.get());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Observed with the view lifecycle owner, so the observer goes away with the view and is
        // not added twice when the view is recreated.
        SubBean.get().getLiveCash().observe(getViewLifecycleOwner(), this::showLiveCash);
        loadSubInfo();
        // The banner uses data the App already holds. When that data is null the card keeps its
        // layout visibility; an empty active list hides it.
        BannerInfo bannerInfo = App.getInstance().getBannerInfo();
        if (bannerInfo != null) {
            if (!AppUtils.isNotEmpty(bannerInfo.getActiveList())) {
                binding.cardviewBanner.setVisibility(View.GONE);
            } else {
                binding.cardviewBanner.setVisibility(View.VISIBLE);
                // The click lambda in this chain forwards the view and position to onBannerClick
                // with the captured bannerInfo.
                binding.convenientBanner
                        .y(false)
                        .B(getLifecycle())
                        .E(0)
                        .A(8)
                        .C((v, position) -> onBannerClick(bannerInfo, v, position))
                        .x(new HomeActiveBannerAdapter())
                        .e(bannerInfo.getActiveList());
            }
        }
    }

}
