/*
 * Unread-marker flags for system, comment and praise messages, keyed by a user id and a row id.
 */
package com.lorrivex.golive.bean;

public class BtMsgRedDot {

    private long uid;
    private int id;
    private int sysFlag;
    private int commentFlag;
    private int praiseFlag;

    public BtMsgRedDot() {
    }

    /**
     * Takes uid from SubBean.get().getIdx() at construction, so the value stays fixed to whatever
     * that call returns at that moment; id stays 0 until setId is called.
     */
    public BtMsgRedDot(int sysFlag, int commentFlag, int praiseFlag) {
        this.uid = SubBean.get().getIdx();
        this.sysFlag = sysFlag;
        this.commentFlag = commentFlag;
        this.praiseFlag = praiseFlag;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public int getId() {
        return id;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    public int getSysFlag() {
        return sysFlag;
    }

    public long getUid() {
        return uid;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public void setSysFlag(int sysFlag) {
        this.sysFlag = sysFlag;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
