package app.fragments;

import code.republic.r1o.wallpapercollection.ui.SpaceFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class SpaceFragmentCallback implements d.b.b.a.a.q.c_2 {
    public SpaceFragmentCallback(SpaceFragment fragment) {

    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) { }
}
