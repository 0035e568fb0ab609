package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class PinkNavListener implements View.OnClickListener {

    public PinkNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // The check runs on every click, so a controller set later takes effect.
        if (navController != null) {
            navController.navigate(R.id.nav_Pink, null, null);
        }
    }

}
