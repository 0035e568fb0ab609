package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class AmoledNavListener implements View.OnClickListener {

    public AmoledNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // The controller is fetched per click. When it is null, the click is ignored.
        if (navController != null) {
            navController.navigate(R.id.nav_amoled, null, null);
        }
    }

}
