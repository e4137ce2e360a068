/*
 * Receives the PropSticker that was picked, through its single method.
 */
package listener;

import sticker.PropSticker;

public interface SelectedListener {

    void onSelected(PropSticker sticker);
}
