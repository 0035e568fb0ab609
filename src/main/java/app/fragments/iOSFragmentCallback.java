package app.fragments;

import code.republic.r1o.wallpapercollection.ui.iOSFragment;

/**
 * Ignores the initialization status and does not keep the fragment.
 */
public class iOSFragmentCallback implements d.b.b.a.a.q.c_2 {
    public iOSFragmentCallback(iOSFragment fragment) {

    }

    @Override
    public void a(d.b.b.a.a.q.b_2 initializationStatus) { }
}
