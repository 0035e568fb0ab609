/*
 * Concrete Room database behind AppDatabase, with the single table tblCollections.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 1 that creates the table and
 * Room's master table, checks the live table layout after migrations, and on open records the
 * database and starts invalidation tracking; the helper itself comes from the factory in the
 * configuration. collectionDao lazily builds one shared CollectionDaoImpl.
 */
package code.republic.r1o.database;

import android.content.Context;

import app.collection.dao.CollectionDao;
import app.collection.dao.CollectionDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  public volatile CollectionDao _collectionDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Id autoincrements, and CollectionURL is the one nullable column, matching the notNull
        // flags checked in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblCollections` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CollectionType` INTEGER NOT NULL, `CollectionNumber` INTEGER NOT NULL, `CollectionURL` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the schema identity hash in room_master_table so RoomOpenHelper can compare it
        // with the hashes passed below on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3a0252a3602389681e6191195fe262bf\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only tblCollections; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `tblCollections`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened database on the RoomDatabase and lets the invalidation tracker set up
        // tracking for tblCollections on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTblCollections = new HashMap<String, TableInfo.Column>(4);
        // The last argument is the primary-key position: 1 for Id, 0 for every column outside the
        // key.
        _columnsTblCollections.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsTblCollections.put("CollectionType", new TableInfo.Column("CollectionType", "INTEGER", true, 0));
        _columnsTblCollections.put("CollectionNumber", new TableInfo.Column("CollectionNumber", "INTEGER", true, 0));
        _columnsTblCollections.put("CollectionURL", new TableInfo.Column("CollectionURL", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblCollections = new TableInfo("tblCollections", _columnsTblCollections, _foreignKeysTblCollections, _indicesTblCollections);

        // Read the table as it currently exists in the database
        final TableInfo _existingTblCollections = TableInfo.read(_db, "tblCollections");
        // TableInfo equality compares columns, foreign keys and indices, so any difference between
        // the expected and the actual table fails the open with both layouts in the message.
        if (! _infoTblCollections.equals(_existingTblCollections)) {
          throw new IllegalStateException("Migration didn't properly handle tblCollections(code.republic.r1o.database.entities.tblCollections).\n"
                  + " Expected:\n" + _infoTblCollections + "\n"
                  + " Found:\n" + _existingTblCollections);
        }
      }
    }, "3a0252a3602389681e6191195fe262bf", "9060b2e53635757574519202b9e16168");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The SQLite helper configuration builder below needs a context, so a missing one is rejected
    // first.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Only tblCollections is observed, so observers hear only about changes to that table.
    return new InvalidationTracker
        (this, "tblCollections");
  }

  @Override
  public void clearAllTables() {
    // Empties tblCollections but keeps its schema and the master table.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tblCollections`");
  }

  @Override
  public CollectionDao collectionDao() {
    // Double-checked locking on the volatile field: the fast path skips the lock once the DAO
    // exists, and the second check inside synchronized ensures only one CollectionDaoImpl is
    // created when threads race.
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDaoImpl(this);
        }
        return _collectionDao;
      }
    }
  }
}
