package listener;

import com.lorrivex.golive.bean.RoomSub;

import app.room.UserCardListener;

/**
 * What the user card (and the room's user lists) ask of the room: chat with the user, open the
 * gift panel for them, kick them out, and a follow made from the card. The shared bodies are in
 * SubListenerDefaults. The card's own names (UserCardListener) go on to the room's.
 */
public interface SubListener extends UserCardListener {

    /** Chat with the user; position is 0 for a fan, 1 otherwise. */
    void onSubChatAction(RoomSub sub, int position);

    /** The gift button of the card: the gift panel opens for this user. */
    void onSubMenuAction(RoomSub sub);

    void showKickOutDialog(RoomSub sub);

    void onUserFollowChanged(long followId, boolean follow);

    void onSubChanged(RoomSub sub);

    void onSubAction(RoomSub sub, int action);

    void onSubClicked(RoomSub sub);

    @Override
    default void onFollowChanged(long userIdx, boolean follow) {
        onUserFollowChanged(userIdx, follow);
    }

    @Override
    default void onGift(RoomSub sub) {
        onSubMenuAction(sub);
    }

    @Override
    default void onChat(RoomSub sub, int fanState) {
        onSubChatAction(sub, fanState);
    }

    @Override
    default void onKickOut(RoomSub sub) {
        showKickOutDialog(sub);
    }
}
