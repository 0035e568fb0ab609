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
        NavController helper = ImageGallery.helper;
        // ImageGallery.helper is static and read on each click. While it is null, nav_SexyAnime is
        // not requested.
        if (helper != null) {
            helper.navigate(R.id.nav_SexyAnime, null, null);
        }
    }

}
