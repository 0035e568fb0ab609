package app.fragments;

import code.republic.r1o.wallpapercollection.ui.GradientFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class GradientFragmentCallback implements d.b.b.a.a.q.c_2 {
    public GradientFragmentCallback(GradientFragment fragment) {
    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) { }
}
