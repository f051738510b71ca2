/*
 * Screen that plays one prank sound, described by a SoundModel passed in the intent extra
 * KEY_PUSH_DATA. onCreate points a SoundPlayer at either a raw resource (sourceType 2) or a file
 * path (sourceType 1). It then hands the play button, loop switch, image touch, volume seek bar
 * and delay spinner to listener objects that each receive this activity, whose public fields hold
 * the shared state. prepareMedia builds the MediaPlayer only while player.prepared is false, and
 * onDestroy resets a prepared player. Hardware volume keys are redirected into the volume seek
 * bar, and leaving the screen goes through an ad before finish.
 */
package com.altevel.prank.sound.haircut;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.ez.EzAdControl;
import com.google.android.gms.ads.ez.banner.BannerAd;
import com.google.android.gms.ads.ez.listenner.ShowAdCallback;
import com.altevel.prank.sound.haircut.model.SoundModel;

import player.PlayerBufferingListener;
import player.PlayerCompletionListener;
import player.PlayerErrorListener;
import player.PlayerPreparedListener;
import player.PlayerSeekCompleteListener;
import player.SoundPlayer;

import java.io.File;
import java.io.IOException;

import ui.BaseBindingActivity;
import ui.DelayItemSelectedListener;
import ui.LoopCheckedChangeListener;
import ui.PlayButtonClickListener;
import ui.PlayImageTouchListener;
import ui.SoundAnimationListener;
import ui.SoundPlayerCallback;
import ui.VolumeSeekBarListener;

import databinding.SoundBinding;

public class SoundActivity extends BaseBindingActivity {
    public String tag = "SoundActivity";
    /**
     * Read in onCreate for the title, the image and the sound source, so the intent must carry it
     * under KEY_PUSH_DATA.
     */
    public SoundModel model;
    /**
     * Kept from onCreate; the seek bar's range and starting value come from its music stream.
     */
    public AudioManager amanager;
    public SoundPlayer player;
    public Animation bounceAnimation;
    public CountDownTimer countDownTimer;
    /**
     * prepareMedia reads this right after building a MediaPlayer, and when it is true turns
     * looping on for that player.
     */
    public boolean looped = false;
    /**
     * Index of "OFF" in timeLabel, used as the starting selection.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Delay choices shown in the spinner. Each entry lines up with the same index in timeStamp, so
     * "1m" at index 5 pairs with 60.
     */
    public String[] timeLabel = {"OFF", "5s", "15s", "30s", "45s", "1m", "2m", "5m", "10m", "20m"};
    /**
     * Delays in seconds, matching timeLabel. For example, index 7 ("5m") is 300 and index 0
     * ("OFF") is 0.
     */
    public long[] timeStamp = {0, 5, 15, 30, 45, 60, 120, 300, 600, 1200};
    /**
     * Current spinner index into both timeLabel and timeStamp; it starts at OFF.
     */
    public int selected = DEFAULT_INDEX;
    public float x1, y1;
    public long lastVolPress;

