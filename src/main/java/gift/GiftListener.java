package gift;

import com.lorrivex.golive.bean.Bob;

/** Told when the quick-send button sends its gift again. */
public interface GiftListener {
    void onSendBob(Bob bob);
}
