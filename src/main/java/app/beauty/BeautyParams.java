/*
 * Holds one set of filter and beauty levels as a Gson-mapped bean: each field carries the JSON key
 * it is read from and written to, and each accessor reads or writes one field with no checks or
 * clamping. Because Gson builds the object through its no-argument constructor, a key absent from
 * the JSON leaves the field at its starting value. getDefaultMode is the one method with logic: it
 * looks this filter's name up in BeautyPresets' filter list.
 */
package app.beauty;

import com.google.gson.annotations.SerializedName;

/**
 * The face beauty settings: the filter and every level handed to the renderer. Its JSON form (saved
 * under "face_beauty_param") uses the renderer's snake_case keys, which BeautyPresets.buildFilterParams
 * reads back. The panel's style and intensity are the filter's name and level under other names.
 */
public class BeautyParams {

    /**
     * Starts as "origin"; Gson runs this initializer through the default constructor, so JSON
     * without filter_name keeps "origin" rather than null. Renaming the field is harmless, but
     * changing the key string stops JSON saved earlier from filling it.
     */
    @SerializedName("filter_name")
    private String filterName = "origin";
    /**
     * Backs both getFilterLevel and getIntensity; a value set through setIntensity is saved under
     * filter_level.
     */
    @SerializedName("filter_level")
    private double filterLevel;
    /**
     * The levels from here down start at 0.0 and stay there when their key is absent from the
     * JSON; nothing in this class limits their range.
     */
    @SerializedName("blur_level")
    private double blurLevel;
    @SerializedName("color_level")
    private double colorLevel;
    @SerializedName("red_level")
    private double redLevel;
    @SerializedName("sharpen")
    private double sharpen;
    @SerializedName("eye_bright")
    private double eyeBright;
    @SerializedName("tooth_whiten")
    private double toothWhiten;
    @SerializedName("remove_pouch_strength")
    private double removePouchStrength;
    @SerializedName("remove_nasolabial_folds_strength")
    private double removeNasolabialFoldsStrength;
    /**
     * The cheek fields are separate keys; nothing here makes them exclusive, so several can be
     * nonzero at once.
     */
    @SerializedName("cheek_thinning")
    private double cheekThinning;
    @SerializedName("cheek_v")
    private double cheekV;
    @SerializedName("cheek_long")
    private double cheekLong;
    @SerializedName("cheek_circle")
    private double cheekCircle;
    @SerializedName("cheek_narrow")
    private double cheekNarrow;
    @SerializedName("cheek_short")
    private double cheekShort;
    @SerializedName("cheek_small")
    private double cheekSmall;
    @SerializedName("intensity_cheekbones")
    private double intensityCheekbones;
    /**
     * Without the annotation, Gson would use the camelCase field name, intensityLowerJaw, and no
     * longer match the snake_case key intensity_lower_jaw.
     */
    @SerializedName("intensity_lower_jaw")
    private double intensityLowerJaw;
    @SerializedName("eye_enlarging")
    private double eyeEnlarging;
    @SerializedName("intensity_eye_circle")
    private double intensityEyeCircle;
    @SerializedName("intensity_chin")
    private double intensityChin;
    @SerializedName("intensity_forehead")
    private double intensityForehead;
    @SerializedName("intensity_nose")
    private double intensityNose;
    @SerializedName("intensity_mouth")
    private double intensityMouth;
    @SerializedName("intensity_canthus")
    private double intensityCanthus;
    @SerializedName("intensity_eye_space")
    private double intensityEyeSpace;
    @SerializedName("intensity_eye_rotate")
    private double intensityEyeRotate;
    @SerializedName("intensity_long_nose")
    private double intensityLongNose;
    @SerializedName("intensity_philtrum")
    private double intensityPhiltrum;
    @SerializedName("intensity_smile")
    private double intensitySmile;
    /**
     * Has a setter but no getter; Gson reads the field directly, so the value still appears in the
     * JSON.
     */
    @SerializedName("face_shape_level")
    private double faceShapeLevel;
    /**
     * Like faceShapeLevel, this is written only through its setter and leaves the class through
     * the JSON form.
     */
    @SerializedName("master_level")
    private double masterLevel;
    /**
     * Starts at -1, below every list index, and a JSON without preset_index keeps -1 through the
     * initializer.
     */
    @SerializedName("preset_index")
    private int presetIndex = -1;
    /**
     * An Integer, so it starts null, unlike presetIndex. Gson's default settings leave a null
     * field out of the JSON, and a JSON without style_index reads back as null.
     */
    @SerializedName("style_index")
    private Integer styleIndex;

