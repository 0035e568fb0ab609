/*
 * Seeds the local database with this category's wallpaper URLs and then shows them in a paged
 * grid. onCreateView starts ImageDownloadTask, which on a pool thread inserts any of numbers 1 to
 * 91 not yet stored for categoryId. When the task finishes, it hides the progress bar and calls
 * loadWallpapers on the UI thread. loadWallpapers queries the first loadLimit URLs, shares them
 * through the static ImageGallery.urls and sets up a three-column grid whose scroll listener
 * raises loadLimit and queries again.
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

import com.google.android.gms.ads.MobileAds;

import app.collection.model.CollectionItem;
import app.fragments.MinimalistFragmentCallback;
import app.gallery.ImageGallery;
import app.util.AppUtils;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MinimalistFragment extends androidx.fragment.app.Fragment {

    public RecyclerView recyclerView;
    /**
     * Kept as a field so onDestroyView can cancel the load.
     */
    public ImageDownloadTask imageDownloadTask;

    /**
     * Static, so growth is shared by every instance and survives view recreation: a fragment built
     * after scrolling reached 40 starts its first query at 40, not 10.
     */
    public static int loadLimit = 10;

    public List<String> wallpaperUrls = new ArrayList<>();
    public int categoryId = 4;


    public int firstVisibleItem, visibleItemCount, totalItemCount;


    /**
     * The task's constructor shows the progress bar at once, and THREAD_POOL_EXECUTOR lets the
     * task run alongside other AsyncTasks instead of queueing behind them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(code.republic.r1o.wallpapercollection.R.layout.fragment_main_list, container, false);



        recyclerView = root.findViewById(code.republic.r1o.wallpapercollection.R.id.lv);



        ProgressBar progressBar = root.findViewById(code.republic.r1o.wallpapercollection.R.id.pg);
        imageDownloadTask = new ImageDownloadTask(progressBar);
        imageDownloadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);




        MobileAds.initialize(getContext(), new MinimalistFragmentCallback(this));


        AdView mAdView = root.findViewById(code.republic.r1o.wallpapercollection.R.id.adView);
        AppUtils.loadAd(mAdView);


        return root;
    }

    /**
     * cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so loadWallpapers is
     * not reached.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that ends after the view is gone would build its grid on the detached view.
        imageDownloadTask.cancel(true);
    }



    public final void loadWallpapers() {

        wallpaperUrls = ImageGallery.database.collectionDao().getUrlsByType(categoryId, loadLimit);

        ImageGallery.urls = wallpaperUrls;
        final ImageGallery.ImageAdapter imageAdapter = new ImageGallery.ImageAdapter();


        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() { // span size => how much of 3 'column units' item should occupy
            // For positions 0 to 8 this yields 2,1,3,1,2,3,2,1,3, so the rows fill exactly as
            // [2,1], [3], [1,2], [3], [2,1], [3].
            @Override
            public int getSpanSize(int position) {
                // every third item fills the row, the others alternate between 2 and 1 units
                if (position % 3 == 2) {
                    return 3;
                }
                switch (position % 4)
                {
                    case 0: case 2: return 2;
                    case 1: case 3: return 1;
                    default: return -1;
                }
            }
        });



        // Keeps as many off-screen views as getCollectionsByType returns for this category, so
        // scrolling back reuses cached cells.
        recyclerView.setItemViewCacheSize(ImageGallery.database.collectionDao().getCollectionsByType(categoryId, 2000).size());
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                if (dy > 0) {
                    //check for scroll down
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();


                    // Fires when the last visible position reaches the item count, e.g. 4 + 6 >=
                    // 10; once the query returns fewer rows than loadLimit, the second test stops
                    // further growth.
                    if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount >= loadLimit) {

                        // Each trigger widens the query by ten, e.g. from 10 to 20, and repeated
                        // scroll events at the end keep adding until every stored row is shown.
                        loadLimit += 10;

                        wallpaperUrls = ImageGallery.database.collectionDao().getUrlsByType(categoryId, loadLimit);

                        ImageGallery.urls = wallpaperUrls;

                        // Announces only the new tail: with 10 old items and 20 now, positions 10
                        // to 19 are inserted.
                        imageAdapter.notifyItemRangeInserted(totalItemCount, imageAdapter.getItemCount() - totalItemCount);


                    }

                }


            }
        });

        recyclerView.setAdapter(imageAdapter);



    }




    public static void reloadWallpapers(MinimalistFragment minimalistFragment) {

        minimalistFragment.loadWallpapers();

    }


    public class ImageDownloadTask extends AsyncTask {

        public ProgressBar progressBar;

        public ImageDownloadTask(ProgressBar progressBar) {

            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Object doInBackground(Object[] params) {

            for(int i = 1; i <= 91;i++) {


                String number = String.format("%03d", i);

                if(ImageGallery.database.collectionDao().getCollectionByNumber(i, categoryId) == null) {

                    CollectionItem collectionItem = new CollectionItem();
                    collectionItem.collectionNumber = i;
                    collectionItem.collectionType =  categoryId;
                    collectionItem.collectionUrl = AppUtils.concatTriple("https://www.fonewalls.com/wp-content/uploads/2019/09/Minimal-Wallpaper-HD-for-Phone-",number,".jpg");
                    ImageGallery.database.collectionDao().insert(collectionItem);

                }


            }


            return null;

        }

        @Override
        public void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);

            reloadWallpapers(MinimalistFragment.this);

        }
    }

}
