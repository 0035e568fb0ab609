package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class UltraHdNavListener implements View.OnClickListener {

    public UltraHdNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController helper = ImageGallery.helper;
        // The check runs on every click, so nothing happens until the helper is set.
        if (helper != null) {
            helper.navigate(R.id.nav_UltraHD, null, null);
        }
    }

}
