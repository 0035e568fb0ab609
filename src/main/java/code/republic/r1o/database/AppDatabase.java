/*
 * Provides one process-wide Room database named "collection" whose DAO is CollectionDao.
 * getInstance builds the configuration by hand: it resolves the AUTOMATIC journal mode, uses
 * Room's IO executor and the framework SQLite helper factory, then loads the generated
 * AppDatabase_Impl by reflection and initializes it with that configuration. Later calls return
 * the cached instance.
 */
package code.republic.r1o.database;

import android.app.ActivityManager;
import android.content.Context;

import app.collection.dao.CollectionDao;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.util.concurrent.Executor;

public abstract class AppDatabase extends RoomDatabase {

  public abstract CollectionDao collectionDao();

  public static AppDatabase instance;

  /**
   * What Room makes of AUTOMATIC: write-ahead logging, or TRUNCATE on a low-RAM device.
   */
  static RoomDatabase.JournalMode resolve(RoomDatabase.JournalMode journalMode, Context context) {
    if (journalMode != RoomDatabase.JournalMode.AUTOMATIC) {
      return journalMode;
    }
    // Example: on a device where isLowRamDevice() is true, or when no ActivityManager is
    // available, the result is TRUNCATE; otherwise it is WRITE_AHEAD_LOGGING.
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    return activityManager != null && !activityManager.isLowRamDevice()
        ? RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING : RoomDatabase.JournalMode.TRUNCATE;
  }

  //Singleton pattern - prevent multiple instances of db creation
  public static AppDatabase getInstance(Context context) {
    if (instance == null) {
      // The application context is used so the cached database does not hold on to an Activity
      // passed in by a caller.
      Context applicationContext = context.getApplicationContext();
      if ("collection".trim().length() == 0) {
        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
      }
      RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
      RoomDatabase.MigrationContainer migrations = new RoomDatabase.MigrationContainer();
      if (applicationContext == null) {
        throw new IllegalArgumentException("Cannot provide null context for the database.");
      }
      Executor executor = ArchTaskExecutor.getIOThreadExecutor();
      FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
      DatabaseConfiguration configuration = new DatabaseConfiguration(applicationContext, "collection", factory, migrations, null, true,
          resolve(journalMode, applicationContext), executor, true, null);
      // The generated implementation is looked up by name: <package>.AppDatabase_Impl
      String packageName = AppDatabase.class.getPackage().getName();
      String canonicalName = AppDatabase.class.getCanonicalName();
      // Derives the generated class name: with package code.republic.r1o.database and canonical
      // name code.republic.r1o.database.AppDatabase, stripping the package leaves AppDatabase,
      // nested-class dots become underscores, and the suffix gives AppDatabase_Impl.
      String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
          .replace('.', '_') + "_Impl";
      Object implInstance;
      try {
        implInstance = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
      } catch (ClassNotFoundException e) {
        throw new RuntimeException(new StringBuilder("cannot find implementation for ")
            .append(AppDatabase.class.getCanonicalName()).append(". ").append(implName).append(" does not exist")
            .toString());
      } catch (IllegalAccessException e) {
        throw new RuntimeException(new StringBuilder("Cannot access the constructor")
            .append(AppDatabase.class.getCanonicalName()).toString());
      } catch (InstantiationException e) {
        throw new RuntimeException(new StringBuilder("Failed to create an instance of ")
            .append(AppDatabase.class.getCanonicalName()).toString());
      }
      AppDatabase database = (AppDatabase) implInstance;
      // init hands the configuration to the implementation's createOpenHelper; the instance is
      // cached only after that succeeds.
      database.init(configuration);
      instance = database;
    }
    return instance;
  }
}
