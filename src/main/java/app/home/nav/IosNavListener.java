package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class IosNavListener implements View.OnClickListener {

    public IosNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // The shared ImageGallery.navController may still be null, and then this click is ignored.
        if (navController != null) {
            navController.navigate(R.id.nav_iOS, null, null);
        }
    }

}
