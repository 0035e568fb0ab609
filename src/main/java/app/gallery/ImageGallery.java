/*
 * Holds gallery-wide state in static fields and turns a list of image URLs into thumbnail cards in
 * a RecyclerView. ImageAdapter inflates one card per URL, shows a spinner while Picasso fetches a
 * resized, center-cropped thumbnail, and passes each holder to OpenFullScreenCallback, which
 * enables the card once the image arrives. The adapter reads urls to count and bind rows, so urls
 * must be assigned before the RecyclerView queries it; context and activity are read later when a
 * card is tapped.
 */
package app.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import code.republic.r1o.database.AppDatabase;
import code.republic.r1o.wallpapercollection.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ImageGallery {

    public static Context context;

    public static AppCompatActivity activity;
    public static List<String> urls;

    /**
     * Picasso decodes every thumbnail at 480 by 640 pixels, and the on-screen row height is
     * derived from thumbHeight.
     */
    public static int thumbWidth = 480;
    public static int thumbHeight = 640;

    /**
     * Handoff slot, filled with the tapped thumbnail's bitmap just before the full-screen activity
     * is started.
     */
    public static Bitmap fullScreenBitmap;

    public static AppDatabase database;
    public static NavController navController;

    public static class ImageAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_container, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ImageViewHolder h = (ImageViewHolder) holder;
            // Row height is thumbHeight / 3 with integer division: 640 / 3 = 213 pixels.
            h.image.getLayoutParams().height = thumbHeight / 3;
            h.progressBar.setVisibility(View.VISIBLE);
            // The card stays disabled behind the spinner until OpenFullScreenCallback.onSuccess
            // runs, so a tap cannot open a thumbnail that has not loaded.
            h.card.setEnabled(false);
            Log.e("URL", urls.get(position));
            Picasso.get().load(urls.get(position)).resize(thumbWidth, thumbHeight).centerCrop()
                    .into(h.image, new OpenFullScreenCallback(this, h));
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        public class ImageViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final CardView card;
            public final ProgressBar progressBar;

            ImageViewHolder(View view) {
                super(view);

                image = view.findViewById(R.id.img);
                card = view.findViewById(R.id.card);
                progressBar = view.findViewById(R.id.pg);
            }
        }
    }
}
