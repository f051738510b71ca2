/*
 * Checks under Robolectric how the app starts. The splash screen applies the saved ad consent and
 * opens the language screen with the main screen queued next, or goes straight to the main screen
 * for premium users. A picked language is saved and shown on the next screen. The main screen's
 * language menu queues the splash screen instead. LanguageActivity.nextActivity and the IAPUtils
 * premium flag are static or singleton state shared across tests, so each test sets or restores
 * what it relies on.
 */
package com.altevel.prank.sound.haircut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.example.language_module.LanguageActivity;
import com.google.android.gms.ads.ez.EzAdControl;
import com.google.android.gms.ads.ez.IAPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The splash screen, the language screen and the saved language.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * IAPUtils offers only isPremium, so the private field of the shared instance is written by
     * reflection, and the value lasts until it is set again.
     */
    private static void setPremium(boolean premium) throws Exception {
        Field field = IAPUtils.class.getDeclaredField("premium");
        field.setAccessible(true);
        field.set(IAPUtils.getInstance(), premium);
    }

    @Test
    public void splashAppliesConsentAndOpensLanguageScreenWithMainNext() {
        // The consent is written before the splash is built, because the test expects the splash
        // to read it while starting and pass it to the shared EzAdControl.
        RuntimeEnvironment.getApplication().getSharedPreferences("ads", 0).edit().putBoolean("consent", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(EzAdControl.getInstance(splash).hasConsent());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), LanguageActivity.nextActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensMainForPremiumUsers() throws Exception {
        setPremium(true);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            setPremium(false);
        }
    }

    @Test
    public void pickedLanguageIsSavedAndNextScreenShowsIt() throws Exception {
        // The field is static, so it is set here rather than left to whatever an earlier test
        // stored.
        LanguageActivity.nextActivity = MainActivity.class.getName();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The list has no id, so it is reached as the first child of the content view.
        ListView list = (ListView) ((android.view.ViewGroup) language.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Arrays.asList("English", "español"), Screens.texts(list));

        // Position 1 is "español", as the assertion above shows.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(language.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Screens.settle();
        // MainActivity reads the saved language, as on every later start.
        assertEquals("Cortapelos", Screens.texts(Screens.category(main, 0)).get(0));
    }

    @Test
    public void languageMenuOpensLanguageScreenWithSplashNext() throws Exception {
        MainActivity main = Screens.startMain();
        assertEquals(LanguageActivity.class.getName(), Screens.chooseMoreItem(main, R.id.menu_language).getComponent().getClassName());
        assertEquals(SplashActivity.class.getName(), LanguageActivity.nextActivity);
    }
}
