package app.fragments.colors;

import code.republic.r1o.wallpapercollection.ui.colors.RedFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class RedFragmentCallback implements d.b.b.a.a.q.c_2 {

    public RedFragmentCallback(RedFragment fragment) {
    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) {

    }
}
