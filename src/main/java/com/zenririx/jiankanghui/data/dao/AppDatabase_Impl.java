/*
 * Implements the database: it supplies the SQLite open helper whose RoomOpenHelper delegate
 * creates, drops and checks four tables (users, channels, categorie, history), and it hands out
 * one DAO object per DAO type. Opening the file drives the delegate: a fresh file gets
 * createAllTables and then the onCreate callbacks, an upgraded file is checked by
 * validateMigration, and each open goes through onOpen, which stores the handle and starts
 * invalidation tracking. The DAO getters and clearAllTables work through that shared handle via
 * the RoomDatabase base class, and the DAO fields are filled lazily under a lock on this object.
 */
package com.zenririx.jiankanghui.data.dao;

import android.arch.persistence.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
   * read the field without the lock in the getters below.
   */
  private volatile ChannelDao channelDao;

  private volatile CategorieDao categorieDao;

  private volatile HistoryDao historyDao;

  @Override
  protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
    // Delegate(1) is the schema version this delegate describes; the two trailing strings are
    // identity hashes that RoomOpenHelper compares with the value stored in room_master_table, to
    // detect a schema that changed without a version bump.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this step run over tables that already exist without failing. Column
        // lists here must match the expected schemas checked in validateMigration and the bind order in the DAO
        // implementations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `userName` TEXT, `avatarUrl` TEXT, `url` TEXT, `htmlUrl` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        // Booleans and counters are stored as INTEGER NOT NULL and text fields as nullable TEXT;
        // `order` and `desc` are backquoted because both are SQL keywords and would otherwise
        // break the statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`realId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT, `name` TEXT, `cover` TEXT, `desc` TEXT, `playUrl` TEXT, `order` INTEGER NOT NULL, `views` INTEGER NOT NULL, `free` INTEGER NOT NULL, `canView` INTEGER NOT NULL, `collected` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `videoDuration` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, PRIMARY KEY(`realId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categorie` (`object` TEXT, `realId` INTEGER NOT NULL, `name` TEXT, `desc` TEXT, `order` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`realId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`channelId` INTEGER NOT NULL, `videoDuration` INTEGER NOT NULL, `cover` TEXT, `name` TEXT, `playDuration` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `free` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        // room_master_table holds the schema identity; INSERT OR REPLACE at the fixed id keeps
        // exactly one row, so running creation again overwrites that row rather than adding
        // another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6982f75dad7f9c3bbd660e657d497e29\")");
      }

      @Override
      public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // Only the four entity tables are dropped, not room_master_table, and IF EXISTS lets this
        // run on a partially built file.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `categorie`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
      }

      @Override
      protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered; otherwise each callback's onCreate
        // runs in list order after the tables exist.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        // The handle is stored before internalInitInvalidationTracker and the registered callbacks run, so they all see it
        // already set.
        AppDatabase_Impl.this.mDatabase = _db;
        // Sets up change tracking on this connection, so writes to the tables named in
        // createInvalidationTracker can be reported to observers.
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table in turn it builds the expected TableInfo from
      // literal column definitions, reads the actual one from the file with TableInfo.read, and
      // throws IllegalStateException with both descriptions at the first table that differs, so
      // later tables are not checked.
      @Override
      protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsUsers = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(6);
        // Column arguments are name, SQL type, not-null flag and primary-key position: id is
        // INTEGER, not null and the first key column; the TEXT columns below are nullable with
        // position 0, which means they are not part of the key.
        _columnsUsers.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUsers.put("userName", new android.arch.persistence.room.util.TableInfo.Column("userName", "TEXT", false, 0));
        _columnsUsers.put("avatarUrl", new android.arch.persistence.room.util.TableInfo.Column("avatarUrl", "TEXT", false, 0));
        _columnsUsers.put("url", new android.arch.persistence.room.util.TableInfo.Column("url", "TEXT", false, 0));
        _columnsUsers.put("htmlUrl", new android.arch.persistence.room.util.TableInfo.Column("htmlUrl", "TEXT", false, 0));
        _columnsUsers.put("type", new android.arch.persistence.room.util.TableInfo.Column("type", "TEXT", false, 0));
        // Empty sets, because this schema declares no foreign keys or indices, so a foreign key or
        // index found on the existing table counts as a difference.
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesUsers = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoUsers = new android.arch.persistence.room.util.TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final android.arch.persistence.room.util.TableInfo _existingUsers = android.arch.persistence.room.util.TableInfo.read(_db, "users");
        // Any difference in a column's type, nullability or key position, or an extra or missing
        // column, makes equals false and aborts opening the database.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.zenririx.jiankanghui.model.entity.UserModel).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsChannels = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(17);
        // realId is this table's only primary-key column (position 1); categoryId and the counters
        // are NOT NULL integers, matching the CREATE statement above.
        _columnsChannels.put("realId", new android.arch.persistence.room.util.TableInfo.Column("realId", "INTEGER", true, 1));
        _columnsChannels.put("categoryId", new android.arch.persistence.room.util.TableInfo.Column("categoryId", "INTEGER", true, 0));
        _columnsChannels.put("categoryName", new android.arch.persistence.room.util.TableInfo.Column("categoryName", "TEXT", false, 0));
        _columnsChannels.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsChannels.put("cover", new android.arch.persistence.room.util.TableInfo.Column("cover", "TEXT", false, 0));
        _columnsChannels.put("desc", new android.arch.persistence.room.util.TableInfo.Column("desc", "TEXT", false, 0));
        _columnsChannels.put("playUrl", new android.arch.persistence.room.util.TableInfo.Column("playUrl", "TEXT", false, 0));
        _columnsChannels.put("order", new android.arch.persistence.room.util.TableInfo.Column("order", "INTEGER", true, 0));
        _columnsChannels.put("views", new android.arch.persistence.room.util.TableInfo.Column("views", "INTEGER", true, 0));
        _columnsChannels.put("free", new android.arch.persistence.room.util.TableInfo.Column("free", "INTEGER", true, 0));
        _columnsChannels.put("canView", new android.arch.persistence.room.util.TableInfo.Column("canView", "INTEGER", true, 0));
        _columnsChannels.put("collected", new android.arch.persistence.room.util.TableInfo.Column("collected", "INTEGER", true, 0));
        _columnsChannels.put("createdAt", new android.arch.persistence.room.util.TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsChannels.put("updatedAt", new android.arch.persistence.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsChannels.put("videoDuration", new android.arch.persistence.room.util.TableInfo.Column("videoDuration", "INTEGER", true, 0));
        _columnsChannels.put("playDuration", new android.arch.persistence.room.util.TableInfo.Column("playDuration", "INTEGER", true, 0));
        _columnsChannels.put("playTime", new android.arch.persistence.room.util.TableInfo.Column("playTime", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysChannels = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesChannels = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoChannels = new android.arch.persistence.room.util.TableInfo("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final android.arch.persistence.room.util.TableInfo _existingChannels = android.arch.persistence.room.util.TableInfo.read(_db, "channels");
        if (! _infoChannels.equals(_existingChannels)) {
          throw new IllegalStateException("Migration didn't properly handle channels(com.zenririx.jiankanghui.model.entity.ChannelModel).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsCategorie = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
        _columnsCategorie.put("object", new android.arch.persistence.room.util.TableInfo.Column("object", "TEXT", false, 0));
        _columnsCategorie.put("realId", new android.arch.persistence.room.util.TableInfo.Column("realId", "INTEGER", true, 1));
        _columnsCategorie.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategorie.put("desc", new android.arch.persistence.room.util.TableInfo.Column("desc", "TEXT", false, 0));
        _columnsCategorie.put("order", new android.arch.persistence.room.util.TableInfo.Column("order", "INTEGER", true, 0));
        _columnsCategorie.put("createdAt", new android.arch.persistence.room.util.TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsCategorie.put("updatedAt", new android.arch.persistence.room.util.TableInfo.Column("updatedAt", "TEXT", false, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysCategorie = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesCategorie = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoCategorie = new android.arch.persistence.room.util.TableInfo("categorie", _columnsCategorie, _foreignKeysCategorie, _indicesCategorie);
        final android.arch.persistence.room.util.TableInfo _existingCategorie = android.arch.persistence.room.util.TableInfo.read(_db, "categorie");
        if (! _infoCategorie.equals(_existingCategorie)) {
          throw new IllegalStateException("Migration didn't properly handle categorie(com.zenririx.jiankanghui.model.entity.CategorieModel).\n"
                  + " Expected:\n" + _infoCategorie + "\n"
                  + " Found:\n" + _existingCategorie);
        }
        // history is keyed by channelId alone, so it holds at most one row per channel.
        final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsHistory = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(7);
        _columnsHistory.put("channelId", new android.arch.persistence.room.util.TableInfo.Column("channelId", "INTEGER", true, 1));
        _columnsHistory.put("videoDuration", new android.arch.persistence.room.util.TableInfo.Column("videoDuration", "INTEGER", true, 0));
        _columnsHistory.put("cover", new android.arch.persistence.room.util.TableInfo.Column("cover", "TEXT", false, 0));
        _columnsHistory.put("name", new android.arch.persistence.room.util.TableInfo.Column("name", "TEXT", false, 0));
        _columnsHistory.put("playDuration", new android.arch.persistence.room.util.TableInfo.Column("playDuration", "INTEGER", true, 0));
        _columnsHistory.put("playTime", new android.arch.persistence.room.util.TableInfo.Column("playTime", "INTEGER", true, 0));
        _columnsHistory.put("free", new android.arch.persistence.room.util.TableInfo.Column("free", "INTEGER", true, 0));
        final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
        final HashSet<android.arch.persistence.room.util.TableInfo.Index> _indicesHistory = new HashSet<android.arch.persistence.room.util.TableInfo.Index>(0);
        final android.arch.persistence.room.util.TableInfo _infoHistory = new android.arch.persistence.room.util.TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final android.arch.persistence.room.util.TableInfo _existingHistory = android.arch.persistence.room.util.TableInfo.read(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle history(com.zenririx.jiankanghui.model.entity.HistoryModel).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
      }
    }, "6982f75dad7f9c3bbd660e657d497e29", "8502a77de4ff54eec2fdaf683101f0ea");
    // The helper opens the file named in the builder configuration and routes its create, upgrade
    // and open events to the RoomOpenHelper above; the factory comes from the configuration, so
    // the SQLite implementation is chosen there.
    final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Applies Room's thread check before the write connection is opened.
    super.assertNotMainThread();
    final android.arch.persistence.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `channels`");
      _db.execSQL("DELETE FROM `categorie`");
      _db.execSQL("DELETE FROM `history`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged changes into the main file
      // and VACUUM then shrinks it; VACUUM is skipped while an outer transaction is still open,
      // because SQLite refuses to vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
    // Observers are told only about changes to these four tables; a table added to the schema must
    // also be listed here to be tracked.
    return new android.arch.persistence.room.InvalidationTracker(this, "users","channels","categorie","history");
  }

  @Override
  public ChannelDao getChannelDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside synchronized(this) stops two threads that both saw null from building two
    // ChannelDaoImpl objects.
    if (channelDao != null) {
      return channelDao;
    } else {
      synchronized(this) {
        if(channelDao == null) {
          channelDao = new ChannelDaoImpl(this);
        }
        return channelDao;
      }
    }
  }

  @Override
  public CategorieDao getCategorieDao() {
    // Same lazy, single-instance pattern as getChannelDao, here for the category DAO.
    if (categorieDao != null) {
      return categorieDao;
    } else {
      synchronized(this) {
        if(categorieDao == null) {
          categorieDao = new CategorieDaoImpl(this);
        }
        return categorieDao;
      }
    }
  }

  @Override
  public HistoryDao getHistoryDao() {
    // Same pattern again, here for the history DAO.
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDaoImpl(this);
        }
        return historyDao;
      }
    }
  }
}
