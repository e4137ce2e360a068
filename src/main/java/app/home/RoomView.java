package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The room screen as the barrage handler sees it: it opens a user's card and asks the user to
 * confirm a jump to another room. The room overlay fragment implements it.
 */
public interface RoomView {

    void showSubInfo(long useridx);

    /** The callback gets the button pressed: -1 (positive) confirms. */
    void showTransportDialog(String message, Function1<? super Integer, Unit> onTransportClick);
}
