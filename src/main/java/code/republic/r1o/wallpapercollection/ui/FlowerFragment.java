/*
 * Fills the local database with one row for each flower wallpaper in category 6 on a background
 * thread, then lists their URLs in a three-column RecyclerView grid that pages in ten items at a
 * time. onCreateView starts FlowerLoadTask and loads the banner ad. When the task finishes,
 * onPostExecute hides the progress bar on the main thread and calls reloadGrid, which runs
 * setupGrid. setupGrid queries the first loadLimit URLs into the static ImageGallery.urls, sets
 * the span pattern and adds a scroll listener that widens the query as the user scrolls down.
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
import app.fragments.FlowerFragmentCallback;
import app.gallery.ImageGallery;
import code.republic.r1o.wallpapercollection.R;
import app.util.AppUtils;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class FlowerFragment extends androidx.fragment.app.Fragment {
	public RecyclerView recyclerView;
	/**
	 * Kept as a field so onDestroyView can cancel the load.
	 */
	public FlowerLoadTask loadTask;
	public int firstVisibleItem, visibleItemCount, totalItemCount;
	/**
	 * Static, so the page size reached by one FlowerFragment carries over to later instances; each
	 * page adds 10.
	 */
	public static int loadLimit = 10;
	public List<String> wallpapers = new ArrayList<>();

	/**
	 * Written into collectionType of each inserted row and used as the category filter in every
	 * query in this class.
	 */
	public int categoryId = 6;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_list, container, false);
		recyclerView = view.findViewById(R.id.lv);
		ProgressBar progressBar = view.findViewById(R.id.pg);
		loadTask = new FlowerLoadTask(progressBar);
		// Runs on the shared thread pool rather than the default serial executor, so other
		// AsyncTasks do not hold this load back.
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		MobileAds.initialize(getContext(), new FlowerFragmentCallback(this));

		AdView adView = view.findViewById(R.id.adView);
		AppUtils.loadAd(adView);

		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// A load that ends after the view is gone would build its grid on the detached view.
		loadTask.cancel(true);
	}

	public class FlowerLoadTask extends AsyncTask<String, String, String> {
		public ProgressBar progressBar;

		public FlowerLoadTask(ProgressBar progressBar) {
			this.progressBar = progressBar;
			this.progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		public String doInBackground(String... params) {
			for (int i = 1; i <= 156; i++) {
				// Zero-pads to three digits: i = 4 becomes "004" and i = 156 stays "156".
				String number = String.format("%03d", i);

				// Inserting only when this lookup finds no row keeps one row for each number and
				// category across repeated runs.
				CollectionItem collection = ImageGallery.database.collectionDao().getCollectionByNumber(i, categoryId);
				if (collection == null) {
					collection = new CollectionItem();
					collection.collectionNumber = i;
					collection.collectionType = categoryId;

					collection.collectionUrl = AppUtils.concatTriple("https://www.fonewalls.com/wp-content/uploads/Flower-HD-Phone-Wallpaper-", number, ".jpg");
					ImageGallery.database.collectionDao().insert(collection);
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(String unused) {
			super.onPostExecute(unused);
			progressBar.setVisibility(View.GONE);
			reloadGrid(FlowerFragment.this);
		}
	}

	public static void reloadGrid(FlowerFragment flowerFragment) {
		flowerFragment.setupGrid();
	}

	public final void setupGrid() {
		wallpapers = ImageGallery.database.collectionDao().getUrlsByType(categoryId, loadLimit);
		ImageGallery.urls = wallpapers;

		final ImageGallery.ImageAdapter adapter = new ImageGallery.ImageAdapter();

		final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
		// Every third position spans the full row, the others alternate between wide and narrow cells
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {

				// Trace for positions 0 to 5: spans 2, 1, 3, 1, 2, 3, so a wide and a narrow cell
				// share a row before each full-width item, with the order flipping every other
				// row.
				if (i % 3 == 2) {
					return 3;
				} else {
					int group = i % 4;
					switch (group) {
						case 0: return 2;
						case 1: return 1;
						case 2: return 2;
						case 3: return 1;
					}
				}
				return -1;
		}
		});

		recyclerView.setItemViewCacheSize(ImageGallery.database.collectionDao().getCollectionsByType(categoryId, 2000).size());
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (dy > 0) {
					firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
					totalItemCount = layoutManager.getItemCount();
					visibleItemCount = layoutManager.getChildCount();
					// Load the next page once the end of the list is reached
					if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount >= loadLimit) {
						// Example: 10 items shown with loadLimit 10; scrolling to the end raises
						// it to 20 and queries again. When a query yields fewer items than
						// loadLimit, totalItemCount stays below it and paging stops.
						loadLimit += 10;
						wallpapers = ImageGallery.database.collectionDao().getUrlsByType(categoryId, loadLimit);
						ImageGallery.urls = wallpapers;
						adapter.notifyItemRangeInserted(totalItemCount, adapter.getItemCount() - totalItemCount);
					}
				}
			}
		});

		recyclerView.setAdapter(adapter);
	}
}
