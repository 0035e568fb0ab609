/*
 * Click listener that sends the shared static ImageGallery.navController to the nav_Space
 * destination.
 */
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
        NavController navController = ImageGallery.navController;
        // A null ImageGallery.navController makes the click a no-op, with no retry.
        if (navController != null) {
            // Passing null arguments and null options navigates with no Bundle and the
            // destination's default options.
            navController.navigate(R.id.nav_Space, null, null);
        }
    }

}
