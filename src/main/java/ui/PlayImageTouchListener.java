package ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.altevel.prank.sound.haircut.SoundActivity;

import databinding.SoundBinding;

/**
 * A tap on the sound's image works as the play button. The touch's start is kept in x1/y1, and a
 * touch that moved further than a tap does nothing.
 */
public class PlayImageTouchListener implements View.OnTouchListener {
    private final SoundActivity activity;

    public PlayImageTouchListener(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.x1 = event.getX();
            activity.y1 = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - activity.x1) < slop && Math.abs(event.getY() - activity.y1) < slop)
                ((SoundBinding) activity.binding).btnPlay.performClick();
        }
        return true;
    }
}
