package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class MinimalistNavListener implements View.OnClickListener {

    public MinimalistNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // ImageGallery.navController is copied to a local and checked. A null value means
        // nav_Minimalist is not requested.
        if (navController != null) {
            navController.navigate(R.id.nav_Minimalist, null, null);
        }
    }

}