    public String getFilterName() {
        return filterName;
    }

    /**
     * Stored as given, without checking it against the filter list; getDefaultMode then returns 0
     * for an unknown name.
     */
    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    /**
     * Same field as getFilterName, so the style and the filter name can never differ.
     */
    public String getStyle() {
        return filterName;
    }

    /**
     * Overwrites filterName; a later setFilterName overwrites the style in turn.
     */
    public void setStyle(String style) {
        this.filterName = style;
    }

    /**
     * Returns filterLevel, so setFilterLevel(0.7) followed by getIntensity() gives 0.7.
     */
    public double getIntensity() {
        return filterLevel;
    }

    public void setIntensity(double intensity) {
        this.filterLevel = intensity;
    }

    public double getFilterLevel() {
        return filterLevel;
    }

    public void setFilterLevel(double filterLevel) {
        this.filterLevel = filterLevel;
    }

    public double getBlurLevel() {
        return blurLevel;
    }

    public void setBlurLevel(double blurLevel) {
        this.blurLevel = blurLevel;
    }

    public double getColorLevel() {
        return colorLevel;
    }

    public void setColorLevel(double colorLevel) {
        this.colorLevel = colorLevel;
    }

    public double getRedLevel() {
        return redLevel;
    }

    public void setRedLevel(double redLevel) {
        this.redLevel = redLevel;
    }

    public double getSharpen() {
        return sharpen;
    }

    public void setSharpen(double sharpen) {
        this.sharpen = sharpen;
    }

    public double getEyeBright() {
        return eyeBright;
    }

    public void setEyeBright(double eyeBright) {
        this.eyeBright = eyeBright;
    }

    public double getToothWhiten() {
        return toothWhiten;
    }

    public void setToothWhiten(double toothWhiten) {
        this.toothWhiten = toothWhiten;
    }

    public double getRemovePouchStrength() {
        return removePouchStrength;
    }

    public void setRemovePouchStrength(double removePouchStrength) {
        this.removePouchStrength = removePouchStrength;
    }

    public double getRemoveNasolabialFoldsStrength() {
        return removeNasolabialFoldsStrength;
    }

    public void setRemoveNasolabialFoldsStrength(double removeNasolabialFoldsStrength) {
        this.removeNasolabialFoldsStrength = removeNasolabialFoldsStrength;
    }

    public double getCheekThinning() {
        return cheekThinning;
    }

    public void setCheekThinning(double cheekThinning) {
        this.cheekThinning = cheekThinning;
    }

    public double getCheekV() {
        return cheekV;
    }

    public void setCheekV(double cheekV) {
        this.cheekV = cheekV;
    }

    public double getCheekLong() {
        return cheekLong;
    }

    public void setCheekLong(double cheekLong) {
        this.cheekLong = cheekLong;
    }

    public double getCheekCircle() {
        return cheekCircle;
    }

    public void setCheekCircle(double cheekCircle) {
        this.cheekCircle = cheekCircle;
    }

    public double getCheekNarrow() {
        return cheekNarrow;
    }

    public void setCheekNarrow(double cheekNarrow) {
        this.cheekNarrow = cheekNarrow;
    }

    public double getCheekShort() {
        return cheekShort;
    }

    public void setCheekShort(double cheekShort) {
        this.cheekShort = cheekShort;
    }

    public double getCheekSmall() {
        return cheekSmall;
    }

    public void setCheekSmall(double cheekSmall) {
        this.cheekSmall = cheekSmall;
    }

    public double getIntensityCheekbones() {
        return intensityCheekbones;
    }

