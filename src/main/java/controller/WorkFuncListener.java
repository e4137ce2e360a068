package controller;

import app.home.RoomView;
import callback.ErrorCallback;

/**
 * What the room's panels ask of the room fragment besides the user card: open a link, the cash
 * balance changed. The bodies every room fragment shares are in WorkFuncHelper. It is also the
 * room as the barrage handler sees it (RoomView): the user card and the jump to another room.
 */
public interface WorkFuncListener extends RoomView {

    void onUrlAction(String url, ErrorCallback callback);

    void onCashChanged(Long cash);
}
