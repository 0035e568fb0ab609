/*
 * Receives the mobile ads SDK's initialization-complete event for a CarsFragment; the constructor
 * keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.CarsFragment;

public class CarsFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public CarsFragmentCallback(CarsFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
