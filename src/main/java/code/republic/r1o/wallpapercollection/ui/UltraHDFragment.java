/*
 * Stores wallpaper rows for one category in the local database and shows them in a paged grid.
 * onCreateView starts DownloadTask on the thread pool. Its worker step inserts a row for every
 * number from 1 to 650 that is not yet stored. Its main-thread finish hides the progress bar and
 * calls refresh, which runs setupGrid. setupGrid reads pageLimit URLs for the category into the
 * static ImageGallery.urls, lays them out in three columns, and enlarges pageLimit by ten whenever
 * a downward scroll hits the end.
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

import code.republic.r1o.wallpapercollection.R;
import app.util.AppUtils;
import app.collection.model.CollectionItem;
import app.fragments.UltraHDFragmentCallback;
import app.gallery.ImageGallery;

import java.util.ArrayList;
import java.util.List;

public class UltraHDFragment extends androidx.fragment.app.Fragment {
    public RecyclerView recyclerView;
    /**
     * Kept as a field so onDestroyView can cancel the load.
     */
    public DownloadTask loadTask;
    /**
     * Holds the latest query result; each query overwrites it instead of appending to it.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Type stamped on each inserted row and used in each query, so the fragment touches only its
     * own rows.
     */
    public int category = 3;
    /**
     * Static field, shared by all instances of this class; after a view is rebuilt the grid loads
     * the size reached so far, not 10.
     */
    public static int pageLimit = 10;
    /**
     * Written on each downward scroll and read only by the paging check.
     */
    public int firstVisible, visibleCount, totalItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_main_list,container,false);
        recyclerView=view.findViewById(R.id.lv);
        ProgressBar progressBar = view.findViewById(R.id.pg);
        loadTask = new DownloadTask(progressBar);
        // Thread-pool execution keeps this task from queuing behind other AsyncTasks on the serial
        // default.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//store the image urls in the database
        MobileAds.initialize(getContext(), new UltraHDFragmentCallback(this));
        AppUtils.loadAd(view.findViewById(R.id.adView));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load that ends after the view is gone would build its grid on the detached view.
        loadTask.cancel(true);
    }

    /**
     * Runs from onPostExecute once the rows exist; each call attaches a new adapter and layout
     * manager to the same RecyclerView.
     */
    public final void setupGrid(){
        items = ImageGallery.database.collectionDao().getUrlsByType(category,pageLimit);
        // Static list, so it reflects whichever fragment called setupGrid last.
        ImageGallery.urls = items;
        ImageGallery.ImageAdapter imageAdapter = new ImageGallery.ImageAdapter();
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        // Each row of the three-span grid sums to 3, repeating every 12 positions: 0,1 give 2+1, 2
        // gives 3, 3,4 give 1+2, 5 gives 3, 6,7 give 2+1.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // every third position spans the full row
                if (position % 3 == 2) {
                    return 3;
                }

                // Only position%3 of 0 or 1 gets here, e.g. position 3: 3%3=0, 3%4=3, span 1.
                switch (position % 4) {
                    case 0:
                    case 2:
                        return 2;

                    case 1:
                    case 3:
                        return 1;

                    default:
                        return -1;
                }

            }
        });


        // The cache holds as many views as this second query returns rows.
        recyclerView.setItemViewCacheSize( ImageGallery.database.collectionDao().getCollectionsByType(category, 2000).size());//cache item views for the whole collection
        recyclerView.setLayoutManager(layoutManager);//apply the defined layout in recyler view

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // dy ≤ 0 (upward or no vertical move) skips paging.
                if (dy > 0)//check for scroll down
                {
                    firstVisible = layoutManager.findFirstVisibleItemPosition();
                    totalItems = layoutManager.getItemCount();
                    visibleCount = layoutManager.getChildCount();

                    // Example: pageLimit 10, 10 items, first visible 5, 5 on screen: 5+5 ≥ 10 and
                    // 10 ≥ 10, so the limit becomes 20. With fewer rows than pageLimit, say 7, the
                    // check 7 ≥ 10 fails and paging stops.
                    if ( (firstVisible + visibleCount) >= totalItems && totalItems >= pageLimit)//load the next page near the end of the list
                    {
                        pageLimit += 10;
                        items = ImageGallery.database.collectionDao().getUrlsByType(category,pageLimit);
                        ImageGallery.urls= items;
                        // Inserts only the new tail: start at the old count, length equals the
                        // adapter's count minus the old count, e.g. 20 − 10 = 10.
                        imageAdapter.notifyItemRangeInserted(totalItems, imageAdapter.getItemCount() - totalItems);
                    }

                }
            }
        });
        recyclerView.setAdapter(imageAdapter);//apply the adapter to recylerview;
    }
    /**
     * Static entry point that rebuilds the given fragment's grid; onPostExecute calls it.
     */
    public static void refresh(UltraHDFragment fragment){
        fragment.setupGrid();
    }
    /**
     * Inner class so it can call back into the enclosing fragment when done.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        public ProgressBar progressBar;


        /**
         * Makes the progress bar visible as soon as the task is created, before it runs.
         */
        public DownloadTask(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        /**
         * Worker-thread loop over 1 to 650 that adds a row only when the number is missing for
         * this category, so repeated runs leave existing rows alone.
         */
        @Override
        public String doInBackground(String... strings) {

            int start = 1;
            int max = 650;


            for (int i = start; i <= max; i++) {


                // Three-digit zero padding: 5 becomes "005", and 650 stays "650".
                String imageToDownload = String.format("%03d", i);

                String url;


                // Skips any number that already has a row for this category.
                if (ImageGallery.database.collectionDao().
                        getCollectionByNumber(i,category)==null) {
                    //save data to database
                    CollectionItem collectionItem = new CollectionItem();
                    collectionItem.collectionNumber = i;
                    collectionItem.collectionType = category;
                    //make a valid url
                    url = AppUtils.concatTriple("https://www.fonewalls.com/wp-content/uploads/2160x3840-Background-HD-Wallpaper-"
                            , imageToDownload, ".jpg");
                    // Fixed prefix, padded number and ".jpg" joined, e.g. number 5 ends in
                    // "005.jpg".
                    collectionItem.collectionUrl = url;
                    ImageGallery.database.collectionDao().insert(collectionItem);


                }
            }


            return null;
        }


        /**
         * Main-thread finish after the loop; AsyncTask does not call it once the task has been
         * cancelled.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);

            UltraHDFragment.refresh(UltraHDFragment.this);

        }

    }
}
