package listener;

/**
 * The common handling of a follow made from a room user list's card. The follow request itself has
 * already updated the fan set (FansManager) and told the room socket; the card and the room's
 * follow button redraw from the fan set, so the list has nothing more to change.
 */
public final class FollowChangeHelper {

    private FollowChangeHelper() {
    }

    public static void notifyFollowChanged(FollowChangeListener listener, long userIdx, boolean follow) {
    }
}
