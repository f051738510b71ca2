/*
 * Launch screen that applies the saved ad consent, waits for an open ad to load and show, then
 * moves on. Every outcome, whether the ad is closed, fails to display or fails to load, ends in
 * launchNextScreen. That method sends premium users straight to MainActivity. Everyone else goes
 * to LanguageActivity with MainActivity recorded as the screen to follow, and the splash then
 * finishes.
 */
package com.altevel.prank.sound.haircut;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.language_module.LanguageActivity;
import com.google.android.gms.ads.ez.EzAdControl;
import com.google.android.gms.ads.ez.IAPUtils;
import com.google.android.gms.ads.ez.listenner.LoadAdCallback;
import com.google.android.gms.ads.ez.listenner.ShowAdCallback;
import com.safedk.android.utils.Logger;

import helper.AdConsentHelper;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().getDecorView();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The saved consent is applied before any ad callback is set up.
        AdConsentHelper.applyConsent(this, AdConsentHelper.loadConsent(this));
        // Only a callback is registered here, so leaving the splash depends on the ad control
        // reporting onLoaded or onError.
        EzAdControl.getInstance(this).setLoadAdCallback(new LoadAdCallback() {
            @Override
            public void onLoaded() {
                EzAdControl.getInstance(SplashActivity.this).setShowAdCallback(new ShowAdCallback() {
                    @Override
                    public void onDisplay() {

                    }

                    @Override
                    public void onClosed() {
                        launchNextScreen(SplashActivity.this);
                    }

                    @Override
                    public void onDisplayFaild() {
                        launchNextScreen(SplashActivity.this);
                    }
                }).showOpenAds();
            }

            @Override
            public void onError() {
                launchNextScreen(SplashActivity.this);
            }
        });
    }

    public static void launchNextScreen(SplashActivity activity) {
        if (IAPUtils.getInstance().isPremium())
            safeStartActivity(activity, new Intent(activity, MainActivity.class));
        else {
            // This static field is set before LanguageActivity starts, so it has the class name of
            // the screen to open next.
            LanguageActivity.nextActivity = MainActivity.class.getName();
            safeStartActivity(activity, new Intent(activity, LanguageActivity.class));
        }
        // Finishing removes the splash, so pressing back on the next screen does not return here.
        activity.finish();
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is ignored and never reaches startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
