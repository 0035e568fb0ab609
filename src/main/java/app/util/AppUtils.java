/*
 * Static helpers for building wallpaper URLs and sending one banner request to an ad view.
 */
package app.util;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AppUtils {

    /**
     * Joins the three parts of a wallpaper URL: prefix, padded number and extension.
     */
    public static String concatTriple(String first, String second, String third) {
        // Plain concatenation, so a null part appears as the text "null" rather than failing.
        return first + second + third;
    }

    /**
     * Loads a banner request into the screen's AdView.
     */
    public static void loadAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }
}
