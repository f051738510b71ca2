package ui;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.altevel.prank.sound.haircut.SoundActivity;

/**
 * The volume bar sets the music stream's volume, whether a finger or a volume key moved it.
 */
public class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final SoundActivity activity;

    public VolumeSeekBarListener(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.amanager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
