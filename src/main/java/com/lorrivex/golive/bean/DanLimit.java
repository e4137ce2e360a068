/*
 * Carries a grade-level chat limit as a flag, a message text and a grade level, all filled through
 * setters.
 */
package com.lorrivex.golive.bean;

/**
 * 等级限制聊天消息
 */
public class DanLimit {
    private int islimit;
    private String content;
    private int gradelevel;

    public String getContent() {
        return content;
    }

    public int getGradelevel() {
        return gradelevel;
    }

    /**
     * Only the value 1 counts as limited; 0, 2 or any other value returns false.
     */
    public boolean isLimit() {
        return islimit == 1;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGradelevel(int gradelevel) {
        this.gradelevel = gradelevel;
    }

    public void setIslimit(int islimit) {
        this.islimit = islimit;
    }
}
