/*
 * Robolectric checks of the Room database behind the collection table. A first open must create
 * the expected columns and identity hash. A file left by an earlier install must open only when
 * its table matches the schema. A lookup by number and type must find exactly the stored row.
 */
package code.republic.r1o.wallpapercollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.collection.dao.CollectionDao;
import app.collection.model.CollectionItem;
import code.republic.r1o.database.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    Context context;

    @Before
    public void setUp() {
        // Clears the singleton so getInstance opens the file anew instead of reusing the previous
        // test's database.
        AppHost.freshProcess();
        context = RuntimeEnvironment.getApplication();
    }

    /** Makes the database file as an earlier install would have left it: schema version 1, no Room master table. */
    void existingDatabase(String createTable) {
        // SQLite cannot create the file in a missing folder, so the databases folder is made
        // first.
        context.getDatabasePath("collection").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("collection"), null);
        db.execSQL(createTable);
        db.setVersion(1);
        db.close();
    }

    @Test
    public void firstOpenCreatesTheSchema() {
        AppDatabase database = AppDatabase.getInstance(context);
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = database.query("PRAGMA table_info(`tblCollections`)", null)) {
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getInt(3));
            }
        }
        assertEquals(List.of("Id INTEGER 1", "CollectionType INTEGER 1", "CollectionNumber INTEGER 1", "CollectionURL TEXT 0"), columns);
        // Room keeps its schema hash in row 42 of this table; any change to the entity gives
        // another hash, and this expected value must change with it.
        try (Cursor cursor = database.query("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("3a0252a3602389681e6191195fe262bf", cursor.getString(0));
        }
    }

    @Test
    public void anExistingTableIsCheckedAgainstTheSchema() {
        existingDatabase("CREATE TABLE `tblCollections` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CollectionType` INTEGER NOT NULL, `CollectionNumber` INTEGER NOT NULL, `CollectionURL` TEXT)");
        // The matching table is accepted and, since it holds no rows, yields no URLs.
        assertEquals(0, AppDatabase.getInstance(context).collectionDao().getUrlsByType(1, 10).size());

        // Drops the opened database and deletes the file, so the next open meets a table that
        // lacks CollectionNumber.
        AppHost.freshProcess();
        context.deleteDatabase("collection");
        existingDatabase("CREATE TABLE `tblCollections` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CollectionType` INTEGER NOT NULL, `CollectionURL` TEXT)");
        // Room refuses the mismatched table with an IllegalStateException whose message names it;
        // the exception is raised within getInstance or the first query.
        IllegalStateException refused = assertThrows(IllegalStateException.class,
                () -> AppDatabase.getInstance(context).collectionDao().getUrlsByType(1, 10));
        assertTrue(refused.getMessage(), refused.getMessage().contains("tblCollections"));
    }

    @Test
    public void getCollectionByNumberFindsOnlyTheStoredNumberOfThatType() {
        CollectionDao dao = AppDatabase.getInstance(context).collectionDao();
        CollectionItem item = new CollectionItem();
        item.collectionNumber = 3;
        item.collectionType = 2;
        item.collectionUrl = "https://example.org/3.jpg";
        dao.insert(item);

        // The stored row comes back with its generated id; another number or another type gives
        // null.
        CollectionItem stored = dao.getCollectionByNumber(3, 2);
        assertEquals("https://example.org/3.jpg", stored.collectionUrl);
        assertTrue(stored.collectionId > 0);
        assertNull(dao.getCollectionByNumber(4, 2));
        assertNull(dao.getCollectionByNumber(3, 5));
    }
}
