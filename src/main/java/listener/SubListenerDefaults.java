package listener;

import com.lorrivex.golive.bean.RoomSub;

import app.login.event.FansManager;

/**
 * The bodies of SubListener that every room fragment shares.
 */
public final class SubListenerDefaults {

    private SubListenerDefaults() {
    }

    public static void onSubChanged(SubListener listener, RoomSub sub) {
    }

    public static void onSubAction(SubListener listener, RoomSub sub, int action) {
    }

    /**
     * A follow or unfollow made from the card goes into the followed set, which the room's follow
     * button observes.
     */
    public static void onUserFollowChanged(SubListener listener, long followId, boolean follow) {
        if (follow) {
            FansManager.getInstance().addFan(followId, 0);
        } else {
            FansManager.getInstance().removeFan(followId);
        }
    }

    public static void onSubClicked(SubListener listener, RoomSub sub) {
    }
}
