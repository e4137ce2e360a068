/*
 * Viewer-side sticker display driven by RoomNoticePagerBean messages. setStickerInfo hides the
 * view for type 0. For other types it shows the view, sets the background and text, and positions
 * it. The position is moved with translation: the bean's x and y are thousandths of the screen
 * size, scaled to pixels and clamped vertically between minY and maxY. Screen size and bounds are
 * captured once, in onFinishInflate.
 */
package com.lorrivex.golive.module.view.sticky;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrivex.golive.R;
import com.lorrivex.golive.bean.RoomNoticePagerBean;

import app.util.DensityUtil;
import app.util.EmoticonUtil;

/**
 * 观众端贴纸显示 view
 */
public class StickerUserShowConstrainLayout extends ConstraintLayout {

    private TextView stickerText;
    private int maxY;
    private int minY;
    private int screenHeight;
    private int screenWidth;

    public StickerUserShowConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerUserShowConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        //文字内容
        this.stickerText = this.findViewById(R.id.tv_sticker);
        this.screenHeight = DensityUtil.getScreenHeight(this.getContext());
        this.screenWidth = DensityUtil.getScreenWidth(this.getContext());
        // Uses the height measured at inflation time, together with a 200 dp bottom gap.
        this.maxY = this.screenHeight - DensityUtil.dp2px(200) - this.getMeasuredHeight();
        this.minY = DensityUtil.dp2px(100);
    }

    /**
     * 移动位置
     */
    private void moveTo(int x, int y) {
        // Translation shifts the view from its laid-out position without a new layout pass.
        setTranslationX(x);
        setTranslationY(y);
    }

    /**
     * 获取位置信息
     */
    private void setLocation(RoomNoticePagerBean p) {
        // 坐标以屏幕尺寸的千分比传递
        float xf = (float) ((double) p.getX() * 1.0) / 1000f;
        // E.g. x 500 and y 250 on a 1080×1920 screen give 540 px and 480 px.
        float yf = (float) ((double) p.getY() * 1.0) / 1000f;
        // 更新屏幕位置
        int x = (int) (xf * this.screenWidth);
        int y = (int) (yf * this.screenHeight);
        // 上方超过 min，停在 min 位置
        if( y < this.minY){
            y = this.minY;
        }
        // 下方超过 max，停在 max 位置
        if(y > this.maxY) {
            y = this.maxY;
        }
        int fy = y;
        // Posted so getHeight reflects the current layout; y is also capped at maxY minus that
        // height, while x is not clamped.
        post(() -> moveTo(x, Math.min(fy, this.maxY - getHeight())));
    }

    /**
     * 设置贴纸背景
     */
    private void setStickerBg(int imageId) {
        int i = EmoticonUtil.getStickerBackground(imageId);
        this.stickerText.setBackgroundResource(i);
    }

    /**
     * 设置贴纸内容
     */
    private void setStickerText(String content) {
        // Empty content keeps the previously shown text.
        if(TextUtils.isEmpty(content)){
            return;
        }
        this.stickerText.setText(content);
    }

    /**
     * 完成 child 布局
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //初始化控件
        this.initViews();
    }

    /**
     * 设置贴纸相关信息
     */
    public void setStickerInfo(RoomNoticePagerBean bean) {
        // 0 隐藏贴纸
        if(bean.getType() == 0 ){
            // Type 0 hides the sticker and leaves its text, background and position unchanged.
            this.setVisibility(View.GONE);
        }else{
            // 1 显示贴纸
            this.setVisibility(View.VISIBLE);
            // 贴纸背景
            this.setStickerBg(bean.getImageID());
            // 贴纸内容
            this.setStickerText(bean.getContent());
            // 贴纸位置
            this.setLocation(bean);
        }
    }
}