    /**
     * Does nothing while player.prepared is true, so repeated calls reuse the existing
     * MediaPlayer.
     */
    public static void prepareMedia(SoundActivity activity) {
        if (!activity.player.prepared) {
            // MediaPlayer.create returns a player that is already prepared, or null when the
            // resource can't be decoded, so case 2 below needs no further setup and returns on null.
            if (activity.player.sourceType == 2) {
                activity.player.mediaPlayer = MediaPlayer.create(activity.player.context, activity.player.resId);
            } else {
                activity.player.mediaPlayer = new MediaPlayer();
            }
            try {
                switch (activity.player.sourceType) {
                    // For a file source, the absolute path is set and prepared synchronously,
                    // which blocks until the file is ready.
                    case 1:
                        activity.player.mediaPlayer.setDataSource(activity.player.file.getAbsolutePath());
                        activity.player.mediaPlayer.prepare();
                        break;
                    case 2:
                        if (activity.player.mediaPlayer == null)
                            return;
                        break;
                    case 3:
                        AssetFileDescriptor asset = activity.player.context.getAssets().openFd(null);
                        activity.player.mediaPlayer.setDataSource(asset.getFileDescriptor(), asset.getStartOffset(), asset.getLength());
                        activity.player.mediaPlayer.prepare();
                        break;
                    case 4:
                        activity.player.mediaPlayer.setDataSource((String) null);
                        activity.player.mediaPlayer.prepareAsync();
                        break;
                }
                // The listeners are attached only after the source is set up. Each one receives
                // the SoundPlayer, so playback events are routed back to it.
                activity.player.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(activity.player));
                activity.player.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(activity.player));
                activity.player.mediaPlayer.setOnErrorListener(new PlayerErrorListener(activity.player));
                activity.player.mediaPlayer.setOnBufferingUpdateListener(new PlayerBufferingListener(activity.player));
                activity.player.mediaPlayer.setOnSeekCompleteListener(new PlayerSeekCompleteListener(activity.player));
            } catch (IOException e) {
                e.printStackTrace();
                // After an I/O failure the player is reset and the listeners above are skipped.
                activity.player.reset();
            }
            // prepared follows whether a MediaPlayer object exists. If MediaPlayer.create returned
            // null for a resource, it stays false and the next call tries again.
            activity.player.prepared = activity.player.mediaPlayer != null;
            // Looping is applied to every newly built player, so a loop choice made earlier still
            // holds after the player is rebuilt.
            if (activity.looped)
                if (activity.player.mediaPlayer != null)
                    activity.player.mediaPlayer.setLooping(true);
        }
    }

    @Override
    public final ViewBinding createViewBinding() {
        // Inflate the layout and bind the required views, failing on the first missing one
        View root = LayoutInflater.from(this).inflate(R.layout.activity_sound, null, false);
        // This uses the same scheme as the policy screen: missingId is updated before each lookup
        // so the exception names the first view that is missing.
        int missingId = R.id.bannerAd;
        if ((BannerAd) ViewBindings.findChildViewById(root, R.id.bannerAd) != null) {
            missingId = R.id.btn_sound__play;
            ImageView btnPlay = ViewBindings.findChildViewById(root, R.id.btn_sound__play);
            if (btnPlay != null) {
                missingId = R.id.iv_sound__back;
                ImageView ivBack = ViewBindings.findChildViewById(root, R.id.iv_sound__back);
                if (ivBack != null) {
                    missingId = R.id.iv_sound__play;
                    ImageView ivPlay = ViewBindings.findChildViewById(root, R.id.iv_sound__play);
                    if (ivPlay != null) {
                        missingId = R.id.lnl__control;
                        // The control row, the toolbar and the duration spinner are only checked
                        // for presence and are not stored in SoundBinding.
                        if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.lnl__control) != null) {
                            missingId = R.id.lnl__delay;
                            LinearLayout lnlDelay = ViewBindings.findChildViewById(root, R.id.lnl__delay);
                            if (lnlDelay != null) {
                                missingId = R.id.rll__sound_toolbar;
                                if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.rll__sound_toolbar) != null) {
                                    missingId = R.id.seek_sound__volume;
                                    MySeekbar seekVolume = ViewBindings.findChildViewById(root, R.id.seek_sound__volume);
                                    if (seekVolume != null) {
                                        missingId = R.id.sp__time_delay;
                                        Spinner spinnerDelay = ViewBindings.findChildViewById(root, R.id.sp__time_delay);
                                        if (spinnerDelay != null) {
                                            missingId = R.id.sp__time_duration;
                                            if ((Spinner) ViewBindings.findChildViewById(root, R.id.sp__time_duration) != null) {
                                                missingId = R.id.sw_sound__loop;
                                                Switch swLoop = ViewBindings.findChildViewById(root, R.id.sw_sound__loop);
                                                if (swLoop != null) {
                                                    missingId = R.id.tv__delay_time;
                                                    TextView tvDelayTime = ViewBindings.findChildViewById(root,
                                                            R.id.tv__delay_time);
                                                    if (tvDelayTime != null) {
                                                        missingId = R.id.tv_sound__title;
                                                        TextView tvTitle = ViewBindings.findChildViewById(root,
                                                                R.id.tv_sound__title);
                                                        if (tvTitle != null) {
                                                            // The argument order must match the SoundBinding
                                                            // constructor, and the root is cast to
                                                            // RelativeLayout, so the layout's root must be one.
                                                            return new SoundBinding((RelativeLayout) root, btnPlay, ivBack,
                                                                    ivPlay, lnlDelay, seekVolume, spinnerDelay, swLoop,
                                                                    tvDelayTime, tvTitle);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Leaving shows an ad first. finish runs only when the ad is closed or fails to display,
        // and onDisplay does nothing, so the activity stays open until one of those callbacks
        // arrives.
        EzAdControl.getInstance(context).setShowAdCallback(new ShowAdCallback() {
            @Override
            public void onDisplay() {

            }

            @Override
            public void onClosed() {
                finish();
            }

            @Override
            public void onDisplayFaild() {
                finish();
            }
        }).showAds();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        // The volume keys step the seek bar by one on each key-down instead of reaching the
        // system. Returning true consumes both the down and the up event.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // setProgress clamps to the range 0 to max, so pressing up at the top, or down at
                // 0, changes nothing.
                if (action == KeyEvent.ACTION_DOWN) {
                    ((SoundBinding) binding).seekVolume.setProgress(((SoundBinding) binding).seekVolume.getProgress() + 1);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    ((SoundBinding) binding).seekVolume.setProgress(((SoundBinding) binding).seekVolume.getProgress() - 1);
                }
                return true;
            // All other keys keep their normal handling.
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (SoundModel) getIntent().getSerializableExtra("KEY_PUSH_DATA");
        ((SoundBinding) binding).tvTitle.setText(model.getName());
        ((SoundBinding) binding).ivBack.setOnClickListener(v -> onBackPressed());
        bounceAnimation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        bounceAnimation.setAnimationListener(new SoundAnimationListener(this));
        player = new SoundPlayer();
        // A nonzero resource ID with no path selects the resource source. Otherwise the path is
        // used, so an ID of 0, or any non-null stringSound, goes to the file branch.
        if (model.getIdSound() != 0 && model.getStringSound() == null) {
            player.context = this;
            player.resId = model.getIdSound();
            player.sourceType = 2;
            player.reset();
        } else {
            player.file = new File(model.getStringSound());
            player.sourceType = 1;
            player.reset();
        }
        // The callback and the listeners wired below all receive this activity rather than
        // separate copies of its state.
        player.callback = new SoundPlayerCallback(this);
        ((SoundBinding) binding).ivPlay.setImageResource(model.getIdImage());
        ((SoundBinding) binding).swLoop.setOnCheckedChangeListener(new LoopCheckedChangeListener(this));
        ((SoundBinding) binding).btnPlay.setOnClickListener(new PlayButtonClickListener(this));
        ((SoundBinding) binding).ivPlay.setOnTouchListener(new PlayImageTouchListener(this));
        // The range and starting value come from the music stream, so each seek bar position is
        // one device volume step; a max of 15 gives positions 0 to 15.
        amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int max = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int cur = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        ((SoundBinding) binding).seekVolume.setMax(max);
        ((SoundBinding) binding).seekVolume.setProgress(cur);
        ((SoundBinding) binding).seekVolume.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        // The spinner lists timeLabel in order, so the selected position is also the index into
        // timeStamp.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, timeLabel);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        ((SoundBinding) binding).spinnerDelay.setAdapter(adapter);
        ((SoundBinding) binding).spinnerDelay.setOnItemSelectedListener(new DelayItemSelectedListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The reset happens only when the player is prepared, so a screen closed before any media
        // was built skips it.
        if (player.prepared)
            player.reset();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like the back button, including the ad.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
