package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class RedNavListener implements View.OnClickListener {

    public RedNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // A null ImageGallery.navController makes the click a no-op, and it is not retried later.
        if (navController != null) {
            navController.navigate(R.id.nav_Red, null, null);
        }
    }

}
