package panel;

import com.lorrivex.golive.bean.Bob;

import gift.GiftListener;

/**
 * The gift panel's actions in the room: a gift chosen to send, the panel closed with its current
 * gift (the quick-send button takes it), the recharge asked for. The quick-send button's resend
 * (GiftListener) is a gift chosen to send again; the panel's buttons (BobPanelClickListener) go on
 * to the room's names.
 */
public interface RoomActionListener extends BobPanelClickListener, GiftListener {

    void onGiftSelected(Bob bob);

    void onQuickSendResult(Bob bob);

    void onPermissionRequired();

    @Override
    default void onSendBob(Bob bob) {
        onGiftSelected(bob);
    }

    @Override
    default void onSend(Bob bob) {
        onGiftSelected(bob);
    }

    @Override
    default void onHide(Bob bob) {
        onQuickSendResult(bob);
    }

    /** The panel's cancel button is its recharge entry. */
    @Override
    default void onCancel() {
        onPermissionRequired();
    }
}
