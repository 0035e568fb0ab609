package app.fragments.colors;

import code.republic.r1o.wallpapercollection.ui.colors.BlackFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class BlackFragmentCallback implements d.b.b.a.a.q.c_2 {

    public BlackFragmentCallback(BlackFragment fragment) {
    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) {

    }
}
