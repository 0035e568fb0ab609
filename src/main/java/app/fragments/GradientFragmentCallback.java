/*
 * Receives the mobile ads SDK's initialization-complete event for a GradientFragment; the
 * constructor stores no reference and the handler returns without using the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.GradientFragment;

public class GradientFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public GradientFragmentCallback(GradientFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
