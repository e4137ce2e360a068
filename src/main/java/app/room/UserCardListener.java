package app.room;

import com.lorrivex.golive.bean.RoomSub;

/**
 * What the user card (SubInfoDFBtt) hands back to the screen that opened it: a follow that went
 * through, and the gift, chat and kick buttons for the room user on the card.
 */
public interface UserCardListener {

    /** follow is true for a follow, false for an unfollow. */
    void onFollowChanged(long userIdx, boolean follow);

    void onGift(RoomSub sub);

    /** fanState is 0 when the user is already followed, 1 otherwise. */
    void onChat(RoomSub sub, int fanState);

    void onKickOut(RoomSub sub);
}
