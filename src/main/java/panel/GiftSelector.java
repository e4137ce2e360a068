package panel;

import com.lorrivex.golive.bean.Bob;
import com.lorrivex.golive.bean.RoomSub;

import java.util.ArrayList;
import java.util.List;

/**
 * What the gift panel is about to send: the gift picked in the pager and the room user it goes to.
 * One of each is held; picking another replaces it.
 */
public class GiftSelector {
    private static final GiftSelector INSTANCE = new GiftSelector();

    private final List<Bob> selectedGifts = new ArrayList<>();
    private final List<RoomSub> selectedRoomSubs = new ArrayList<>();

    public static GiftSelector getInstance() {
        return INSTANCE;
    }

    public List<Bob> getSelectedGifts() {
        return selectedGifts;
    }

    public List<RoomSub> getSelectedRoomSubs() {
        return selectedRoomSubs;
    }

    /** The receiver of the next gift; null clears it. */
    public void select(RoomSub sub) {
        selectedRoomSubs.clear();
        if (sub != null) {
            selectedRoomSubs.add(sub);
        }
    }

    /** The gift picked in the pager; null clears it. */
    public void selectGift(Bob gift) {
        selectedGifts.clear();
        if (gift != null) {
            selectedGifts.add(gift);
        }
    }
}
