package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class SexyAnimeNavListener implements View.OnClickListener {

    public SexyAnimeNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // ImageGallery.navController is static and read on each click. While it is null,
        // nav_SexyAnime is not requested.
        if (navController != null) {
            navController.navigate(R.id.nav_SexyAnime, null, null);
        }
    }

}
