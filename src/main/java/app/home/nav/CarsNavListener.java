/*
 * Click listener that sends the shared static ImageGallery.navController to the nav_Cars
 * destination.
 */
package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class CarsNavListener implements View.OnClickListener {

    public CarsNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // When ImageGallery.navController is null, the click is dropped and not retried.
        if (navController != null) {
            // Passing null arguments and null options navigates with no Bundle and the
            // destination's default options.
            navController.navigate(R.id.nav_Cars, null, null);
        }
    }

}
