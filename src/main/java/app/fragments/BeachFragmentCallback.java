/*
 * Receives the mobile ads SDK's initialization-complete event for a BeachFragment; the constructor
 * keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.BeachFragment;

public class BeachFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public BeachFragmentCallback(BeachFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
