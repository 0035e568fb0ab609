package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class AnimeNavListener implements View.OnClickListener {

    public AnimeNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // The click does nothing while ImageGallery.navController is null, and it is not queued.
        if (navController != null) {
            navController.navigate(R.id.nav_Anime, null, null);
        }
    }

}
