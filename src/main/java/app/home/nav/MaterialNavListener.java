package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import androidx.navigation.NavController;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class MaterialNavListener implements View.OnClickListener {

    public MaterialNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        NavController navController = ImageGallery.navController;
        // ImageGallery.navController is static and may be null. In that case nav_Material is not
        // requested.
        if (navController != null) {
            navController.navigate(R.id.nav_Material, null, null);
        }
    }

}
