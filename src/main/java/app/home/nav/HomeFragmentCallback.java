package app.home.nav;

import code.republic.r1o.wallpapercollection.HomeFragment;
import d.b.b.a.a.q.b_2;
import d.b.b.a.a.q.c_2;

public class HomeFragmentCallback implements c_2 {

    public HomeFragmentCallback(HomeFragment homeFragment) {

    }

    @Override
    public void a(b_2 dataEvent) {

    }

}
