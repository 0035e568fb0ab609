/*
 * Receives the mobile ads SDK's initialization-complete event for a BlackFragment; the constructor
 * stores no reference and the handler returns without using the status.
 */
package app.fragments.colors;

import code.republic.r1o.wallpapercollection.ui.colors.BlackFragment;

public class BlackFragmentCallback implements com.google.android.gms.ads.initialization.OnInitializationCompleteListener {

    public BlackFragmentCallback(BlackFragment fragment) {
    }

    @Override
    public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

    }
}
