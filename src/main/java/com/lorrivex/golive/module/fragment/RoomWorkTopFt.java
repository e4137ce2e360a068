/*
 * Base room fragment that keeps the data-binding views, the room view model and the panel, dialog
 * and sticker references used by RoomWorkFuncFt. onCreate gets the view model, onCreateView
 * inflates the layout and sets this fragment as click listener, and onViewCreated builds the
 * mounts controller, applies the feature toggles and requests activity banners. A fetched banner
 * list inflates a ViewStub into a pager. Tapping a banner opens its link in a bottom web dialog or
 * in a full web activity with the viewer's idx and token added.
 */
package com.lorrivex.golive.module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.BtRoomActive;
import com.lorrivex.golive.bean.HttpConfigId;
import com.lorrivex.golive.bean.RoomPublisher;
import com.lorrivex.golive.bean.RoomSub;
import com.lorrivex.golive.bean.SeatBus;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.databinding.FragmentRoomWorkBinding;
import com.lorrivex.golive.module.activity.WebViewActivity;
import com.lorrivex.golive.module.adapter.MessagePublicAdapterBt;
import com.lorrivex.golive.module.adapter.RoomActiveBannerAdapter;
import com.lorrivex.golive.module.view.SharePopupWindow;
import com.lorrivex.golive.module.view.sticky.StickerConstrainLayout;
import com.lorrivex.golive.module.view.sticky.StickerEditConstrainLayout;
import com.lorrivex.golive.module.view.sticky.StickerUserShowConstrainLayout;
import com.lorrivex.golive.module.viewmodel.RoomVMBtt;
import com.lorrivex.golive.root.app.App;
import com.rxjava.rxlife.RxLife;
import com.zhpan.bannerview.BannerViewPager;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import api.HttpApi;
import app.home.DanLimitController;
import app.home.MountsEnterController;
import app.home.PublicMessagePanel;
import app.home.TopAdapterFactory;
import app.login.event.AppConfigManager;
import app.login.event.SeatManager;
import app.util.KeyboardUtils;
import app.util.ViewUtils;

public abstract class RoomWorkTopFt extends BaseFragmentBtt implements View.OnClickListener {

    protected RoomSub currentSub;
    protected RoomVMBtt roomViewModel;
    /**
     * Holds the same instance as roomViewModel; both are assigned together in onCreate.
     */
    protected RoomVMBtt roomBean;
    protected FragmentRoomWorkBinding binding;
    protected MountsEnterController giftPanel;
    protected Disposable roomSeatManager;

    //字段
    protected boolean inputVisible;
    protected MessageDFBtt messageDialog;
    protected ChatDetailDFBtt chatDetailDialog;
    protected RoomBoxLockSettingDFBtt boxLockDialog;
    protected SharePopupWindow shareDialog;

    protected EditText inputEdit;
    protected EditText secondInput;
    protected PublicMessagePanel panelController;
    protected MessagePublicAdapterBt messageAdapter;
    protected MessagePublicAdapterBt overlayMessageAdapter;

    protected String pendingUrl;
    protected long currentSubIdx;
    protected StickerConstrainLayout stickerLayout;
    protected StickerUserShowConstrainLayout userShowStickerLayout;
    protected StickerEditConstrainLayout editStickerLayout;

    //顶部
    protected TopAdapterFactory statusPanel;
    protected ConstraintLayout bannerContainer;
    protected ConstraintLayout bannerHolder;
    protected DanLimitController bottomInputSwitch;

    /**
     * Assumes the parent fragment is a MainFt; the cast fails otherwise.
     */
    public MainFt getMainFragment() {
        return (MainFt) getParentFragment();
    }

    public void hideKeyboard() {
        if (inputVisible) {
            KeyboardUtils.hideKeyboard(inputEdit);
        }
    }

    protected void dismissPopups(PopupWindow... popupWindows) {
        // Null or empty varargs are ignored, and null entries in the array are skipped.
        if (popupWindows == null || popupWindows.length <= 0) {
            return;
        }
        for (PopupWindow window : popupWindows) {
            if (window != null && window.isShowing()) {
                window.dismiss();
            }
        }
    }

