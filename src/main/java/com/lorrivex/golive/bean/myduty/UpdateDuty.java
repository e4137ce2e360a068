/*
 * Carries the result of a task update, read either from JSON by Gson, where taskStatus and addCash
 * map to status and coin, or from a byte buffer by the constructor.
 */
package com.lorrivex.golive.bean.myduty;

import com.google.gson.annotations.SerializedName;

import app.util.ByteUtils;

/**
 * 修改任务
 */
public class UpdateDuty {
    private int ret;
    private int taskId;//任务ID
    @SerializedName("taskStatus")
    private int status;
    @SerializedName("addCash")
    private int coin;
    private int owncash;
    private String rewardUrl;
    private int showType;

    /**
     * Reads only taskId, status and coin, as ints at offsets 0, 4 and 8. ret, owncash, rewardUrl
     * and showType stay 0 or null until a setter runs.
     */
    public UpdateDuty(byte[] buffer) {
        taskId = ByteUtils.readIntAt(buffer, 0);
        status = ByteUtils.readIntAt(buffer, 4);
        coin = ByteUtils.readIntAt(buffer, 8);
    }

    public int getCoin() {
        return coin;
    }

    public int getOwncash() {
        return owncash;
    }

    public int getRet() {
        return ret;
    }

    public String getRewardUrl() {
        return rewardUrl;
    }

    public int getShowType() {
        return showType;
    }

    public int getStatus() {
        return status;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setOwncash(int owncash) {
        this.owncash = owncash;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRewardUrl(String rewardUrl) {
        this.rewardUrl = rewardUrl;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
