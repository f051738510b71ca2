/*
 * Starts MainActivity under Robolectric with the app's own assets and resources and waits, through
 * Screens, for the background copy and category load before each check. Checks go through what a
 * user sees: the visible texts of a row, clicks on its items and the intents they start.
 */
package com.altevel.prank.sound.haircut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.altevel.prank.sound.haircut.model.SoundModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The categories, opening a sound and the policy screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsHairCategoriesFromCopiedFilesBeforeBuiltInOnes() throws Exception {
        // A file that is there already is kept as it is.
        File kept = new File(RuntimeEnvironment.getApplication().getFilesDir(), "temp/sound/hair_dryer/hair_dryer_01.wav");
        // Written before the screen starts, so the copy finds it already there.
        kept.getParentFile().mkdirs();
        Files.writeString(kept.toPath(), "kept");

        MainActivity main = Screens.startMain();

        assertEquals(18, ((RecyclerView) main.findViewById(R.id.rcv_main__list_category)).getAdapter().getItemCount());
        // Checks that the copy filled the trimmer folder from assets.
        assertEquals(6, new File(MainActivity.soundDir + "hair_trimmer").list().length);
        assertEquals("kept", Files.readString(kept.toPath()));
        // A row reads as its category name and then each sound's name; Screens.texts skips hidden
        // views, so Locked appears only after a pro sound, here the first and the sixth.
        assertEquals(Arrays.asList("Hair Clipper", "Hair Clipper 1", "Locked", "Hair Clipper 2", "Hair Clipper 3",
                "Hair Clipper 4", "Hair Clipper 5", "Hair Clipper 6", "Locked"), Screens.texts(Screens.category(main, 0)));
        assertEquals("Hair Dryer", Screens.texts(Screens.category(main, 1)).get(0));
        assertEquals(Arrays.asList("Fart Sound", "Fart Sound 1", "Fart Sound 2", "Locked"),
                Screens.texts(Screens.category(main, 2)).subList(0, 4));
        // This category's row shows its name and no sound.
        assertEquals(Arrays.asList("Baby Cough"), Screens.texts(Screens.category(main, 9)));
    }

    @Test
    public void tappingSoundOpensItUnlessLocked() throws Exception {
        MainActivity main = Screens.startMain();

        // Sound 1 of category 2 is the locked Fart Sound 2, so its tap starts nothing.
        Screens.sound(main, 2, 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        Screens.sound(main, 2, 0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SoundActivity.class.getName(), intent.getComponent().getClassName());
        // The sound goes over as a Serializable extra, so SoundModel must stay Serializable.
        assertEquals("Fart Sound 1", ((SoundModel) intent.getSerializableExtra("KEY_PUSH_DATA")).getName());
    }

    @Test
    public void policyMenuShowsPolicyTextAndBackReturns() throws Exception {
        MainActivity main = Screens.startMain();
        // The intent that the menu starts is passed on, so the policy screen gets whatever extras
        // it carries.
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, Screens.chooseMoreItem(main, R.id.menu_policy))
                .setup().get();

        String text = Screens.texts(policy.findViewById(R.id.tv_content)).get(0);
        assertTrue(text.startsWith("Privacy Policy"));
        // A raw tag left in the shown text would fail here.
        assertFalse(text.contains("<"));
        policy.findViewById(R.id.iv_back).performClick();
        assertTrue(policy.isFinishing());
    }
}
