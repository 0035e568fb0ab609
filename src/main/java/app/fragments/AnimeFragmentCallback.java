/*
 * Receives the mobile ads SDK's initialization-complete event for an AnimeFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.AnimeFragment;

public class AnimeFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public AnimeFragmentCallback(AnimeFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
