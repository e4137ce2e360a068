package analytics;

/**
 * The user properties sent with analytics events. There is no analytics service here; the level
 * is kept only for the session.
 */
public class UserTracker {

    private static final UserTracker INSTANCE = new UserTracker();

    private int level;

    public static UserTracker getInstance() {
        return INSTANCE;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
