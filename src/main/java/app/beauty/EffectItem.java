package app.beauty;

/** One style preset of the beauty panel: its key in BeautyControl.presets, icon and label. */
public class EffectItem {
    private final String key;
    private final int icon;
    private final int label;

    public EffectItem(String key, int icon, int label) {
        this.key = key;
        this.icon = icon;
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }

    public int getLabel() {
        return label;
    }
}
