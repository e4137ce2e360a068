/*
 * Red-dot notification event. Constructing it also persists a per-type boolean flag through
 * SpUtil, so creation itself has a side effect.
 */
package com.lorrivex.golive.bean.busevent;

import app.util.SpUtil;

public class RedDot {
    /**
     * 红点类型
     * 0：系统通知
     * 1：关注通知
     * 2：点赞通知
     */
    private int type;

    public RedDot(int type){
        this.type = type;
        // Types other than 0, 1 and 2 store no flag, although the field still keeps the given
        // value.
        switch (type){
            case 0:
                SpUtil.putBoolean("system_reddot", true);
                break;
            case 1:
                SpUtil.putBoolean("follow_reddot", true);
                break;
            case 2:
                SpUtil.putBoolean("praise_reddot", true);
                break;
        }
    }

    public int getType() {
        return type;
    }

    /**
     * Changes only the field. It does not write or clear any persisted flag.
     */
    public void setType(int type) {
        this.type = type;
    }
}
