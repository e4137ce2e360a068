package com.lorrivex.golive.module.js;

/**************
 * <p>
 * 类描述: js回调
 *
 **************/
public interface JsInjectionCallback {

    /**
     * 关闭
     */
    void close();

    /**
     * 分享
     */
    void share();

    /**
     * 比例
     */
    void aspectRatio(float rate);

    /**
     * 返回
     */
    void back();

    /**
     * 显示礼物
     */
    void openSendGift();

    /**
     * 跳新页面
     */
    void openview(String url);

    void closeview(int type);
}
