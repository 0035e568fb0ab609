package app.collection.dao;

import android.database.Cursor;

import app.collection.model.CollectionItem;
import b.s.b_2;
import b.s.c_2;
import b.s.e_2;
import b.s.g;
import b.s.h;

import java.util.ArrayList;
import java.util.List;

public final class CollectionDaoImpl implements CollectionDao {
    public final e_2 database;

    public final c_2<CollectionItem> insertionAdapter;

    public CollectionDaoImpl(e_2 db) {
        this.database = db;
        this.insertionAdapter = new c_2<CollectionItem>(db) {
            @Override
            public String a() {
                // A collectionId of 0 is written as NULL instead of 0. OR ABORT makes a row that
                // breaks a constraint fail rather than replace the stored row.
                return "INSERT OR ABORT INTO `tblCollections`(`Id`,`CollectionType`,`CollectionNumber`,`CollectionURL`) VALUES (nullif(?, 0),?,?,?)";
            }
        };
        // The update and delete statements are created but not kept.
        new b_2<CollectionItem>(db) {
            @Override
            public String a() {
                return "UPDATE OR ABORT `tblCollections` SET `Id` = ?,`CollectionType` = ?,`CollectionNumber` = ?,`CollectionURL` = ? WHERE `Id` = ?";
            }
        };
        new h(db) {
            @Override
            public String a() {
                return "DELETE FROM tblCollections WHERE CollectionType = ?";
            }
        };
    }

    public List<CollectionItem> getCollectionsByType(int type, int limit) {
        // Highest CollectionNumber comes first, and at most limit rows are returned. In SQLite a
        // negative limit means no limit.
        g query = g.a("SELECT * FROM tblCollections WHERE CollectionType = ? ORDER BY CollectionNumber DESC LIMIT ?", 2);
        query.a(1, type);
        query.a(2, limit);
        Cursor cursor = this.database.a(query);
        List<CollectionItem> items;
        try {
            // Each lookup throws if the column is absent, so a renamed column fails here instead
            // of reading the wrong field.
            int idIndex = cursor.getColumnIndexOrThrow("Id");
            int typeIndex = cursor.getColumnIndexOrThrow("CollectionType");
            int numberIndex = cursor.getColumnIndexOrThrow("CollectionNumber");
            int urlIndex = cursor.getColumnIndexOrThrow("CollectionURL");
            items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                CollectionItem collectionItem = new CollectionItem();
                collectionItem.collectionId = cursor.getInt(idIndex);
                collectionItem.collectionType = cursor.getInt(typeIndex);
                collectionItem.collectionNumber = cursor.getInt(numberIndex);
                collectionItem.collectionURL = cursor.getString(urlIndex);
                items.add(collectionItem);
            }
        } finally {
            // This is in finally so the cursor is closed even when a column lookup or read throws.
            cursor.close();
            query.b();
        }
        return items;
    }

    public long[] insert(CollectionItem... items) {
        this.database.b();
        try {
            long[] ids = this.insertionAdapter.a(items);
            // This is reached only if every item was inserted without an exception. Either way,
            // d() in finally still runs.
            this.database.j();
            return ids;
        } finally {
            this.database.d();
        }
    }


    public List<String> getUrlsByType(int type, int limit) {
        g query = g.a("SELECT CollectionURL FROM tblCollections WHERE CollectionType = ? ORDER BY CollectionNumber DESC LIMIT ?", 2);
        query.a(1, type);
        query.a(2, limit);
        Cursor cursor = this.database.a(query);
        List<String> arrayList;
        try {
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Index 0 is CollectionURL because it is the only selected column.
                arrayList.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.b();
        }
        return arrayList;
    }

    /**
     * Returns null when no row matches. If several rows match, only the first is read, and the
     * query gives no order.
     */
    public CollectionItem getCollectionByNumber(int number, int type) {
        g query = g.a("SELECT * FROM tblCollections WHERE CollectionNumber = ? AND CollectionType = ?", 2);
        query.a(1, number);
        query.a(2, type);
        Cursor cursor = this.database.a(query);
        CollectionItem collectionItem;
        try {
            int idIndex = cursor.getColumnIndexOrThrow("Id");
            int typeIndex = cursor.getColumnIndexOrThrow("CollectionType");
            int numberIndex = cursor.getColumnIndexOrThrow("CollectionNumber");
            int urlIndex = cursor.getColumnIndexOrThrow("CollectionURL");
            if (cursor.moveToFirst()) {
                collectionItem = new CollectionItem();
                collectionItem.collectionId = cursor.getInt(idIndex);
                collectionItem.collectionType = cursor.getInt(typeIndex);
                collectionItem.collectionNumber = cursor.getInt(numberIndex);
                collectionItem.collectionURL = cursor.getString(urlIndex);
            } else {
                collectionItem = null;
            }
        } finally {
            cursor.close();
            query.b();
        }
        return collectionItem;
    }

}
