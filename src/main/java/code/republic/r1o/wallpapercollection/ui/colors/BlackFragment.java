/*
 * Shows the wallpapers stored under categoryId 10 as a three-column grid with a banner ad,
 * extending the list ten rows at a time as the user scrolls down. onCreateView starts
 * WallpaperLoadTask, which inserts any missing rows for numbers 1 to 198 on a background thread.
 * When it finishes, it hides the progress bar and calls refresh, which runs setupGrid. setupGrid
 * reads the first pageLimit URLs, publishes them in the static ImageGallery.urls (also assigned by
 * the other colour fragments), sets the span pattern and scroll listener, and attaches the
 * adapter.
 */
package code.republic.r1o.wallpapercollection.ui.colors;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import code.republic.r1o.wallpapercollection.R;

import app.collection.model.CollectionItem;
import app.fragments.colors.BlackFragmentCallback;
import app.gallery.ImageGallery;
import app.util.AppUtils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class BlackFragment extends androidx.fragment.app.Fragment {

    /**
     * Written as collectionType on inserted rows and passed to every DAO call here.
     */
    public int categoryId = 10;
    public RecyclerView recyclerView;
    /**
     * Kept as a field so onDestroyView can cancel the load.
     */
    public WallpaperLoadTask task;
    public List<String> wallpapers = new ArrayList<>();

    // load item counter
    public static int pageLimit = 10;
    public int firstVisible;
    public int visibleCount;
    public int totalCount;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_list, container, false);
        recyclerView = root.findViewById(R.id.lv);
        ProgressBar progressBar = root.findViewById(R.id.pg);
        // The thread pool executor lets this load run beside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        task = new WallpaperLoadTask(progressBar);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        MobileAds.initialize(getContext(), new BlackFragmentCallback(this));

        AdView mAdView = root.findViewById(R.id.adView);
        AppUtils.loadAd(mAdView);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that ends after the view is gone would build its grid on the detached view.
        task.cancel(true);
    }

    public final void setupGrid() {
        // pageLimit is static, so after earlier scrolling a recreated view starts from the raised
        // limit rather than ten.
        wallpapers = ImageGallery.database.collectionDao().getUrlsByType(categoryId, pageLimit);
        ImageGallery.urls = wallpapers;
        ImageGallery.ImageAdapter imageAdapter = new ImageGallery.ImageAdapter();

        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // every third item fills the whole row, the others alternate between two and one columns
                if (position % 3 == 2) {
                    return 3;
                }
                // Only positions 3k and 3k+1 reach this switch, and their remainders mod 4 pair up
                // as (0,1), (3,0), (2,3) or (1,2), giving spans 2+1 or 1+2, so each row fills
                // exactly three columns; positions 3 and 4 give 1 and 2, then 5 takes a full row.
                switch (position % 4) {
                    case 0:
                        return 2;
                    case 1:
                        return 1;
                    case 2:
                        return 2;
                    case 3:
                        return 1;
                    default:
                        break;
                }
                return -1;
            }
        });

        recyclerView.setItemViewCacheSize(ImageGallery.database.collectionDao().getCollectionsByType(
                categoryId, 2000).size());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) {
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    totalCount = layoutManager.getItemCount();
                    visibleCount = layoutManager.getChildCount();

                    // Loads more when the last visible item reaches the end, but only while the
                    // grid holds at least pageLimit items; with 198 rows the limit climbs to 200,
                    // and then 198 < 200 stops further queries.
                    if ((firstVisible + visibleCount) >= totalCount && totalCount >= pageLimit) {
                        pageLimit += 10;
                        wallpapers = ImageGallery.database.collectionDao().getUrlsByType(categoryId, pageLimit);
                        ImageGallery.urls = wallpapers;
                        // The range starts at the old count: going from 10 to 20 items notifies
                        // positions 10 to 19 without rebinding existing cells.
                        imageAdapter.notifyItemRangeInserted(totalCount, imageAdapter.getItemCount() - totalCount);
                    }
                }
            }
        });
        recyclerView.setAdapter(imageAdapter);
    }

    public class WallpaperLoadTask extends AsyncTask {

        public ProgressBar progressBar;

        public WallpaperLoadTask(ProgressBar progressBar) {
            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            // onPostExecute runs on the main thread and is skipped for a cancelled task, so
            // setupGrid and its view work happen here.
            progressBar.setVisibility(View.GONE);
            refresh(BlackFragment.this);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Each number is checked first, so a later run inserts only the rows still missing.
            for (int i = 1; i <= 198; i++) {
                // Three-digit padding, e.g. 7 becomes 007.
                String number = String.format("%03d", i);

                if (ImageGallery.database.collectionDao().getCollectionByNumber(i, categoryId) == null) {
                    CollectionItem collectionItem = new CollectionItem();
                    collectionItem.collectionNumber = i;
                    collectionItem.collectionType = categoryId;
                    collectionItem.collectionUrl = AppUtils.concatTriple(
                            "https://www.fonewalls.com/wp-content/uploads/2019/09/Black-Amoled-Wallpaper-HD-",
                            number, ".jpg");
                    ImageGallery.database.collectionDao().insert(collectionItem);
                }
            }
            return null;
        }
    }

    public static void refresh(BlackFragment blackFragment) {
        blackFragment.setupGrid();
    }

}
