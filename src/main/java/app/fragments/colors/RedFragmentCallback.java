/*
 * Receives the mobile ads SDK's initialization-complete event for a RedFragment; the constructor
 * stores no reference and the handler returns without using the status.
 */
package app.fragments.colors;

import code.republic.r1o.wallpapercollection.ui.colors.RedFragment;

public class RedFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    public RedFragmentCallback(RedFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

    }
}
