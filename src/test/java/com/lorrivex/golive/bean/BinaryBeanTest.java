/*
 * Builds byte arrays by hand in the little-endian layout the beans read, passes them to the bean
 * constructors or BeanParseUtil, and checks that every field comes back. Each test allocates a
 * zero-filled buffer of the record's full size, writes ints and longs at absolute offsets, and
 * copies strings in with putString. Every byte not written stays NUL and so acts as a string's
 * padding. The offsets written are the layout. The real-name record has 20-byte text fields at 4
 * and at 24, the car's name runs from 12 to the end of 76 bytes, and the sticker's text runs from
 * 32 to the end of 96 bytes.
 */
package com.lorrivex.golive.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The socket's binary payloads are little-endian ints and longs with fixed-width, NUL-padded
 * strings; the beans read them at fixed offsets.
 */
public class BinaryBeanTest {

    /**
     * Absolute puts leave the buffer's position at zero, and no terminator is written, so the
     * string ends where the zero fill starts. A text longer than its field would run into the next
     * field.
     */
    private static void putString(ByteBuffer buffer, int offset, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            buffer.put(offset + i, bytes[i]);
        }
    }

    @Test
    public void realNameAuthReadsLittleEndianFields() {
        ByteBuffer buffer = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(0, 1);
        putString(buffer, 4, "A123456789");
        putString(buffer, 24, "Lee");
        buffer.putInt(44, 2);
        buffer.putInt(48, 1);
        // 0x01020304 lands as bytes 04 03 02 01 at offsets 52 to 55, so a big-endian read would
        // give 0x04030201 and fail the check below.
        buffer.putInt(52, 0x01020304);

        BtRealNameAuth auth = new BtRealNameAuth(buffer.array());

        assertTrue(auth.isRealNameAuth());
        assertEquals("A123456789", auth.getIdCard());
        assertEquals("Lee", auth.getRealName());
        assertEquals(2, auth.getStatus());
        assertEquals(0x01020304, auth.getResidueNum());
    }

    @Test
    public void realNameFlagOtherThanOneIsNotAuthenticated() {
        ByteBuffer buffer = ByteBuffer.allocate(56).order(ByteOrder.LITTLE_ENDIAN);
        // 256 is stored as bytes 00 01 00 00. The check passes only if the flag is read as a whole
        // int, because reading the byte at offset 1 alone would give 1.
        buffer.putInt(0, 256);

        assertFalse(new BtRealNameAuth(buffer.array()).isRealNameAuth());
    }

    @Test
    public void carReadsIdxIdAndName() {
        ByteBuffer buffer = ByteBuffer.allocate(76).order(ByteOrder.LITTLE_ENDIAN);
        // 5000000001 is beyond the int range, so its upper four bytes are nonzero and only a full
        // long read at offset 0 gets it back.
        buffer.putLong(0, 5000000001L);
        buffer.putInt(8, 37);
        putString(buffer, 12, "Phoenix");

        SubCarBean car = new SubCarBean(buffer.array());

        assertEquals(5000000001L, car.getUserIdx());
        assertEquals(37, car.getCarId());
        assertEquals("Phoenix", car.getCarName());
    }

    @Test
    public void roomStickerReadsItsFixedLayout() {
        ByteBuffer buffer = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(0, 7000000002L);
        buffer.putInt(8, 1);
        buffer.putInt(12, 120);
        buffer.putInt(16, 340);
        buffer.putInt(20, -15);
        buffer.putInt(24, 25);
        buffer.putInt(28, 3);
        putString(buffer, 32, "Welcome!");

        RoomNoticePagerBean sticker = BeanParseUtil.parseRoomNoticePagerBean(buffer.array());

        assertEquals(7000000002L, sticker.getIdx());
        assertEquals(1, sticker.getType());
        assertEquals(120, sticker.getX());
        assertEquals(340, sticker.getY());
        assertEquals(-15, sticker.getDx());
        assertEquals(25, sticker.getDy());
        assertEquals(3, sticker.getImageID());
        assertEquals("Welcome!", sticker.getContent());
    }
}
