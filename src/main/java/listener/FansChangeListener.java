package listener;

/**
 * Told when the follow state with a user changes; isEach is true when both follow each other.
 */
public interface FansChangeListener {

    void onFollowChanged(long userIdx, boolean isEach);
}
