package player;

import android.media.MediaPlayer;

/**
 * Buffering updates of the player's MediaPlayer. Its sounds are the app's own resources and files,
 * which need no buffering, so there is nothing to do with them.
 */
public class PlayerBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    private final SoundPlayer player;

    public PlayerBufferingListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
