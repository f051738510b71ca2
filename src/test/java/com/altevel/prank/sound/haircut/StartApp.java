package com.altevel.prank.sound.haircut;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README), not one of the tests: starts the app under Robolectric as the
 * phone's launcher does, follows each screen that it opens by itself and prints the one that it
 * settles on, with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = null;
        for (; next != null; next = shadowOf(screen).getNextStartedActivity()) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            Screens.settle();
            System.out.println("Opened " + type.getName());
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("It shows: " + Screens.texts(screen.getWindow().getDecorView()));
    }
}
