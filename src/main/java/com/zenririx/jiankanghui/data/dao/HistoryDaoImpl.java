/*
 * Implements the history store on Room's history table. The constructor prepares an
 * insert-or-replace adapter, a delete-by-channelId adapter and a cached delete-all statement over
 * one RoomDatabase. Writes run at once inside a transaction on the calling thread. The three
 * time-window queries and the per-channel lookup bind their arguments immediately but run only
 * when the returned Single is subscribed. The window queries compare strictly and list the latest
 * playTime first, and the lookup fails with EmptyResultSetException when no row exists.
 */
package com.zenririx.jiankanghui.data.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zenririx.jiankanghui.model.entity.HistoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * All four fields are final and set in the constructor, so one instance stays tied to one database
 * for its whole life.
 */
@SuppressWarnings("unchecked")
public class HistoryDaoImpl implements HistoryDao {
  private final RoomDatabase __db;

  /**
   * Room keeps the compiled INSERT and reuses it; bind copies one HistoryModel into its seven
   * placeholders.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHistoryModel;

  /**
   * Deletes rows by channelId alone; the other fields of a passed model play no part in which row
   * is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHistoryModel;

  /**
   * Cached DELETE statement that deleteAll acquires and must release after each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The placeholder positions in bind must follow the column list of the INSERT, so the two
    // change together.
    this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an entry that clashes with a stored row on a key or unique constraint
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `history`(`channelId`,`videoDuration`,`cover`,`name`,`playDuration`,`playTime`,`free`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
        stmt.bindLong(1, value.getChannelId());
        stmt.bindLong(2, value.getVideoDuration());
        // A null cover or name is bound as SQL NULL instead of being passed to bindString.
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        stmt.bindLong(5, value.getPlayDuration());
        stmt.bindLong(6, value.getPlayTime());
        final int _tmp;
        // free is stored as 1 or 0, and the readers treat any nonzero value as true.
        _tmp = value.isFree() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__deletionAdapterOfHistoryModel = new EntityDeletionOrUpdateAdapter<HistoryModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history` WHERE `channelId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryModel value) {
        // Only channelId is bound, so a model carrying just the right channelId is enough to
        // delete its row.
        stmt.bindLong(1, value.getChannelId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
  }

  @Override
  public void insert(HistoryModel... historyModels) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryModel.insert(historyModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple runs the DELETE once per model inside one transaction. A channelId with no row
   * deletes nothing and is not an error, while a throw rolls back every delete in the batch.
   */
  @Override
  public void delete(HistoryModel... historyModels) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryModel.handleMultiple(historyModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the history table. The statement goes back to the cache in the finally block after
   * endTransaction, even if the delete throws.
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
   * Returns entries played strictly after time, latest first, so a row whose playTime equals time
   * is left out. For time 1000, rows at 1500, 1000 and 800 yield only the row at 1500.
   */
  @Override
  public Single<List<HistoryModel>> getHistoryAfter(long time) {
    final String _sql = "SELECT * FROM history where playTime > ?  ORDER BY playTime DESC";
    // The argument is bound now, so the window is fixed when the Single is built; each
    // subscription reruns the same query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    return Single.fromCallable(new Callable<List<HistoryModel>>() {
      // The pooled query object goes back to its pool only when this callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<HistoryModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name once per query, and a missing column makes the Single fail
          // with IllegalArgumentException.
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayDuration = _cursor.getColumnIndexOrThrow("playDuration");
          final int _cursorIndexOfPlayTime = _cursor.getColumnIndexOrThrow("playTime");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          // If no row matches, the result is an empty list, not an error.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryModel _item;
            _item = new HistoryModel();
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final int _tmpVideoDuration;
            // videoDuration and playDuration are read with getInt, while playTime uses getLong.
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
            _item.setPlayDuration(_tmpPlayDuration);
            final long _tmpPlayTime;
            _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _item.setPlayTime(_tmpPlayTime);
            final boolean _tmpFree;
            final int _tmp;
            // Any nonzero stored value becomes true.
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            _item.setFree(_tmpFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping throws.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Both bounds are exclusive. For startTime 100 and endTime 200, rows at 199 and 150 come back in
   * that order, while rows at exactly 100 or 200 do not. If startTime is not below endTime, no row
   * passes both tests and the list is empty.
   */
  @Override
  public Single<List<HistoryModel>> getHistoryBetween(long startTime, long endTime) {
    final String _sql = "SELECT * FROM history where playTime > ? and  playTime < ?  ORDER BY playTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime fills the lower-bound placeholder and endTime the upper one; swapping them empties
    // the result.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    return Single.fromCallable(new Callable<List<HistoryModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<HistoryModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayDuration = _cursor.getColumnIndexOrThrow("playDuration");
          final int _cursorIndexOfPlayTime = _cursor.getColumnIndexOrThrow("playTime");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          // The list is sized from the cursor count and stays empty when nothing falls inside the
          // window.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryModel _item;
            _item = new HistoryModel();
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final int _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
            _item.setPlayDuration(_tmpPlayDuration);
            final long _tmpPlayTime;
            _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _item.setPlayTime(_tmpPlayTime);
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            _item.setFree(_tmpFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor on both the normal and the failing path.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns entries played strictly before time, latest first. Called with the same value as
   * getHistoryAfter, a row at exactly time is returned by neither.
   */
  @Override
  public Single<List<HistoryModel>> getHistoryBefore(long time) {
    final String _sql = "SELECT * FROM history where   playTime < ?  ORDER BY playTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The bound time is fixed here and reused by every subscription of the returned Single.
    _statement.bindLong(_argIndex, time);
    return Single.fromCallable(new Callable<List<HistoryModel>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<HistoryModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayDuration = _cursor.getColumnIndexOrThrow("playDuration");
          final int _cursorIndexOfPlayTime = _cursor.getColumnIndexOrThrow("playTime");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          // No rows before time gives an empty list.
          final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryModel _item;
            _item = new HistoryModel();
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final int _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _item.setVideoDuration(_tmpVideoDuration);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
            _item.setPlayDuration(_tmpPlayDuration);
            final long _tmpPlayTime;
            _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _item.setPlayTime(_tmpPlayTime);
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            _item.setFree(_tmpFree);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Returns the entry for one channel, mapping only the first row if several matched. With no row,
   * the Single fails with EmptyResultSetException instead of emitting null.
   */
  @Override
  public Single<HistoryModel> getHistoryByChannelId(int channelId) {
    final String _sql = "SELECT * FROM history where channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, channelId);
    return Single.fromCallable(new Callable<HistoryModel>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public HistoryModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfChannelId = _cursor.getColumnIndexOrThrow("channelId");
          final int _cursorIndexOfVideoDuration = _cursor.getColumnIndexOrThrow("videoDuration");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPlayDuration = _cursor.getColumnIndexOrThrow("playDuration");
          final int _cursorIndexOfPlayTime = _cursor.getColumnIndexOrThrow("playTime");
          final int _cursorIndexOfFree = _cursor.getColumnIndexOrThrow("free");
          final HistoryModel _result;
          // moveToFirst returns false on an empty cursor, which leaves _result null and leads to
          // the exception below.
          if (_cursor.moveToFirst()) {
            _result = new HistoryModel();
            final int _tmpChannelId;
            _tmpChannelId = _cursor.getInt(_cursorIndexOfChannelId);
            _result.setChannelId(_tmpChannelId);
            final int _tmpVideoDuration;
            _tmpVideoDuration = _cursor.getInt(_cursorIndexOfVideoDuration);
            _result.setVideoDuration(_tmpVideoDuration);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final int _tmpPlayDuration;
            _tmpPlayDuration = _cursor.getInt(_cursorIndexOfPlayDuration);
            _result.setPlayDuration(_tmpPlayDuration);
            final long _tmpPlayTime;
            _tmpPlayTime = _cursor.getLong(_cursorIndexOfPlayTime);
            _result.setPlayTime(_tmpPlayTime);
            final boolean _tmpFree;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfFree);
            _tmpFree = _tmp != 0;
            _result.setFree(_tmpFree);
          } else {
            _result = null;
          }
          if (_result == null) {
            // The message carries the SQL text, and subscribers receive this exception in onError.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed whether a row was found or the exception was thrown.
          _cursor.close();
        }
      }
    });
  }
}
