package app.beauty;

/**
 * The range of one beauty level: its default, its middle (the level that changes nothing: 0.5 for
 * the two-way face levels, 0 otherwise) and its bounds.
 */
public class LevelRange {
    private final double defaultLevel;
    private final double middle;
    private final double min;
    private final double max;

    public LevelRange(double defaultLevel, double middle, double min, double max) {
        this.defaultLevel = defaultLevel;
        this.middle = middle;
        this.min = min;
        this.max = max;
    }

    public double getMiddle() {
        return middle;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
