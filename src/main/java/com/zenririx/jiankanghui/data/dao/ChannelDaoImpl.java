/*
 * Stores channel records in the channels table through Room and reads them back as RxJava Singles.
 * The constructor builds two statement helpers over one shared RoomDatabase: an insert-or-replace
 * adapter and a reusable delete-all statement. Writes run at once on the calling thread inside a
 * transaction. Reads bind their arguments up front but only run the query, and map cursor rows
 * onto ChannelModel, when the returned Single is subscribed. Flags are stored as 1 or 0 and read
 * back as true when nonzero, and text columns may hold NULL.
 */
package com.zenririx.jiankanghui.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zenririx.jiankanghui.model.entity.ChannelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * All three fields are final and set in the constructor, so one instance stays tied to one
 * database and is shared by every call made on it.
 */
@SuppressWarnings("unchecked")
public class ChannelDaoImpl implements ChannelDao {
  /**
   * Database that supplies transactions and runs every query and statement in this class.
   */
  private final RoomDatabase __db;

  /**
   * Room keeps the compiled INSERT and reuses it across calls; bind copies one ChannelModel into
   * its 17 placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfChannelModel;

  /**
   * Cached DELETE statement; each use must acquire it and release it afterwards so the next
   * deleteAll can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChannelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Positions 1 to 17 in bind must follow the column order of this INSERT, so adding a column
    // means changing the list and every index after it.
    this.__insertionAdapterOfChannelModel = new EntityInsertionAdapter<ChannelModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with a stored one on a key or unique constraint
        // overwrite it instead of failing, so inserting an existing channel again updates it.
        return "INSERT OR REPLACE INTO `channels`(`realId`,`categoryId`,`categoryName`,`name`,`cover`,`desc`,`playUrl`,`order`,`views`,`free`,`canView`,`collected`,`createdAt`,`updatedAt`,`videoDuration`,`playDuration`,`playTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChannelModel value) {
        // realId and categoryId are bound as plain numbers, so they are never NULL.
        stmt.bindLong(1, value.getRealId());
        stmt.bindLong(2, value.getCategoryId());
        // A null string is bound as SQL NULL instead of being passed to bindString; positions 4 to
        // 7, 13 and 14 repeat this pattern.
        if (value.getCategoryName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategoryName());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesc());
        }
        if (value.getPlayUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayUrl());
        }
        stmt.bindLong(8, value.getOrder());
        stmt.bindLong(9, value.getViews());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers below
        // turn any nonzero value back into true.
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCanView() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isCollected() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        if (value.getCreatedAt() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdatedAt());
        }
        // The duration and time fields are bound as 64-bit values, and the readers use getLong to
        // match.
        stmt.bindLong(15, value.getVideoDuration());
        stmt.bindLong(16, value.getPlayDuration());
        stmt.bindLong(17, value.getPlayTime());
      }
    };
    // SharedSQLiteStatement compiles this SQL when it is first needed and hands out the cached
    // statement while it is free.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
  }

  /**
   * All channels go in through one transaction. If binding or inserting any of them throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back, so none of the batch is
   * kept. An empty array commits an empty transaction.
   */
  @Override
  public void insert(ChannelModel... channels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfChannelModel.insert(channels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every channel row. The statement is released in the finally block after
   * endTransaction, so it goes back to the cache whether the delete succeeds or throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns at most pageSize channels of one category. With no ORDER BY or OFFSET, rows come in
   * SQLite's own order and always start from the first match. For example, categoryId 3 and
   * pageSize 20 with 50 matching rows yields 20 of them, and pageSize 0 yields an empty list.
   */
  @Override
  public Single<List<ChannelModel>> findPage(int categoryId, int pageSize) {
    final String _sql = "SELECT * FROM channels WHERE categoryId = ? LIMIT ?";
    // Takes a pooled query object sized for two arguments. Both arguments are bound here, so their
    // values are fixed when the Single is built, not when it is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    // Nothing touches the database until subscription. Each subscription reruns the query on the
    // same bound statement and builds a new list.
    return Single.fromCallable(new Callable<List<ChannelModel>>() {
      // Returns the pooled query object only once this callable is garbage collected, because the
      // Single may be subscribed any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ChannelModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException for a missing column, and the
          // Single reports it as an error.
          final int _cursorIndexOfRealId = _cursor.getColumnIndexOrThrow("realId");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPlayUrl = _cursor.getColumnIndexOrThrow("playUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfViews = _cursor.getColumnIndexOrThrow("views");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          final int _cursorIndexOfCanView = _cursor.getColumnIndexOrThrow("canView");
          final int _cursorIndexOfCollected = _cursor.getColumnIndexOrThrow("collected");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
          final int _cursorIndexOfPlayDuration = _cursor.getColumnIndexOrThrow("playDuration");
          final int _cursorIndexOfPlayTime = _cursor.getColumnIndexOrThrow("playTime");
          // The cursor count only presizes the list; no matching rows gives an empty list, not an
          // error.
          final List<ChannelModel> _result = new ArrayList<ChannelModel>(_cursor.getCount());
          // Each row becomes a new ChannelModel filled through its setters, and NULL text columns
          // come back as null strings.
          while(_cursor.moveToNext()) {
            final ChannelModel _item;
            _item = new ChannelModel();
            final int _tmpRealId;
            _tmpRealId = _cursor.getInt(_cursorIndexOfRealId);
            _item.setRealId(_tmpRealId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _item.setCategoryName(_tmpCategoryName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _item.setDesc(_tmpDesc);
            final String _tmpPlayUrl;
            _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            _item.setPlayUrl(_tmpPlayUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item.setOrder(_tmpOrder);
            final int _tmpViews;
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            _item.setViews(_tmpViews);
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            _item.setFree(_tmpFree);
            final boolean _tmpCanView;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanView);
            _tmpCanView = _tmp_1 != 0;
            _item.setCanView(_tmpCanView);
            final boolean _tmpCollected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollected);
            _tmpCollected = _tmp_2 != 0;
            _item.setCollected(_tmpCollected);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final long _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
            _item.setPlayDuration(_tmpPlayDuration);
            final long _tmpPlayTime;
            _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _item.setPlayTime(_tmpPlayTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or a setter throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Looks up one channel by realId and fails the Single rather than emitting null when none
   * exists. If several rows matched, only the first would be mapped.
   */
  @Override
  public Single<ChannelModel> findByRealId(int realId) {
    final String _sql = "SELECT * FROM channels WHERE realId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, realId);
    return Single.fromCallable(new Callable<ChannelModel>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public ChannelModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfRealId = _cursor.getColumnIndexOrThrow("realId");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
          final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("categoryName");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
          final int _cursorIndexOfPlayUrl = _cursor.getColumnIndexOrThrow("playUrl");
          final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
          final int _cursorIndexOfViews = _cursor.getColumnIndexOrThrow("views");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          final int _cursorIndexOfCanView = _cursor.getColumnIndexOrThrow("canView");
          final int _cursorIndexOfCollected = _cursor.getColumnIndexOrThrow("collected");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
          final int _cursorIndexOfPlayDuration = _cursor.getColumnIndexOrThrow("playDuration");
          final int _cursorIndexOfPlayTime = _cursor.getColumnIndexOrThrow("playTime");
          final ChannelModel _result;
          // moveToFirst returns false on an empty cursor, which leaves _result null and leads to
          // the exception below.
          if (_cursor.moveToFirst()) {
            _result = new ChannelModel();
            final int _tmpRealId;
            _tmpRealId = _cursor.getInt(_cursorIndexOfRealId);
            _result.setRealId(_tmpRealId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _result.setCategoryId(_tmpCategoryId);
            final String _tmpCategoryName;
            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            _result.setCategoryName(_tmpCategoryName);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            _result.setDesc(_tmpDesc);
            final String _tmpPlayUrl;
            _tmpPlayUrl = _cursor.getString(_cursorIndexOfPlayUrl);
            _result.setPlayUrl(_tmpPlayUrl);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result.setOrder(_tmpOrder);
            final int _tmpViews;
            _tmpViews = _cursor.getInt(_cursorIndexOfViews);
            _result.setViews(_tmpViews);
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            _result.setFree(_tmpFree);
            final boolean _tmpCanView;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCanView);
            _tmpCanView = _tmp_1 != 0;
            _result.setCanView(_tmpCanView);
            final boolean _tmpCollected;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCollected);
            _tmpCollected = _tmp_2 != 0;
            _result.setCollected(_tmpCollected);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _result.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            final long _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            _result.setVideoDuration(_tmpVideoDuration);
            final long _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getLong(_cursorIndexOfPlayDuration);
            _result.setPlayDuration(_tmpPlayDuration);
            final long _tmpPlayTime;
            _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _result.setPlayTime(_tmpPlayTime);
          } else {
            _result = null;
          }
          if (_result == null) {
            // A Single cannot emit null in RxJava 2, so a missing channel reaches subscribers as
            // an EmptyResultSetException in onError, and its message carries the SQL text.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
