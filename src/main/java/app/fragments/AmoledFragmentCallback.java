/*
 * Receives the mobile ads SDK's initialization-complete event for an AmoledFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.AmoledFragment;

public class AmoledFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public AmoledFragmentCallback(AmoledFragment fragment) {

    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
