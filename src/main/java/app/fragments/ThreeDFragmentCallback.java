/*
 * Receives the mobile ads SDK's initialization-complete event for a ThreeDFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.ThreeDFragment;

public class ThreeDFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public ThreeDFragmentCallback(ThreeDFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
