package com.zenririx.jiankanghui.data.dao;

import android.arch.u2bc.u2bc.u2ca;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, validates and drops the four tables, and hands out one lazily built DAO of each type.
 */
public class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked first check in each getter never sees a half-built
   * DAO from another thread.
   */
  private volatile ChannelDao channelDao;

  private volatile CategorieDao categorieDao;

  private volatile HistoryDao historyDao;

  @Override
  protected android.arch.u2bc.u2bb.u2bd_2 ʼ(android.arch.u2bc.u2bc.u2bb_2 configuration) {
    // The first string after the callback is the same value the create step writes into
    // room_master_table. Change both together.
    final u2ca _openCallback = new u2ca(configuration, new u2ca.u2bb_2(1) {
      @Override
      public void ˑ(android.arch.u2bc.u2bb.u2bc_2 _db) {
        // IF NOT EXISTS lets this step run over tables that already exist without failing. Column
        // lists here must match the expected schemas checked in י and the bind order in the DAO
        // implementations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` INTEGER NOT NULL, `userName` TEXT, `avatarUrl` TEXT, `url` TEXT, `htmlUrl` TEXT, `type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`realId` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `categoryName` TEXT, `name` TEXT, `cover` TEXT, `desc` TEXT, `playUrl` TEXT, `order` INTEGER NOT NULL, `views` INTEGER NOT NULL, `free` INTEGER NOT NULL, `canView` INTEGER NOT NULL, `collected` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `videoDuration` INTEGER NOT NULL, `playDuration` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, PRIMARY KEY(`realId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categorie` (`object` TEXT, `realId` INTEGER NOT NULL, `name` TEXT, `desc` TEXT, `order` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, PRIMARY KEY(`realId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`channelId` INTEGER NOT NULL, `videoDuration` INTEGER NOT NULL, `cover` TEXT, `name` TEXT, `playDuration` INTEGER NOT NULL, `playTime` INTEGER NOT NULL, `free` INTEGER NOT NULL, PRIMARY KEY(`channelId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps a single row, so running this again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"6982f75dad7f9c3bbd660e657d497e29\")");
      }

      @Override
      public void ˏ(android.arch.u2bc.u2bb.u2bc_2 _db) {
        // Drops only the four entity tables, not room_master_table. IF EXISTS keeps a missing
        // table from failing the step.
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `channels`");
        _db.execSQL("DROP TABLE IF EXISTS `categorie`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
      }

      @Override
      protected void ʼ(android.arch.u2bc.u2bb.u2bc_2 _db) {
        // mCallbacks may be null when none were registered. The size is read once before the loop.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).ʼ(_db);
          }
        }
      }

      @Override
      public void ʽ(android.arch.u2bc.u2bb.u2bc_2 _db) {
        // The handle is stored before ˈ and the registered callbacks run, so they all see it
        // already set.
        AppDatabase_Impl.this.ʽʻ = _db;
        AppDatabase_Impl.this.ˈ(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).ʽ(_db);
          }
        }
      }

      @Override
      protected void י(android.arch.u2bc.u2bb.u2bc_2 _db) {
        // Expected shape of each table. The third argument is true exactly where the CREATE
        // statement says NOT NULL. The fourth is 1 for the primary key column and 0 for the rest.
        // The map capacity equals the column count, for example 6 for users.
        final HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3> _columnsUsers = new HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3>(6);
        _columnsUsers.put("id", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("id", "INTEGER", true, 1));
        _columnsUsers.put("userName", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("userName", "TEXT", false, 0));
        _columnsUsers.put("avatarUrl", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("avatarUrl", "TEXT", false, 0));
        _columnsUsers.put("url", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("url", "TEXT", false, 0));
        _columnsUsers.put("htmlUrl", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("htmlUrl", "TEXT", false, 0));
        _columnsUsers.put("type", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("type", "TEXT", false, 0));
        // No table has foreign keys or indices, so these sets stay empty. An index added to a
        // CREATE statement must also be added here, or validation fails.
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2> _foreignKeysUsers = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2>(0);
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be> _indicesUsers = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be>(0);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _infoUsers = new android.arch.u2bc.u2bc.u2bc.u2bb_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _existingUsers = android.arch.u2bc.u2bc.u2bc.u2bb_2.ʻ(_db, "users");
        // If the stored table differs in any column, key, foreign key or index, opening stops with
        // both descriptions rather than running against a divergent table.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.zenririx.jiankanghui.model.entity.UserModel).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3> _columnsChannels = new HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3>(17);
        _columnsChannels.put("realId", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("realId", "INTEGER", true, 1));
        _columnsChannels.put("categoryId", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("categoryId", "INTEGER", true, 0));
        _columnsChannels.put("categoryName", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("categoryName", "TEXT", false, 0));
        _columnsChannels.put("name", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("name", "TEXT", false, 0));
        _columnsChannels.put("cover", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("cover", "TEXT", false, 0));
        _columnsChannels.put("desc", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("desc", "TEXT", false, 0));
        _columnsChannels.put("playUrl", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("playUrl", "TEXT", false, 0));
        // `order` is an SQL keyword, which is why every statement quotes it with backticks.
        _columnsChannels.put("order", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("order", "INTEGER", true, 0));
        _columnsChannels.put("views", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("views", "INTEGER", true, 0));
        _columnsChannels.put("free", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("free", "INTEGER", true, 0));
        _columnsChannels.put("canView", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("canView", "INTEGER", true, 0));
        _columnsChannels.put("collected", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("collected", "INTEGER", true, 0));
        _columnsChannels.put("createdAt", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("createdAt", "TEXT", false, 0));
        _columnsChannels.put("updatedAt", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("updatedAt", "TEXT", false, 0));
        _columnsChannels.put("videoDuration", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("videoDuration", "INTEGER", true, 0));
        _columnsChannels.put("playDuration", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("playDuration", "INTEGER", true, 0));
        _columnsChannels.put("playTime", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("playTime", "INTEGER", true, 0));
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2> _foreignKeysChannels = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2>(0);
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be> _indicesChannels = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be>(0);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _infoChannels = new android.arch.u2bc.u2bc.u2bc.u2bb_2("channels", _columnsChannels, _foreignKeysChannels, _indicesChannels);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _existingChannels = android.arch.u2bc.u2bc.u2bc.u2bb_2.ʻ(_db, "channels");
        if (! _infoChannels.equals(_existingChannels)) {
          throw new IllegalStateException("Migration didn't properly handle channels(com.zenririx.jiankanghui.model.entity.ChannelModel).\n"
                  + " Expected:\n" + _infoChannels + "\n"
                  + " Found:\n" + _existingChannels);
        }
        final HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3> _columnsCategorie = new HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3>(7);
        _columnsCategorie.put("object", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("object", "TEXT", false, 0));
        _columnsCategorie.put("realId", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("realId", "INTEGER", true, 1));
        _columnsCategorie.put("name", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("name", "TEXT", false, 0));
        _columnsCategorie.put("desc", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("desc", "TEXT", false, 0));
        _columnsCategorie.put("order", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("order", "INTEGER", true, 0));
        _columnsCategorie.put("createdAt", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("createdAt", "TEXT", false, 0));
        _columnsCategorie.put("updatedAt", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("updatedAt", "TEXT", false, 0));
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2> _foreignKeysCategorie = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2>(0);
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be> _indicesCategorie = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be>(0);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _infoCategorie = new android.arch.u2bc.u2bc.u2bc.u2bb_2("categorie", _columnsCategorie, _foreignKeysCategorie, _indicesCategorie);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _existingCategorie = android.arch.u2bc.u2bc.u2bc.u2bb_2.ʻ(_db, "categorie");
        if (! _infoCategorie.equals(_existingCategorie)) {
          throw new IllegalStateException("Migration didn't properly handle categorie(com.zenririx.jiankanghui.model.entity.CategorieModel).\n"
                  + " Expected:\n" + _infoCategorie + "\n"
                  + " Found:\n" + _existingCategorie);
        }
        // channelId is the sole primary key, so history holds at most one row per channel.
        final HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3> _columnsHistory = new HashMap<String, android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3>(7);
        _columnsHistory.put("channelId", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("channelId", "INTEGER", true, 1));
        _columnsHistory.put("videoDuration", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("videoDuration", "INTEGER", true, 0));
        _columnsHistory.put("cover", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("cover", "TEXT", false, 0));
        _columnsHistory.put("name", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("name", "TEXT", false, 0));
        _columnsHistory.put("playDuration", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("playDuration", "INTEGER", true, 0));
        _columnsHistory.put("playTime", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("playTime", "INTEGER", true, 0));
        _columnsHistory.put("free", new android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bb_3("free", "INTEGER", true, 0));
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2> _foreignKeysHistory = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2bc_2>(0);
        final HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be> _indicesHistory = new HashSet<android.arch.u2bc.u2bc.u2bc.u2bb_2.u2be>(0);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _infoHistory = new android.arch.u2bc.u2bc.u2bc.u2bb_2("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final android.arch.u2bc.u2bc.u2bc.u2bb_2 _existingHistory = android.arch.u2bc.u2bc.u2bc.u2bb_2.ʻ(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle history(com.zenririx.jiankanghui.model.entity.HistoryModel).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
      }
    }, "6982f75dad7f9c3bbd660e657d497e29", "8502a77de4ff54eec2fdaf683101f0ea");
    // The helper uses the configured context and database name, and runs the callback above on
    // create, open and validation.
    final android.arch.u2bc.u2bb.u2bd_2.u2bc_2 _sqliteConfig = android.arch.u2bc.u2bb.u2bd_2.u2bc_2.ʻ(configuration.context)
        .ˆ(configuration.name)
        .ʻ(_openCallback)
        .ٴ();
    // The helper returned here comes from the configuration's own factory.
    final android.arch.u2bc.u2bb.u2bd_2 _helper = configuration.ʻᵔ.ʻ(_sqliteConfig);
    return _helper;
  }

  @Override
  protected android.arch.u2bc.u2bc.u2bf ﾞﾞ() {
    // Lists every table this database owns. A new table must be added here as well as to the
    // create, drop and validation steps.
    return new android.arch.u2bc.u2bc.u2bf(this, "users","channels","categorie","history");
  }

  @Override
  public ChannelDao getChannelDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second check
    // inside the lock makes sure only one ChannelDaoImpl is ever built.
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
