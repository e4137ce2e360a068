package callback;

/**
 * Handed along with a link the room is asked to open (WorkFuncListener.onUrlAction), for the
 * failure of that action.
 */
public interface ErrorCallback {
}
