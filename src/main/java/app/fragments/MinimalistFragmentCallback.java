package app.fragments;

import code.republic.r1o.wallpapercollection.ui.MinimalistFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class MinimalistFragmentCallback implements d.b.b.a.a.q.c_2 {
    public MinimalistFragmentCallback(MinimalistFragment fragment) {

    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) { }
}
