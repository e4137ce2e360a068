/*
 * Holds a live-stream invitation that the constructor fills in one step: the invited index, the
 * invite type, a live id and a live key. Nothing is parsed or checked, so each value, including a
 * null liveKey, is stored as passed. Setters can later replace each value on its own.
 */
package com.lorrivex.golive.bean;

/**
 * 主播邀请KMC
 */
public class InviteLiveBean {
    private long inviteIdx;
    private int inviteType;
    private int liveId;
    private String liveKey;

    public InviteLiveBean(long inviteIdx, int inviteType, int liveId, String liveKey) {
        this.inviteIdx = inviteIdx;
        this.inviteType = inviteType;
        this.liveId = liveId;
        this.liveKey = liveKey;
    }

    public long getInviteIdx() {
        return inviteIdx;
    }

    public int getInviteType() {
        return inviteType;
    }

    public int getLiveId() {
        return liveId;
    }

    public String getLiveKey() {
        return liveKey;
    }

    public void setInviteIdx(long inviteIdx) {
        this.inviteIdx = inviteIdx;
    }

    public void setInviteType(int inviteType) {
        this.inviteType = inviteType;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setLiveKey(String liveKey) {
        this.liveKey = liveKey;
    }
}
