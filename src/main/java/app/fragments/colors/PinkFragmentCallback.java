/*
 * Receives the mobile ads SDK's initialization-complete event for a PinkFragment; the constructor
 * stores no reference and the handler returns without using the status.
 */
package app.fragments.colors;

import code.republic.r1o.wallpapercollection.ui.colors.PinkFragment;

public class PinkFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    public PinkFragmentCallback(PinkFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

    }
}
