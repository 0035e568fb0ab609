/*
 * Receives the mobile ads SDK's initialization-complete event for an iOSFragment; the constructor
 * keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.iOSFragment;

public class iOSFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public iOSFragmentCallback(iOSFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
