/*
 * Builds one category's wallpaper grid from a local table, paging ten at a time. A background task
 * first stores a row for each numbered image the table lacks, building each URL from a four-digit
 * zero-padded number. It then hides the progress bar and calls loadWallpapers on the main thread.
 * That method passes the first pageLimit URLs to the adapter through the static ImageGallery.urls
 * and sets up a three-column grid whose tile widths repeat every twelve positions. A scroll
 * listener raises the static pageLimit and re-queries when a downward scroll hits the end of the
 * list.
 */
package code.republic.r1o.wallpapercollection.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collection.model.CollectionItem;
import app.fragments.BeachFragmentCallback;
import app.gallery.ImageGallery;
import app.util.AppUtils;

import androidx.fragment.app.Fragment;
import com.google.android.gms.ads.MobileAds;

import code.republic.r1o.wallpapercollection.R;

import java.util.ArrayList;
import java.util.List;

public class BeachFragment extends Fragment {

    /**
     * Static, so the limit reached by scrolling is reused by later instances.
     */
    public static int pageLimit = 10;

    public RecyclerView recyclerView;
    /**
     * Kept as a field so onDestroyView can cancel the load.
     */
    public WallpaperLoadTask loadTask;
    public List<String> wallpaperUrls = new ArrayList<>();

    /**
     * These fields hold the layout manager's numbers from the latest downward scroll.
     */
    public int firstVisible, visibleCount, totalItems;
    /**
     * This category key goes into collectionType for seeded rows and filters every query here.
     */
    public int categoryId = 14;

    public BeachFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_list, container, false);

        recyclerView = root.findViewById(R.id.lv);
        ProgressBar progressBar = root.findViewById(R.id.pg);
        // The constructor runs on the main thread and shows the progress bar, and the pool
        // executor lets the task run beside others instead of queuing serially.
        loadTask = new WallpaperLoadTask(progressBar);
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        MobileAds.initialize(getContext(), new BeachFragmentCallback(this));
        AppUtils.loadAd(root.findViewById(R.id.adView));

        return root;
    }

    /**
     * cancel(true) interrupts the worker thread, and AsyncTask then calls onCancelled rather than
     * onPostExecute, so reload is skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that ends after the view is gone would build its grid on the detached view.
        loadTask.cancel(true);
    }

    public class WallpaperLoadTask extends AsyncTask<String, Void, String> {

        public ProgressBar progressBar;

        public WallpaperLoadTask(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... strings) {
            // Checks numbers 1 to 305 and inserts a row only where the DAO finds none for this
            // category, so repeat runs add only missing rows. For example, i = 305 formats as
            // "0305".
            for (int i = 1; i <= 305; i++) {
                String number = String.format("%04d", i);

                CollectionItem item = ImageGallery.database.collectionDao().getCollectionByNumber(i, categoryId);
                if (item == null) {
                    item = new CollectionItem();
                    item.collectionNumber = i;
                    item.collectionType = categoryId;
                    item.collectionUrl = AppUtils.concatTriple("https://www.wallpaperwolf.com/download/beach-", number, ".jpg");

                    ImageGallery.database.collectionDao().insert(item);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(String v) {
            super.onPostExecute(v);
            progressBar.setVisibility(View.GONE);

            // Called on the main thread once the loop is done, so the grid reads every seeded row.
            reload(BeachFragment.this);
        }
    }

    public final void loadWallpapers() {
        wallpaperUrls = ImageGallery.database.collectionDao().getUrlsByType(categoryId, pageLimit);
        ImageGallery.urls = wallpaperUrls;

        // No list is passed to the adapter, which gets its URLs from ImageGallery.urls, so that
        // field is refreshed with each query.
        final ImageGallery.ImageAdapter adapter = new ImageGallery.ImageAdapter();

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions where position mod 3 is 2 take all three columns, and the rest take 2
                // or 1 by position mod 4. Positions 0 to 11 give 2,1,3,1,2,3,2,1,3,1,2,3, so each
                // row sums to three columns.
                if (position % 3 == 2) {
                    return 3;
                }
                int planindex = position % 4;
                //div by 4 since only the numbers 0,1,2,3 can output
                switch (planindex) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 1;
                    default:
                        return -1;
                }
            }
        });

        // Sized to the number of this category's rows the DAO returns for a request of 2000.
        recyclerView.setItemViewCacheSize(ImageGallery.database.collectionDao().getCollectionsByType(categoryId, 2000).size());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll checks for the end of the list.
                if (dy > 0) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    totalItems = layoutManager.getItemCount();
                    visibleCount = layoutManager.getChildCount();

                    // Paging needs the visible range to reach the item count and the last page to
                    // have been full. For example, with 300 items at limit 300 the limit becomes
                    // 310, and a query returning 305 then leaves 305 < 310, so paging stops.
                    if (firstVisible + visibleCount >= totalItems && totalItems >= pageLimit) {
                        pageLimit += 10;

                        wallpaperUrls = ImageGallery.database.collectionDao().getUrlsByType(categoryId, pageLimit);
                        ImageGallery.urls = wallpaperUrls;

                        // Only items past the old count are reported, so from 300 to 305 the new
                        // positions are 300 to 304.
                        adapter.notifyItemRangeInserted(totalItems, adapter.getItemCount() - totalItems);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Rebuilds the grid of the given fragment after seeding finishes.
     */
    public static void reload(BeachFragment beachFragment) {
        beachFragment.loadWallpapers();
    }
}
