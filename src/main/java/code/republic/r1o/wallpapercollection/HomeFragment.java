/*
 * Builds the home screen: onCreateView inflates fragment_home, looks up eighteen cards and
 * eighteen image views, and gives each card its own click listener built with this fragment. It
 * then starts remote thumbnail loads through Picasso, initializes Mobile Ads and loads a banner.
 * Thumbnail size comes from the static ImageGallery.thumbWidth and thumbHeight, which
 * MainActivity.onCreate fills with the screen size, so they must be set before this view is
 * created. onResume sets the action bar title through the static ImageGallery.activity, which is
 * set in the same place.
 */
package code.republic.r1o.wallpapercollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import androidx.fragment.app.Fragment;

import app.home.nav.IosNavListener;
import app.home.nav.BlackNavListener;
import app.home.nav.AbstractNavListener;
import app.home.nav.AnimeNavListener;
import app.home.nav.SexyAnimeNavListener;
import app.home.nav.SkullNavListener;
import app.home.nav.HomeFragmentCallback;
import app.home.nav.AmoledNavListener;
import app.home.nav.ThreeDNavListener;
import app.home.nav.UltraHdNavListener;
import app.home.nav.MinimalistNavListener;
import app.home.nav.CarsNavListener;
import app.home.nav.FlowersNavListener;
import app.home.nav.SpaceNavListener;
import app.home.nav.GradientNavListener;
import app.home.nav.RedNavListener;
import app.home.nav.PinkNavListener;
import app.home.nav.MaterialNavListener;
import app.home.nav.BeachNavListener;

import app.gallery.ImageGallery;
import app.util.AppUtils;

import com.google.android.gms.ads.MobileAds;

import com.squareup.picasso.Picasso;

/**
 * Views are kept in public fields, so any code holding this fragment can reach them, such as the
 * listeners and the ads callback built with this. Each field stays null until onCreateView assigns
 * it.
 */
public class HomeFragment extends Fragment {
    /**
     * Card n is looked up from the id cardn in fragment_home and gets the nth listener set in
     * onCreateView.
     */
    public CardView cardView1, cardView2, cardView3, cardView4, cardView5, cardView6, cardView7, cardView8, cardView9, cardView10, cardView11, cardView12,
            cardView13, cardView14, cardView15, cardView16, cardView17, cardView18;
    /**
     * Image n receives the nth thumbnail load. A null entry makes its into call throw, and the
     * catch below swallows that exception along with every later load.
     */
    public ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11,
            imageView12, imageView13, imageView14, imageView15, imageView16, imageView17, imageView18;
    /**
     * The scrolling container around the cards. Smooth scrolling is switched on once for each
     * created view.
     */
    public NestedScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still lets the root use that parent's layout params.
        View view = inflater.inflate(R.layout.fragment_home, container, false);


        // If the scrollContainer id is missing, this yields null and the next line throws a
        // NullPointerException. Any missing card id fails the same way when its listener is set.
        scrollView = view.findViewById(R.id.scrollContainer);
        scrollView.setSmoothScrollingEnabled(true);
        cardView1 = view.findViewById(R.id.card1);
        cardView2 = view.findViewById(R.id.card2);
        cardView3 = view.findViewById(R.id.card3);
        cardView4 = view.findViewById(R.id.card4);
        cardView5 = view.findViewById(R.id.card5);
        cardView6 = view.findViewById(R.id.card6);
        cardView7 = view.findViewById(R.id.card7);
        cardView8 = view.findViewById(R.id.card8);
        cardView9 = view.findViewById(R.id.card9);
        cardView10 = view.findViewById(R.id.card10);
        cardView11 = view.findViewById(R.id.card11);
        cardView12 = view.findViewById(R.id.card12);
        cardView13 = view.findViewById(R.id.card13);
        cardView14 = view.findViewById(R.id.card14);
        cardView15 = view.findViewById(R.id.card15);
        cardView16 = view.findViewById(R.id.card16);
        cardView17 = view.findViewById(R.id.card17);
        cardView18 = view.findViewById(R.id.card18);
        imageView1 = view.findViewById(R.id.img1);
        imageView2 = view.findViewById(R.id.img2);
        imageView3 = view.findViewById(R.id.img3);
        imageView4 = view.findViewById(R.id.img4);
        imageView5 = view.findViewById(R.id.img5);
        imageView6 = view.findViewById(R.id.img6);
        imageView7 = view.findViewById(R.id.img7);
        imageView8 = view.findViewById(R.id.img8);
        imageView9 = view.findViewById(R.id.img9);
        imageView10 = view.findViewById(R.id.img10);
        imageView11 = view.findViewById(R.id.img11);
        imageView12 = view.findViewById(R.id.img12);
        imageView13 = view.findViewById(R.id.img13);
        imageView14 = view.findViewById(R.id.img14);
        imageView15 = view.findViewById(R.id.img15);
        imageView16 = view.findViewById(R.id.img16);
        imageView17 = view.findViewById(R.id.img17);
        imageView18 = view.findViewById(R.id.img18);

