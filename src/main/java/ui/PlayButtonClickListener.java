package ui;

import android.os.CountDownTimer;
import android.view.View;

import com.altevel.prank.sound.haircut.R;
import com.altevel.prank.sound.haircut.SoundActivity;

import databinding.SoundBinding;

/**
 * The play button. When idle it plays the sound, after a countdown in the delay row when a delay
 * is chosen; while the sound plays it pauses it; during the countdown it cancels it.
 */
public class PlayButtonClickListener implements View.OnClickListener {
    private final SoundActivity activity;

    public PlayButtonClickListener(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SoundBinding binding = (SoundBinding) activity.binding;
        long delay = activity.timeStamp[activity.selected];
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
            binding.lnlDelay.setVisibility(View.GONE);
        } else if (activity.player.isPlaying()) {
            activity.player.mediaPlayer.pause();
            activity.player.callback.onFinished();
        } else if (delay > 0) {
            binding.lnlDelay.setVisibility(View.VISIBLE);
            activity.countDownTimer = new CountDownTimer(delay * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.tvDelayTime.setText((millisUntilFinished + 999) / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    activity.countDownTimer = null;
                    binding.lnlDelay.setVisibility(View.GONE);
                    play(binding);
                }
            }.start();
        } else {
            play(binding);
        }
    }

    private void play(SoundBinding binding) {
        SoundActivity.prepareMedia(activity);
        // A file that could not be read leaves no player to start.
        if (!activity.player.prepared)
            return;
        activity.player.mediaPlayer.start();
        binding.btnPlay.setImageResource(R.drawable.ic_pause);
        binding.ivPlay.startAnimation(activity.bounceAnimation);
    }
}
