/*
 * Serves as the listener for the ads SDK's initialization-complete callback and takes a
 * HomeFragment at construction.
 */
package app.home.nav;

import code.republic.r1o.wallpapercollection.HomeFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HomeFragmentCallback implements OnInitializationCompleteListener {

    public HomeFragmentCallback(HomeFragment homeFragment) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }

}
