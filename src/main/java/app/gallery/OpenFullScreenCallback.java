/*
 * Finishes a thumbnail load for one gallery card. On success it reveals and enables the card,
 * hides its spinner, and wires a tap that copies the displayed bitmap into
 * ImageGallery.fullScreenBitmap and starts ViewFullScreenActivity with no transition animation.
 * The adapter argument is not kept.
 */
package app.gallery;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import code.republic.r1o.wallpapercollection.ui.fullscreen.ViewFullScreenActivity;

import com.squareup.picasso.Callback;

public class OpenFullScreenCallback implements Callback {

    public final ImageGallery.ImageAdapter.ImageViewHolder holder;

    public OpenFullScreenCallback(ImageGallery.ImageAdapter adapter, ImageGallery.ImageAdapter.ImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess() {

        holder.card.setVisibility(View.VISIBLE);
        holder.card.setEnabled(true);
        holder.progressBar.setVisibility(View.GONE);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Hands the already decoded thumbnail to the next activity through a static field
                // rather than through the Intent.
                BitmapDrawable bitmapDrawable = (BitmapDrawable) holder.image.getDrawable();
                ImageGallery.fullScreenBitmap = bitmapDrawable.getBitmap();
                Intent intent = new Intent(ImageGallery.context, ViewFullScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                ImageGallery.context.startActivity(intent);
                ImageGallery.activity.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public void onError(Exception e) {
    }
}
