package ui;

import android.widget.CompoundButton;

import com.altevel.prank.sound.haircut.SoundActivity;

/**
 * The loop switch: kept in looped for each player that prepareMedia builds, and applied at once to
 * the current one.
 */
public class LoopCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final SoundActivity activity;

    public LoopCheckedChangeListener(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.looped = isChecked;
        if (activity.player.mediaPlayer != null)
            activity.player.mediaPlayer.setLooping(isChecked);
    }
}
