/*
 * Receives the mobile ads SDK's initialization-complete event for an UltraHDFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.UltraHDFragment;

public class UltraHDFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public UltraHDFragmentCallback(UltraHDFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
