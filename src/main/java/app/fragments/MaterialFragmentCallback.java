/*
 * Receives the mobile ads SDK's initialization-complete event for a MaterialFragment; the
 * constructor stores no reference and the handler returns without using the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.MaterialFragment;

public class MaterialFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public MaterialFragmentCallback(MaterialFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
