package app.home.nav;

import android.view.View;

import app.gallery.ImageGallery;
import b.q.e_2;
import code.republic.r1o.wallpapercollection.HomeFragment;
import code.republic.r1o.wallpapercollection.R;

public class RedNavListener implements View.OnClickListener {

    public RedNavListener(HomeFragment homeFragment) {

    }

    @Override
    public void onClick(View view) {
        e_2 helper = ImageGallery.helper;
        // A null ImageGallery.helper makes the click a no-op, and it is not retried later.
        if (helper != null) {
            helper.a(R.id.nav_Red, null, null);
        }
    }

}
