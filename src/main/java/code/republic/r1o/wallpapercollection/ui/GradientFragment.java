/*
 * Fills the local database with one row for each gradient wallpaper in category 8 on a background
 * thread, then shows their URLs in a three-column grid that loads ten more each time the user
 * scrolls to the end. onCreateView starts GradientLoadTask and the banner ad. The task's
 * onPostExecute runs on the main thread, hides the progress bar and calls reloadGrid, which hands
 * off to setupGrid. setupGrid fills the static ImageGallery.urls with the first loadLimit URLs,
 * then sets the span pattern, the scroll listener and the adapter.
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
import app.fragments.GradientFragmentCallback;
import app.gallery.ImageGallery;
import code.republic.r1o.wallpapercollection.R;
import app.util.AppUtils;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class GradientFragment extends androidx.fragment.app.Fragment {
	public RecyclerView recyclerView;
	/**
	 * Kept as a field so onDestroyView can cancel the load.
	 */
	public GradientLoadTask loadTask;
	public int firstVisibleItem, visibleItemCount, totalItemCount;
	/**
	 * Static, so it is shared across all GradientFragment instances and keeps its grown value when
	 * the fragment is recreated; it increases by 10 for each page.
	 */
	public static int loadLimit = 10;
	public List<String> wallpapers = new ArrayList<>();

	/**
	 * The category number stored in collectionType of each inserted row and used to filter every
	 * query here.
	 */
	public int categoryId = 8;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_list, container, false);
		recyclerView = view.findViewById(R.id.lv);
		ProgressBar progressBar = view.findViewById(R.id.pg);
		loadTask = new GradientLoadTask(progressBar);
		// Uses the thread-pool executor so this database work is not serialised behind other
		// AsyncTasks.
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		MobileAds.initialize(getContext(), new GradientFragmentCallback(this));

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

	public class GradientLoadTask extends AsyncTask<String, String, String> {
		public ProgressBar progressBar;

		public GradientLoadTask(ProgressBar progressBar) {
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
			for (int i = 1; i <= 311; i++) {
				// Three-digit zero padding: i = 9 gives "009" and i = 311 gives "311".
				String number = String.format("%03d", i);

				// Checking for an existing row by number and category first means each run inserts
				// only the numbers still missing.
				CollectionItem collection = ImageGallery.database.collectionDao().getCollectionByNumber(i, categoryId);
				if (collection == null) {
					collection = new CollectionItem();
					collection.collectionNumber = i;
					collection.collectionType = categoryId;

					collection.collectionUrl = AppUtils.concatTriple("https://www.fonewalls.com/wp-content/uploads/2019/10/Gradient-Background-Wallpaper-", number, ".jpg");
					ImageGallery.database.collectionDao().insert(collection);
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(String unused) {
			super.onPostExecute(unused);
			progressBar.setVisibility(View.GONE);
			reloadGrid(GradientFragment.this);
		}
	}

	public static void reloadGrid(GradientFragment gradientFragment) {
		gradientFragment.setupGrid();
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

				// Trace for positions 0 to 5: spans 2, 1, 3, 1, 2, 3. Each pair of non-full items
				// sums to the 3 columns, so no row is left partly empty.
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
						// Example: with loadLimit 10 and 10 items, reaching the last visible item
						// raises the limit to 20 and runs the query again. When the grid holds
						// fewer items than loadLimit, the size test fails and loading stops.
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
