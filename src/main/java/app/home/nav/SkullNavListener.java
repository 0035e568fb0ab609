package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import b.q.e_2;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class SkullNavListener implements View.OnClickListener {

    public SkullNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        e_2 helper = ImageGallery.helper;
        // A null ImageGallery.helper makes this click a no-op, with no retry.
        if (helper != null) {
            helper.a(R.id.nav_Skull, null, null);
        }
    }

}
