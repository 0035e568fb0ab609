/*
 * Receives the mobile ads SDK's initialization-complete event for a MinimalistFragment; the
 * constructor stores no reference and the handler returns without using the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.MinimalistFragment;

public class MinimalistFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public MinimalistFragmentCallback(MinimalistFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
