/*
 * Opens Fart Sound 1 through the main screen before each test and drives SoundActivity through its
 * views, with Robolectric shadows for MediaPlayer, the clock, frames and the delay timer. Since
 * every sound lasts one second, moving the main clock past 1000 ms lets a sound end; tests read
 * state through the player's fields and the play button's image.
 */
package com.altevel.prank.sound.haircut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowCountDownTimer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import databinding.SoundBinding;

/**
 * Play and pause, loop, delay, volume and leaving the sound screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundActivityTest {
    private SoundActivity sound;
    private SoundBinding binding;

    @Before
    public void openFartSound1() throws Exception {
        // Robolectric plays nothing real: every sound lasts one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Frames come only as the test moves the clock, so that a bounce that goes on while the
        // sound loops does not move it on by itself.
        ShadowChoreographer.setPaused(true);
        // Category 2, sound 0 is the free Fart Sound 1, whose resource is fart_fart_1.
        sound = Screens.openSound(2, 0);
        binding = (SoundBinding) sound.binding;
    }

    /**
     * Runs what is due on the main thread while moving its clock, which is how a sound's end and
     * the bounce's frames arrive.
     */
    private static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The drawable resource the play button was last given: ic_play when idle, ic_pause while
     * playing.
     */
    private int buttonImage() {
        return shadowOf(binding.btnPlay.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playPausesAndEndsIdle() {
        binding.btnPlay.performClick();
        assertTrue(sound.player.isPlaying());
        assertEquals(R.raw.fart_fart_1, shadowOf(sound.player.mediaPlayer).getSourceResId());
        assertEquals(R.drawable.ic_pause, buttonImage());
        assertSame(sound.bounceAnimation, binding.ivPlay.getAnimation());

        binding.btnPlay.performClick();
        assertFalse(sound.player.isPlaying());
        assertEquals(R.drawable.ic_play, buttonImage());

        binding.btnPlay.performClick();
        // 1100 ms passes the one-second length, so completion fires; without looping it tells the
        // callback, which shows ic_play and clears the bounce.
        wait(1100);
        assertFalse(sound.player.isPlaying());
        assertEquals(R.drawable.ic_play, buttonImage());
        assertNull(binding.ivPlay.getAnimation());
    }

    @Test
    public void eachSoundPlaysItsOwnResource() throws Exception {
        sound = Screens.openSound(5, 2);
        ((SoundBinding) sound.binding).btnPlay.performClick();
        assertEquals(R.raw.funny_man_sneeze_3, shadowOf(sound.player.mediaPlayer).getSourceResId());
    }

    @Test
    public void hairSoundPlaysFromCopiedFile() throws Exception {
        sound = Screens.openSound(0, 1);
        ((SoundBinding) sound.binding).btnPlay.performClick();
        assertTrue(sound.player.isPlaying());
        // Hair sounds play from the file copied under soundDir, not from a resource.
        assertEquals(DataSource.toDataSource(MainActivity.soundDir + "hair_trimmer/hair_trimmer_02.wav"),
                shadowOf(sound.player.mediaPlayer).getDataSource());
    }

    @Test
    public void tapOnImagePlaysAndDragDoesNot() {
        long now = SystemClock.uptimeMillis();
        binding.ivPlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 190 px of movement is more than the touch slop, so the touch counts as a drag.
        binding.ivPlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 200, 10, 0));
        assertFalse(sound.player.isPlaying());

        binding.ivPlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // 1 px stays inside the slop, so the tap presses the play button.
        binding.ivPlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 11, 10, 0));
        assertTrue(sound.player.isPlaying());
    }

    @Test
    public void errorShowsIdleAndNextPressPlaysAgain() {
        binding.btnPlay.performClick();
        // The error listener releases the player and clears prepared, so the next press must build
        // a new one.
        shadowOf(sound.player.mediaPlayer).invokeErrorListener(1, 0);
        assertFalse(sound.player.prepared);
        assertEquals(R.drawable.ic_play, buttonImage());

        binding.btnPlay.performClick();
        assertTrue(sound.player.isPlaying());
    }

    @Test
    public void undecodableSoundStaysIdle() {
        // Makes the fart_fart_1 resource fail to load, so prepared stays false and play returns
        // before start.
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                "android.resource://" + sound.getPackageName() + "/" + R.raw.fart_fart_1), new IOException());
        binding.btnPlay.performClick();
        assertFalse(sound.player.prepared);
        assertEquals(R.drawable.ic_play, buttonImage());
    }

    @Test
    public void loopKeepsPlayingUntilSwitchedOff() {
        // Set before playing, so the new player loops from the start.
        binding.swLoop.setChecked(true);
        binding.btnPlay.performClick();
        assertTrue(sound.player.mediaPlayer.isLooping());
        // 2500 ms covers two full lengths, and looping keeps it playing.
        wait(2500);
        assertTrue(sound.player.isPlaying());

        // Turning looping off applies to the running player, so it ends at its next completion
        // within the following second.
        binding.swLoop.setChecked(false);
        wait(1000);
        assertFalse(sound.player.isPlaying());
        assertEquals(R.drawable.ic_play, buttonImage());
    }

    @Test
    public void delayCountsDownThenPlaysAndPressCancelsIt() {
        binding.spinnerDelay.setSelection(1);
        // The spinner hands its selection to the listener through the main thread, so that must
        // run before the press.
        wait(10);
        binding.btnPlay.performClick();
        assertEquals(View.VISIBLE, binding.lnlDelay.getVisibility());
        // Robolectric's CountDownTimer counts only when told to.
        ShadowCountDownTimer timer = shadowOf(sound.countDownTimer);
        // 2001 ms left rounds up: (2001 + 999) / 1000 = 3, so the label shows 3s rather than 2s.
        timer.invokeTick(2001);
        assertEquals("3s", binding.tvDelayTime.getText().toString());
        assertFalse(sound.player.isPlaying());
        timer.invokeFinish();
        assertTrue(sound.player.isPlaying());
        assertEquals(View.GONE, binding.lnlDelay.getVisibility());

        // The first press pauses the playing sound, the second starts a new countdown and the
        // third cancels it.
        binding.btnPlay.performClick();
        binding.btnPlay.performClick();
        timer = shadowOf(sound.countDownTimer);
        binding.btnPlay.performClick();
        assertFalse(timer.hasStarted());
        assertEquals(View.GONE, binding.lnlDelay.getVisibility());
    }

    @Test
    public void seekBarAndVolumeKeysSetMusicVolume() {
        AudioManager audio = (AudioManager) sound.getSystemService(Context.AUDIO_SERVICE);
        binding.seekVolume.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // The screen turns the volume-up key into one step of the bar, and the bar's listener sets
        // the stream.
        sound.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(4, binding.seekVolume.getProgress());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void backFinishesAndReleasesPlayer() {
        binding.btnPlay.performClick();
        binding.ivBack.performClick();
        assertTrue(sound.isFinishing());

        // finish only marks the screen, so onDestroy is called by hand to check that the player is
        // released.
        sound.onDestroy();
        assertNull(sound.player.mediaPlayer);
    }
}
