package code.republic.r1o.database;

import android.content.Context;

import app.collection.dao.CollectionDao;

import b.s.e_2;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends e_2 {

  public abstract CollectionDao collectionDao();

  public static AppDatabase instance;

  //Singleton pattern - prevent multiple instances of db creation
  public static AppDatabase getInstance(Context context) {
    // The database is built only on the first call. Later calls return the cached instance and
    // ignore their context.
    if (instance == null) {
      // Holding the application context means the database never keeps the caller's activity
      // alive.
      Context applicationContext = context.getApplicationContext();
      if ("collection".trim().length() == 0) {
        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
      }
      e_2.b_2 journalMode = e_2.b_2.AUTOMATIC;
      e_2.c_2 migrations = new e_2.c_2();
      if (applicationContext == null) {
        throw new IllegalArgumentException("Cannot provide null context for the database.");
      }
      Executor executor = b.b.a.a.a_2.d;
      b.t.a.g.c_2 factory = new b.t.a.g.c_2();
      b.s.a_2 configuration = new b.s.a_2(applicationContext, "collection", factory, migrations, null, true,
          journalMode.a(applicationContext), executor, true, null);
      // The generated implementation is looked up by name: <package>.AppDatabase_Impl
      String packageName = AppDatabase.class.getPackage().getName();
      String canonicalName = AppDatabase.class.getCanonicalName();
      // For package code.republic.r1o.database this gives AppDatabase_Impl. Dots in a nested class
      // name would become underscores.
      String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
          .replace('.', '_') + "_Impl";
      Object implInstance;
      try {
        // This needs a public no-argument constructor. Each reflection failure is rethrown
        // unchecked with the class name in the message.
        implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
      } catch (ClassNotFoundException e) {
        throw new RuntimeException(d.a.a.a.a_2.a("cannot find implementation for ")
            .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
            .toString());
      } catch (IllegalAccessException e) {
        throw new RuntimeException(d.a.a.a.a_2.a("Cannot access the constructor")
            .append(AppDatabase.class.getCanonicalName()).toString());
      } catch (InstantiationException e) {
        throw new RuntimeException(d.a.a.a.a_2.a("Failed to create an instance of ")
            .append(AppDatabase.class.getCanonicalName()).toString());
      }
      e_2 database = (e_2) implInstance;
      // The configuration is applied before the instance is stored, so no caller receives an
      // unconfigured database.
      database.b(configuration);
      instance = (AppDatabase) database;
    }
    return instance;
  }
}
