/*
 * A seek bar that, while a finger is on it, draws its current progress as a bold white number
 * beside the thumb. onTouchEvent sets the touching flag on press and clears it on release or
 * cancel, then hands the event on to the base class. onDraw reads that flag after the normal
 * drawing to decide whether to paint the label.
 */
package com.altevel.prank.sound.haircut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

public class MySeekbar extends AppCompatSeekBar {
    /**
     * Set true on ACTION_DOWN and false on ACTION_UP or ACTION_CANCEL, and onDraw paints the label
     * only while it is true. Because it is public, other code can also change it.
     */
    public boolean touching = false;

    public MySeekbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touching) {
            float thumbX, thumbY;
            // The label sits right of the thumb centre; single digits get a wider offset
            int position = (int) ((int) getThumb().getBounds().exactCenterX()
                    + (getProgress() < 10 ? getThumb().getIntrinsicWidth() * 0.375 : getThumb().getIntrinsicWidth() / 4));
            thumbX = position;
            // The baseline sits at 70% of the view height, so a 100-pixel-tall bar puts the text
            // baseline at y = 70.
            thumbY = (int) (getHeight() * 0.7);
            Paint paint = new Paint();
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setColor(Color.WHITE);
            // The target width in pixels is 30 for one-digit progress and 60 otherwise, so
            // progress 7 gets a narrower label than 42.
            float labelWidth = getProgress() < 10 ? 30 : 60;
            String text = String.valueOf(getProgress());
            // Grow the text size until the label reaches the target width
            for (int i = 1; ; i++) {
                paint.setTextSize(i);
                // The loop ends at the first whole text size whose measured width reaches
                // labelWidth, which makes the label width roughly constant whatever the density.
                if (paint.measureText(text) >= labelWidth) {
                    break;
                }
            }
            canvas.drawText(String.valueOf(getProgress()), thumbX, thumbY, paint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        // Returning the base result keeps dragging working, because the flag only affects drawing.
        return super.onTouchEvent(event);
    }
}
