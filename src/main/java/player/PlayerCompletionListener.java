package player;

import android.media.MediaPlayer;

/**
 * Tells the player's callback that the sound has ended, unless it loops.
 */
public class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    private final SoundPlayer player;

    public PlayerCompletionListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (!mp.isLooping())
            player.callback.onFinished();
    }
}
