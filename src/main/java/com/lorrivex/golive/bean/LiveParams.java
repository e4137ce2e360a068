/*
 * Keeps the stream push settings in one shared instance, which callers reach only through
 * getInstance. The private constructor sets defaults, and init overwrites them from a server byte
 * buffer. setParamer attaches a resolution list, which then takes precedence in both rate getters.
 */
package com.lorrivex.golive.bean;

import java.util.List;

import app.util.ByteUtils;

import app.login.event.AppConfigManager;

/**
 * 主播推流的参数列表
 */
public class LiveParams {
    private int minRate;   //最低码流
    private int maxRate;   //最高码流
    private int frame;    //帧率
    private int captureWidth;  //推流宽
    private int captureHeight; //推流高
    /**
     * Declared volatile so the double-checked read in getInstance sees a fully built object from
     * other threads.
     */
    private static volatile LiveParams liveParams;
    private List<VideoResolution> resolutionList;
    private LiveParams() {
        // These defaults apply until init runs: rates of 800 and 1600, 15 frames and a 720 by 1280
        // capture size.
        minRate = 800;
        maxRate = 1600;
        frame = 15;
        captureWidth = 720;
        captureHeight = 1280;
    }

    public static LiveParams getInstance() {
        // The outer null check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from building two objects. The lock is AppConfigManager's
        // class object, which other code may also lock on.
        if (liveParams == null) {
            synchronized (AppConfigManager.class) {
                if (liveParams == null) {
                    liveParams = new LiveParams();
                }
            }
        }
        return liveParams;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }

    public int getCaptureWidth() {
        return captureWidth;
    }

    public int getFrame() {
        return frame;
    }

    public int getMaxRate() {
        // With two or more resolutions, the value is getMinRate of the second entry. With none or
        // one, it is the field, which is set by init or else defaults to 1600.
        if (resolutionList != null && resolutionList.size() > 1) {
            return resolutionList.get(1).getMinRate();
        }
        return maxRate;
    }

    public int getMinRate() {
        // With at least one resolution, this returns getMinRate of the first entry; otherwise it
        // returns the field, for example 800 before init.
        if (resolutionList != null && resolutionList.size() > 0) {
            return resolutionList.get(0).getMinRate();
        }
        return minRate;
    }

    public List<VideoResolution> getResolutionList() {
        return resolutionList;
    }

    /**
     * Reads five ints: maxRate at offset 0 comes before minRate at 4, then frame, width and
     * height, so buf needs 20 bytes. The resolution list is left as it is, so the rate getters
     * still prefer it when it is set.
     */
    public void init(byte[] buf) {
        maxRate = ByteUtils.readIntAt(buf, 0);
        minRate = ByteUtils.readIntAt(buf, 4);
        frame = ByteUtils.readIntAt(buf, 8);
        captureWidth = ByteUtils.readIntAt(buf, 12);
        captureHeight = ByteUtils.readIntAt(buf, 16);
    }

    public void setParamer(List<VideoResolution> videoResolutionList) {
        this.resolutionList = videoResolutionList;
    }
}
