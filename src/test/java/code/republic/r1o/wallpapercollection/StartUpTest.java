/*
 * Tests the start-up activity's load, which fills the collection table for types 1 to 18 and then
 * opens MainActivity. The cases are a full run, a rerun after rows were deleted, and Back during
 * the load. Each test waits on the activity's loadTask, an AsyncTask that must reach FINISHED
 * before the database is read.
 */
package code.republic.r1o.wallpapercollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.AsyncTask;

import app.collection.dao.CollectionDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /** Rows each category's block stores, for types 1 to 18. */
    static final int[] ROWS = {43, 128, 650, 91, 260, 156, 282, 311, 554, 198, 92, 72, 135, 305, 656, 1000, 1000, 258};

    @Before
    public void setUp() {
        AppHost.freshProcess();
    }

    static StartUpFragment launchAndLoad() throws InterruptedException {
        StartUpFragment startUp = Robolectric.buildActivity(StartUpFragment.class).setup().get();
        // FINISHED holds whether the task ran to its end or was cancelled.
        AppHost.idleUntil(() -> startUp.loadTask.getStatus() == AsyncTask.Status.FINISHED);
        return startUp;
    }

    static int count(StartUpFragment startUp, String sql) {
        try (Cursor cursor = startUp.database.query(sql, null)) {
            // COUNT(*) always yields one row, so moving to the first row cannot fail here.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    @Test
    public void loadFillsAllCategoriesThenOpensMainActivity() throws Exception {
        StartUpFragment startUp = launchAndLoad();

        assertEquals(MainActivity.class.getName(), shadowOf(startUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(startUp.isFinishing());
        CollectionDao dao = startUp.database.collectionDao();
        for (int type = 1; type <= 18; type++) {
            // A limit of 2000 exceeds the largest block of 1000, so the size counts every stored
            // row of the type.
            assertEquals("type " + type, ROWS[type - 1], dao.getCollectionsByType(type, 2000).size());
        }
        // The ROWS entries sum to 6191, so no pair of type and number is stored twice.
        assertEquals(6191, count(startUp, "SELECT COUNT(*) FROM (SELECT DISTINCT CollectionType, CollectionNumber FROM tblCollections)"));
        // Padding differs by category: number 7 is written 07 in type 1 and 007 in type 3.
        assertEquals("https://www.fonewalls.com/wp-content/uploads/2019/10/Amoled-Background-Wallpaper-07.jpg", dao.getCollectionByNumber(7, 1).collectionUrl);
        assertEquals("https://www.fonewalls.com/wp-content/uploads/2160x3840-Background-HD-Wallpaper-007.jpg", dao.getCollectionByNumber(7, 3).collectionUrl);
        assertEquals("https://www.theandroidsoul.com/wp-content/uploads/2016/08/Material-wallpaper-012-1.jpg", dao.getCollectionByNumber(12, 13).collectionUrl);
        assertEquals("https://www.wallpaperwolf.com/download/anime-1000.jpg", dao.getCollectionByNumber(1000, 16).collectionUrl);
    }

    @Test
    public void rerunFillsOnlyTheGapsAndAddsNoDuplicate() throws Exception {
        StartUpFragment first = launchAndLoad();
        // Leaves a gap in type 9 above number 500 for the second run to refill.
        first.database.getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM tblCollections WHERE CollectionType = ? AND CollectionNumber > ?", new Object[]{9, 500});

        // Takes the first run's Intent off Robolectric's record, so the check below sees the
        // second run's.
        shadowOf(first).getNextStartedActivity();
        StartUpFragment second = launchAndLoad();

        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());

        // The total rows equal both the distinct pairs and the ROWS sum, so the rerun added only
        // the deleted rows.
        assertEquals(6191, count(second, "SELECT COUNT(*) FROM tblCollections"));
        assertEquals(6191, count(second, "SELECT COUNT(*) FROM (SELECT DISTINCT CollectionType, CollectionNumber FROM tblCollections)"));
        assertEquals(554, second.database.collectionDao().getCollectionsByType(9, 2000).size());
    }

    @Test
    public void backDuringTheLoadOpensNoMainActivity() throws Exception {
        StartUpFragment startUp = Robolectric.buildActivity(StartUpFragment.class).setup().get();

        // Back arrives while the load is still running.
        startUp.onBackPressed();
        AppHost.idleUntil(() -> startUp.loadTask.getStatus() == AsyncTask.Status.FINISHED);

        assertTrue(startUp.isFinishing());
        assertNull(shadowOf(startUp).getNextStartedActivity());
    }
}
