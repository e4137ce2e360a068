/*
 * Shows a big-gift barrage. onDataReady strips the sender name from the front of the content,
 * looks the gift up through GiftManager to build an HTML tip and pick the icon, and fills the
 * nickname and avatar. getContentWidth measures the filled text. Only the avatar and the transfer
 * icon respond to clicks, each sending the kept item to a different listener method. Nothing is
 * sent while in a game.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.root.app.App;

import app.util.DensityUtil;

import app.login.event.GiftManager;

import common.ClickGuard;
import app.toast.ToastUtil;

/**
 * 礼物弹幕给自己发 文字 全服礼物 头像
 */
public class DanLayout extends DanRootLayout<AppRoomDan> implements View.OnClickListener {
    private TextView bind;

    private DanBaseLayout.BarrageListener barrageListener;

    private AppRoomDan barrage;

    private TextView nicknameView;
    private BtImage headImage;
    private BtImage giftImage;

    public DanLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDataReady(final AppRoomDan data) {
        if (data == null) return;
        this.barrage = data;

        String content = data.getContent();
        String fromName = data.getFromName();
        // Drops the sender-name prefix so the substring below works on the rest. Example: with
        // name "Ann", content "Ann:Bob Rose" becomes ":Bob Rose"; with gift name "Rose" at index
        // 5, the user name is characters 1 to 4, "Bob ".
        if (content.startsWith(fromName)) {
            content = content.substring(fromName.length());
        }

        String giftTip = null;

        Bob bob = GiftManager.getInstance(getContext()).findGift(data.getGiftId());
        if (bob != null) {
            int giftNameIndex = content.indexOf(bob.getName());
            if (giftNameIndex > 0) {
                String userName = content.substring(1, giftNameIndex);
                giftTip = getResources().getString(R.string.send_big_gift, userName, bob.getName());
            }
            if (bob.isHaveAlias()) {
                giftImage.setImage(bob.getAliasIcon());
                // Only the content stored on the item gets the alias; the text shown below uses
                // the local content read earlier.
                data.setContent(data.getContent().replace(bob.getName(), bob.getAliasName()));
            } else {
                giftImage.setImage(bob.getIcon());
            }
        }
        if (giftTip != null) {
            bind.setText(Html.fromHtml(giftTip));
        } else
            bind.setText(content);

        nicknameView.setText(fromName);

        String headUrl = data.getFromHead();
        headImage.setImage(headUrl);
    }

    @Override
    public float getContentWidth() {
        TextView contentTextView = bind;
        // The result is at least dp2px(311); longer text raises it to its measured width plus
        // padding plus 20dp.
        int maxWidth = DensityUtil.dp2px(311);
        int width = (int) (contentTextView.getPaint().measureText(contentTextView.getText().toString())
                + contentTextView.getPaddingLeft() + contentTextView.getPaddingRight() + DensityUtil.dp2px(10 + 10));
        return Math.max(width, maxWidth);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        if (barrage == null) return;
        // In a game, a toast is shown and neither listener method is called.
        if (App.getInstance().isInGame()) {
            ToastUtil.show(R.string.live_no_skip_game);
            return;
        }
        DanBaseLayout.BarrageListener listener;
        // The avatar routes to onBarrageClick and the transfer icon to onBarrageHide; the root
        // view has no click listener.
        switch (v.getId()) {
            case R.id.iv_head:
                listener = barrageListener;
                if (listener != null) {
                    listener.onBarrageClick(barrage);
                }
                break;
            case R.id.iv_click_transfer:
                listener = barrageListener;
                if (listener != null) {
                    listener.onBarrageHide(barrage);
                }
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nicknameView = findViewById(R.id.tv_nickname);
        bind = findViewById(R.id.tv_win_info);
        headImage =  findViewById(R.id.iv_head);
        giftImage= findViewById(R.id.iv_gift);
        // Kept local: the transfer icon is needed only to attach its click listener.
        ImageView transferView = findViewById(R.id.iv_click_transfer);
        headImage.setOnClickListener(this);
        transferView.setOnClickListener(this);
    }

    public void setOnBarrageListener(DanBaseLayout.BarrageListener listener) {
        barrageListener = listener;
    }
}
