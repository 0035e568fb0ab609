/*
 * Receives the mobile ads SDK's initialization-complete event for a FlowerFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.FlowerFragment;

public class FlowerFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public FlowerFragmentCallback(FlowerFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
