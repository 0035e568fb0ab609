/*
 * Drives MainActivity through its navigation: the home screen's toolbar, drawer and host, each
 * home card to its category, a drawer item, and the Up button at home and in a category. The three
 * arrays are index-aligned, so card i leads to destination i, shows fragment class i and lists
 * collection type i + 1. Each test reads the NavController that the app leaves in
 * ImageGallery.navController after setup.
 */
package code.republic.r1o.wallpapercollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageGallery;
import code.republic.r1o.wallpapercollection.ui.AbstractFragment;
import code.republic.r1o.wallpapercollection.ui.AmoledFragment;
import code.republic.r1o.wallpapercollection.ui.AnimeFragment;
import code.republic.r1o.wallpapercollection.ui.BeachFragment;
import code.republic.r1o.wallpapercollection.ui.CarsFragment;
import code.republic.r1o.wallpapercollection.ui.FlowerFragment;
import code.republic.r1o.wallpapercollection.ui.GradientFragment;
import code.republic.r1o.wallpapercollection.ui.MaterialFragment;
import code.republic.r1o.wallpapercollection.ui.MinimalistFragment;
import code.republic.r1o.wallpapercollection.ui.SexyAnimeFragment;
import code.republic.r1o.wallpapercollection.ui.SkullsFragment;
import code.republic.r1o.wallpapercollection.ui.SpaceFragment;
import code.republic.r1o.wallpapercollection.ui.ThreeDFragment;
import code.republic.r1o.wallpapercollection.ui.UltraHDFragment;
import code.republic.r1o.wallpapercollection.ui.colors.BlackFragment;
import code.republic.r1o.wallpapercollection.ui.colors.PinkFragment;
import code.republic.r1o.wallpapercollection.ui.colors.RedFragment;
import code.republic.r1o.wallpapercollection.ui.iOSFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Reordering one array without the others breaks the checks for each card.
     */
    static final int[] CARDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7, R.id.card8, R.id.card9,
            R.id.card10, R.id.card11, R.id.card12, R.id.card13, R.id.card14, R.id.card15, R.id.card16, R.id.card17, R.id.card18};
    static final int[] DESTINATIONS = {R.id.nav_amoled, R.id.nav_3D, R.id.nav_UltraHD, R.id.nav_Minimalist, R.id.nav_Cars, R.id.nav_Flowers,
            R.id.nav_Space, R.id.nav_Gradient, R.id.nav_iOS, R.id.nav_Black, R.id.nav_Red, R.id.nav_Pink, R.id.nav_Material, R.id.nav_Beach,
            R.id.nav_Abstract, R.id.nav_Anime, R.id.nav_SexyAnime, R.id.nav_Skull};
    static final Class<?>[] SCREENS = {AmoledFragment.class, ThreeDFragment.class, UltraHDFragment.class, MinimalistFragment.class,
            CarsFragment.class, FlowerFragment.class, SpaceFragment.class, GradientFragment.class, iOSFragment.class, BlackFragment.class,
            RedFragment.class, PinkFragment.class, MaterialFragment.class, BeachFragment.class, AbstractFragment.class, AnimeFragment.class,
            SexyAnimeFragment.class, SkullsFragment.class};

    MainActivity main;
    NavController navController;

    @Before
    public void setUp() throws Exception {
        // Statics are cleared and Picasso replaced before the activity is built, because setup
        // already starts loading the home pictures.
        AppHost.freshProcess();
        AppHost.installPicasso(RuntimeEnvironment.getApplication(), new AppHost.DrawnWallpapers());
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        navController = ImageGallery.navController;
    }

    static Fragment shown(MainActivity main) {
        // The host's child manager marks the fragment of the current destination as its primary
        // navigation fragment.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until the shown category has stored its rows and laid out its grid. */
    static RecyclerView gridOf(MainActivity main) throws InterruptedException {
        // Re-queried on each poll because the shown fragment and its view change during
        // navigation; a child in the list means at least one row has been laid out.
        AppHost.idleUntil(() -> shown(main).getView() != null && shown(main).getView().findViewById(R.id.lv) != null
                && shown(main).getView().<RecyclerView>findViewById(R.id.lv).getChildCount() > 0);
        return shown(main).getView().findViewById(R.id.lv);
    }

    static void clickUp(MainActivity main) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar's navigation button is an ImageButton child; the first one found is clicked,
        // and finding none fails the test.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no Up button");
    }

    @Test
    public void mainScreenShowsHomeWithToolbarDrawerAndNavHost() {
        assertEquals("Home", main.getSupportActionBar().getTitle().toString());
        assertTrue(main.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        // Nineteen entries, one more than the eighteen category destinations.
        assertEquals(19, main.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view).getMenu().size());
        assertEquals(R.id.nav_home, navController.getCurrentDestination().getId());
        assertTrue(shown(main) instanceof HomeFragment);
        assertNotNull(main.findViewById(R.id.card18));
    }

    @Test
    public void eachHomeCardOpensItsCategory() throws Exception {
        for (int i = 0; i < CARDS.length; i++) {
            main.findViewById(CARDS[i]).performClick();
            RecyclerView grid = gridOf(main);

            assertEquals(DESTINATIONS[i], navController.getCurrentDestination().getId());
            assertSame(SCREENS[i], shown(main).getClass());
            // The page shown equals the DAO's first URLs of type i + 1, as many as the adapter
            // holds, so the card order maps to type numbers.
            assertEquals(ImageGallery.database.collectionDao().getUrlsByType(i + 1, grid.getAdapter().getItemCount()), ImageGallery.urls);

            // Popping returns home, whose view is rebuilt, so the next card is looked up only
            // after card1 exists again.
            navController.popBackStack();
            AppHost.idleUntil(() -> main.findViewById(R.id.card1) != null);
        }
    }

    @Test
    public void drawerItemOpensItsDestination() throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Opened without animation so the drawer is open at once.
        drawer.openDrawer(Gravity.START, false);

        // Runs the menu item as a tap would, letting the navigation view's listener navigate.
        main.<com.google.android.material.navigation.NavigationView>findViewById(R.id.nav_view).getMenu()
                .performIdentifierAction(R.id.nav_Pink, 0);
        gridOf(main);

        assertEquals(R.id.nav_Pink, navController.getCurrentDestination().getId());
        assertTrue(shown(main) instanceof PinkFragment);
        // The toolbar title follows the destination's label.
        assertEquals("Pink", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void upOpensTheDrawerAtHomeAndReturnsHomeFromACategory() throws Exception {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // At home the Up button opens the drawer rather than navigating.
        clickUp(main);
        // Robolectric draws no frames, so the test moves the drawer's slide as a frame would
        AppHost.idleUntil(() -> {
            // Advances the drawer's settle animation one step per poll.
            drawer.computeScroll();
            return drawer.isDrawerOpen(Gravity.START);
        });
        // Closed without animation before the category is opened.
        drawer.closeDrawer(Gravity.START, false);

        main.findViewById(R.id.card5).performClick();
        gridOf(main);
        // In a category the same button navigates back home and leaves the drawer closed.
        clickUp(main);
        AppHost.idleUntil(() -> shown(main) instanceof HomeFragment);

        assertEquals(R.id.nav_home, navController.getCurrentDestination().getId());
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals("Home", main.getSupportActionBar().getTitle().toString());
    }
}
