/*
 * Stand-in for the ad SDK's in-app purchase state, which can't be had here. There is no billing,
 * so the user is never premium.
 */
package com.google.android.gms.ads.ez;

public class IAPUtils {
    private static final IAPUtils instance = new IAPUtils();
    private boolean premium;

    public static IAPUtils getInstance() {
        return instance;
    }

    public boolean isPremium() {
        return premium;
    }
}
