/*
 * Carries a version update notice: the Android download address, a force-update flag kept as an
 * int, and the update text. It only stores and returns these values, with no checks.
 */
package com.lorrivex.golive.bean;

/**
 * 版本更新
 */

public class BtUpdate {
    private String androidUrl;
    private int isForceUpdate;  // 是否强制更新
    private String updateInfo;  // 更新信息

    public String getAndroidUrl() {
        return androidUrl;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }
}
