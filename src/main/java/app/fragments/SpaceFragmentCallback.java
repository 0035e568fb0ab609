/*
 * Receives the mobile ads SDK's initialization-complete event for a SpaceFragment; the constructor
 * keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.SpaceFragment;

public class SpaceFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public SpaceFragmentCallback(SpaceFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
