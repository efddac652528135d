/*
 * Stores and reads category rows in the `categorie` table through the RoomDatabase it is given.
 * The constructor prepares two reusable statements, an insert-or-replace adapter and a delete-all
 * statement, which insert and deleteAll run inside transactions. findByRealId binds its lookup
 * when it is called and runs it each time the returned Single is subscribed, mapping one row to a
 * CategorieModel.
 */
package com.zenririx.jiankanghui.data.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.zenririx.jiankanghui.model.entity.CategorieModel;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class CategorieDaoImpl implements CategorieDao {
    private final RoomDatabase __db;
    /**
     * Binds a CategorieModel to the seven placeholders of its INSERT in column order; the bind
     * positions must stay in step with the column list in createQuery.
     */
    private final android.arch.persistence.room.EntityInsertionAdapter __insertionAdapterOfCategorieModel;
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CategorieDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategorieModel = new android.arch.persistence.room.EntityInsertionAdapter<CategorieModel>(__db) {
            @Override
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, CategorieModel value) {
                // A nullable text field is bound as SQL NULL when its getter returns null; the int
                // fields are always bound with bindLong.
                if (value.getObject() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getObject());
                }
                stmt.bindLong(2, value.getRealId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getDesc());
                }
                stmt.bindLong(5, value.getOrder());
                if (value.getCreatedAt() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getCreatedAt());
                }
                if (value.getUpdatedAt() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUpdatedAt());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE makes realId the deciding key: inserting a category whose realId is
                // already stored overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `categorie`(`object`,`realId`,`name`,`desc`,`order`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // One compiled DELETE shared across calls; acquire hands it out and release returns it for
        // reuse.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM categorie";
                return query;
            }
        };
    }

    @Override
    public void insert(CategorieModel... objects) {
        // All objects go in under one transaction, so a failure midway leaves none of them
        // written; an empty array commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCategorieModel.insert(objects);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is taken before the transaction and given back in finally after the
        // transaction ends, so it is returned even when the delete throws.
        final android.arch.persistence.db.SupportSQLiteStatement stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(stmt);
        }
    }

    @Override
    public Single<CategorieModel> findByRealId(int realId) {
        final String _sql = "SELECT * FROM categorie WHERE realId = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id is bound now, when findByRealId is called, not at subscription; each subscription
        // reruns the same bound query.
        _statement.bindLong(_argIndex, realId);
        return Single.fromCallable(new Callable<CategorieModel>() {
            @Override
            public CategorieModel call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per run; a missing column throws
                    // IllegalArgumentException before any row is read.
                    final int _cursorIndexOfObject = _cursor.getColumnIndexOrThrow("object");
                    final int _cursorIndexOfRealId = _cursor.getColumnIndexOrThrow("realId");
                    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
                    final int _cursorIndexOfDesc = _cursor.getColumnIndexOrThrow("desc");
                    final int _cursorIndexOfOrder = _cursor.getColumnIndexOrThrow("order");
                    final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
                    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
                    final CategorieModel _result;
                    // Only the first row is mapped, and LIMIT 1 means at most one exists. For
                    // example, realId 7 with a stored row yields a filled CategorieModel, while no
                    // row yields null here.
                    if(_cursor.moveToFirst()) {
                        _result = new CategorieModel();
                        final String _tmpObject;
                        _tmpObject = _cursor.getString(_cursorIndexOfObject);
                        _result.setObject(_tmpObject);
                        final int _tmpRealId;
                        _tmpRealId = _cursor.getInt(_cursorIndexOfRealId);
                        _result.setRealId(_tmpRealId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.setName(_tmpName);
                        final String _tmpDesc;
                        _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        _result.setDesc(_tmpDesc);
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _result.setOrder(_tmpOrder);
                        final String _tmpCreatedAt;
                        _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(_tmpCreatedAt);
                        final String _tmpUpdatedAt;
                        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(_tmpUpdatedAt);
                    } else {
                        _result = null;
                    }
                    // A missing row becomes EmptyResultSetException, which reaches the subscriber
                    // as onError, since a Single cannot emit null.
                    if(_result == null) {
                        throw new android.arch.persistence.room.EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the query object to RoomSQLiteQuery's pool only when this callable is
                // garbage-collected, because every subscription reuses it.
                _statement.release();
            }
        });
    }
}
