/*
 * Stand-in for the ad SDK's banner view, which can't be had here: a plain grey bar where the ad
 * would be.
 */
package com.google.android.gms.ads.ez.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BannerAd extends TextView {
    public BannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setText("Ad");
    }
}
