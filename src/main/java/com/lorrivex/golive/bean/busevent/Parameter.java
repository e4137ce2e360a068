package com.lorrivex.golive.bean.busevent;

/**
 * Two values carried together inside a room message; the receiver knows their types from the
 * message type.
 */
public class Parameter {

    private final Object first;

    private final Object second;

    public Parameter(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
