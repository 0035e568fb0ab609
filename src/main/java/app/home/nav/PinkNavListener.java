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
        NavController helper = ImageGallery.helper;
        // The check runs on every click, so a helper set later takes effect.
        if (helper != null) {
            helper.navigate(R.id.nav_Pink, null, null);
        }
    }

}
