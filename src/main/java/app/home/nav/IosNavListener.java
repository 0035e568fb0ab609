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
        NavController helper = ImageGallery.helper;
        // The shared ImageGallery.helper may still be null, and then this click is ignored.
        if (helper != null) {
            helper.navigate(R.id.nav_iOS, null, null);
        }
    }

}
