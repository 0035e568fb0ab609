/*
 * Receives the mobile ads SDK's initialization-complete event for a SkullsFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.SkullsFragment;

public class SkullsFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public SkullsFragmentCallback(SkullsFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
