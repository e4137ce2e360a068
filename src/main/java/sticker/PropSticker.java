package sticker;

/**
 * One face sticker of the live camera: its icon (a built-in drawable, or a picture URL), where its
 * bundle is downloaded from and kept, whether the user owns it, and the download state.
 */
public class PropSticker {

    private final int iconResId;

    private final String picture;

    private final String remote;

    private final String local;

    private final boolean available;

    private boolean downloaded;

    private int progress;

    public PropSticker(int iconResId, String picture, String remote, String local, boolean available, boolean downloaded, int progress) {
        this.iconResId = iconResId;
        this.picture = picture;
        this.remote = remote;
        this.local = local;
        this.available = available;
        this.downloaded = downloaded;
        this.progress = progress;
    }

    public int iconResId() {
        return iconResId;
    }

    public String iconUrl() {
        return picture;
    }

    public String getRemote() {
        return remote;
    }

    public String getLocal() {
        return local;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public int progress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The camera parameter that applies the sticker: its bundle file, or "" (no sticker) for the
     * built-in "remove" item.
     */
    public String getParam() {
        return local == null ? "" : local;
    }
}
