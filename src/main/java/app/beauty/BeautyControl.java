/*
 * Holds the beauty-filter settings behind a UI: filter style and intensity, about thirty named
 * tuning levels, the mode, the selected list index and the active preset. It forwards toggle and
 * mode changes to a BeautyListener. Settings live in the static params object, which every
 * instance shares and which starts as the object built by BeautyPresets.buildFilterParams(). The
 * string-keyed setter and getter tables are bound to that same default object. Presets fill a
 * fresh BeautyParams and copy it in through applyParams, which sends each level through setTuning;
 * list contents and level ranges come from BeautyPresets.
 */
package app.beauty;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

public class BeautyControl extends BeautyBase
{
    /**
     * Receives toggle and mode events; it is not null-checked, so a null listener only fails when
     * onToggle or applyStyle runs.
     */
    private final BeautyListener listener;
    /**
     * Built once when the class loads; the setter and getter tables below bind to this object, not
     * to whatever params later points to.
     */
    private static final BeautyParams defaultParams = BeautyPresets.buildFilterParams();
    /**
     * Public and static, so every instance and any other code read and write the same settings;
     * selectPreset(null) points it back at defaultParams.
     */
    public static BeautyParams params = defaultParams;
    /**
     * Static, so setMode on one instance changes what getMode returns on all of them.
     */
    private static int mode = defaultParams.getDefaultMode();
    /**
     * Per instance; getItems overwrites it with the position of the matching filter, and
     * setSelectedIndex sets it directly.
     */
    private int selectedIndex = 0;

