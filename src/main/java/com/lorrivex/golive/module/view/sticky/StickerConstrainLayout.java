/*
 * Streamer-side sticker widget that shows the saved sticker text and background and reports the
 * sticker's position to the room socket. Text and background id are read from SpUtil under keys
 * prefixed with the SubBean idx. After inflation, onFinishInflate wires the text and close clicks.
 * refresh updates the background and then the text, and setting the text sends a "show" message
 * (type 1). A tap on the close button sends a "delete" message (type 0), resets the stored values
 * and notifies the listener. Position is sent as thousandths of the screen width and height.
 */
package com.lorrivex.golive.module.view.sticky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.SubBean;
import com.lorrivex.golive.model.RoomSocketModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.util.DensityUtil;
import app.util.EmoticonUtil;
import app.util.SpUtil;

/**
 * 贴纸页面UI view
 */
public class StickerConstrainLayout extends ConstraintLayout implements View.OnClickListener {

    private TextView stickerText;
    private ImageView closeView;
    /**
     * Starts at 1, but updateBackground replaces it with the stored id or -1; sendSticker sends
     * whatever value it holds when its runnable runs.
     */
    private int stickerId = 1;

    private StickerClickListener clickListener;

    public StickerConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews() {
        //文字内容
        this.stickerText = this.findViewById(R.id.tv_sticker);
        //关闭按钮
        this.closeView = this.findViewById(R.id.iv_sticker_close);
        //监听
        this.stickerText.setOnClickListener(this);
        this.closeView.setOnClickListener(this);
    }

    /**
     * 发消息
     * @param type 0：删除贴纸；1：显示贴纸
     * @param isDelay 是否延迟 5 秒发送
     */
    public void sendSticker(int type, boolean isDelay) {
        // The text view is null until onFinishInflate has run, so calls made before inflation send
        // nothing.
        if(this.stickerText == null){
            return;
        }
        int stickDelayTime = 0;
        if(isDelay){
            stickDelayTime = 5000;
        }
        // The runnable runs later on the UI thread, so content, left and top are read at send
        // time; with a 5 s delay, edits or drags made in between are included.
        this.postDelayed(new Runnable() {
            @Override
            public void run() {
                String content = SpUtil.getString(
                        SubBean.get().getIdx()+"sticker_text",
                        StickerConstrainLayout.this.getContext().getString(R.string.sticker_default_text)
                );

                // 固定使用 '.' 作为小数点，保证 Float.valueOf 能解析
                DecimalFormat df = new DecimalFormat("##.000", DecimalFormatSymbols.getInstance(Locale.US));
                int screenHeight = DensityUtil.getScreenHeight(StickerConstrainLayout.this.getContext());
                int screenWidth = DensityUtil.getScreenWidth(StickerConstrainLayout.this.getContext());
                // Guards the divisions below against a zero screen size.
                if(screenHeight > 0 && screenWidth > 0){
                    try {
                        // getLeft/getTop are relative to the parent, but they are divided by the
                        // full screen size.
                        float x = (float) (StickerConstrainLayout.this.getLeft() * 1.0);
                        float y = (float) (StickerConstrainLayout.this.getTop() * 1.0);
                        // The ratio is rounded to three decimals and parsed back, and a parse
                        // failure is caught below; e.g. left 540 on a 1080 px screen gives 0.5,
                        // formatted "0.500", so xPos becomes 500.
                        Float fl_x = Float.valueOf(df.format(x / screenWidth));
                        Float fl_y = Float.valueOf(df.format(y / screenHeight));
                        int xPos = (int) (fl_x * 1000);
                        int YPos = (int) (fl_y * 1000);
                        // The other arguments are passed as they stand, together with the type,
                        // the stickerId and the content wrapped in a MsgBody.
                        RoomSocketModel.getInstance().sendMsg(
                                2141,
                                1,
                                Long.valueOf(SubBean.get().getIdx()),
                                Integer.valueOf(type),
                                Integer.valueOf(xPos),
                                Integer.valueOf(YPos),
                                Integer.valueOf(144),
                                Integer.valueOf(35),
                                Integer.valueOf(stickerId),
                                new message.MsgBody(content, 64)
                        );
                    }catch (NumberFormatException nfe){
                        nfe.printStackTrace();
                    }
                }
            }
        }, stickDelayTime);
    }
    /**
     * 刷新界面
     */
    public void refresh(int type, boolean isInitSend) {
        // The background is updated first so that stickerId is current before setStickerText
        // triggers sendSticker.
        updateBackground();
        setStickerText(isInitSend);
    }
    /**
     * 更新底图
     */
    public void updateBackground() {
        // Stores -1 when nothing is saved, which is the same value the close handler writes.
        stickerId = SpUtil.getInt(SubBean.get().getIdx()+"sticker_id_bg", -1);
        int background = EmoticonUtil.getStickerBackground(stickerId);
        this.stickerText.setBackgroundResource(background);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // sendSticker only posts its runnable, so it runs after this handler returns and therefore
        // after the resets below.
        if(id == R.id.iv_sticker_close) {
            //发消息，删除贴纸
            sendSticker(0, false);
            //重置保存的贴纸内容和底图
            SpUtil.putString(SubBean.get().getIdx()+"sticker_text", this.getContext().getString(R.string.sticker_default_text));
            SpUtil.putInt(SubBean.get().getIdx()+"sticker_id_bg", -1);
            if(clickListener != null) {
                clickListener.onClose();
            }
        }else if(id == R.id.tv_sticker) {
            // Tapping the text shows the close button again.
            setIvStickerCloseShow(View.VISIBLE);
            if(clickListener != null) {
                clickListener.onTextClick();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only once inflation has finished, so the lookups must happen here
        // rather than in the constructor.
        this.initViews();
    }

    public void setIvStickerCloseShow(int show) {
        if(this.closeView != null){
            this.closeView.setVisibility(show);
        }
    }

    public void setOnStickerClickListener(StickerClickListener listener) {
        this.clickListener = listener;
    }

    public interface StickerClickListener {

        void onTextClick();
        void onClose();
    }

    /**
     * 修改贴纸内容
     */
    public void setStickerText(boolean isInitSend) {
        // Falls back to the default string when nothing has been saved for this idx.
        String sharedContent = SpUtil.getString(
                SubBean.get().getIdx()+"sticker_text",
                this.getContext().getString(R.string.sticker_default_text));
        //更新贴纸内容
        this.stickerText.setText(sharedContent);
        //发送socket消息
        sendSticker(1, isInitSend);
    }

}
