package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class FlowersNavListener implements View.OnClickListener {

    public FlowersNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // The controller is read on each click. While it is null, nothing happens.
        if (navController != null) {
            navController.navigate(R.id.nav_Flowers, null, null);
        }
    }

}
