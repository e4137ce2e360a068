package listener;

import com.lorrivex.golive.bean.RoomSub;

import app.room.UserCardListener;

/**
 * The room user lists' side of the user card. The card's gift, chat and kick buttons arrive under
 * the lists' own names: a gift picks the user, a chat picks the user with the card's flag, a kick
 * asks to kick.
 */
public interface FollowChangeListener extends UserCardListener {

    void onKickOutRequested(RoomSub sub);

    void onUserSelected(RoomSub sub);

    void onUserSelectedAt(RoomSub sub, int currentPosition);

    @Override
    default void onGift(RoomSub sub) {
        onUserSelected(sub);
    }

    @Override
    default void onChat(RoomSub sub, int fanState) {
        onUserSelectedAt(sub, fanState);
    }

    @Override
    default void onKickOut(RoomSub sub) {
        onKickOutRequested(sub);
    }
}