        // Listeners and thumbnail loads both run from 1 to 18 in the same order. When adding,
        // removing or moving a card, change its card id, listener and thumbnail line together.
        cardView1.setOnClickListener(new AmoledNavListener(this));
        cardView2.setOnClickListener(new ThreeDNavListener(this));
        cardView3.setOnClickListener(new UltraHdNavListener(this));
        cardView4.setOnClickListener(new MinimalistNavListener(this));
        cardView5.setOnClickListener(new CarsNavListener(this));
        cardView6.setOnClickListener(new FlowersNavListener(this));
        cardView7.setOnClickListener(new SpaceNavListener(this));
        cardView8.setOnClickListener(new GradientNavListener(this));
        cardView9.setOnClickListener(new IosNavListener(this));
        cardView10.setOnClickListener(new BlackNavListener(this));
        cardView11.setOnClickListener(new RedNavListener(this));
        cardView12.setOnClickListener(new PinkNavListener(this));
        cardView13.setOnClickListener(new MaterialNavListener(this));
        cardView14.setOnClickListener(new BeachNavListener(this));
        cardView15.setOnClickListener(new AbstractNavListener(this));
        cardView16.setOnClickListener(new AnimeNavListener(this));
        cardView17.setOnClickListener(new SexyAnimeNavListener(this));
        cardView18.setOnClickListener(new SkullNavListener(this));

        // Thumbnails span the screen width and 30% of the screen height
        int cardHeight = (int) (ImageGallery.thumbHeight * 0.30d);

        // All eighteen loads share one try, so an exception thrown while building or starting one
        // request skips every request after it. Picasso downloads asynchronously, so a later
        // network failure goes to the callback, which is null here, and never reaches this catch.
        // With a 1080 by 2000 screen, each thumbnail is resized to 1080 by 600 and center-cropped.
        // The cast truncates, so a height of 1999 gives 599 rather than 599.7.
        try {
            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/10/Amoled-Background-Wallpaper-32.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView1, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/3D-Mobile-Phone-Wallpaper-123.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView2, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2160x3840-Background-HD-Wallpaper-644.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView3, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/09/Minimal-Wallpaper-HD-for-Phone-091.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView4, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/11/Car-Background-Wallpaper-257.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView5, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/Flower-HD-Phone-Wallpaper-022.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView6, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/11/Space-Wallpaper-for-Phone-280.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView7, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/10/Gradient-Background-Wallpaper-309.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView8, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2020/02/iPad-Wallpaper-HD-548.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView9, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/09/Black-Amoled-Wallpaper-HD-095.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView10, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/10/Red-Background-Wallpaper-HD-10.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView11, null);

            Picasso.get().load("https://www.fonewalls.com/wp-content/uploads/2019/10/Pink-Background-Wallpaper-15.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView12, null);

            Picasso.get().load("https://www.theandroidsoul.com/wp-content/uploads/2016/08/Material-wallpaper-010-1.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView13, null);

            Picasso.get().load("https://www.wallpaperwolf.com/download/beach-0025.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView14, null);

            Picasso.get().load("https://www.wallpaperwolf.com/download/abstract-0236.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView15, null);

            Picasso.get().load("https://www.wallpaperwolf.com/download/anime-0670.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView16, null);

            Picasso.get().load("https://www.wallpaperwolf.com/download/cute-anime-girl-0990.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView17, null);

            Picasso.get().load("https://www.wallpaperwolf.com/download/skull-0010.jpg")
                    .resize(ImageGallery.thumbWidth, cardHeight).centerCrop().into(imageView18, null);

        } catch (Exception ignored) {

        }


        // This runs after the try, so ads start even if thumbnail loads threw. It runs again each
        // time this view is recreated. getContext() is available here because onCreateView runs
        // while the fragment is attached.
        MobileAds.initialize(getContext(), new HomeFragmentCallback(this));

        // R.id.adView in fragment_home has to be an AdView. This call sits outside the try above,
        // so a different view type throws here.
        AppUtils.loadAd(view.findViewById(R.id.adView));

        // The returned view becomes this fragment's view, and the fragment manager places it in
        // container.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the title is reset when the user navigates back here from
        // another destination. ImageGallery.activity must already hold the activity, and that
        // activity must have a support action bar. MainActivity.onCreate provides both by setting
        // the static and calling setSupportActionBar on its toolbar.
        ImageGallery.activity.getSupportActionBar().setTitle(R.string.menu_home);
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the superclass call.
        super.onDestroy();
    }
}
