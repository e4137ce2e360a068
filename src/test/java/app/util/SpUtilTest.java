/*
 * Exercises SpUtil's static put and get methods with one key per value type: string, long, boolean
 * and int. It also checks the generic put, which stores a value by its runtime type.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings the login and room screens keep between runs: each value reads back under its key
 * and type, and a key never written gives the caller's default.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilTest {

    @Test
    public void valuesReadBackUnderTheirKeys() {
        SpUtil.putString("area_id", "86");
        SpUtil.putLong("login_time", 1700000000123L);
        SpUtil.putBoolean("record_pwd", true);
        SpUtil.putInt("adjust_font_size", 18);

        assertEquals("86", SpUtil.getString("area_id", ""));
        assertEquals(1700000000123L, SpUtil.getLong("login_time", 0L));
        assertTrue(SpUtil.getBoolean("record_pwd", false));
        assertEquals(18, SpUtil.getInt("adjust_font_size", -1));
    }

    @Test
    public void missingKeysGiveTheDefault() {
        // None of these keys is written by this class's tests, so each call returns the default
        // passed in, including null for a string.
        assertEquals("1", SpUtil.getString("vpn_switch", "1"));
        assertNull(SpUtil.getString("login_user", null));
        assertFalse(SpUtil.getBoolean("open_test", false));
        assertEquals(-1, SpUtil.getInt("sticker_id_bg", -1));
    }

    @Test
    public void putStoresEachValueUnderItsOwnType() {
        // The generic put stores these values as a Boolean, a String and an Integer. Each one
        // reads back only through the getter of that type.
        SpUtil.put("live_bitrate_value", true);
        SpUtil.put("face_beauty_param", "{\"blur_level\":6.0}");
        SpUtil.put("room_password", 1234);

        assertTrue(SpUtil.getBoolean("live_bitrate_value", false));
        assertEquals("{\"blur_level\":6.0}", SpUtil.getString("face_beauty_param", ""));
        assertEquals(1234, SpUtil.getInt("room_password", 0));
    }
}
