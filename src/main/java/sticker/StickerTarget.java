package sticker;

import listener.SelectedListener;

/** What the room hands the prop sticker panel as its listener: the live pusher. */
public interface StickerTarget extends SelectedListener {
}
