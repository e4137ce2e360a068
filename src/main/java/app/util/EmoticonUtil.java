package app.util;

import com.lorrivex.golive.R;

/**
 * Pictures drawn into the room's messages and stickers.
 */
public class EmoticonUtil {

    private static final int[] LOVE_ICONS = {R.drawable.favor_heart1, R.drawable.favor_heart2, R.drawable.favor_heart3};

    private static final int[] STICKER_BACKGROUNDS = {R.drawable.sticker_bg1, R.drawable.sticker_bg2, R.drawable.sticker_bg3};

    /**
     * The heart shown with a like message; the index counts from 1 and wraps round the hearts.
     */
    public static int getLoveIcon(int index) {
        return LOVE_ICONS[Math.floorMod(index - 1, LOVE_ICONS.length)];
    }

    /**
     * The background of sticker 1 to 3; any other id (-1 when none was chosen) gets the first.
     */
    public static int getStickerBackground(int stickerId) {
        if (stickerId < 1 || stickerId > STICKER_BACKGROUNDS.length) {
            return STICKER_BACKGROUNDS[0];
        }
        return STICKER_BACKGROUNDS[stickerId - 1];
    }
}
