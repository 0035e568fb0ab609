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
        NavController navController = ImageGallery.navController;
        // ImageGallery.navController is copied to a local before the check. Only a non-null value
        // is called with nav_Abstract.
        if (navController != null) {
            navController.navigate(R.id.nav_Abstract, null, null);
        }
    }

}
