package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class UltraHdNavListener implements View.OnClickListener {

    public UltraHdNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // The check runs on every click, so nothing happens until the controller is set.
        if (navController != null) {
            navController.navigate(R.id.nav_UltraHD, null, null);
        }
    }

}
