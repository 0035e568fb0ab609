package code.republic.r1o.database;

import android.content.Context;
import android.database.Cursor;

import app.collection.dao.CollectionDao;
import app.collection.dao.CollectionDaoImpl;

import b.s.d_2;
import b.s.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database. It creates, drops and checks tblCollections through the open callback, and
 * creates the collection DAO lazily.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  public volatile CollectionDao _collectionDao;

  @Override
  public b.t.a.c_2 a(b.s.a_2 _db) {
    final f_2 _openCallback = new f_2(_db, new f_2.a_2(1) {
      // IF NOT EXISTS keeps repeated runs harmless. The hash written here is the same literal
      // passed to the callback below, so the two must change together.
      @Override
      public void a(b.t.a.b_2 _db) {
        ((b.t.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `tblCollections` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CollectionType` INTEGER NOT NULL, `CollectionNumber` INTEGER NOT NULL, `CollectionURL` TEXT)");
        ((b.t.a.g.a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ((b.t.a.g.a_2) _db).b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3a0252a3602389681e6191195fe262bf\")");
      }

      // Drops only tblCollections. room_master_table is left in place.
      @Override
      public void b(b.t.a.b_2 _db) {
        ((b.t.a.g.a_2) _db).b.execSQL("DROP TABLE IF EXISTS `tblCollections`");
      }

      // Compares the table as it exists on disk with the expected schema, and throws
      // IllegalStateException on any difference.
      @Override
      public void c(b.t.a.b_2 _db) {
        final HashMap<String, b.s.j.a_2.a_3> _columnsTblCollections = new HashMap<String, b.s.j.a_2.a_3>(4);
        _columnsTblCollections.put("Id", new b.s.j.a_2.a_3("Id", "INTEGER", true, 1));
        _columnsTblCollections.put("CollectionType", new b.s.j.a_2.a_3("CollectionType", "INTEGER", true, 0));
        _columnsTblCollections.put("CollectionNumber", new b.s.j.a_2.a_3("CollectionNumber", "INTEGER", true, 0));
        // CollectionURL is the only nullable column, matching the TEXT column without NOT NULL in
        // the CREATE statement.
        _columnsTblCollections.put("CollectionURL", new b.s.j.a_2.a_3("CollectionURL", "TEXT", false, 0));
        // The table declares no foreign keys or indices, so both expected sets are empty.
        final HashSet<b.s.j.a_2.b_2> _foreignKeysTblCollections = new HashSet<b.s.j.a_2.b_2>(0);
        final HashSet<b.s.j.a_2.d_2> _indicesTblCollections = new HashSet<b.s.j.a_2.d_2>(0);
        final b.s.j.a_2 _infoTblCollections = new b.s.j.a_2("tblCollections", _columnsTblCollections, _foreignKeysTblCollections, _indicesTblCollections);

        // Read the table as it currently exists in the database
        final String _tableInfoQuery = d.a.a.a.a_2.a("PRAGMA table_info(`", "tblCollections", "`)");
        final b.t.a.g.a_2 _frameworkDb = (b.t.a.g.a_2) _db;
        final Cursor _columnsCursor = _frameworkDb.a(_tableInfoQuery);
        final Map<String, b.s.j.a_2.a_3> _existingColumns = new HashMap<String, b.s.j.a_2.a_3>();
        try {
          if (_columnsCursor.getColumnCount() > 0) {
            final int _nameColumn = _columnsCursor.getColumnIndex("name");
            final int _typeColumn = _columnsCursor.getColumnIndex("type");
            final int _notNullColumn = _columnsCursor.getColumnIndex("notnull");
            final int _pkColumn = _columnsCursor.getColumnIndex("pk");
            while (_columnsCursor.moveToNext()) {
              final String _name = _columnsCursor.getString(_nameColumn);
              final String _type = _columnsCursor.getString(_typeColumn);
              // Any nonzero notnull value counts as NOT NULL.
              final boolean _notNull = _columnsCursor.getInt(_notNullColumn) != 0;
              final int _primaryKeyPosition = _columnsCursor.getInt(_pkColumn);
              _existingColumns.put(_name, new b.s.j.a_2.a_3(_name, _type, _notNull, _primaryKeyPosition));
            }
          }
        } finally {
          _columnsCursor.close();
        }

        final Set<b.s.j.a_2.b_2> _existingForeignKeys = new HashSet<b.s.j.a_2.b_2>();
        final Cursor _foreignKeysCursor = _frameworkDb.a("PRAGMA foreign_key_list(`" + "tblCollections" + "`)");
        try {
          final int _idColumn = _foreignKeysCursor.getColumnIndex("id");
          final int _seqColumn = _foreignKeysCursor.getColumnIndex("seq");
          final int _tableColumn = _foreignKeysCursor.getColumnIndex("table");
          final int _onDeleteColumn = _foreignKeysCursor.getColumnIndex("on_delete");
          final int _onUpdateColumn = _foreignKeysCursor.getColumnIndex("on_update");
          // The column mappings for every key are read once here and grouped by key id in the
          // loop.
          final List<b.s.j.a_2.c_2> _mappings = b.s.j.a_2.a(_foreignKeysCursor);
          final int _count = _foreignKeysCursor.getCount();
          for (int _position = 0; _position < _count; _position++) {
            _foreignKeysCursor.moveToPosition(_position);
            // The first row of each key (seq 0) starts a new foreign key
            if (_foreignKeysCursor.getInt(_seqColumn) == 0) {
              // A key over several columns gives one row per column. All mappings that share this
              // id are collected, in list order.
              final int _id = _foreignKeysCursor.getInt(_idColumn);
              final List<String> _fromColumns = new ArrayList<String>();
              final List<String> _toColumns = new ArrayList<String>();
              for (b.s.j.a_2.c_2 _mapping : _mappings) {
                if (_mapping.b == _id) {
                  _fromColumns.add(_mapping.d);
                  _toColumns.add(_mapping.e);
                }
              }
              _existingForeignKeys.add(new b.s.j.a_2.b_2(_foreignKeysCursor.getString(_tableColumn),
                  _foreignKeysCursor.getString(_onDeleteColumn), _foreignKeysCursor.getString(_onUpdateColumn),
                  _fromColumns, _toColumns));
            }
          }
        } finally {
          _foreignKeysCursor.close();
        }

        final Cursor _indicesCursor = _frameworkDb.a("PRAGMA index_list(`" + "tblCollections" + "`)");
        Set<b.s.j.a_2.d_2> _existingIndices = null;
        try {
          final int _nameColumn = _indicesCursor.getColumnIndex("name");
          final int _originColumn = _indicesCursor.getColumnIndex("origin");
          final int _uniqueColumn = _indicesCursor.getColumnIndex("unique");
          if (_nameColumn != -1 && _originColumn != -1 && _uniqueColumn != -1) {
            final Set<b.s.j.a_2.d_2> _indices = new HashSet<b.s.j.a_2.d_2>();
            // Turns false on the first index that comes back null, so a partial set is never used.
            boolean _complete = true;
            while (_indicesCursor.moveToNext()) {
              // Only indices created with CREATE INDEX are compared
              if (!"c".equals(_indicesCursor.getString(_originColumn))) {
                continue;
              }
              final b.s.j.a_2.d_2 _index = b.s.j.a_2.a(_frameworkDb, _indicesCursor.getString(_nameColumn),
                  _indicesCursor.getInt(_uniqueColumn) == 1);
              if (_index == null) {
                _complete = false;
                break;
              }
              _indices.add(_index);
            }
            if (_complete) {
              _existingIndices = _indices;
            }
          }
        } finally {
          _indicesCursor.close();
        }

        final b.s.j.a_2 _existingTblCollections = new b.s.j.a_2("tblCollections", _existingColumns, _existingForeignKeys, _existingIndices);
        // Any difference in columns, foreign keys or indices stops the open. The message shows
        // both schemas.
        if (! _infoTblCollections.equals(_existingTblCollections)) {
          throw new IllegalStateException("Migration didn't properly handle tblCollections(code.republic.r1o.database.entities.tblCollections).\n"
                  + " Expected:\n" + _infoTblCollections + "\n"
                  + " Found:\n" + _existingTblCollections);
        }
      }
    }, "3a0252a3602389681e6191195fe262bf", "9060b2e53635757574519202b9e16168");
    final Context _context = _db.b;
    final String _name = _db.c;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final b.t.a.c_2.b_2 _sqliteConfig = new b.t.a.c_2.b_2(_context, _name, _openCallback);
    // The cast requires the configuration's factory field to hold a b.t.a.g.c_2. getInstance
    // builds one.
    final b.t.a.c_2 _helper = ((b.t.a.g.c_2) _db.a).a(_sqliteConfig);
    return _helper;
  }

  @Override
  public d_2 c() {
    return new d_2
        (this, "tblCollections");
  }

  @Override
  public CollectionDao collectionDao() {
    // The volatile field makes this unlocked read see a fully built DAO. The check inside the lock
    // ensures only one instance is created.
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
