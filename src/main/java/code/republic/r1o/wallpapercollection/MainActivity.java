package code.republic.r1o.wallpapercollection;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.gallery.ImageGallery;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import code.republic.r1o.database.AppDatabase;

import com.google.android.material.navigation.NavigationView;

import java.util.HashSet;
import java.util.Set;

/**
 * Single activity hosting nav_host_fragment. onCreate publishes the database, the activity itself,
 * the nav controller and the screen size through ImageGallery statics that fragments read.
 */
public class MainActivity extends AppCompatActivity {

    public AppBarConfiguration appBarConfiguration;

    public AppDatabase database;

    /**
     * Up opens the drawer at a top-level destination (nav_home) and otherwise goes up the graph.
     */
    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Assigned before the ImageGallery statics so they receive the same instance this activity
        // keeps.
        database = AppDatabase.getInstance(MainActivity.this);

        // Fragments read these statics instead of asking the activity; HomeFragment.onResume relies on
        // ImageGallery.activity.
        ImageGallery.database = database;
        ImageGallery.context = MainActivity.this;
        ImageGallery.activity = MainActivity.this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        int[] ids = {R.id.nav_home};
        // Only nav_home is top-level, so only it takes the drawer branch in onSupportNavigateUp().
        // Adding ids to ids treats more screens the same way.
        Set<Integer> topLevelDestinations = new HashSet<>();
        for (int id : ids) {
            topLevelDestinations.add(id);
        }

        appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setDrawerLayout(drawer).build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        ImageGallery.navController = navController;

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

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
