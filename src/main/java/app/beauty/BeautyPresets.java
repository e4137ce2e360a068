/*
 * Supplies the data for a beauty effect: fixed lists of filter, face-shape, skin and style items,
 * a table of default levels keyed by parameter name, and a BeautyParams built from a shared preset
 * map. setPresets stores the preset map statically and buildFilterParams reads it later, so
 * setPresets must run first for stored values to be used; until then, or while the map is empty,
 * buildFilterParams returns hard-coded values. The parameter names used as keys in
 * getDefaultLevels, the face-shape and skin item names and the preset keys read by
 * buildFilterParams match one another and must stay in step. Every getter builds a new collection
 * or object on each call.
 */
package app.beauty;

import app.digest.BeautyKey;
import app.digest.EffectCode;
import app.digest.ParamId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

public class BeautyPresets {
    /**
     * Preset values keyed by parameter name, shared by every caller and null until setPresets
     * runs. Values may be any object whose string form parses as a number, because
     * buildFilterParams converts them through String.valueOf; filter_name must hold a String.
     */
    private static LinkedHashMap presets;

    /**
     * The call ignores its argument and returns a new empty list through createEmptyList, so this
     * method yields no face-shape entries; the filled list comes from getFaceShapeItems.
     */
    public static ArrayList<FaceShapeItem> getFaceShapes() {
        return createEmptyList("face_shape");
    }


