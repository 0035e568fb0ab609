/*
 * Receives the mobile ads SDK's initialization-complete event for an AbstractFragment; the
 * constructor keeps no reference and the handler ignores the status.
 */
package app.fragments;

import code.republic.r1o.wallpapercollection.ui.AbstractFragment;

public class AbstractFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {
    public AbstractFragmentCallback(AbstractFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) { }
}
