/*
 * Stand-in for the ad SDK's load callback: what EzAdControl tells once an ad has loaded or failed.
 */
package com.google.android.gms.ads.ez.listenner;

public interface LoadAdCallback {
    void onLoaded();

    void onError();
}
