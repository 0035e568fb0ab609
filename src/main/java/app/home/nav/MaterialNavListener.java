package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import b.q.e_2;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class MaterialNavListener implements View.OnClickListener {

    public MaterialNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        e_2 helper = ImageGallery.helper;
        // ImageGallery.helper is static and may be null. In that case nav_Material is not
        // requested.
        if (helper != null) {
            helper.a(R.id.nav_Material, null, null);
        }
    }

}
