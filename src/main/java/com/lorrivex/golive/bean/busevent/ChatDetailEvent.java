package com.lorrivex.golive.bean.busevent;

/**
 * A private-chat event. Types 1 and 2 carry a ChatDetailInfo as their data.
 */
public class ChatDetailEvent {

    private final int type;

    private final Object data;

    public ChatDetailEvent(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
