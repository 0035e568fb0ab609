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
        NavController helper = ImageGallery.helper;
        // The click does nothing while ImageGallery.helper is null, and it is not queued.
        if (helper != null) {
            helper.navigate(R.id.nav_Anime, null, null);
        }
    }

}
