/*
 * Holds the sound screen's views in final fields set once by the constructor, so each listener
 * reads them through activity.binding after a cast instead of looking them up.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.altevel.prank.sound.haircut.MySeekbar;

/**
 * The views of activity_sound that SoundActivity and its listeners use, as
 * SoundActivity.createViewBinding finds them.
 */
public class SoundBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * PlayButtonClickListener swaps its image between ic_play and ic_pause, and a tap on ivPlay
     * reaches it through performClick.
     */
    public final ImageView btnPlay;
    public final ImageView ivBack;
    public final ImageView ivPlay;
    /**
     * Shown only while a delay counts down, with the seconds left in tvDelayTime.
     */
    public final LinearLayout lnlDelay;
    public final MySeekbar seekVolume;
    /**
     * Its position indexes SoundActivity's timeStamp through DelayItemSelectedListener.
     */
    public final Spinner spinnerDelay;
    public final Switch swLoop;
    public final TextView tvDelayTime;
    public final TextView tvTitle;

    public SoundBinding(RelativeLayout rootView, ImageView btnPlay, ImageView ivBack, ImageView ivPlay,
                        LinearLayout lnlDelay, MySeekbar seekVolume, Spinner spinnerDelay, Switch swLoop,
                        TextView tvDelayTime, TextView tvTitle) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.ivBack = ivBack;
        this.ivPlay = ivPlay;
        this.lnlDelay = lnlDelay;
        this.seekVolume = seekVolume;
        this.spinnerDelay = spinnerDelay;
        this.swLoop = swLoop;
        this.tvDelayTime = tvDelayTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
