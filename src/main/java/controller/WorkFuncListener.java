package controller;

import callback.ErrorCallback;

/**
 * What the room's panels ask of the room fragment besides the user card: open a link, the cash
 * balance changed. The bodies every room fragment shares are in WorkFuncHelper.
 */
public interface WorkFuncListener {

    void onUrlAction(String url, ErrorCallback callback);

    void onCashChanged(Long cash);
}
