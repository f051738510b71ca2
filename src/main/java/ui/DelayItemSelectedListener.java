package ui;

import android.view.View;
import android.widget.AdapterView;

import com.altevel.prank.sound.haircut.SoundActivity;

/**
 * The delay spinner: its position is the index into SoundActivity's timeLabel and timeStamp.
 */
public class DelayItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final SoundActivity activity;

    public DelayItemSelectedListener(SoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selected = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
