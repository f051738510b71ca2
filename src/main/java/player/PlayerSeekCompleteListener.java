package player;

import android.media.MediaPlayer;

/**
 * Ends of seeks of the player's MediaPlayer. The app never seeks, so there is nothing to do with them.
 */
public class PlayerSeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    private final SoundPlayer player;

    public PlayerSeekCompleteListener(SoundPlayer player) {
        this.player = player;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }
}
