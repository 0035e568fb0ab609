/*
 * Implements the collection DAO by hand over a Room database: one insert statement and three read
 * queries against tblCollections, filtered by CollectionType and ordered or matched by
 * CollectionNumber. Writes go through insertionAdapter, whose binding shares bindColumns with the
 * update statement. Each read acquires a pooled RoomSQLiteQuery, binds its arguments, runs it
 * through the database, copies cursor rows into CollectionItem objects or strings, and frees the
 * cursor and query in finally. Only the database and the adapter are kept, so calls need no set
 * order.
 */
package app.collection.dao;

import android.database.Cursor;

import app.collection.model.CollectionItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CollectionDaoImpl implements CollectionDao {
    /**
     * Every query and the insert transaction go through this one RoomDatabase.
     */
    public final RoomDatabase database;

    /**
     * Reused by every insert() call, so its compiled statement is shared rather than rebuilt per
     * call.
     */
    public final EntityInsertionAdapter<CollectionItem> insertionAdapter;

    public CollectionDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter<CollectionItem>(db) {
            @Override
            public String createQuery() {
                // nullif turns a bound Id of 0 into NULL, so an item whose collectionId is still 0
                // is inserted without an explicit Id. With OR ABORT, a constraint conflict aborts
                // the statement and throws instead of replacing the row.
                return "INSERT OR ABORT INTO `tblCollections`(`Id`,`CollectionType`,`CollectionNumber`,`CollectionURL`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionItem item) {
                // Sharing bindColumns keeps parameters 1 to 4 in the same order as the column list
                // above.
                bindColumns(statement, item);
            }
        };
        // The update and delete statements are created but not kept.
        new EntityDeletionOrUpdateAdapter<CollectionItem>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tblCollections` SET `Id` = ?,`CollectionType` = ?,`CollectionNumber` = ?,`CollectionURL` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CollectionItem item) {
                bindColumns(statement, item);
                statement.bindLong(5, item.collectionId);
            }
        };
        new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM tblCollections WHERE CollectionType = ?";
            }
        };
    }

    /**
     * Binds Id, CollectionType, CollectionNumber and CollectionURL, in the statements' order.
     */
    private static void bindColumns(SupportSQLiteStatement statement, CollectionItem item) {
        // Positions 1 to 4 must match the column order in both the INSERT and the UPDATE text, so
        // a reorder here needs the SQL changed too.
        statement.bindLong(1, item.collectionId);
        statement.bindLong(2, item.collectionType);
        statement.bindLong(3, item.collectionNumber);
        // A null URL is stored as SQL NULL through bindNull rather than being passed to
        // bindString.
        if (item.collectionUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, item.collectionUrl);
        }
    }

    public List<CollectionItem> getCollectionsByType(int type, int limit) {
        // The 2 is the number of bound arguments. Rows come highest CollectionNumber first, so
        // numbers 3, 7 and 5 with limit 2 give 7 then 5.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tblCollections WHERE CollectionType = ? ORDER BY CollectionNumber DESC LIMIT ?", 2);
        query.bindLong(1, type);
        // In SQLite a negative LIMIT means no limit, so -1 returns every row of the type.
        query.bindLong(2, limit);
        Cursor cursor = this.database.query(query);
        List<CollectionItem> items;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("Id");
            int typeIndex = cursor.getColumnIndexOrThrow("CollectionType");
            int numberIndex = cursor.getColumnIndexOrThrow("CollectionNumber");
            int urlIndex = cursor.getColumnIndexOrThrow("CollectionURL");
            // An empty result gives an empty list, never null.
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CollectionItem collectionItem = new CollectionItem();
                collectionItem.collectionId = cursor.getInt(idIndex);
                collectionItem.collectionType = cursor.getInt(typeIndex);
                collectionItem.collectionNumber = cursor.getInt(numberIndex);
                // A NULL URL column is read back as null, matching how bindColumns writes it.
                collectionItem.collectionUrl = cursor.getString(urlIndex);
                items.add(collectionItem);
            }
        } finally {
            // Both run in finally, so a missing column from getColumnIndexOrThrow still closes the
            // cursor and returns the query to Room's pool.
            cursor.close();
            query.release();
        }
        return items;
    }

    /**
     * Every item is inserted in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls back the earlier items too. The returned ids follow the
     * order of items, and an empty call returns an empty array.
     */
    public long[] insert(CollectionItem... items) {
        this.database.beginTransaction();
        try {
            long[] ids = this.insertionAdapter.insertAndReturnIdsArray(items);
            // This is reached only if every item was inserted without an exception. Either way,
            // endTransaction() in finally still runs.
            this.database.setTransactionSuccessful();
            return ids;
        } finally {
            this.database.endTransaction();
        }
    }


    public List<String> getUrlsByType(int type, int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT CollectionURL FROM tblCollections WHERE CollectionType = ? ORDER BY CollectionNumber DESC LIMIT ?", 2);
        query.bindLong(1, type);
        query.bindLong(2, limit);
        Cursor cursor = this.database.query(query);
        List<String> urls;
        try {
            urls = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Only CollectionURL is selected, so it is always column 0.
                urls.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return urls;
    }

    /**
     * Returns the first matching row, or null when none match. With no ORDER BY, which row comes
     * first among duplicates is not fixed.
     */
    public CollectionItem getCollectionByNumber(int number, int type) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM tblCollections WHERE CollectionNumber = ? AND CollectionType = ?", 2);
        query.bindLong(1, number);
        query.bindLong(2, type);
        Cursor cursor = this.database.query(query);
        CollectionItem collectionItem;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("Id");
            int typeIndex = cursor.getColumnIndexOrThrow("CollectionType");
            int numberIndex = cursor.getColumnIndexOrThrow("CollectionNumber");
            int urlIndex = cursor.getColumnIndexOrThrow("CollectionURL");
            // moveToFirst is false on an empty cursor, which leads to the null result.
            if (cursor.moveToFirst()) {
                collectionItem = new CollectionItem();
                collectionItem.collectionId = cursor.getInt(idIndex);
                collectionItem.collectionType = cursor.getInt(typeIndex);
                collectionItem.collectionNumber = cursor.getInt(numberIndex);
                collectionItem.collectionUrl = cursor.getString(urlIndex);
            } else {
                collectionItem = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return collectionItem;
    }

}
