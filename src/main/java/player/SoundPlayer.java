package player;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;

import ui.SoundPlayerCallback;

/**
 * One sound's MediaPlayer and where it plays from: a raw resource (sourceType 2, with context and
 * resId) or a file (sourceType 1). SoundActivity.prepareMedia builds mediaPlayer and sets prepared;
 * the Player*Listener classes hand the player's events back here and to callback.
 */
public class SoundPlayer {
    public Context context;
    public int resId;
    public File file;
    public int sourceType;
    public MediaPlayer mediaPlayer;
    public boolean prepared;
    public SoundPlayerCallback callback;

    /**
     * Releases the MediaPlayer, if there is one, so that the next prepareMedia builds a new one.
     */
    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
