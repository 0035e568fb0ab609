/*
 * Runs as a demonstration rather than a check: it fails only on a timeout or an exception, and
 * otherwise reports through standard output and the saved picture.
 */
package code.republic.r1o.wallpapercollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, with Robolectric as its host: `mvn -B test -Dtest=StartApp`.
 * It starts Picasso's content provider, serves the wallpaper sites through AppHost.DrawnWallpapers,
 * launches the launcher activity, lets its load finish, opens the MainActivity it starts and shows
 * the home screen: its title and cards are printed and a screenshot is saved as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Picasso's provider is set up by hand, with an authority made of the app id followed by
        // Picasso's package.
        Robolectric.setupContentProvider(Class.forName("com.squareup.picasso.PicassoProvider").asSubclass(android.content.ContentProvider.class),
                "code.republic.r1o.wallpapercollection.com.squareup.picasso");
        AppHost.installPicasso(RuntimeEnvironment.getApplication(), new AppHost.DrawnWallpapers());

        Activity startUp = Robolectric.buildActivity(StartUpFragment.class).setup().get();
        System.out.println("Start-up screen shown, filling the database ...");
        // Peeking leaves the Intent in place; the next line takes it.
        AppHost.idleUntil(() -> shadowOf(startUp).peekNextStartedActivity() != null);
        Intent next = shadowOf(startUp).getNextStartedActivity();

        // Built from the start-up activity's Intent, so MainActivity receives whatever that Intent
        // carries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] cards = MainScreenTest.CARDS;
        // A drawable on the last card's image marks the home loads as done; 300 ms more of
        // main-looper time lets the remaining posts run.
        AppHost.idleUntil(() -> ((ImageView) ((CardView) main.findViewById(R.id.card18)).getChildAt(0)).getDrawable() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        System.out.println("Toolbar title: " + main.getSupportActionBar().getTitle());
        int shown = 0;
        for (int id : cards) {
            CardView card = main.findViewById(id);
            // Counts only the cards that are visible and already hold an image.
            if (card.getVisibility() == View.VISIBLE && ((ImageView) card.getChildAt(0)).getDrawable() != null) {
                shown++;
            }
        }
        System.out.println("Home cards shown: " + shown + " of " + cards.length);

        View decor = main.getWindow().getDecorView();
        // The qualifiers give 360 by 640 dp at xhdpi, which is twice the base density, so the
        // picture is about 720 by 1280 pixels.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(screen));
        // The path is resolved against the working directory; a missing target folder makes the
        // stream's constructor throw.
        File png = new File("target/home.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
