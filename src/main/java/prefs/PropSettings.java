/*
 * Keeps two list positions in SpUtil under fixed keys, shared through one instance; each read
 * gives 0 until the matching update has stored a value, and each update replaces the stored one.
 */
package prefs;

import app.util.SpUtil;

/**
 * The positions last chosen in the camera's effect and sticker lists, kept between lives.
 */
public class PropSettings {

    /**
     * Renaming either key loses the positions already stored under the old one.
     */
    private static final String EFFECT_INDEX = "prop_effect_index";

    private static final String STICKER_INDEX = "prop_sticker_index";

    private static final PropSettings INSTANCE = new PropSettings();

    public static PropSettings getInstance() {
        return INSTANCE;
    }

    public int effectIndex() {
        return SpUtil.getInt(EFFECT_INDEX, 0);
    }

    public int stickerIndex() {
        return SpUtil.getInt(STICKER_INDEX, 0);
    }

    public void updateEffectIndex(int index) {
        SpUtil.putInt(EFFECT_INDEX, index);
    }

    public void updateStickerIndex(int index) {
        SpUtil.putInt(STICKER_INDEX, index);
    }
}