    public BeautyControl(BeautyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onToggle(boolean enable)
    {
        listener.onToggle(enable);
    }

    @Override
    @NonNull
    public ArrayList<FilterItem>
    getItems()
    {
        // Compares each filter item's style with the current style; a match gets the current
        // intensity and becomes the selected index. If several items match, the last one wins; if
        // none match, selectedIndex keeps its old value. Example: if params holds item 2's style
        // and intensity 0.4, item 2 gets 0.4 and selectedIndex becomes 2.
        ArrayList<FilterItem> list = BeautyPresets.getFilterItems();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).getStyle().equals(params.getStyle())) {
                list.get(i).setIntensity( params.getIntensity());
                selectedIndex = i;
            }
        }
        return list;
    }

    @Override
    @NonNull
    public ArrayList<EffectItem>
    getEffects() { return BeautyPresets.getStyleItems(); }

    @Override
    public HashMap<String, Double> getValues() { return Defaults.defaultValues; }

    static class Defaults
    {
        public static HashMap<String, Double> defaultValues = new HashMap<String, Double>();
        /**
         * Static and replaced by setDefaultKey, so the last key set is shared by all instances.
         */
        public static String defaultKey = "cheek_v";
    }

    @Override
    public int getSelectedIndex() { return selectedIndex; }

    @Override
    public String getDefaultKey()
    { return Defaults.defaultKey != null ? Defaults.defaultKey : "cheek_v"; }

    @Override
    public int getMode() { return mode; }

    @Override
    @NonNull
    public BeautyParams getParams() { return params; }

    @Override
    @NonNull
    public HashMap<String, LevelRange> getTuningMap() { return BeautyPresets.getDefaultLevels(); }

    /**
     * Maps each tuning key to a setter on defaultParams. setTuning looks keys up here and ignores
     * any that are missing, so a new level must be added here, in levelGetters and in applyParams
     * before it can be set, read and copied.
     */
    private final HashMap<String, LevelSetter> levelSetters = new HashMap<String, LevelSetter>() {{
        put("color_level", defaultParams::setColorLevel);
        put("blur_level", defaultParams::setBlurLevel);
        put("red_level", defaultParams::setRedLevel);
        put("sharpen", defaultParams::setSharpen);
        put("eye_bright", defaultParams::setEyeBright);
        put("tooth_whiten", defaultParams::setToothWhiten);
        put("remove_pouch_strength", defaultParams::setRemovePouchStrength);
        put("remove_nasolabial_folds_strength", defaultParams::setRemoveNasolabialFoldsStrength);
        put("face_shape_level", defaultParams::setSharpen);
        put("cheek_thinning", defaultParams::setCheekThinning);
        put("cheek_v", defaultParams::setCheekV);
        put("cheek_long", defaultParams::setCheekLong);
        put("cheek_circle", defaultParams::setCheekCircle);
        put("cheek_narrow", defaultParams::setCheekNarrow);
        put("cheek_short", defaultParams::setCheekShort);
        put("cheek_small", defaultParams::setCheekSmall);
        put("intensity_cheekbones", defaultParams::setIntensityCheekbones);
        put("intensity_lower_jaw", defaultParams::setIntensityLowerJaw);
        put("eye_enlarging", defaultParams::setEyeEnlarging);
        put("intensity_eye_circle", defaultParams::setIntensityEyeCircle);
        put("intensity_chin", defaultParams::setIntensityChin);
        put("intensity_forehead", defaultParams::setIntensityForehead);
        put("intensity_nose", defaultParams::setIntensityNose);
        put("intensity_mouth", defaultParams::setIntensityMouth);
        put("intensity_canthus", defaultParams::setIntensityCanthus);
        put("intensity_eye_space", defaultParams::setIntensityEyeSpace);
        put("intensity_eye_rotate", defaultParams::setIntensityEyeRotate);
        put("intensity_long_nose", defaultParams::setIntensityLongNose);
        put("intensity_philtrum", defaultParams::setIntensityPhiltrum);
        put("intensity_smile", defaultParams::setIntensitySmile);
    }};

    /**
     * Single-method interface so that method references such as defaultParams::setColorLevel fit
     * into the table.
     */
    interface LevelSetter { void setValue(double value); }

    /**
     * Read side of levelSetters, with the same keys and also bound to defaultParams; getLevel
     * reads from it.
     */
    HashMap<String, ValueGetter> levelGetters = new HashMap<String, ValueGetter>() {{
        put("color_level", defaultParams::getColorLevel);
        put("blur_level", defaultParams::getBlurLevel);
        put("red_level", defaultParams::getRedLevel);
        put("sharpen", defaultParams::getSharpen);
        put("eye_bright", defaultParams::getEyeBright);
        put("tooth_whiten", defaultParams::getToothWhiten);
        put("remove_pouch_strength", defaultParams::getRemovePouchStrength);
        put("remove_nasolabial_folds_strength", defaultParams::getRemoveNasolabialFoldsStrength);
        put("face_shape_level", defaultParams::getSharpen);
        put("cheek_thinning", defaultParams::getCheekThinning);
        put("cheek_v", defaultParams::getCheekV);
        put("cheek_long", defaultParams::getCheekLong);
        put("cheek_circle", defaultParams::getCheekCircle);
        put("cheek_narrow", defaultParams::getCheekNarrow);
        put("cheek_short", defaultParams::getCheekShort);
        put("cheek_small", defaultParams::getCheekSmall);
        put("intensity_cheekbones", defaultParams::getIntensityCheekbones);
        put("intensity_lower_jaw", defaultParams::getIntensityLowerJaw);
        put("eye_enlarging", defaultParams::getEyeEnlarging);
        put("intensity_eye_circle", defaultParams::getIntensityEyeCircle);
        put("intensity_chin", defaultParams::getIntensityChin);
        put("intensity_forehead", defaultParams::getIntensityForehead);
        put("intensity_nose", defaultParams::getIntensityNose);
        put("intensity_mouth", defaultParams::getIntensityMouth);
        put("intensity_canthus", defaultParams::getIntensityCanthus);
        put("intensity_eye_space", defaultParams::getIntensityEyeSpace);
        put("intensity_eye_rotate", defaultParams::getIntensityEyeRotate);
        put("intensity_long_nose", defaultParams::getIntensityLongNose);
        put("intensity_philtrum", defaultParams::getIntensityPhiltrum);
        put("intensity_smile", defaultParams::getIntensitySmile);
    }};

    interface ValueGetter { double getValue(); }

    @Override
    public double getLevel(@NonNull String key)
    {
        // An unknown key yields 0.0 rather than an error, so a caller can't tell a missing key
        // from a level set to zero.
        if (levelGetters.containsKey(key))
            return levelGetters.get(key).getValue();

        return 0.0;
    }

    @Override
    @NonNull
    public ArrayList<FaceShapeItem>
    getFaceItems() { return BeautyPresets.getFaceShapeItems(); }

    @Override
    @NonNull
    public ArrayList<FaceShapeItem>
    getSkinItems() { return BeautyPresets.getSkinItems(); }

    @Override
    @NonNull
    public ArrayList<FaceShapeItem>
    getBodyItems() { return BeautyPresets.getFaceShapes(); }

    // apply a filter style with its intensity, then report the mode
    @Override
    public void applyStyle(@NonNull String style, double intensity, int mode)
    {
        // The mode parameter shadows the static field, so it is only passed to the listener; only
        // setMode stores a mode.
        params.setStyle(style);
        params.setIntensity(intensity);
        listener.onMode(mode);
    }

    // presets control of key -> config mapping
    public HashMap<String, Runnable> presets = new HashMap<String, Runnable>() {
        {
            // Each entry runs one private method of this anonymous HashMap subclass; selectPreset
            // looks the key up and runs it.
            put("kuaishou", ()->applyKuaishou());
            put("qingyan", ()->applyQingyan());
            put("zijietiaodong", ()->applyZijie());
            put("huajiao", ()->applyHuajiao());
            put("yingke", ()->applyYingke());
            put("shangtang", ()->applyShangtang());
            put("biaozhun", ()->applyBiaozhun());
        }
       // "Kuaishou"
        private void applyKuaishou()
        {
            // Starts from a fresh BeautyParams, so applyParams also copies every level this preset
            // leaves unset, and the style it never sets, from that object's own defaults,
            // replacing the current tuning.
            BeautyParams kuaishou = new BeautyParams();
            kuaishou.setMasterLevel(1.0);
            kuaishou.setColorLevel(0.5);
            kuaishou.setBlurLevel(3.6);
            kuaishou.setEyeBright(0.35);
            kuaishou.setToothWhiten(0.25);
            kuaishou.setCheekThinning(0.45);
            kuaishou.setCheekV(0.08);
            kuaishou.setCheekSmall(0.05);
            kuaishou.setEyeEnlarging(0.3);
            applyParams(kuaishou);
            // Set on params after applyParams to record the active preset; indexes run from 0 to 6
            // in table order, and -1 means no preset.
            params.setPresetIndex(0);
        }
        // "Qingyan"
        private void applyQingyan()
        {
            BeautyParams qingyan = new BeautyParams();
            qingyan.setMasterLevel(1.0);
            qingyan.setStyle("ziran3");
            qingyan.setIntensity(0.3);
            qingyan.setColorLevel(0.4);
            qingyan.setRedLevel(0.2);
            qingyan.setBlurLevel(3.6);
            qingyan.setEyeBright(0.5);
            qingyan.setToothWhiten(0.4);
            qingyan.setCheekThinning(0.3);
            qingyan.setIntensityNose(0.5);
            qingyan.setEyeEnlarging(0.25);
            applyParams(qingyan);
            params.setPresetIndex(1);
        }
        // "ZiJieTiaoDong";
        private void applyZijie()
        {
            BeautyParams zijie = new BeautyParams();
            zijie.setMasterLevel(1.0);
            zijie.setColorLevel(0.4);
            zijie.setRedLevel(0.3);
            zijie.setBlurLevel(2.4);
            zijie.setCheekThinning(0.3);
            zijie.setCheekSmall(0.15);
            zijie.setEyeEnlarging(0.65);
            zijie.setIntensityNose(0.3);
            applyParams(zijie);
            params.setPresetIndex(2);
        }
        // "HuaJiao";
        private void applyHuajiao()
        {
            BeautyParams huajiao = new BeautyParams();
            huajiao.setMasterLevel(1.0);
            huajiao.setColorLevel(0.7);
            huajiao.setBlurLevel(3.9);
            huajiao.setCheekThinning(0.3);
            huajiao.setCheekSmall(0.05);
            huajiao.setEyeEnlarging(0.65);
            applyParams(huajiao);
            params.setPresetIndex(3);
        }
        // "YingKe";
        private void applyYingke()
        {
            BeautyParams yingke = new BeautyParams();
            yingke.setMasterLevel(1.0);
            yingke.setStyle("fennen2");
            yingke.setIntensity(0.5);
            yingke.setColorLevel(0.6);
            yingke.setBlurLevel(3.0);
            yingke.setCheekThinning(0.5);
            yingke.setEyeEnlarging(0.65);
            applyParams(yingke);
            params.setPresetIndex(4);
        }
        // "ShangTang";
        private void applyShangtang()
        {
            BeautyParams shangtang = new BeautyParams();
            shangtang.setMasterLevel(1.0);
            shangtang.setStyle("fennen2");
            shangtang.setIntensity(0.8);
            shangtang.setColorLevel(0.7);
            shangtang.setBlurLevel(4.2);
            shangtang.setEyeEnlarging(0.6);
            shangtang.setCheekThinning(0.3);
            applyParams(shangtang);
            params.setPresetIndex(5);
        }
        // "BiaoZhun";
        private void applyBiaozhun()
        {
            BeautyParams biaozhun = new BeautyParams();
            biaozhun.setMasterLevel(1.0);
            biaozhun.setStyle("ziran5");
            biaozhun.setIntensity(0.55);
            biaozhun.setColorLevel(0.2);
            biaozhun.setRedLevel(0.65);
            biaozhun.setBlurLevel(3.3);
            biaozhun.setCheekSmall(0.05);
            biaozhun.setCheekThinning(0.1);
            applyParams(biaozhun);
            params.setPresetIndex(6);
        }
    };

    @Override
    public void selectPreset(String key)
    {
        // A null key makes the default object params again and marks no preset; applyParams then
        // copies that object onto itself.
        if (key == null) {
            params = defaultParams;
            applyParams(params);
            params.setPresetIndex(-1);
            return;
        }
        // execute preset
        Runnable run = presets.get(key);
        // An unknown key is ignored, and params and the preset index stay as they were.
        if (run != null) run.run();
    }

    @Override
    public void setSelectedIndex(int _select_index)
    { selectedIndex = _select_index; }

    @Override
    public void setDefaultKey(String key)
    { Defaults.defaultKey = key; }

    @Override
    public void setMode(int _mode)
    { mode = _mode; }

    @Override
    public void setIntensity(double value)
    { params.setIntensity(value); }

    @Override
    public void setTuning(@NonNull String key, double value)
    {
        // Unknown keys are dropped silently; known keys write to defaultParams through the setter
        // table.
        if (levelSetters.containsKey(key))
            levelSetters.get(key).setValue(value);
    }

    /**
     * Copies style and intensity into params, then every tuning level of _p through setTuning, so
     * each key goes through the same table the UI uses. Example: passing the Kuaishou object sets
     * color_level to 0.5 and cheek_v to 0.08. Passing params itself, as selectPreset(null) does,
     * writes each value back onto itself.
     */
    public void applyParams(final BeautyParams _p)
    {
        params.setStyle(_p.getStyle());
        params.setIntensity(_p.getIntensity());
        setTuning("color_level", _p.getColorLevel());
        setTuning("blur_level", _p.getBlurLevel());
        setTuning("red_level", _p.getRedLevel());
        setTuning("sharpen", _p.getSharpen());
        setTuning("eye_bright", _p.getEyeBright());
        setTuning("tooth_whiten", _p.getToothWhiten());
        setTuning("remove_pouch_strength", _p.getRemovePouchStrength());
        setTuning("remove_nasolabial_folds_strength", _p.getRemoveNasolabialFoldsStrength());
        setTuning("face_shape_level", _p.getSharpen());
        setTuning("cheek_thinning", _p.getCheekThinning());
        setTuning("cheek_v", _p.getCheekV());
        setTuning("cheek_long", _p.getCheekLong());
        setTuning("cheek_circle", _p.getCheekCircle());
        setTuning("cheek_narrow", _p.getCheekNarrow());
        setTuning("cheek_short", _p.getCheekShort());
        setTuning("cheek_small", _p.getCheekSmall());
        setTuning("intensity_cheekbones", _p.getIntensityCheekbones());
        setTuning("intensity_lower_jaw", _p.getIntensityLowerJaw());
        setTuning("eye_enlarging", _p.getEyeEnlarging());
        setTuning("intensity_eye_circle", _p.getIntensityEyeCircle());
        setTuning("intensity_chin", _p.getIntensityChin());
        setTuning("intensity_forehead", _p.getIntensityForehead());
        setTuning("intensity_nose", _p.getIntensityNose());
        setTuning("intensity_mouth", _p.getIntensityMouth());
        setTuning("intensity_canthus", _p.getIntensityCanthus());
        setTuning("intensity_eye_space", _p.getIntensityEyeSpace());
        setTuning("intensity_eye_rotate", _p.getIntensityEyeRotate());
        setTuning("intensity_long_nose", _p.getIntensityLongNose());
        setTuning("intensity_philtrum", _p.getIntensityPhiltrum());
        setTuning("intensity_smile", _p.getIntensitySmile());
    }

    /**
     * Callback for the UI: onToggle relays the toggle state unchanged, and onMode receives the
     * mode given to applyStyle.
     */
    public interface BeautyListener
    {
        void onMode(int select);
        void onToggle(boolean enable);
    }
}
