package effect;

import sticker.PropSticker;
import sticker.StickerTarget;

/** The live pusher's side of the sticker panel's listener (LiveFt): a picked sticker goes on to onStickerSelected. */
public interface StickerListener extends StickerTarget {

    void onStickerSelected(PropSticker sticker);

    @Override
    default void onSelected(PropSticker sticker) {
        onStickerSelected(sticker);
    }
}
