/*
 * Splits a byte buffer into strings stored back to back as records, each a 4-byte length followed
 * by that many text bytes.
 */
package com.lorrivex.golive.bean;

import java.util.ArrayList;
import java.util.List;

import app.util.ByteUtils;

public class BtOfflineMsgList {
    /**
     * The same list is cleared, refilled and returned by every call, so a result from an earlier
     * call changes on the next call.
     */
    private List<String> msgList = new ArrayList<>();

    public List<String> fillBuffer(byte[] buffer, int bufferLength) {
        msgList.clear();

        int limit = Math.min(bufferLength, buffer.length);
        int offset = 0;
        do {
            if (limit - offset < 4) {
                break;
            }
            // 消息长度
            int msgLength = ByteUtils.readInt(buffer, offset);
            // A negative or overlong length stops parsing but keeps the records already read. With
            // limit 16 and a first length of 5, offset moves to 9; a next length of 4 then exceeds
            // the 3 bytes left, so parsing stops. Because limit is clamped to the array size, an
            // oversized bufferLength cannot read past the end.
            if (msgLength < 0 || msgLength > limit - offset - 4) {
                break;
            }
            // 消息内容
            String msg = ByteUtils.readString(buffer, offset + 4, msgLength);
            msgList.add(msg);
            offset += 4;
            offset += msgLength;
        } while (offset < limit);

        return msgList;
    }
}
