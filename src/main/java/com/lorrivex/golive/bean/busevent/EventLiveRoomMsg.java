/*
 * Generic room-message event pairing an int type code with a payload of any type. It also exposes
 * two string key constants.
 */
package com.lorrivex.golive.bean.busevent;

/**
 * 消息系列
 */
public class EventLiveRoomMsg {

    public static final String KEY_FIRST_PARAMETER = "roomFirstParam";

    public static final String KEY_SECOND_PARAMETER = "roomSecondParam";

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMsgContent(Object msgContent) {
        this.msgContent = msgContent;
    }

    public int getMsgType() {
        return msgType;
    }

    public Object getMsgContent() {
        return msgContent;
    }

    private int msgType;
    /**
     * The payload is an untyped Object, so receivers must cast it according to msgType.
     */
    private Object msgContent;

    public EventLiveRoomMsg(int msgType,Object msgContent){
        this.msgType = msgType;
        this.msgContent = msgContent;
    }
}
