/*
 * Shows a startup screen while a background task makes sure the local database holds one row for
 * every numbered wallpaper of each collection type, and then moves on to the main screen. The
 * activity opens the shared database, publishes it through the static ImageGallery.database field,
 * and only then starts WallpaperLoadTask, which reads that field from its worker thread. The task
 * checks each type, inserts only the rows that are missing, and switches to MainActivity when it
 * finishes. Leaving the screen through back or pause finishes the activity and cancels the task,
 * so MainActivity is only opened when the task runs to completion.
 */
package code.republic.r1o.wallpapercollection;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.collection.model.CollectionItem;
import app.gallery.ImageGallery;

import code.republic.r1o.database.AppDatabase;

/**
 * Entry screen of the app; it holds no wallpaper data of its own and hands everything to the task
 * and the shared database.
 */
public class StartUpFragment extends AppCompatActivity {
    /**
     * Same instance that is copied into ImageGallery.database; the task reads it through that
     * static field, not through this one.
     */
    public AppDatabase database;
    /**
     * Kept so that onBackPressed and onPause can cancel the task that onCreate started.
     */
    public WallpaperLoadTask loadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_startup);


        // Must come before the task starts, because doInBackground dereferences
        // ImageGallery.database on every lookup and would fail if it were still unset.
        this.database = AppDatabase.getInstance(this);
        ImageGallery.database = this.database;

        // A new task object is needed on every onCreate, since an AsyncTask instance can be
        // executed only once.
        this.loadTask = new WallpaperLoadTask();
        loadTask.execute();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling means AsyncTask will call onCancelled instead of onPostExecute, so
        // MainActivity is not started after the user has backed out.
        loadTask.cancel(true);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing 0 for both animations makes the activity close without a transition when it
        // loses focus.
        overridePendingTransition(0,0);
        // Any pause, not just back, ends this screen; a later launch runs onCreate again with a
        // new task, which resumes filling because rows already inserted are skipped.
        finish();
        // Called after finish, yet still before the task can finish on its own, so leaving through
        // pause also keeps onPostExecute from opening MainActivity.
        loadTask.cancel(true);
    }

    // Fills the database with every missing wallpaper entry of each collection type
    public class WallpaperLoadTask extends AsyncTask<String,Void,String>{
        /**
         * Runs on a worker thread, and the parameters are never read. Each block below follows one
         * pattern for a type and a total N: it reads the existing rows for the type, and only when
         * fewer than N come back does it walk the numbers 1 to N and insert a row for each number
         * that has none. The blocks run in the written order, not in numeric type order, so a
         * cancel that interrupts the thread leaves the earlier types filled.
         */
        @Override
        public String doInBackground(String... strings) {
            //fonewalls.com
            List<CollectionItem> collectionItems;
            // Reused by every block; it holds either the row found for the current number or the
            // new row being built.
            CollectionItem collectionItem;
            String url;
            String collectionString;

            //Type 1
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(1,43);
            // Skips the per-number scan once the type already has its full count, so a repeat
            // start costs one query per type. Example: with 40 rows stored for type 1, the loop
            // runs 43 lookups and inserts the 3 numbers that are absent.
            if (collectionItems.size() < 43){
                // Numbers start at 1 and include the total, matching the numbering used in the URL
                // below.
                for (int i = 1; i <= 43; i++){
                    // Zero-pads to two digits, so 7 becomes "07"; this type's total stays below
                    // 100, so no number spills past the width.
                    collectionString = String.format("%02d",i);
                    // Argument order here is number first and type second, the reverse of
                    // getCollectionsByType.
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,1);
                    // A null result means that number is missing for this type; existing rows are
                    // left unchanged, never overwritten.
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 1;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/10/Amoled-Background-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        // Each row is inserted on its own, so the rows already written stay in
                        // place if the task stops partway through the loop.
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 5
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(5,260);
            // Same pattern with a total of 260; the second argument of the query and the loop
            // bound must both change if this total changes, or the scan will be skipped or run
            // every time.
            if (collectionItems.size() < 260){
                for (int i = 1; i <= 260; i++){
                    // Three-digit padding, so 7 becomes "007" and 260 stays "260".
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,5);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 5;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/11/Car-Background-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 6
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(6, 156);
            if (collectionItems.size() < 156){
                for (int i = 1; i <= 156; i++){
                    collectionString = String.format("%03d",i);
                    // Numbers and type are stored as ints, while the padded string is used only to
                    // build the URL.
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,6);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 6;
                        url = "https://www.fonewalls.com/wp-content/uploads/Flower-HD-Phone-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 8
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(8, 311);
            // Type 8 is filled before 9, 4 and 7, following the written order and not numeric
            // order.
            if (collectionItems.size() < 311){
                for (int i = 1; i <= 311; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,8);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 8;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/10/Gradient-Background-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 9
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(9, 554);
            if (collectionItems.size() < 554){
                for (int i = 1; i <= 554; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,9);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 9;
                        url = "https://www.fonewalls.com/wp-content/uploads/2020/02/iPad-Wallpaper-HD-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 4
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(4, 91);
            // Type 4 comes after type 9 in this sequence, so on a slow first start its rows are
            // written later than types with higher numbers.
            if (collectionItems.size() < 91){
                for (int i = 1; i <= 91; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,4);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 4;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/09/Minimal-Wallpaper-HD-for-Phone-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 7
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(7, 282);
            if (collectionItems.size() < 282){
                for (int i = 1; i <= 282; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,7);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 7;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/11/Space-Wallpaper-for-Phone-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 2
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(2, 128);
            // Type 2 has a total of 128 and uses three-digit padding, so 5 becomes "005".
            if (collectionItems.size() < 128){
                for (int i = 1; i <= 128; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,2);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 2;
                        url = "https://www.fonewalls.com/wp-content/uploads/3D-Mobile-Phone-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 3
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(3, 650);
            // At 650 rows this is among the larger blocks; on a first start each number costs a
            // lookup plus an insert.
            if (collectionItems.size() < 650){
                for (int i = 1; i <= 650; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,3);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 3;
                        url = "https://www.fonewalls.com/wp-content/uploads/2160x3840-Background-HD-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 10
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(10, 198);
            if (collectionItems.size() < 198){
                for (int i = 1; i <= 198; i++){
                    collectionString = String.format("%03d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,10);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 10;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/09/Black-Amoled-Wallpaper-HD-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 11
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(11, 92);
            if (collectionItems.size() < 92){
                for (int i = 1; i <= 92; i++){
                    // Back to two-digit padding, which suits a total of 92, since every number
                    // stays within two digits.
                    collectionString = String.format("%02d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,11);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 11;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/10/Red-Background-Wallpaper-HD-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 12
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(12, 72);
            if (collectionItems.size() < 72){
                for (int i = 1; i <= 72; i++){
                    // Two-digit padding again; 72 is the largest number formatted here.
                    collectionString = String.format("%02d",i);
                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,12);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 12;
                        url = "https://www.fonewalls.com/wp-content/uploads/2019/10/Pink-Background-Wallpaper-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //theandroidsoul.com

            //Type 13
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(13, 135);
            if (collectionItems.size() < 135){
                for (int i = 1; i <= 135; i++){
                    // A blank line separates the padding step from the lookup here, but the steps
                    // are the same as in the blocks above.
                    collectionString = String.format("%03d",i);

                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,13);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 13;
                        // Unlike the other blocks, this URL ends with "-1" after the padded
                        // number, so number 12 gives "...-012-1.jpg".
                        url = "https://www.theandroidsoul.com/wp-content/uploads/2016/08/Material-wallpaper-" + collectionString + "-1.jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //wallpaperwolf.com

            //Type 14
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(14, 305);
            if (collectionItems.size() < 305){
                for (int i = 1; i <= 305; i++){
                    // Four-digit padding from here on, so 7 becomes "0007" and 305 becomes "0305".
                    collectionString = String.format("%04d",i);

                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,14);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 14;
                        url = "https://www.wallpaperwolf.com/download/beach-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 15
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(15, 656);
            if (collectionItems.size() < 656){
                for (int i = 1; i <= 656; i++){
                    collectionString = String.format("%04d",i);

                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,15);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 15;
                        url = "https://www.wallpaperwolf.com/download/abstract-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 16
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(16, 1000);
            // Totals of 1000 mean the loop can reach 1000, which at four digits formats as "1000"
            // without truncation.
            if (collectionItems.size() < 1000){
                for (int i = 1; i <= 1000; i++){
                    collectionString = String.format("%04d",i);

                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,16);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 16;
                        url = "https://www.wallpaperwolf.com/download/anime-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 17
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(17, 1000);
            // Same total as type 16, with a different URL prefix; the two types are stored and
            // checked independently.
            if (collectionItems.size() < 1000){
                for (int i = 1; i <= 1000; i++){
                    collectionString = String.format("%04d",i);

                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,17);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 17;
                        url = "https://www.wallpaperwolf.com/download/cute-anime-girl-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            //Type 18
            collectionItems = ImageGallery.database.collectionDao().getCollectionsByType(18, 258);
            // Last block with a total of 258; after it, every listed type has rows for all of its
            // numbers unless the task was interrupted.
            if (collectionItems.size() < 258){
                for (int i = 1; i <= 258; i++){
                    collectionString = String.format("%04d",i);

                    collectionItem = ImageGallery.database.collectionDao().getCollectionByNumber(i,18);
                    if (collectionItem == null){
                        collectionItem = new CollectionItem();
                        collectionItem.collectionNumber = i;
                        collectionItem.collectionType = 18;
                        url = "https://www.wallpaperwolf.com/download/skull-" + collectionString + ".jpg";

                        collectionItem.collectionUrl = url;
                        ImageGallery.database.collectionDao().insert(collectionItem);
                    }
                }
            }

            // The result is ignored, since onPostExecute does not use its argument.
            return null;
        }

        @Override
        public void onPostExecute(String s) {
            // Runs on the main thread only when the task was not cancelled, so reaching here means
            // every block has completed.
            super.onPostExecute(s);

            // Moves on to MainActivity only after the database is filled, so that screen starts
            // with rows for every listed type.
            startActivity(new Intent(StartUpFragment.this, MainActivity.class));
            // Removes the startup screen from the back stack, so pressing back in MainActivity
            // does not return here.
            finish();
        }
    }
}
