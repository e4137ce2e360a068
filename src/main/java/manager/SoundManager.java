package manager;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

/**
 * Plays one sound at a time: a gift's sound from its address, or a sound of the app's own. A new
 * sound stops the one playing.
 */
public class SoundManager {

    private static MediaPlayer player;

    /**
     * Plays the sound at the address; an empty address plays nothing.
     */
    public static synchronized void play(String url) {
        stop();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            mediaPlayer.prepareAsync();
            player = mediaPlayer;
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
    }

    /**
     * Plays a raw resource and runs onEnd when it has played to the end.
     */
    public static synchronized void playRaw(Context context, int rawRes, Runnable onEnd) {
        stop();
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawRes);
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            stop();
            if (onEnd != null) {
                onEnd.run();
            }
        });
        mediaPlayer.start();
        player = mediaPlayer;
    }

    public static synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
