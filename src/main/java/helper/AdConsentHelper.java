package helper;

import android.content.Context;

import com.google.android.gms.ads.ez.EzAdControl;

/**
 * The user's ad consent, kept in the app's SharedPreferences, and its hand-over to the ad control.
 */
public class AdConsentHelper {
    /**
     * The saved consent; no consent when none is saved.
     */
    public static boolean loadConsent(Context context) {
        return context.getSharedPreferences("ads", Context.MODE_PRIVATE).getBoolean("consent", false);
    }

    public static void applyConsent(Context context, boolean consent) {
        EzAdControl.getInstance(context).setConsent(consent);
    }
}
