package app.fragments;

import code.republic.r1o.wallpapercollection.ui.FlowerFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class FlowerFragmentCallback implements d.b.b.a.a.q.c_2 {
    public FlowerFragmentCallback(FlowerFragment fragment) {

    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) { }
}