    /**
     * Builds the 64 filter entries in the order shown. Each pairs a name with EffectCode and
     * BeautyKey constants whose suffix is that same name in upper case.
     */
    public static ArrayList<FilterItem> getFilterItems() {
        ArrayList list = new ArrayList<FilterItem>();
        // Only the origin entry uses the four-argument constructor, passing an explicit 0.0; every
        // other entry uses the three-argument form.
        list.add(new FilterItem("origin", EffectCode.ORIGIN, BeautyKey.FILTER_ORIGIN, 0.0D));
        list.add(new FilterItem("ziran1", EffectCode.ZIRAN1, BeautyKey.FILTER_ZIRAN1));
        list.add(new FilterItem("ziran2", EffectCode.ZIRAN2, BeautyKey.FILTER_ZIRAN2));
        list.add(new FilterItem("ziran3", EffectCode.ZIRAN3, BeautyKey.FILTER_ZIRAN3));
        list.add(new FilterItem("ziran4", EffectCode.ZIRAN4, BeautyKey.FILTER_ZIRAN4));
        list.add(new FilterItem("ziran5", EffectCode.ZIRAN5, BeautyKey.FILTER_ZIRAN5));
        list.add(new FilterItem("ziran6", EffectCode.ZIRAN6, BeautyKey.FILTER_ZIRAN6));
        list.add(new FilterItem("ziran7", EffectCode.ZIRAN7, BeautyKey.FILTER_ZIRAN7));
        list.add(new FilterItem("ziran8", EffectCode.ZIRAN8, BeautyKey.FILTER_ZIRAN8));
        list.add(new FilterItem("zhiganhui1", EffectCode.ZHIGANHUI1, BeautyKey.FILTER_ZHIGANHUI1));
        list.add(new FilterItem("zhiganhui2", EffectCode.ZHIGANHUI2, BeautyKey.FILTER_ZHIGANHUI2));
        list.add(new FilterItem("zhiganhui3", EffectCode.ZHIGANHUI3, BeautyKey.FILTER_ZHIGANHUI3));
        list.add(new FilterItem("zhiganhui4", EffectCode.ZHIGANHUI4, BeautyKey.FILTER_ZHIGANHUI4));
        list.add(new FilterItem("zhiganhui5", EffectCode.ZHIGANHUI5, BeautyKey.FILTER_ZHIGANHUI5));
        list.add(new FilterItem("zhiganhui6", EffectCode.ZHIGANHUI6, BeautyKey.FILTER_ZHIGANHUI6));
        list.add(new FilterItem("zhiganhui7", EffectCode.ZHIGANHUI7, BeautyKey.FILTER_ZHIGANHUI7));
        list.add(new FilterItem("zhiganhui8", EffectCode.ZHIGANHUI8, BeautyKey.FILTER_ZHIGANHUI8));
        list.add(new FilterItem("mitao1", EffectCode.MITAO1, BeautyKey.FILTER_MITAO1));
        list.add(new FilterItem("mitao2", EffectCode.MITAO2, BeautyKey.FILTER_MITAO2));
        list.add(new FilterItem("mitao3", EffectCode.MITAO3, BeautyKey.FILTER_MITAO3));
        list.add(new FilterItem("mitao4", EffectCode.MITAO4, BeautyKey.FILTER_MITAO4));
        list.add(new FilterItem("mitao5", EffectCode.MITAO5, BeautyKey.FILTER_MITAO5));
        list.add(new FilterItem("mitao6", EffectCode.MITAO6, BeautyKey.FILTER_MITAO6));
        list.add(new FilterItem("mitao7", EffectCode.MITAO7, BeautyKey.FILTER_MITAO7));
        list.add(new FilterItem("mitao8", EffectCode.MITAO8, BeautyKey.FILTER_MITAO8));
        list.add(new FilterItem("bailiang1", EffectCode.BAILIANG1, BeautyKey.FILTER_BAILIANG1));
        list.add(new FilterItem("bailiang2", EffectCode.BAILIANG2, BeautyKey.FILTER_BAILIANG2));
        list.add(new FilterItem("bailiang3", EffectCode.BAILIANG3, BeautyKey.FILTER_BAILIANG3));
        list.add(new FilterItem("bailiang4", EffectCode.BAILIANG4, BeautyKey.FILTER_BAILIANG4));
        list.add(new FilterItem("bailiang5", EffectCode.BAILIANG5, BeautyKey.FILTER_BAILIANG5));
        list.add(new FilterItem("bailiang6", EffectCode.BAILIANG6, BeautyKey.FILTER_BAILIANG6));
        list.add(new FilterItem("bailiang7", EffectCode.BAILIANG7, BeautyKey.FILTER_BAILIANG7));
        list.add(new FilterItem("fennen1", EffectCode.FENNEN1, BeautyKey.FILTER_FENNEN1));
        list.add(new FilterItem("fennen2", EffectCode.FENNEN2, BeautyKey.FILTER_FENNEN2));
        list.add(new FilterItem("fennen3", EffectCode.FENNEN3, BeautyKey.FILTER_FENNEN3));
        list.add(new FilterItem("fennen5", EffectCode.FENNEN5, BeautyKey.FILTER_FENNEN5));
        list.add(new FilterItem("fennen6", EffectCode.FENNEN6, BeautyKey.FILTER_FENNEN6));
        list.add(new FilterItem("fennen7", EffectCode.FENNEN7, BeautyKey.FILTER_FENNEN7));
        list.add(new FilterItem("fennen8", EffectCode.FENNEN8, BeautyKey.FILTER_FENNEN8));
        list.add(new FilterItem("lengsediao1", EffectCode.LENGSEDIAO1, BeautyKey.FILTER_LENGSEDIAO1));
        list.add(new FilterItem("lengsediao2", EffectCode.LENGSEDIAO2, BeautyKey.FILTER_LENGSEDIAO2));
        list.add(new FilterItem("lengsediao3", EffectCode.LENGSEDIAO3, BeautyKey.FILTER_LENGSEDIAO3));
        list.add(new FilterItem("lengsediao4", EffectCode.LENGSEDIAO4, BeautyKey.FILTER_LENGSEDIAO4));
        list.add(new FilterItem("lengsediao7", EffectCode.LENGSEDIAO7, BeautyKey.FILTER_LENGSEDIAO7));
        list.add(new FilterItem("lengsediao8", EffectCode.LENGSEDIAO8, BeautyKey.FILTER_LENGSEDIAO8));
        list.add(new FilterItem("lengsediao11", EffectCode.LENGSEDIAO11, BeautyKey.FILTER_LENGSEDIAO11));
        list.add(new FilterItem("nuansediao1", EffectCode.NUANSEDIAO1, BeautyKey.FILTER_NUANSEDIAO1));
        list.add(new FilterItem("nuansediao2", EffectCode.NUANSEDIAO2, BeautyKey.FILTER_NUANSEDIAO2));
        list.add(new FilterItem("gexing1", EffectCode.GEXING1, BeautyKey.FILTER_GEXING1));
        list.add(new FilterItem("gexing2", EffectCode.GEXING2, BeautyKey.FILTER_GEXING2));
        list.add(new FilterItem("gexing3", EffectCode.GEXING3, BeautyKey.FILTER_GEXING3));
        list.add(new FilterItem("gexing4", EffectCode.GEXING4, BeautyKey.FILTER_GEXING4));
        list.add(new FilterItem("gexing5", EffectCode.GEXING5, BeautyKey.FILTER_GEXING5));
        list.add(new FilterItem("gexing7", EffectCode.GEXING7, BeautyKey.FILTER_GEXING7));
        list.add(new FilterItem("gexing10", EffectCode.GEXING10, BeautyKey.FILTER_GEXING10));
        list.add(new FilterItem("gexing11", EffectCode.GEXING11, BeautyKey.FILTER_GEXING11));
        list.add(new FilterItem("xiaoqingxin1", EffectCode.XIAOQINGXIN1, BeautyKey.FILTER_XIAOQINGXIN1));
        list.add(new FilterItem("xiaoqingxin3", EffectCode.XIAOQINGXIN3, BeautyKey.FILTER_XIAOQINGXIN3));
        list.add(new FilterItem("xiaoqingxin4", EffectCode.XIAOQINGXIN4, BeautyKey.FILTER_XIAOQINGXIN4));
        list.add(new FilterItem("xiaoqingxin6", EffectCode.XIAOQINGXIN6, BeautyKey.FILTER_XIAOQINGXIN6));
        list.add(new FilterItem("heibai1", EffectCode.HEIBAI1, BeautyKey.FILTER_HEIBAI1));
        list.add(new FilterItem("heibai2", EffectCode.HEIBAI2, BeautyKey.FILTER_HEIBAI2));
        list.add(new FilterItem("heibai3", EffectCode.HEIBAI3, BeautyKey.FILTER_HEIBAI3));
        list.add(new FilterItem("heibai4", EffectCode.HEIBAI4, BeautyKey.FILTER_HEIBAI4));
        return list;
    }