    protected void dismissDialogFragments() {
        // Dismisses every DialogFragment among the child fragments, allowing state loss so it also
        // works after the state has been saved.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                continue;
            }
            DialogFragment dialogFragment = (DialogFragment) fragment;
            dialogFragment.dismissAllowingStateLoss();
        }
    }

    protected void stopGiftAnimation() {
        binding.seatAnimView.stopAnim();
        binding.seatAnimView.setVisibility(View.GONE);
    }

    private void onActiveBannerClick(List list, View view, int position) {
        openActiveLink((BtRoomActive.RoomActive) list.get(position));
    }

    private void showActiveBanner(BtRoomActive active) throws Throwable {
        List list = new ArrayList<>();
        list.addAll(active.getRoomActiveList());
        // The banner layout is inflated only on the first result. Later results reuse bannerHolder
        // because the stub proxy returns null once it has been inflated.
        ViewStub stub = binding.activeBannerStub.getViewStub();
        if (stub != null) {
            bannerHolder = (ConstraintLayout) stub.inflate();
        }
        ConstraintLayout bannerHolder = this.bannerHolder;
        if (bannerHolder == null) {
            return;
        }
        BannerViewPager banner = bannerHolder.findViewById(R.id.convenient_banner);
        banner.y(true)
                .B(getLifecycle())
                .A(8)
                .E(0)
                .D(0)
                .C((view, position) -> onActiveBannerClick(list, view, position))
                .x(new RoomActiveBannerAdapter())
                .e(list);
    }

    /**
     * Banner fetch errors are dropped, and the room stays without a banner.
     */
    private static void ignoreError(Throwable throwable) {
    }

    public void loadActiveBanners() {
        // RxLife ties the request to this fragment and delivers the result on the main thread. The
        // room id is narrowed to int for the request.
        addRequests(HttpApi.fetchRoomActive((int) roomViewModel.getAnchor().getRoomId())
                .to(RxLife.asOnMain(this))
                .subscribe(this::showActiveBanner, RoomWorkTopFt::ignoreError));
    }

    private void openActiveLink(BtRoomActive.RoomActive active) {
        String link = active.getLink();
        // A window height strictly between 0 and 1 means a partial-height page. It opens in a
        // bottom web dialog with that ratio added as aspectRatio, for example 0.5. Values of 0 or
        // at least 1 take the full web activity path below.
        if (active.getWindowHeight() > 0 && active.getWindowHeight() < 1) {
            String url = rxhttp.wrapper.param.Param.get(link)
                    .add("aspectRatio", active.getWindowHeight())
                    .getUrl();
            WebViewBottomDFBtt.Companion.newInstance(url)
                    .showIfNotShown(getChildFragmentManager());
            return;

        }
        RoomPublisher anchor = roomViewModel.getAnchor();
        // Without an anchor there is no room id or server id to pass, so the link is not opened.
        if (anchor == null) {
            return;

        }
        // The full-screen page gets the viewer's idx and web token as query parameters. Room id
        // and server id go in as string extras.
        String url = rxhttp.wrapper.param.Param.get(link)
                .add("useridx", SubBean.get().getIdx())
                .add("token", SubBean.get().getWebToken())
                .getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("web_room_id", String.valueOf(anchor.getRoomId()));
        bundle.putString("web_server_id", String.valueOf(anchor.getServerId()));
        bundle.putString("web_url", url);
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("web_type", "web_active");
        intent.putExtras(bundle);
        startActivity(intent);

    }

    protected void refreshBigWheelVisibility() {
        // Two separate switches: the entry view follows the App flag, and the big wheel follows
        // the remote config toggle.
        binding.entryView.setVisibility(App.getInstance().isEntryEnabled() ? View.VISIBLE : View.GONE);
        boolean b = AppConfigManager.getInstance().isConfigEnabled(HttpConfigId.ROOM_BIGWHEEL_TOGGLE);
        binding.bigWheelView.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    protected void showSeatAnimation() {
        // The seat animation plays only if the seat manager has a seat for the watched anchor;
        // otherwise the view is left as it is.
        SeatBus bus = SeatManager.getInstance().findSeatByUserIdx(roomViewModel.getWatchAnchorId());
        if (bus != null) {
            binding.seatAnimView.setVisibility(View.VISIBLE);
            binding.seatAnimView.setWebpAnim(bus.getcSvga());
        }
    }

    public void setBannerVisible(boolean visible) {
        ViewUtils.setViewVisibility(bannerHolder, visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before onViewCreated, which passes it to the mounts controller
        // and reads the anchor for the banner request.
        roomBean = roomViewModel = getViewModel(RoomVMBtt.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_work, container, false);
        binding.setClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        giftPanel = new MountsEnterController(requireActivity(), binding.mountsContainer, roomViewModel);
        refreshBigWheelVisibility();
        loadActiveBanners();
    }
}
