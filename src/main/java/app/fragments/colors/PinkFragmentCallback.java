package app.fragments.colors;

import code.republic.r1o.wallpapercollection.ui.colors.PinkFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class PinkFragmentCallback implements d.b.b.a.a.q.c_2 {

    public PinkFragmentCallback(PinkFragment fragment) {
    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) {

    }
}
