package listener;

import com.lorrivex.golive.bean.RoomSub;

/**
 * The room user chooser's answers to the chat input: a user picked after "@" is mentioned, a
 * cancelled choice drops the "@"; picking from the room list opens the gift panel or the chat.
 * The user list's names (SubSelectListener) go on to the room's.
 */
public interface RoomWorkListener extends SubSelectListener {

    void onMentionUser(RoomSub sub);

    void removeAtPrefix();

    void onSubAtClick(RoomSub sub);

    void onSubChooser(RoomSub sub, int position);

    @Override
    default void onUserSelected(RoomSub sub) {
        onSubAtClick(sub);
    }

    @Override
    default void onUserSelectedAt(RoomSub sub, int currentPosition) {
        onSubChooser(sub, currentPosition);
    }

    @Override
    default void onSubSelected(RoomSub sub) {
        onMentionUser(sub);
    }

    @Override
    default void onCancelled() {
        removeAtPrefix();
    }
}
