package listener;

import com.lorrivex.golive.bean.RoomSub;

/**
 * The screen that opened a room user list: a user picked from a card (gift, or chat with the
 * card's flag), a user picked from the list when the list is a picker, or the picker cancelled.
 * A room screen opens the list as a room list, so picking and cancelling do not reach it.
 */
public interface SubSelectListener {

    void onUserSelected(RoomSub sub);

    void onUserSelectedAt(RoomSub sub, int currentPosition);

    default void onSubSelected(RoomSub sub) {
    }

    default void onCancelled() {
    }
}
