package app.beauty;

import java.util.ArrayList;
import java.util.HashMap;

import beauty.SkinBeautyCallback;

/**
 * The data of the face beauty panel (FaceBeautyControlView): the item lists of its tabs, the levels
 * and the selection. Each change the panel makes is handed on to the callback, the live pusher.
 */
public abstract class BeautyBase {
    private SkinBeautyCallback callback;

    public void setCallback(SkinBeautyCallback callback) {
        this.callback = callback;
    }

    /** Hands one changed parameter on to the callback; without one the change stays here. */
    public void dispatch(String key, Object value) {
        if (callback != null) {
            callback.onBeautyParamChanged(key, value);
        }
    }

    public abstract void onToggle(boolean enable);

    public abstract ArrayList<FilterItem> getItems();

    public abstract ArrayList<EffectItem> getEffects();

    public abstract HashMap<String, Double> getValues();

    public abstract int getSelectedIndex();

    public abstract String getDefaultKey();

    public abstract int getMode();

    public abstract BeautyParams getParams();

    public abstract HashMap<String, LevelRange> getTuningMap();

    public abstract double getLevel(String key);

    public abstract ArrayList<FaceShapeItem> getFaceItems();

    public abstract ArrayList<FaceShapeItem> getSkinItems();

    public abstract ArrayList<FaceShapeItem> getBodyItems();

    public abstract void applyStyle(String style, double intensity, int mode);

    public abstract void selectPreset(String key);

    public abstract void setSelectedIndex(int index);

    public abstract void setDefaultKey(String key);

    public abstract void setMode(int mode);

    public abstract void setIntensity(double value);

    public abstract void setTuning(String key, double value);
}
