/*
 * Checks the Amoled category's grid end to end with drawn pictures. It covers the first page and
 * its span pattern, and paging by ten until the category's 43 wallpapers run out. It also covers
 * opening a loaded thumbnail full screen and a card that ignores taps while its image is pending.
 * The tests share the static state ImageGallery.urls and AmoledFragment.pageLimit, which setUp
 * resets.
 */
package code.republic.r1o.wallpapercollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ImageGallery;
import code.republic.r1o.wallpapercollection.ui.AmoledFragment;
import code.republic.r1o.wallpapercollection.ui.fullscreen.ViewFullScreenActivity;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CategoryGridTest {

    static final String AMOLED = "https://www.fonewalls.com/wp-content/uploads/2019/10/Amoled-Background-Wallpaper-";

    @Before
    public void setUp() {
        AppHost.freshProcess();
        // The limit is static and the paging test leaves it at 50, so each test must start again
        // at ten rows.
        AmoledFragment.pageLimit = 10;
    }

    /** Launches the main screen and taps the Amoled card, the first of the home. */
    static RecyclerView openAmoled(RequestHandler images) throws Exception {
        // Picasso must be replaced before the activity starts, or the thumbnails would load
        // through the default network handler.
        AppHost.installPicasso(RuntimeEnvironment.getApplication(), images);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.card1).performClick();
        return MainScreenTest.gridOf(main);
    }

    /**
     * Counts down from from to to, newest first, without zero padding, so only two-digit numbers
     * such as 43 to 24 match the stored URLs; number 7 is stored as 07.
     */
    static List<String> amoledUrls(int from, int to) {
        List<String> urls = new ArrayList<>();
        for (int number = from; number >= to; number--) {
            urls.add(AMOLED + number + ".jpg");
        }
        return urls;
    }

    @Test
    public void gridShowsTheFirstTenWithTheSpanPatternThenTenMoreAtTheEnd() throws Exception {
        RecyclerView grid = openAmoled(new AppHost.DrawnWallpapers());
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();

        assertEquals(amoledUrls(43, 34), ImageGallery.urls);
        assertEquals(10, layout.getItemCount());
        // These are the span sizes of the first ten positions; a size of 3 means the grid has at
        // least three spans.
        int[] spans = {2, 1, 3, 1, 2, 3, 2, 1, 3, 1};
        for (int position = 0; position < spans.length; position++) {
            assertEquals("span of " + position, spans[position], layout.getSpanSizeLookup().getSpanSize(position));
        }

        List<String> inserted = new ArrayList<>();
        // Registered after the first page, so only the inserts of later pages are recorded.
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // Scrolling far past the end asks for the next page, which arrives from another thread,
        // hence the wait for twenty items.
        grid.scrollBy(0, 100_000);
        AppHost.idleUntil(() -> layout.getItemCount() == 20);

        assertEquals(amoledUrls(43, 24), ImageGallery.urls);

        // Each page is told as the rows it adds, and paging stops at the category's 43 wallpapers.
        for (int page = 0; page < 4; page++) {
            // Of the four scrolls, three add pages of 10, 10 and 3 rows to reach 43, and the
            // fourth adds none.
            grid.scrollBy(0, 100_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("10+10", "20+10", "30+10", "40+3"), inserted);
        assertEquals(43, ImageGallery.urls.size());
        // The limit rises by ten for each page loaded, from 10 to 50 after four loads, though the
        // last load brought only three rows.
        assertEquals(50, AmoledFragment.pageLimit);
    }

    @Test
    public void tappingALoadedThumbnailOpensItFullScreen() throws Exception {
        RecyclerView grid = openAmoled(new AppHost.DrawnWallpapers());
        ImageGallery.ImageAdapter.ImageViewHolder holder = (ImageGallery.ImageAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(0);
        // The card is enabled only once its image has loaded, as the last test shows.
        AppHost.idleUntil(holder.card::isEnabled);

        holder.card.performClick();
        // Robolectric records the Intent instead of starting the activity, which is built from the
        // Intent below.
        Intent next = shadowOf(ImageGallery.activity).getNextStartedActivity();
        assertEquals(ViewFullScreenActivity.class.getName(), next.getComponent().getClassName());
        // The same Bitmap object, handed over through the static field rather than copied.
        assertSame(((BitmapDrawable) holder.image.getDrawable()).getBitmap(), ImageGallery.fullScreenBitmap);

        ViewFullScreenActivity full = Robolectric.buildActivity(ViewFullScreenActivity.class, next).setup().get();
        ImageView shown = (ImageView) ((ViewGroup) full.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(ImageGallery.fullScreenBitmap, ((BitmapDrawable) shown.getDrawable()).getBitmap());
    }

    @Test
    public void cardStaysDisabledUntilItsImageHasLoaded() throws Exception {
        // Holds every load on Picasso's thread until the latch is released, so the first thumbnail
        // stays pending.
        CountDownLatch sitesAnswer = new CountDownLatch(1);
        RecyclerView grid = openAmoled(new AppHost.DrawnWallpapers() {
            @Override
            public Result load(Request request, int networkPolicy) {
                try {
                    sitesAnswer.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag, then draws the picture anyway.
                    Thread.currentThread().interrupt();
                }
                return super.load(request, networkPolicy);
            }
        });
        ImageGallery.ImageAdapter.ImageViewHolder holder = (ImageGallery.ImageAdapter.ImageViewHolder) grid.findViewHolderForAdapterPosition(0);

        holder.card.performClick();
        assertFalse(holder.card.isEnabled());
        assertEquals(View.VISIBLE, holder.progressBar.getVisibility());
        assertNull(shadowOf(ImageGallery.activity).getNextStartedActivity());

        // Releasing the latch lets the image load; the card then becomes enabled and the progress
        // bar hides.
        sitesAnswer.countDown();
        AppHost.idleUntil(holder.card::isEnabled);
        assertEquals(View.GONE, holder.progressBar.getVisibility());
    }
}
