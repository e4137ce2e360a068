package app.beauty;

/** One skin or face-shape level of the beauty panel: its key, label and icons (normal, selected). */
public class FaceShapeItem {
    private final String key;
    private final int label;
    private final int normalIcon;
    private final int selectedIcon;

    public FaceShapeItem(String key, int label, int normalIcon, int selectedIcon) {
        this.key = key;
        this.label = label;
        this.normalIcon = normalIcon;
        this.selectedIcon = selectedIcon;
    }

    public String getKey() {
        return key;
    }

    public int getLabel() {
        return label;
    }

    public int getIcon(boolean selected) {
        return selected ? selectedIcon : normalIcon;
    }
}
