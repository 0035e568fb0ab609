package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class SpaceNavListener implements View.OnClickListener {

    public SpaceNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController helper = ImageGallery.helper;
        // A null ImageGallery.helper makes the click a no-op, with no retry.
        if (helper != null) {
            helper.navigate(R.id.nav_Space, null, null);
        }
    }

}