    public void setIntensityCheekbones(double intensityCheekbones) {
        this.intensityCheekbones = intensityCheekbones;
    }

    public double getIntensityLowerJaw() {
        return intensityLowerJaw;
    }

    public void setIntensityLowerJaw(double intensityLowerJaw) {
        this.intensityLowerJaw = intensityLowerJaw;
    }

    public double getEyeEnlarging() {
        return eyeEnlarging;
    }

    public void setEyeEnlarging(double eyeEnlarging) {
        this.eyeEnlarging = eyeEnlarging;
    }

    public double getIntensityEyeCircle() {
        return intensityEyeCircle;
    }

    public void setIntensityEyeCircle(double intensityEyeCircle) {
        this.intensityEyeCircle = intensityEyeCircle;
    }

    public double getIntensityChin() {
        return intensityChin;
    }

    public void setIntensityChin(double intensityChin) {
        this.intensityChin = intensityChin;
    }

    public double getIntensityForehead() {
        return intensityForehead;
    }

    public void setIntensityForehead(double intensityForehead) {
        this.intensityForehead = intensityForehead;
    }

    public double getIntensityNose() {
        return intensityNose;
    }

    public void setIntensityNose(double intensityNose) {
        this.intensityNose = intensityNose;
    }

    public double getIntensityMouth() {
        return intensityMouth;
    }

    public void setIntensityMouth(double intensityMouth) {
        this.intensityMouth = intensityMouth;
    }

    public double getIntensityCanthus() {
        return intensityCanthus;
    }

    public void setIntensityCanthus(double intensityCanthus) {
        this.intensityCanthus = intensityCanthus;
    }

    public double getIntensityEyeSpace() {
        return intensityEyeSpace;
    }

    public void setIntensityEyeSpace(double intensityEyeSpace) {
        this.intensityEyeSpace = intensityEyeSpace;
    }

    public double getIntensityEyeRotate() {
        return intensityEyeRotate;
    }

    public void setIntensityEyeRotate(double intensityEyeRotate) {
        this.intensityEyeRotate = intensityEyeRotate;
    }

    public double getIntensityLongNose() {
        return intensityLongNose;
    }

    public void setIntensityLongNose(double intensityLongNose) {
        this.intensityLongNose = intensityLongNose;
    }

    public double getIntensityPhiltrum() {
        return intensityPhiltrum;
    }

    public void setIntensityPhiltrum(double intensityPhiltrum) {
        this.intensityPhiltrum = intensityPhiltrum;
    }

    public double getIntensitySmile() {
        return intensitySmile;
    }

    public void setIntensitySmile(double intensitySmile) {
        this.intensitySmile = intensitySmile;
    }

    /**
     * No range check: the value is stored as given and serialized as face_shape_level.
     */
    public void setFaceShapeLevel(double faceShapeLevel) {
        this.faceShapeLevel = faceShapeLevel;
    }

    public void setMasterLevel(double masterLevel) {
        this.masterLevel = masterLevel;
    }

    /**
     * Reads back -1 until setPresetIndex or the JSON gives another value.
     */
    public int getPresetIndex() {
        return presetIndex;
    }

    public void setPresetIndex(int presetIndex) {
        this.presetIndex = presetIndex;
    }

    /**
     * Accepts null, which puts the index back in its starting state.
     */
    public void setStyleIndex(Integer styleIndex) {
        this.styleIndex = styleIndex;
    }

    /** The panel's starting mode: the label (string id) of this filter, 0 for a name no filter has. */
    public int getDefaultMode() {
        // Walks the list in order and stops at the first filter whose name equals filterName, so a
        // name listed twice yields the first entry's label.
        for (FilterItem item : BeautyPresets.getFilterItems()) {
            // The item's name is the receiver of equals, so a null filterName, as left by
            // setFilterName(null), matches nothing rather than throwing.
            if (item.getStyle().equals(filterName)) {
                return item.getLabel();
            }
        }
        // Reached for a name no filter has and for an empty list. Android resource ids are never
        // 0, so a caller gets no label from this value.
        return 0;
    }
}
