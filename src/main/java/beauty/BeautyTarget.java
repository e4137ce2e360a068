package beauty;

/** What the room hands the face beauty panel as its callback: the live pusher. */
public interface BeautyTarget extends SkinBeautyCallback {
}
