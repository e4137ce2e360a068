/*
 * Bottom-sheet popup offering Facebook, Line and Instagram sharing for one item, described by a
 * title, description, photo and share URL. Each click passes a debounce and a connectivity check
 * before branching. Facebook and Line receive the share URL tagged with a share type and time.
 * Instagram gets the URL on the clipboard and a watermarked copy of the photo, which is downloaded
 * and built in the cache first when it is absent. A postId of 0 hides the Instagram option.
 */
package com.lorrivex.golive.module.view;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorrivex.golive.R;
import com.lorrivex.golive.platform.fbshare.BtFbShare;
import com.rxjava.rxlife.RxLife;

import app.track.EventTracker;
import login.ImageShareHelper;
import login.LineLogin;
import rxhttp.wrapper.entity.Progress;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import common.ClickGuard;
import common.NetworkUtils;
import app.toast.ToastUtil;
import app.util.DateUtils;
import app.util.DensityUtil;
import app.util.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;

import rxhttp.wrapper.param.RxHttp;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {
    private FragmentActivity activity;

    private ImageView facebookButton, lineButton, instaButton;

    private TextView instaText;

    private TextView cancelButton;

    private View contentView;

    private String title;
    private String desc;
    private String photo;
    private String shareUrl;
    private long postId;

    private HashMap<String, String> params = new HashMap<>();
    /**
     * Selects which extras the Facebook branch sends: 1 adds title and photo, while 2 or 4 send
     * the title as h5_title. The constructor leaves it at 1.
     */
    private int shareType = 1;

    public SharePopupWindow(FragmentActivity activity, String title, String desc, String photo, String shareUrl, long postId) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.desc = desc;
        this.photo = photo;
        this.shareUrl = shareUrl;
        this.postId = postId;
        initViews();
    }

    private void initViews() {
        contentView = View.inflate(activity, R.layout.share_popup, null);
        // 找到控件
        facebookButton = contentView.findViewById(R.id.iv_fb);
        lineButton = contentView.findViewById(R.id.iv_line);
        instaButton = contentView.findViewById(R.id.iv_ins);
        instaText = contentView.findViewById(R.id.tv_ins);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        // Instagram needs a post id for its cached file names, so both its icon and its label are
        // removed when none is given.
        if (postId == 0) {
            instaButton.setVisibility(View.GONE);
            instaText.setVisibility(View.GONE);
        }
        // 相应控件的点击事件
        facebookButton.setOnClickListener(this);
        lineButton.setOnClickListener(this);
        instaButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        setContentView(contentView);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(DensityUtil.dp2px(160.0F));
        // 设置弹出窗体可点击
        setFocusable(true);
        setOutsideTouchable(false);
        // 动画效果
        setAnimationStyle(R.style.popwin_anim_style);
        // 软键盘的弹出方式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A zero ColorDrawable makes the window background transparent, so only the inflated
        // layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Plays push_view_out on the content and dismisses the window only from onAnimationEnd, so the
     * slide-out finishes before the window is removed.
     */
    public void dismissWithAnimation() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.push_view_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentView.startAnimation(animation);
    }

    /**
     * Anchors to the activity's decor view, so no particular view is needed. The isShowing check
     * stops a second show while the popup is open.
     */
    public void showAtBottom() {
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped first. The network check that follows applies to every
        // button, cancel included.
        if (ClickGuard.isFastClick()) {
            return;
        }
        if (!NetworkUtils.isConnected(activity)) {
            ToastUtil.show(R.string.network_error);
            return;
        }
        switch (v.getId()) {
            case R.id.iv_fb://分享facebook
                //埋点
                EventTracker.track("facebook");
                Intent fbIntent = new Intent(activity, BtFbShare.class);
                fbIntent.putExtra("type", shareType);
                // The share_fb string becomes the sharetype value, for example
                // page?id=3&sharetype=<share_fb>&sharetime=<value>.
                fbIntent.putExtra("share_url", buildShareUrl(activity.getString(R.string.share_fb)));
                fbIntent.putExtra("desc", desc);
                if (shareType == 1) {
                    params.put("room_sharePanel_click", "facebook");
                    fbIntent.putExtra("title", title);
                    fbIntent.putExtra("photo", photo);
                } else if (shareType == 2 || shareType == 4) {
                    fbIntent.putExtra("h5_title", title);
                }
                activity.startActivity(fbIntent);
                break;
            case R.id.iv_line://分享Line
                if (LineLogin.isPackageInstalled(activity, "jp.naver.line.android")) {
                    //埋点
                    EventTracker.track("line");
                    shareToLine(buildShareUrl(activity.getString(R.string.share_line)));
                } else {
                    ToastUtil.show(R.string.not_line);
                }
                break;
            case R.id.iv_ins://分享ins
                if (postId <= 0) return;
                ToastUtil.show(R.string.ins_share_start);
                // The link is not passed to Instagram; it is placed on the clipboard instead.
                DensityUtil.copyToClipboard(activity, shareUrl);

                String cacheDir = String.valueOf(FileUtils.getCacheFile(activity, "share"));
                // Both files live in the share cache folder and are keyed by postId. For example,
                // post 42 uses 42.png for the download and 42_water.png for the watermarked copy.
                String sharePNG = cacheDir + File.separator + postId + ".png";
                String shareWatermark = FileUtils.getCacheFile(activity, "share") + File.separator + postId + "_water.png";

                final File file = new File(shareWatermark);
                // An existing watermarked file is reused, which skips both the download and the
                // rebuild.
                if (file.exists()) {
                    ImageShareHelper.Companion.shareToInstagram(activity, shareWatermark);
                } else {
                    // Downloads photo to sharePNG while logging progress. Then, on the main thread
                    // and tied to the activity's lifecycle through RxLife, it watermarks and
                    // shares the image.
                    RxHttp.get(photo).asDownload(sharePNG, progress -> logError(progress))
                            .observeOn(AndroidSchedulers.mainThread()).to(RxLife.asOnMain(activity))
                            .subscribe(result -> shareImage(sharePNG, shareWatermark, result));
                }
                break;
            case R.id.tv_cancel://取消
                dismissWithAnimation();
                break;
            default:
                break;
        }
    }

    private static void logError(Progress progress) throws Throwable {
        Log.e("yy_team", progress.getProgress() + "--");
    }

    /**
     * Runs after the download completes: writes the watermarked image built from sharePNG into
     * shareWatermark, then opens the Instagram share with that file.
     */
    private void shareImage(String sharePNG, String shareWatermark, String s) throws Throwable {
        ImageShareHelper.Companion companion = ImageShareHelper.Companion;
        companion.buildWatermarkedPhoto(activity, postId, sharePNG, shareWatermark);
        //自动分享
        companion.shareToInstagram(activity, shareWatermark);
    }

    /**
     * Appends sharetype and sharetime, joining with & when the URL already has a query and with ?
     * otherwise, and returns null for a null shareUrl. For example, page?id=3 with type fb becomes
     * page?id=3&sharetype=fb&sharetime=N, while page becomes page?sharetype=fb&sharetime=N.
     */
    private String buildShareUrl(String type) {
        if (shareUrl == null) return null;
        // The DateUtils.dateToMillis value for the current time is divided by 1000 with integer
        // truncation.
        long tmp = DateUtils.dateToMillis(new Date(System.currentTimeMillis())) / 1000;
        String url;
        if (shareUrl.contains("?")) {
            url = shareUrl + "&sharetype=" + type + "&sharetime=" + tmp;
        } else {
            url = shareUrl + "?sharetype=" + type + "&sharetime=" + tmp;
        }
        return url;
    }

    private void shareToLine(String url) {
        try {
            Uri uri = Uri.parse("line://msg/text/" + URLEncoder.encode(url, "UTF-8"));
            Intent share = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivityForResult(share, 999);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
