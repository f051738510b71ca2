package ui;

import com.altevel.prank.sound.haircut.R;
import com.altevel.prank.sound.haircut.SoundActivity;

import databinding.SoundBinding;

/**
 * What the sound screen shows once its sound stops, by pausing, ending or failing: the play
 * button in its idle state and the image still.
 */
public class SoundPlayerCallback {
    private final SoundActivity activity;

    public SoundPlayerCallback(SoundActivity activity) {
        this.activity = activity;
    }

    public void onFinished() {
        ((SoundBinding) activity.binding).btnPlay.setImageResource(R.drawable.ic_play);
        ((SoundBinding) activity.binding).ivPlay.clearAnimation();
    }
}
