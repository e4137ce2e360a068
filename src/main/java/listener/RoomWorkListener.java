package listener;

import com.lorrivex.golive.bean.RoomSub;

/**
 * The room user chooser's answers to the chat input: a user picked after "@" is mentioned, a
 * cancelled choice drops the "@"; picking from the room list opens the gift panel or the chat.
 */
public interface RoomWorkListener {

    void onMentionUser(RoomSub sub);

    void removeAtPrefix();

    void onSubAtClick(RoomSub sub);

    void onSubChooser(RoomSub sub, int position);
}
