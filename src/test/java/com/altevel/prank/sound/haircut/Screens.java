package com.altevel.prank.sound.haircut;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import tasks.TaskDispatchers;

/**
 * Test helpers that drive the screens as a user does.
 */
class Screens {
    /**
     * Waits for the background task that loads the hair categories, then runs what it posted to
     * the main thread and the layout that follows.
     */
    static void settle() throws Exception {
        TaskDispatchers.IO.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return main;
    }

    /**
     * The view of a category on the main screen, scrolled to as a user does.
     */
    static View category(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.rcv_main__list_category);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A sound's item in a category's row of sounds on the main screen.
     */
    static View sound(MainActivity main, int category, int sound) {
        return ((LinearLayout) category(main, category).findViewById(R.id.lnl_sounds)).getChildAt(sound);
    }

    /**
     * Opens a sound from the main screen as a tap does, and the SoundActivity that it starts.
     */
    static SoundActivity openSound(int category, int sound) throws Exception {
        MainActivity main = startMain();
        sound(main, category, sound).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SoundActivity.class, intent).setup().get();
    }

    /**
     * Picks an item of the main screen's more menu and returns the screen that it starts.
     */
    static Intent chooseMoreItem(MainActivity main, int item) {
        main.findViewById(R.id.iv_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The texts of the shown text views under a view, in order.
     */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
