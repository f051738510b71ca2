package ui;

import android.view.animation.Animation;

import com.altevel.prank.sound.haircut.SoundActivity;

import databinding.SoundBinding;

/**
 * Starts the sound image's bounce again each time it ends, for as long as the sound plays.
 */
public class SoundAnimationListener implements Animation.AnimationListener {
    private final SoundActivity activity;

    public SoundAnimationListener(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (activity.player.isPlaying())
            ((SoundBinding) activity.binding).ivPlay.startAnimation(animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