    /**
     * Returns a new map on each call, so a caller may change its copy without affecting later
     * calls or other callers.
     */
    public static HashMap<String, LevelRange> getDefaultLevels() {
        HashMap map = new HashMap();
        // For each key that the buildFilterParams fallback sets, the first LevelRange argument is
        // the same number the fallback uses, for example 0.3 here and 4.2 for blur_level.
        map.put("color_level", new LevelRange(0.3, 0.0, 0.0, 1.0));
        // blur_level is the only entry whose fourth argument is 6.0; every other entry uses 1.0.
        map.put("blur_level", new LevelRange(4.2, 0.0, 0.0, 6.0));
        map.put("red_level", new LevelRange(0.3, 0.0, 0.0, 1.0));
        map.put("sharpen", new LevelRange(0.2, 0.0, 0.0, 1.0));
        map.put("eye_bright", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("tooth_whiten", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("remove_pouch_strength", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("remove_nasolabial_folds_strength", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("face_shape_level", new LevelRange(1.0, 0.0, 0.0, 1.0));
        map.put("cheek_thinning", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("cheek_long", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("cheek_circle", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("cheek_v", new LevelRange(0.5, 0.0, 0.0, 1.0));
        map.put("cheek_narrow", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("cheek_short", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("cheek_small", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("intensity_cheekbones", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("intensity_lower_jaw", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("eye_enlarging", new LevelRange(0.4, 0.0, 0.0, 1.0));
        map.put("intensity_eye_circle", new LevelRange(0.0, 0.0, 0.0, 1.0));
        // Seven entries, starting here, pass 0.5 as the second argument instead of 0.0: chin,
        // forehead, mouth, eye space, eye rotate, long nose and philtrum.
        map.put("intensity_chin", new LevelRange(0.3, 0.5, 0.0, 1.0));
        map.put("intensity_forehead", new LevelRange(0.3, 0.5, 0.0, 1.0));
        map.put("intensity_nose", new LevelRange(0.5, 0.0, 0.0, 1.0));
        map.put("intensity_mouth", new LevelRange(0.4, 0.5, 0.0, 1.0));
        map.put("intensity_canthus", new LevelRange(0.0, 0.0, 0.0, 1.0));
        map.put("intensity_eye_space", new LevelRange(0.5, 0.5, 0.0, 1.0));
        map.put("intensity_eye_rotate", new LevelRange(0.5, 0.5, 0.0, 1.0));
        map.put("intensity_long_nose", new LevelRange(0.5, 0.5, 0.0, 1.0));
        map.put("intensity_philtrum", new LevelRange(0.5, 0.5, 0.0, 1.0));
        map.put("intensity_smile", new LevelRange(0.0, 0.0, 0.0, 1.0));
        return map;
    }

    /**
     * Builds the 19 face-shape entries; each FaceShapeItem carries a name, its BeautyKey and two
     * ParamId constants, one suffixed NORMAL and one SELECTED. The names are a subset of the
     * getDefaultLevels keys, which also hold cheek_long, cheek_circle and face_shape_level with no
     * entry here.
     */
    public static ArrayList<FaceShapeItem> getFaceShapeItems() {
        ArrayList list = new ArrayList<FaceShapeItem>();
        list.add(new FaceShapeItem("cheek_thinning", BeautyKey.CHEEK_THINNING, ParamId.CHEEK_THINNING_NORMAL, ParamId.CHEEK_THINNING_SELECTED));
        list.add(new FaceShapeItem("cheek_v", BeautyKey.CHEEK_V, ParamId.CHEEK_V_NORMAL, ParamId.CHEEK_V_SELECTED));
        list.add(new FaceShapeItem("cheek_narrow", BeautyKey.CHEEK_NARROW, ParamId.CHEEK_NARROW_NORMAL, ParamId.CHEEK_NARROW_SELECTED));
        list.add(new FaceShapeItem("cheek_short", BeautyKey.CHEEK_SHORT, ParamId.CHEEK_SHORT_NORMAL, ParamId.CHEEK_SHORT_SELECTED));
        list.add(new FaceShapeItem("cheek_small", BeautyKey.CHEEK_SMALL, ParamId.CHEEK_SMALL_NORMAL, ParamId.CHEEK_SMALL_SELECTED));
        list.add(new FaceShapeItem("intensity_cheekbones", BeautyKey.INTENSITY_CHEEKBONES, ParamId.INTENSITY_CHEEKBONES_NORMAL, ParamId.INTENSITY_CHEEKBONES_SELECTED));
        list.add(new FaceShapeItem("intensity_lower_jaw", BeautyKey.INTENSITY_LOWER_JAW, ParamId.INTENSITY_LOWER_JAW_NORMAL, ParamId.INTENSITY_LOWER_JAW_SELECTED));

        list.add(new FaceShapeItem("eye_enlarging", BeautyKey.EYE_ENLARGING, ParamId.EYE_ENLARGING_NORMAL, ParamId.EYE_ENLARGING_SELECTED));
        list.add(new FaceShapeItem("intensity_eye_circle", BeautyKey.INTENSITY_EYE_CIRCLE, ParamId.INTENSITY_EYE_CIRCLE_NORMAL, ParamId.INTENSITY_EYE_CIRCLE_SELECTED));
        list.add(new FaceShapeItem("intensity_chin", BeautyKey.INTENSITY_CHIN, ParamId.INTENSITY_CHIN_NORMAL, ParamId.INTENSITY_CHIN_SELECTED));
        list.add(new FaceShapeItem("intensity_forehead", BeautyKey.INTENSITY_FOREHEAD, ParamId.INTENSITY_FOREHEAD_NORMAL, ParamId.INTENSITY_FOREHEAD_SELECTED));
        list.add(new FaceShapeItem("intensity_nose", BeautyKey.INTENSITY_NOSE, ParamId.INTENSITY_NOSE_NORMAL, ParamId.INTENSITY_NOSE_SELECTED));
        list.add(new FaceShapeItem("intensity_mouth", BeautyKey.INTENSITY_MOUTH, ParamId.INTENSITY_MOUTH_NORMAL, ParamId.INTENSITY_MOUTH_SELECTED));
        list.add(new FaceShapeItem("intensity_canthus", BeautyKey.INTENSITY_CANTHUS, ParamId.INTENSITY_CANTHUS_NORMAL, ParamId.INTENSITY_CANTHUS_SELECTED));
        list.add(new FaceShapeItem("intensity_eye_space", BeautyKey.INTENSITY_EYE_SPACE, ParamId.INTENSITY_EYE_SPACE_NORMAL, ParamId.INTENSITY_EYE_SPACE_SELECTED));
        list.add(new FaceShapeItem("intensity_eye_rotate", BeautyKey.INTENSITY_EYE_ROTATE, ParamId.INTENSITY_EYE_ROTATE_NORMAL, ParamId.INTENSITY_EYE_ROTATE_SELECTED));
        list.add(new FaceShapeItem("intensity_long_nose", BeautyKey.INTENSITY_LONG_NOSE, ParamId.INTENSITY_LONG_NOSE_NORMAL, ParamId.INTENSITY_LONG_NOSE_SELECTED));
        list.add(new FaceShapeItem("intensity_philtrum", BeautyKey.INTENSITY_PHILTRUM, ParamId.INTENSITY_PHILTRUM_NORMAL, ParamId.INTENSITY_PHILTRUM_SELECTED));
        list.add(new FaceShapeItem("intensity_smile", BeautyKey.INTENSITY_SMILE, ParamId.INTENSITY_SMILE_NORMAL, ParamId.INTENSITY_SMILE_SELECTED));
        return list;
    }

    /**
     * Builds the eight skin entries, reusing FaceShapeItem as the entry type; their names are the
     * eight skin keys of getDefaultLevels.
     */
    public static ArrayList<FaceShapeItem> getSkinItems() {
        ArrayList list = new ArrayList<FaceShapeItem>();
        list.add(new FaceShapeItem("blur_level", BeautyKey.BLUR_LEVEL, ParamId.BLUR_LEVEL_NORMAL, ParamId.BLUR_LEVEL_SELECTED));
        list.add(new FaceShapeItem("color_level", BeautyKey.COLOR_LEVEL, ParamId.COLOR_LEVEL_NORMAL, ParamId.COLOR_LEVEL_SELECTED));
        list.add(new FaceShapeItem("red_level", BeautyKey.RED_LEVEL, ParamId.RED_LEVEL_NORMAL, ParamId.RED_LEVEL_SELECTED));
        list.add(new FaceShapeItem("sharpen", BeautyKey.SHARPEN, ParamId.SHARPEN_NORMAL, ParamId.SHARPEN_SELECTED));
        list.add(new FaceShapeItem("eye_bright", BeautyKey.EYE_BRIGHT, ParamId.EYE_BRIGHT_NORMAL, ParamId.EYE_BRIGHT_SELECTED));
        list.add(new FaceShapeItem("tooth_whiten", BeautyKey.TOOTH_WHITEN, ParamId.TOOTH_WHITEN_NORMAL, ParamId.TOOTH_WHITEN_SELECTED));
        list.add(new FaceShapeItem("remove_pouch_strength", BeautyKey.REMOVE_POUCH_STRENGTH, ParamId.REMOVE_POUCH_STRENGTH_NORMAL, ParamId.REMOVE_POUCH_STRENGTH_SELECTED));
        list.add(new FaceShapeItem("remove_nasolabial_folds_strength", BeautyKey.REMOVE_NASOLABIAL_FOLDS_STRENGTH, ParamId.REMOVE_NASOLABIAL_FOLDS_STRENGTH_NORMAL, ParamId.REMOVE_NASOLABIAL_FOLDS_STRENGTH_SELECTED));
        return list;
    }

    /**
     * Builds the seven style entries. EffectItem takes its ParamId before its BeautyKey, whereas
     * FilterItem takes EffectCode then BeautyKey, so argument order differs between the two lists.
     */
    public static ArrayList<EffectItem> getStyleItems() {
        ArrayList list = new ArrayList<EffectItem>();
        list.add(new EffectItem("kuaishou", ParamId.STYLE_KUAISHOU, BeautyKey.STYLE_KUAISHOU));
        list.add(new EffectItem("qingyan", ParamId.STYLE_QINGYAN, BeautyKey.STYLE_QINGYAN));
        list.add(new EffectItem("zijietiaodong", ParamId.STYLE_ZIJIETIAODONG, BeautyKey.STYLE_ZIJIETIAODONG));
        list.add(new EffectItem("huajiao", ParamId.STYLE_HUAJIAO, BeautyKey.STYLE_HUAJIAO));
        list.add(new EffectItem("yingke", ParamId.STYLE_YINGKE, BeautyKey.STYLE_YINGKE));
        list.add(new EffectItem("shangtang", ParamId.STYLE_SHANGTANG, BeautyKey.STYLE_SHANGTANG));
        list.add(new EffectItem("biaozhun", ParamId.STYLE_BIAOZHUN, BeautyKey.STYLE_BIAOZHUN));
        return list;
    }

    /**
     * The name argument is not read; each call returns a fresh, empty, modifiable ArrayList.
     */
    public static ArrayList<FaceShapeItem> createEmptyList(String name) {
        return new ArrayList<>();
    }

    /**
     * Returns a new BeautyParams on each call, filled with converted values, so changes to the
     * result never reach the preset map or later results.
     */
    public static BeautyParams buildFilterParams() {
        // Only a null or empty map takes the fallback; a map holding just some keys goes on to the
        // full read below.
        if(presets == null || presets.isEmpty()){
            // The fallback sets the filter ziran2 at level 0.4 and the eleven levels below; every
            // other field keeps whatever a new BeautyParams holds.
            BeautyParams params = new BeautyParams();
            params.setFilterName("ziran2");
            params.setFilterLevel(0.4d);
            params.setSharpen(0.2d);
            params.setColorLevel(0.3d);
            params.setRedLevel(0.3d);
            params.setBlurLevel(4.2d);
            params.setFaceShapeLevel(1d);
            params.setEyeEnlarging(0.4d);
            params.setCheekV(0.5d);
            params.setIntensityNose(0.5d);
            params.setIntensityForehead(0.3d);
            params.setIntensityMouth(0.4d);
            params.setIntensityChin(0.3d);
            return params;
        }
        BeautyParams params = new BeautyParams();
        // The cast throws ClassCastException if filter_name holds a non-String value; a missing
        // key yields null.
        params.setFilterName((String) presets.get("filter_name"));
        // Each numeric value goes through its string form, so Double, Integer and numeric String
        // values all work: Integer 1 becomes "1" and then 1.0, and the String "0.45" becomes 0.45.
        // A missing key gives the text "null", which Double.valueOf rejects with
        // NumberFormatException, so every key read here must be present once the map is non-empty.
        params.setFilterLevel(Double.valueOf(String.valueOf(presets.get("filter_level"))));
        params.setBlurLevel(Double.valueOf(String.valueOf(presets.get("blur_level"))));
        params.setColorLevel(Double.valueOf(String.valueOf(presets.get("color_level"))));
        params.setRedLevel(Double.valueOf(String.valueOf(presets.get("red_level"))));
        params.setSharpen(Double.valueOf(String.valueOf(presets.get("sharpen"))));
        params.setEyeBright(Double.valueOf(String.valueOf(presets.get("eye_bright"))));
        params.setToothWhiten(Double.valueOf(String.valueOf(presets.get("tooth_whiten"))));
        params.setRemovePouchStrength(Double.valueOf(String.valueOf(presets.get("remove_pouch_strength"))));
        params.setRemoveNasolabialFoldsStrength(Double.valueOf(String.valueOf(presets.get("remove_nasolabial_folds_strength"))));

        params.setCheekThinning(Double.valueOf(String.valueOf(presets.get("cheek_thinning"))));
        params.setCheekV(Double.valueOf(String.valueOf(presets.get("cheek_v"))));
        params.setCheekNarrow(Double.valueOf(String.valueOf(presets.get("cheek_narrow"))));
        params.setCheekShort(Double.valueOf(String.valueOf(presets.get("cheek_short"))));
        params.setCheekSmall(Double.valueOf(String.valueOf(presets.get("cheek_small"))));
        params.setIntensityCheekbones(Double.valueOf(String.valueOf(presets.get("intensity_cheekbones"))));
        params.setIntensityLowerJaw(Double.valueOf(String.valueOf(presets.get("intensity_lower_jaw"))));
        params.setEyeEnlarging(Double.valueOf(String.valueOf(presets.get("eye_enlarging"))));
        params.setIntensityEyeCircle(Double.valueOf(String.valueOf(presets.get("intensity_eye_circle"))));
        params.setIntensityChin(Double.valueOf(String.valueOf(presets.get("intensity_chin"))));
        params.setIntensityForehead(Double.valueOf(String.valueOf(presets.get("intensity_forehead"))));
        params.setIntensityNose(Double.valueOf(String.valueOf(presets.get("intensity_nose"))));
        params.setIntensityMouth(Double.valueOf(String.valueOf(presets.get("intensity_mouth"))));
        params.setIntensityCanthus(Double.valueOf(String.valueOf(presets.get("intensity_canthus"))));
        params.setIntensityEyeSpace(Double.valueOf(String.valueOf(presets.get("intensity_eye_space"))));
        params.setIntensityEyeRotate(Double.valueOf(String.valueOf(presets.get("intensity_eye_rotate"))));
        params.setIntensityLongNose(Double.valueOf(String.valueOf(presets.get("intensity_long_nose"))));
        params.setIntensityPhiltrum(Double.valueOf(String.valueOf(presets.get("intensity_philtrum"))));
        params.setIntensitySmile(Double.valueOf(String.valueOf(presets.get("intensity_smile"))));


        // Unlike the numeric keys above, style_index may be absent, leaving the style index unset.
        // When present its string form must be an integer: a stored Double such as 2.0 becomes
        // "2.0" and Integer.valueOf throws NumberFormatException.
        if(presets.containsKey("style_index")){
            params.setStyleIndex(Integer.valueOf(String.valueOf(presets.get("style_index"))));
        }
        return params;
    }

    /**
     * Stores the caller's map itself, not a copy, so later changes to that map show up in the next
     * buildFilterParams call; passing null or an empty map brings back the hard-coded fallback.
     */
    public static void setPresets(LinkedHashMap presets) {
        BeautyPresets.presets = presets;
    }
}
