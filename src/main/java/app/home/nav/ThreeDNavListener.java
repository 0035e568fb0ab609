/*
 * Click listener that sends the shared static ImageGallery.navController to the nav_3D
 * destination.
 */
package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class ThreeDNavListener implements View.OnClickListener {

    public ThreeDNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // ImageGallery.navController may be null, and then this click has no effect.
        if (navController != null) {
            // Passing null arguments and null options navigates with no Bundle and the
            // destination's default options.
            navController.navigate(R.id.nav_3D, null, null);
        }
    }

}
