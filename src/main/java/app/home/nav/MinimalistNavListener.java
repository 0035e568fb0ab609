package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class MinimalistNavListener implements View.OnClickListener {

    public MinimalistNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController helper = ImageGallery.helper;
        // ImageGallery.helper is copied to a local and checked. A null value means nav_Minimalist
        // is not requested.
        if (helper != null) {
            helper.navigate(R.id.nav_Minimalist, null, null);
        }
    }

}
