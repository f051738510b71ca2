/*
 * Stand-in for the ad SDK's show callback: what EzAdControl tells of an ad that it was asked to show.
 */
package com.google.android.gms.ads.ez.listenner;

public interface ShowAdCallback {
    void onDisplay();

    void onClosed();

    void onDisplayFaild();
}
