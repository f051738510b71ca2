package player;

import android.media.MediaPlayer;
import android.util.Log;

/**
 * A failed MediaPlayer is released, so that the next play builds a new one, and the player's
 * callback is told that the sound stopped.
 */
public class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    private final SoundPlayer player;

    public PlayerErrorListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("SoundPlayer", "MediaPlayer error " + what + ", " + extra);
        player.reset();
        player.callback.onFinished();
        return true;
    }
}
