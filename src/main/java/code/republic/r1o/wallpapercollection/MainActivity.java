package code.republic.r1o.wallpapercollection;

import a.a.a.a.a_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.gallery.ImageGallery;
import app.util.AppUtils;

import b.a.k.m;
import b.q.d_2;
import b.q.e_2;
import b.q.g;
import b.q.h;
import b.q.h$a;

import code.republic.r1o.database.AppDatabase;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Single activity hosting nav_host_fragment. onCreate publishes the database, the activity itself,
 * the nav controller and the screen size through ImageGallery statics that fragments read.
 */
public class MainActivity extends m {

    public b.q.t.c_2 appBarConfiguration;

    public AppDatabase database;

    /**
     * Handles Up in one of three ways. If the destination is top-level and a drawer exists, the
     * drawer is acted on at START. If exactly one non-h back-stack entry exists, a new task is
     * built toward the parent. Otherwise navController.a is called with the current destination
     * id. It returns true when the drawer branch or a2 handled Up, and super.n() otherwise.
     */
    @Override
    public boolean n() {
        e_2 navController = a_2.a(this, R.id.nav_host_fragment);
        b.q.t.c_2 appBarConfiguration = this.appBarConfiguration;
        DrawerLayout drawerLayout = appBarConfiguration.a();
        g navController_b = navController.b();
        Set topLevelDestinations = appBarConfiguration.c();
        // The drawer branch needs all three: a drawer, a current destination, and that destination
        // among topLevelDestinations.
        if (drawerLayout != null && navController_b != null && a_2.a(navController_b, topLevelDestinations))
            // 8388611 is Gravity.START
            drawerLayout.d(8388611);
        else {
            // j counts back-stack entries whose destination is not an h. Only a count of exactly 1
            // takes the task-rebuilding path.
            int j = 0;
            Iterator it = navController.h.iterator();
            while (it.hasNext()) {
                if (!(((d_2) it.next()).a instanceof h))
                    j++;
            }

            boolean a2 = false;
            if (j == 1) {
                navController_b = navController.b();
                // Walks up parent links and stops at the first parent whose l differs from the
                // child's id. Reaching a destination with no parent exits with a2 still false.
                while (true) {
                    int i = navController_b.d_4;
                    h navController_c = navController_b.c;
                    if (navController_c == null)
                        break;
                    if (navController_c.l != i) {
                        Context b2 = navController.a;
                        Intent launchIntentForPackage = null;
                        // From an Activity, the intent targets that same class. Otherwise it is
                        // the package launch intent, or an empty Intent if the package has none.
                        if (b2 instanceof Activity) {
                            Intent intent = new Intent(b2, b2.getClass());
                            launchIntentForPackage = intent;
                        } else {
                            launchIntentForPackage = b2.getPackageManager().getLaunchIntentForPackage(b2.getPackageName());
                            if (launchIntentForPackage == null)
                                launchIntentForPackage = new Intent();
                        }
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        launchIntentForPackage.addFlags(268468224);
                        h navController_c2 = navController.c();
                        int i2 = navController_c.d_4;
                        if (navController_c2 != null) {
                            // Breadth-first search of the graph for the parent id i2. The first
                            // match ends the search.
                            ArrayDeque arrayDeque = new ArrayDeque<>();
                            arrayDeque.add(navController_c2);
                            g d = null;
                            while (!arrayDeque.isEmpty() && d == null) {
                                g d2 = (g) arrayDeque.poll();
                                if (d2.d_4 == i2)
                                    d = d2;
                                else if (d2 instanceof h) {
                                    h navController_c3 = (h) d2;
                                    h$a it2 = new h$a(navController_c3);
                                    while (it2.hasNext()) {
                                        arrayDeque.add((g) it2.next());
                                    }
                                }
                            }
                            // An id absent from the graph throws instead of building an incomplete
                            // deep link.
                            if (d == null)
                                throw new IllegalArgumentException(AppUtils.concatTriple("navigation destination ", g.a(b2, i2), " is unknown to this NavController"));
                            launchIntentForPackage.putExtra("android-support-nav:controller:deepLinkIds", d.c());
                        }
                        // Without deepLinkIds nothing is launched. The message tells whether the
                        // graph or the destination was missing.
                        if (launchIntentForPackage.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
                            if (navController_c2 == null)
                                throw new IllegalStateException("You must call setGraph() before constructing the deep link");
                            throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                        }
                        b.h.d.d_2 taskStackBuilder = new b.h.d.d_2(b2);
                        taskStackBuilder.a(new Intent(launchIntentForPackage));
                        // Every intent held by the builder gets the original intent as
                        // deepLinkIntent, not only the last one.
                        for (int j2 = 0; j2 < taskStackBuilder.b_4.size(); j2++) {
                            taskStackBuilder.b_4.get(j2).putExtra("android-support-nav:controller:deepLinkIntent", launchIntentForPackage);
                        }
                        taskStackBuilder.c();
                        // The current activity is finished once the builder has run. A null
                        // activity is skipped.
                        Activity activity = navController.b_4;
                        if (activity != null) {
                            activity.finish();
                        }
                        a2 = true;
                        break;

                    }
                    navController_b = navController_c;
                }
            } else if (!navController.h.isEmpty()) {
                a2 = navController.a(navController.b().d_4, true);
            }
            if (!a2)
                appBarConfiguration.b();

            if (!a2)
                if (!super.n())
                    return false;
                else
                    return true;
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Assigned before the ImageGallery statics so they receive the same instance this activity
        // keeps.
        database = AppDatabase.getInstance(MainActivity.this);

        // Fragments read these statics instead of asking the activity; HomeFragment.f0 relies on
        // ImageGallery.activity.
        ImageGallery.database = database;
        ImageGallery.context = MainActivity.this;
        ImageGallery.activity = MainActivity.this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        int[] ids = {R.id.nav_home};
        // Only nav_home is top-level, so only it takes the drawer branch in n(). Adding ids to ids
        // treats more screens the same way.
        Set<Integer> mAppBarConfiguration = new HashSet<>();
        for (int id : ids) {
            mAppBarConfiguration.add(id);
        }

        appBarConfiguration = new b.q.t.c_2(mAppBarConfiguration, drawer, null, null);
        e_2 navController = a_2.a(this, R.id.nav_host_fragment);
        ImageGallery.helper = navController;

        navController.a(new b.q.t.b_2(this, appBarConfiguration));
        navigationView.setNavigationItemSelectedListener(new b.q.t.d_2(navController, navigationView));

        // The listener holds navigationView weakly, so it does not by itself keep the view
        // reachable.
        final WeakReference<NavigationView> refNavigarionView = new WeakReference<>(navigationView);

        navController.a(new b.q.t.e_2(refNavigarionView, navController));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Whole-display pixels. For example, 1080 x 2340 gives thumbWidth 1080 and thumbHeight
        // 2340, which HomeFragment turns into 702-pixel-high cards.
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // HomeFragment sizes every thumbnail from these two values, so they must be set before its
        // view is built.
        ImageGallery.thumbHeight = height;
        ImageGallery.thumbWidth = width;

    }

}
