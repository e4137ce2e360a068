/*
 * Describes one task, filled either from a fixed-layout byte buffer by fillBuffer or through
 * setters. Two tasks are equal when their ids match, and hashCode returns the id to stay
 * consistent with that. getWeight computes a sort weight from id and status instead of returning
 * the stored weight field.
 */
package com.lorrivex.golive.bean.myduty;

import androidx.annotation.Nullable;

import app.util.ByteUtils;

public class Duty {
    private String content;
    private String name;
    private String picUrl;
    private String title;

    private int id;           //任务ID
    private int weight;
    private int step;
    /**
     * These two fields are volatile, so a write from one thread is visible to later reads on other
     * threads.
     */
    private volatile int coin;
    private volatile int status;

    private String statusContent;   //任务状态描述
    private boolean isComplete;
    
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof Duty)) {
            return false;
        }

        // Tasks with equal ids are equal whatever their other fields hold. Different ids fall
        // through to Object identity, which is false for two distinct objects.
        if (((Duty) obj).getId() == getId()) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return id;
    }
    
    public Duty() {

    }

    public Duty(boolean isComplete, int step) {
        this.isComplete = isComplete;
        this.step = step;
    }

    /**
     * 从字节缓冲区读取任务ID、状态、名称和内容
     * @param buffer
     */
    public void fillBuffer(byte[] buffer) {
        // The layout is contiguous: ints at offsets 0 and 4, then name from 8. The lengths passed
        // match the gaps: 8 + 100 = 108, where content begins, and content's 200 take it to 308.
        id = ByteUtils.readIntAt(buffer, 0);
        status = ByteUtils.readIntAt(buffer, 4);
        name = ByteUtils.readString(buffer, 8, 100);
        content = ByteUtils.readString(buffer, 108, 200);
    }

    public int getCoin() {
        return coin;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusContent() {
        return statusContent;
    }

    public int getStep() {
        return step;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        // Example: id 1 gives 100 whatever its status; id 7 with status 1 gives 60; any status
        // outside 0 to 2 gives 0.
        if (id == 1) {
            return 100;
        }

        if (status == 0) {
            return 80;
        }

        if (status == 1) {
            return 60;
        }

        if (status == 2) {
            return 40;
        }
        return 0;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusContent(String statusContent) {
        this.statusContent = statusContent;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
