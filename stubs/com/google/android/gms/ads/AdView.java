// Stand-in for Google Mobile Ads' AdView (an ad service, not rebuilt here): a plain, empty View
// that layouts can hold. It serves no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Extends View, whereas the library's AdView is a ViewGroup, so this one can hold no child views.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the request; the stand-in has no ad server to send it to, so the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
