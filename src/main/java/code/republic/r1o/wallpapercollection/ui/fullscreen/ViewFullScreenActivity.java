/*
 * Full-screen viewer that reads its bitmap from a static field rather than from the Intent, so the
 * field must be set before the activity starts.
 */
package code.republic.r1o.wallpapercollection.ui.fullscreen;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.gallery.ImageGallery;

/**
 * Shows the tapped thumbnail's bitmap, which OpenFullScreenCallback leaves in
 * ImageGallery.fullScreenBitmap, over the whole screen.
 */
public class ViewFullScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView imageView = new ImageView(this);
        // Scales the picture to fill the screen, cropping the edges where its shape differs from
        // the screen's.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(ImageGallery.fullScreenBitmap);
        setContentView(imageView);
    }
}
