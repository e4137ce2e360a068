/*
 * Holds drawable ids for the beauty panel's level items and style presets. Each level has a NORMAL
 * and a SELECTED constant; every NORMAL one is beauty_item_normal and every SELECTED one is
 * beauty_item_selected, so items change look with selection but not from one another. Each STYLE_
 * constant is beauty_style, a single icon with no selected variant. A pair fits FaceShapeItem,
 * whose getIcon(selected) returns the second icon for true and the first for false.
 */
package app.digest;

import com.lorrivex.golive.R;

/** The beauty panel's level icons, normal and selected, and style preset icons (drawable ids). */
public final class ParamId {
    /**
     * No instances: the class only groups static constants.
     */
    private ParamId() {
    }

    /**
     * Pairs run NORMAL then SELECTED, the order FaceShapeItem's constructor takes them after key
     * and label; swapping them would show the selected look on unselected items.
     */
    public static final int CHEEK_THINNING_NORMAL = R.drawable.beauty_item_normal;
    public static final int CHEEK_THINNING_SELECTED = R.drawable.beauty_item_selected;
    public static final int CHEEK_V_NORMAL = R.drawable.beauty_item_normal;
    public static final int CHEEK_V_SELECTED = R.drawable.beauty_item_selected;
    public static final int CHEEK_NARROW_NORMAL = R.drawable.beauty_item_normal;
    public static final int CHEEK_NARROW_SELECTED = R.drawable.beauty_item_selected;
    public static final int CHEEK_SHORT_NORMAL = R.drawable.beauty_item_normal;
    public static final int CHEEK_SHORT_SELECTED = R.drawable.beauty_item_selected;
    public static final int CHEEK_SMALL_NORMAL = R.drawable.beauty_item_normal;
    public static final int CHEEK_SMALL_SELECTED = R.drawable.beauty_item_selected;
    /**
     * The INTENSITY_ pairs repeat the same two drawables, so giving one level its own icon means
     * changing both constants of its pair.
     */
    public static final int INTENSITY_CHEEKBONES_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_CHEEKBONES_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_LOWER_JAW_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_LOWER_JAW_SELECTED = R.drawable.beauty_item_selected;
    /**
     * EYE_ENLARGING has no INTENSITY_ prefix, just as the eye_enlarging key in BeautyParams has
     * none.
     */
    public static final int EYE_ENLARGING_NORMAL = R.drawable.beauty_item_normal;
    public static final int EYE_ENLARGING_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_EYE_CIRCLE_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_EYE_CIRCLE_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_CHIN_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_CHIN_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_FOREHEAD_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_FOREHEAD_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_NOSE_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_NOSE_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_MOUTH_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_MOUTH_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_CANTHUS_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_CANTHUS_SELECTED = R.drawable.beauty_item_selected;
    /**
     * Any two NORMAL constants compare equal with ==, as do any two SELECTED ones, since each is
     * the same generated resource int.
     */
    public static final int INTENSITY_EYE_SPACE_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_EYE_SPACE_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_EYE_ROTATE_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_EYE_ROTATE_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_LONG_NOSE_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_LONG_NOSE_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_PHILTRUM_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_PHILTRUM_SELECTED = R.drawable.beauty_item_selected;
    public static final int INTENSITY_SMILE_NORMAL = R.drawable.beauty_item_normal;
    public static final int INTENSITY_SMILE_SELECTED = R.drawable.beauty_item_selected;
    /**
     * From here down to the nasolabial pair, the names follow the BeautyParams fields blurLevel
     * through removeNasolabialFoldsStrength, in the same order.
     */
    public static final int BLUR_LEVEL_NORMAL = R.drawable.beauty_item_normal;
    public static final int BLUR_LEVEL_SELECTED = R.drawable.beauty_item_selected;
    public static final int COLOR_LEVEL_NORMAL = R.drawable.beauty_item_normal;
    public static final int COLOR_LEVEL_SELECTED = R.drawable.beauty_item_selected;
    public static final int RED_LEVEL_NORMAL = R.drawable.beauty_item_normal;
    public static final int RED_LEVEL_SELECTED = R.drawable.beauty_item_selected;
    public static final int SHARPEN_NORMAL = R.drawable.beauty_item_normal;
    public static final int SHARPEN_SELECTED = R.drawable.beauty_item_selected;
    public static final int EYE_BRIGHT_NORMAL = R.drawable.beauty_item_normal;
    public static final int EYE_BRIGHT_SELECTED = R.drawable.beauty_item_selected;
    public static final int TOOTH_WHITEN_NORMAL = R.drawable.beauty_item_normal;
    public static final int TOOTH_WHITEN_SELECTED = R.drawable.beauty_item_selected;
    public static final int REMOVE_POUCH_STRENGTH_NORMAL = R.drawable.beauty_item_normal;
    public static final int REMOVE_POUCH_STRENGTH_SELECTED = R.drawable.beauty_item_selected;
    public static final int REMOVE_NASOLABIAL_FOLDS_STRENGTH_NORMAL = R.drawable.beauty_item_normal;
    public static final int REMOVE_NASOLABIAL_FOLDS_STRENGTH_SELECTED = R.drawable.beauty_item_selected;
    /**
     * Style icons come singly, as an EffectItem holds one icon. All of these are beauty_style, so
     * every preset shows the same picture.
     */
    public static final int STYLE_KUAISHOU = R.drawable.beauty_style;
    public static final int STYLE_QINGYAN = R.drawable.beauty_style;
    public static final int STYLE_ZIJIETIAODONG = R.drawable.beauty_style;
    public static final int STYLE_HUAJIAO = R.drawable.beauty_style;
    public static final int STYLE_YINGKE = R.drawable.beauty_style;
    public static final int STYLE_SHANGTANG = R.drawable.beauty_style;
    /**
     * As in EffectCode, equal values mean an icon id cannot tell two presets or two levels apart.
     */
    public static final int STYLE_BIAOZHUN = R.drawable.beauty_style;
}
