/*
 * Receives the mobile ads SDK's initialization-complete event for a SexyAnimeFragment; the
 * constructor stores no reference and the handler returns without using the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.SexyAnimeFragment;

public class SexyAnimeFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public SexyAnimeFragmentCallback(SexyAnimeFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
