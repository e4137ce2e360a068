package app.beauty;

/** One filter of the beauty panel: its name (the renderer's filter_name), icon, label and level. */
public class FilterItem {
    /** The level a filter starts at when picked, as the fallback params give their filter. */
    private static final double DEFAULT_INTENSITY = 0.4;

    private final String style;
    private final int icon;
    private final int label;
    private double intensity;

    public FilterItem(String style, int icon, int label) {
        this(style, icon, label, DEFAULT_INTENSITY);
    }

    public FilterItem(String style, int icon, int label, double intensity) {
        this.style = style;
        this.icon = icon;
        this.label = label;
        this.intensity = intensity;
    }

    public String getStyle() {
        return style;
    }

    public int getIcon() {
        return icon;
    }

    public int getLabel() {
        return label;
    }

    public double getIntensity() {
        return intensity;
    }

    public void setIntensity(double intensity) {
        this.intensity = intensity;
    }
}
