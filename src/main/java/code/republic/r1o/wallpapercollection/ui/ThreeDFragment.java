/*
 * Fills the local database with wallpaper rows for one category and shows them in a paged image
 * grid. onCreateView starts DownloadTask. Its worker-thread step inserts a row for each missing
 * number from 1 to 128. Its main-thread finish hides the progress bar and calls refresh, which
 * runs setupGrid. setupGrid loads the first pageLimit URLs for the category into the shared
 * ImageGallery.urls, installs a three-column layout and a new adapter, and raises pageLimit by ten
 * each time a downward scroll reaches the end.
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
import app.fragments.ThreeDFragmentCallback;
import app.gallery.ImageGallery;

import java.util.ArrayList;
import java.util.List;

public class ThreeDFragment extends androidx.fragment.app.Fragment {
    public RecyclerView recyclerView;
    /**
     * Kept as a field so onDestroyView can cancel the load.
     */
    public DownloadTask loadTask;
    /**
     * Current page of URLs; each query replaces the whole list rather than appending to it.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Collection type written into every inserted row and passed to every query, so this fragment
     * reads and writes only its own rows.
     */
    public int category =2;
    /**
     * Static, so the grown page size is shared by every instance of this class and outlives a
     * destroyed view; a rebuilt grid starts at the size already reached, not at 10.
     */
    public static  int pageLimit = 10;
    /**
     * Snapshot taken on each downward scroll and read only by the paging check.
     */
    public int firstVisible,visibleCount,totalItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_list,container,false);
        recyclerView=view.findViewById(R.id.lv);
        ProgressBar progressBar = view.findViewById(R.id.pg);
        loadTask = new DownloadTask(progressBar);
        // executeOnExecutor with the thread pool lets the task run without waiting behind other
        // AsyncTasks on the default serial queue.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);//store the image urls in the database
        MobileAds.initialize(getContext(), new ThreeDFragmentCallback(this));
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
     * Called from onPostExecute after the rows are inserted, so the first query already sees them;
     * each call builds a fresh adapter and layout manager for the same RecyclerView.
     */
    public final void setupGrid(){
        items =ImageGallery.database.collectionDao().getUrlsByType(category,pageLimit);
        // ImageGallery.urls is static, so whichever fragment ran this last decides the list it
        // holds.
        ImageGallery.urls = items;
        ImageGallery.ImageAdapter imageAdapter = new ImageGallery.ImageAdapter();
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(),3);
        // Spans in a three-span grid; every row adds up to 3 and the pattern repeats every 12
        // positions: 0,1 give 2+1, 2 gives 3, 3,4 give 1+2, 5 gives 3, 6,7 give 2+1, 8 gives 3.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // every third position spans the full row
                if (position % 3 == 2) {
                    return 3;
                }

                // Reached only when position%3 is 0 or 1, e.g. position 4: 4%3=1, 4%4=0, span 2.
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


        // Cache size is the count of rows returned by this second category query.
        recyclerView.setItemViewCacheSize( ImageGallery.database.collectionDao().getCollectionsByType(category, 2000).size());//cache item views for the whole collection
        recyclerView.setLayoutManager(layoutManager);//apply the defined layout in recyler view

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Upward scrolls (dy ≤ 0) never trigger paging.
                if (dy > 0)//check for scroll down
                {
                     firstVisible = layoutManager.findFirstVisibleItemPosition();
                     totalItems = layoutManager.getItemCount();
                    visibleCount = layoutManager.getChildCount();

                    // Example: pageLimit 10, 10 items, first visible 4, 6 on screen: 4+6 ≥ 10 and
                    // 10 ≥ 10, so the limit becomes 20 and the query reruns. With only 8 rows in
                    // the category, 8 < 10 and no further page is requested.
                    if ( (firstVisible + visibleCount) >= totalItems && totalItems >= pageLimit)//load the next page near the end of the list
                    {
                        pageLimit += 10;
                        items = ImageGallery.database.collectionDao().getUrlsByType(category,pageLimit);
                        ImageGallery.urls= items;
                        // Announces only the tail: it starts at the old count, and its length is
                        // the adapter's new count minus the old count, e.g. 20 − 10 = 10 items at
                        // positions 10 to 19.
                        imageAdapter.notifyItemRangeInserted(totalItems, imageAdapter.getItemCount() - totalItems);
                    }

                }
            }
        });
        recyclerView.setAdapter(imageAdapter);//apply the adapter to recylerview;
    }
    /**
     * Static hook that rebuilds the given fragment's grid; DownloadTask calls it once the rows are
     * stored.
     */
    public static void refresh(ThreeDFragment fragment){
        fragment.setupGrid();
    }
    /**
     * Inner class, so it keeps a reference to the enclosing fragment and can rebuild that
     * fragment's grid when it finishes.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        public ProgressBar progressBar;


        /**
         * Shows the progress bar when the task is constructed, on the creating thread, before
         * execution starts.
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
         * Runs on a worker thread. It walks the numbers 1 to 128 and inserts a row only for
         * numbers this category lacks, so a rerun on a later view adds nothing for numbers already
         * stored.
         */
        @Override
        public String doInBackground(String... strings) {

            int start = 1;
            int max = 128;


            for (int i = start; i <= max; i++) {


                // Zero-pads to three digits: 7 becomes "007", 42 becomes "042", and 128 stays
                // "128".
                String imageToDownload = String.format("%03d", i);

                String url;


                // One lookup per number; a number that already has a row for this category is
                // skipped.
                if (ImageGallery.database.collectionDao().
                        getCollectionByNumber(i,category)==null) {
                    //save data to database
                    CollectionItem collectionItem = new CollectionItem();
                    collectionItem.collectionNumber = i;
                    collectionItem.collectionType = category;
                    //make a valid url
                     url = AppUtils.concatTriple("https://www.fonewalls.com/wp-content/uploads/3D-Mobile-Phone-Wallpaper-"
                            ,imageToDownload, ".jpg");
                    // The URL is a fixed prefix, the padded number and ".jpg" joined; number 7
                    // ends in "007.jpg".
                    collectionItem.collectionUrl = url;
                    ImageGallery.database.collectionDao().insert(collectionItem);


                }
            }


            return null;
        }


        /**
         * Runs on the main thread after the loop ends. AsyncTask skips it once cancel has been
         * called and calls onCancelled instead.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
            progressBar.setVisibility(View.GONE);

            ThreeDFragment.refresh(ThreeDFragment.this);

        }

    }
}
