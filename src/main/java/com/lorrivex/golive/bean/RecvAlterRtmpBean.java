/*
 * Carries a user index, a push node string and a length, all set together by the constructor and
 * changeable through setters.
 */
package com.lorrivex.golive.bean;

/**
 * 接收的message
 */
public class RecvAlterRtmpBean {

    /**
     * 要修改的userIdx
     */
    private long nSuperIDx;
    private String pushNode;
    /**
     * Stored as given; the constructor does not compare it with pushNode's length.
     */
    private int len;

    public RecvAlterRtmpBean(long nSuperIDx, String pushNode, int len) {
        this.nSuperIDx = nSuperIDx;
        this.pushNode = pushNode;
        this.len = len;
    }

    public int getLen() {
        return len;
    }

    public String getPushNode() {
        return pushNode;
    }

    public long getnSuperIDx() {
        return nSuperIDx;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public void setPushNode(String pushNode) {
        this.pushNode = pushNode;
    }

    public void setnSuperIDx(long nSuperIDx) {
        this.nSuperIDx = nSuperIDx;
    }
}
