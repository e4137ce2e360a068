/*
 * Shows a gift-win barrage. onFinishInflate binds the nickname, text, avatar and gift icon and
 * registers the whole view as its own click listener. onDataReady looks the gift up through
 * GiftManager to build a formatted win line and pick the gift icon, then fills the nickname and
 * avatar. getContentWidth measures the resulting text, and onClick forwards the kept item to the
 * listener.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.bt.basemodule.view.BtImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.root.app.App;

import app.util.DensityUtil;

import app.login.event.GiftManager;

import common.ClickGuard;

public class DanCommonLayout extends DanRootLayout<AppRoomDan> implements View.OnClickListener {
    /**
     * Win text view; it holds either the HTML-formatted win string or the raw content.
     */
    private TextView bind;

    private DanBaseLayout.BarrageListener barrageListener;

    private AppRoomDan barrage;


    private BtImage headImage;
    private BtImage giftImage;

    private TextView nicknameView;

    public DanCommonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanCommonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDataReady(final AppRoomDan data) {
        if (data == null) {
            return;
        }

        this.barrage = data;

        String content = data.getContent();
        String winContent = null;
        Bob bob = GiftManager.getInstance(getContext()).findGift(data.getGiftId());
        if (bob != null) {
            // When the gift is known and its name occurs in the content after index 0, the characters from index
            // 1 up to the name become the user name. For example, a name starting at index 6 gives
            // characters 1–5.
            int giftNameIndex = content.indexOf(bob.getName());
            if (giftNameIndex > 0) {
                String userName = content.substring(1, giftNameIndex);
                winContent = getResources().getString(R.string.gift_win, userName, bob.getName());
            }
            // The alias replacement rewrites the content stored on the item itself. The displayed
            // text was read into content before this step, so it still shows the original gift
            // name.
            if (bob.isHaveAlias()) {
                giftImage.setImage(bob.getAliasIcon());
                data.setContent(data.getContent().replace(bob.getName(), bob.getAliasName()));
            } else {
                giftImage.setImage(bob.getIcon());
            }

        }

        // Falls back to the raw content when the gift is unknown or when its name is missing from
        // the content or sits at index 0.
        if (winContent != null) {
            bind.setText(Html.fromHtml(winContent));
        } else
            bind.setText(content);

        nicknameView.setText(data.getFromName());

        headImage.setImage(data.getFromHead());
    }


    @Override
    public float getContentWidth() {
        TextView contentTextView = bind;
        // Math.max makes the result at least dp2px(234). At density 3, 300px of text plus 60px
        // (20dp) with zero padding gives 360, so 702 is returned.
        int maxWidth = DensityUtil.dp2px(147 + 87);
        int width = (int) (contentTextView.getPaint().measureText(contentTextView.getText().toString())
                + contentTextView.getPaddingLeft() + contentTextView.getPaddingRight() + DensityUtil.dp2px(10 + 10));
        return Math.max(width, maxWidth);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        if (barrage == null) return;
        if (barrageListener == null) return;
        // Items tied to a room (roomId above 0) go to onBarrageHide while not in a game. In a
        // game, or with no room id, they go to onBarrageClick.
        if (barrage.getRoomId()>0 && !App.getInstance().isInGame()) {
            barrageListener.onBarrageHide(barrage);
        } else {
            barrageListener.onBarrageClick(barrage);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nicknameView = findViewById(R.id.tv_nickname);
        bind = findViewById(R.id.tv_win_info);
        headImage =  findViewById(R.id.iv_head);
        giftImage = findViewById(R.id.iv_gift);
        setOnClickListener(this);
    }

    public void setOnBarrageListener(DanBaseLayout.BarrageListener listener) {
        barrageListener = listener;
    }
}
