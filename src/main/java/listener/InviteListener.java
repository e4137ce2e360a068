package listener;

/**
 * Told when the state of a live invitation changes.
 */
public interface InviteListener {

    void onInviteStateChanged();
}
