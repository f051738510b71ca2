/*
 * Stand-in for the ad SDK's ad control, which can't be had here. There is no ad network: a load
 * reports onError on the main thread and showing an ad reports onDisplayFaild at once. It keeps
 * the ad consent that the app hands it.
 */
package com.google.android.gms.ads.ez;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.ez.listenner.LoadAdCallback;
import com.google.android.gms.ads.ez.listenner.ShowAdCallback;

public class EzAdControl {
    private static EzAdControl instance;
    private ShowAdCallback showAdCallback;
    private boolean consent;

    public static synchronized EzAdControl getInstance(Context context) {
        if (instance == null) {
            instance = new EzAdControl();
        }
        return instance;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    public boolean hasConsent() {
        return consent;
    }

    public EzAdControl setLoadAdCallback(LoadAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onError);
        return this;
    }

    public EzAdControl setShowAdCallback(ShowAdCallback callback) {
        showAdCallback = callback;
        return this;
    }

    public void showAds() {
        showAdCallback.onDisplayFaild();
    }

    public void showOpenAds() {
        showAdCallback.onDisplayFaild();
    }
}
