/*
 * Test scaffolding shared by the Robolectric suites. DrawnWallpapers answers every web image
 * request with a bitmap drawn from its URL, and installPicasso puts it into a new Picasso
 * singleton. freshProcess clears the app's statics, and idleUntil drives the main looper while
 * background work finishes. Tests call freshProcess, then installPicasso, before launching an
 * activity.
 */
package code.republic.r1o.wallpapercollection;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;

import app.gallery.ImageGallery;
import code.republic.r1o.database.AppDatabase;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The part a device plays and Robolectric does not: Picasso with the unreachable wallpaper sites
 * drawn here, a fresh database per run, and waiting for the app's background threads.
 */
public final class AppHost {

    /** Serves every http(s) URL with a picture of its own, since the wallpaper sites can't be reached. */
    public static class DrawnWallpapers extends RequestHandler {
        @Override
        public boolean canHandleRequest(Request data) {
            // Other schemes are left to Picasso's own handlers.
            String scheme = data.uri.getScheme();
            return "http".equals(scheme) || "https".equals(scheme);
        }

        @Override
        public Result load(Request request, int networkPolicy) {
            return new Result(draw(request.uri.toString()), Picasso.LoadedFrom.NETWORK);
        }
    }

    /** A 180 x 320 picture whose colours and stripe come from the URL. */
    public static Bitmap draw(String url) {
        // Equal URLs give equal hashes and so identical pictures, which keeps each thumbnail the
        // same across loads.
        int hash = url.hashCode();
        Bitmap bitmap = Bitmap.createBitmap(180, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF000000 | (hash & 0xFFFFFF));
        Paint paint = new Paint();
        // By precedence this is the alpha ORed with (the complement of hash AND 0xFFFFFF), the
        // inverse of the background colour, so the stripe always contrasts with it.
        paint.setColor(0xFF000000 | ~hash & 0xFFFFFF);
        // floorMod keeps top in 0 to 239 even for a negative hash, so the 80-pixel stripe ends by
        // 319, inside the 320 height; -5 gives a stripe from 235 to 315.
        int top = Math.floorMod(hash >> 8, 240);
        canvas.drawRect(0, top, 180, top + 80, paint);
        return bitmap;
    }

    /** Installs a Picasso that loads through the handler, in place of any earlier one. */
    public static void installPicasso(Context context, RequestHandler handler) throws Exception {
        // Picasso.setSingletonInstance throws once a singleton exists, so the private field is
        // cleared by reflection first.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        Picasso.setSingletonInstance(new Picasso.Builder(context).addRequestHandler(handler).build());
    }

    /** Forgets the database and screen statics of an earlier run, as a new process would. */
    public static void freshProcess() {
        AppDatabase.instance = null;
        ImageGallery.database = null;
        ImageGallery.navController = null;
        ImageGallery.urls = null;
    }

    /** Runs the main looper, letting real time pass for background threads, until done holds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The two-minute deadline turns a stalled wait into a test failure instead of a hung run.
        long end = System.currentTimeMillis() + 120_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            // Advances the paused main looper's clock by 50 ms, running the posts that come due,
            // then sleeps so other threads get real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }
}
