/*
 * Shows one chat barrage. onFinishInflate binds the avatar, name, content and transfer views and
 * makes the whole row clickable. onDataReady fills those views from an AppRoomDan and keeps the
 * item, and getContentWidth measures the filled text, so it must run after onDataReady to describe
 * the current item. onClick sends the kept item to the listener set through setOnBarrageListener
 * and does nothing until both an item and a listener are present.
 */
package com.lorrivex.golive.module.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bt.basemodule.view.BtCircleImage;
import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.AppRoomDan;
import com.lorrivex.golive.bean.SubBean;

import app.util.CommonUtils;
import app.util.DensityUtil;

import common.ClickGuard;

public class DanChatLayout extends DanRootLayout<AppRoomDan> implements View.OnClickListener {

    /**
     * Round avatar; each fill gives it the sender's head image and a 1dp white border.
     */
    private BtCircleImage bind;

    private TextView contentView;

    private DanBaseLayout.BarrageListener barrageListener;

    private AppRoomDan barrage;

    private TextView nameView;

    private TextView transferView;

    public DanChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDataReady(final AppRoomDan data) {
        if (data == null) {
            return;
        }
        // Kept so onClick and getContentWidth can read the item shown last.
        this.barrage = data;

        data.getFromLevel();
        nameView.setText(data.getFromName());
        nameView.setTextColor(Color.parseColor("#fcc373"));

        String fromHead = data.getFromHead();
        // An empty head string leaves whatever image the avatar already had.
        if (CommonUtils.isNotEmpty(fromHead)) {
            Uri uri = Uri.parse(fromHead);
            bind.setImageURI(uri);
        }
        // The transfer label is made visible only for non-zero types and hidden for type 0.
        if (this.barrage.getType() != 0) {
            transferView.setVisibility(VISIBLE);
        } else {
            transferView.setVisibility(GONE);
        }

        bind.setBorderWidth(DensityUtil.dp2px(1f));
        bind.setBorderColor(Color.WHITE);

        TextView contentTextView = contentView;
        String model = data.getContent();
        // When the message is addressed to the logged-in user, the "@" mention of their own
        // nickname becomes "@" plus the localized "you" string and the to-me background is used;
        // every other message gets the translucent background.
        if (data.getToIdx() == SubBean.get().getIdx()) {
            model = model.replace("@" + SubBean.get().getNickname(), "@" + getContext().getString(R.string.you));
            contentTextView.setBackgroundResource(R.drawable.barrage_chat_to_me_bg);
        } else {
            contentTextView.setBackgroundResource(R.drawable.bg_translucent);
        }
        contentTextView.setText(model);

    }

    @Override
    public float getContentWidth() {
        TextView contentTextView = contentView;
        // A fixed 21dp + 34dp is added to the wider of the name and the content, and the content
        // gets its own extra 21dp. At density 3, a 100px name and 200px content give 165 +
        // max(100, 263) = 428.
        int width = DensityUtil.dp2px(21 + 34);

        Rect r = new Rect();
        // The same Rect is reused: the name width is saved in textWidth1 before the content
        // measurement overwrites r.
        nameView.getPaint().getTextBounds(nameView.getText().toString(), 0, nameView.getText().toString().length(), r);
        int textWidth1 = r.width();

        contentTextView.getPaint().getTextBounds(contentTextView.getText().toString(), 0, contentTextView.getText().toString().length(), r);
        int textWidth = r.width() + DensityUtil.dp2px(21);

        // Full-server items take the bitmap width of the all-room background when both texts are
        // narrower than it, so short messages still span the whole background.
        if(barrage!= null && barrage.isFullServer()){
            Bitmap roomChatBg = BitmapFactory.decodeResource(getResources(), R.drawable.all_room_chat_bg);
            if (r.width() < roomChatBg.getWidth() && textWidth1 < roomChatBg.getWidth()) {
                return DensityUtil.dp2px(21) + roomChatBg.getWidth();
            }
        }

        return width + Math.max(textWidth1, textWidth);
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isFastClick()) return;
        if (barrage == null) return;
        if (barrageListener != null) {
            Log.e("yy_team", "onClick: " + barrage.getType() + ":" + barrage.getRoomId() + ":" + barrage.getFromIdx());
            // Type 0 items, which hide the transfer label, go to onBarrageClick; every other type
            // goes to onBarrageHide.
            if (barrage.getType() == 0) {
                barrageListener.onBarrageClick(barrage);
            } else {
                barrageListener.onBarrageHide(barrage);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bind = findViewById(R.id.sd_head);
        contentView = findViewById(R.id.tv_chat_content);
        nameView = findViewById(R.id.tv_name);
        transferView = findViewById(R.id.tv_transfer);
        setOnClickListener(v -> onClick(v));
    }

    public void setOnBarrageListener(DanBaseLayout.BarrageListener listener) {
        barrageListener = listener;
    }
}
