/*
 * Anything that reports a message type as an int and its content as a String.
 */
package com.lorrivex.golive.bean;

public interface IDan {
    /**
     * 获取消息类型
     */
    int getType();

    /**
     * 获取消息内容
     */
    String getContent();
}
