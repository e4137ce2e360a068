/*
 * Pairs an order object of any type with its PayChannel. Receivers must cast the order according
 * to that channel.
 */
package com.lorrivex.golive.bean.busevent;

import payment.PayChannel;

public class EventOrder {
    private Object order;
    private PayChannel type;

    public Object getOrder() {
        return order;
    }

    public PayChannel getType() {
        return type;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public void setType(PayChannel type) {
        this.type = type;
    }
}
