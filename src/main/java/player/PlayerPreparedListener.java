package player;

import android.media.MediaPlayer;

/**
 * Marks the player as prepared once its MediaPlayer says so.
 */
public class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    private final SoundPlayer player;

    public PlayerPreparedListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        player.prepared = true;
    }
}
