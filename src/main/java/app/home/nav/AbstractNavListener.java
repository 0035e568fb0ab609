package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class AbstractNavListener implements View.OnClickListener {

    public AbstractNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController helper = ImageGallery.helper;
        // ImageGallery.helper is copied to a local before the check. Only a non-null value is
        // called with nav_Abstract.
        if (helper != null) {
            helper.navigate(R.id.nav_Abstract, null, null);
        }
    }

}
