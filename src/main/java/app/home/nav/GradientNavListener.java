package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class GradientNavListener implements View.OnClickListener {

    public GradientNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // ImageGallery.navController is static and read per click. A null value means nav_Gradient
        // is not requested.
        if (navController != null) {
            navController.navigate(R.id.nav_Gradient, null, null);
        }
    }

}
