/*
 * Fills the local database with one row for each material wallpaper in category 13 on a background
 * thread, then shows those URLs in a three-column RecyclerView grid that adds ten items whenever
 * the user scrolls to the end. onCreateView starts MaterialLoadTask and loads the banner ad. The
 * task's onPostExecute runs on the main thread, hides the progress bar and calls reloadGrid, which
 * runs setupGrid. setupGrid writes the first loadLimit URLs into the static ImageGallery.urls and
 * wires the span lookup, the scroll listener and a new adapter.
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
import app.fragments.MaterialFragmentCallback;
import app.gallery.ImageGallery;
import code.republic.r1o.wallpapercollection.R;
import app.util.AppUtils;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends androidx.fragment.app.Fragment {
	public RecyclerView recyclerView;
	/**
	 * Kept as a field so onDestroyView can cancel the load.
	 */
	public MaterialLoadTask loadTask;
	public int firstVisibleItem, visibleItemCount, totalItemCount;
	/**
	 * Static, so every MaterialFragment instance reads and grows the same limit, and a new
	 * fragment starts from the last value instead of 10.
	 */
	public static int loadLimit = 10;
	public List<String> wallpapers = new ArrayList<>();

	/**
	 * Stored in collectionType of each new row and passed as the filter to every DAO call in this
	 * class.
	 */
	public int categoryId = 13;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_main_list, container, false);
		recyclerView = view.findViewById(R.id.lv);
		ProgressBar progressBar = view.findViewById(R.id.pg);
		loadTask = new MaterialLoadTask(progressBar);
		// The thread-pool executor lets the seeding run in parallel with other AsyncTasks rather
		// than waiting on the serial default.
		loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		MobileAds.initialize(getContext(), new MaterialFragmentCallback(this));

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

	public class MaterialLoadTask extends AsyncTask<String, String, String> {
		public ProgressBar progressBar;

		public MaterialLoadTask(ProgressBar progressBar) {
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
			for (int i = 1; i <= 135; i++) {
				// Pads the number to three digits: i = 3 gives "003" and i = 135 gives "135"; the
				// padded number then sits between the URL prefix and its suffix.
				String number = String.format("%03d", i);

				// A new row is created only when this lookup returns null, so repeated runs do not
				// add a second row for the same number and category.
				CollectionItem collection = ImageGallery.database.collectionDao().getCollectionByNumber(i, categoryId);
				if (collection == null) {
					collection = new CollectionItem();
					collection.collectionNumber = i;
					collection.collectionType = categoryId;

					collection.collectionUrl = AppUtils.concatTriple("https://www.theandroidsoul.com/wp-content/uploads/2016/08/Material-wallpaper-", number, "-1.jpg");
					ImageGallery.database.collectionDao().insert(collection);
				}
			}
			return null;
		}

		@Override
		public void onPostExecute(String unused) {
			super.onPostExecute(unused);
			progressBar.setVisibility(View.GONE);
			reloadGrid(MaterialFragment.this);
		}
	}

	public static void reloadGrid(MaterialFragment materialFragment) {
		materialFragment.setupGrid();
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

				// Trace for positions 0 to 5: spans 2, 1, 3, 1, 2, 3, so rows alternate
				// wide-narrow, full, narrow-wide, full.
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
						// Example: 10 items with loadLimit 10; reaching the end sets the limit to
						// 20 and queries again. Once the grid holds fewer items than loadLimit,
						// the size test fails and no further page is asked for.
						loadLimit += 10;
						wallpapers = ImageGallery.database.collectionDao().getUrlsByType(categoryId, loadLimit);
						ImageGallery.urls = wallpapers;
						// ImageGallery.urls is replaced before this call, so getItemCount is read
						// after the swap and the inserted range starts at the old count.
						adapter.notifyItemRangeInserted(totalItemCount, adapter.getItemCount() - totalItemCount);
					}
				}
			}
		});

		recyclerView.setAdapter(adapter);
	}
}
