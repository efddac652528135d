/*
 * Declares the Room database that exposes DAOs for channels, categories and history and builds it
 * from an application context.
 */
package com.zenririx.jiankanghui.data.dao;

import android.app.Application;
import android.arch.persistence.room.RoomDatabase;
import android.support.annotation.NonNull;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Empty migration from version 1 to 2, so Room can move to version 2 without rebuilding the
     * file's tables.
     */
    private static final android.arch.persistence.room.migration.Migration migration1To2 = new android.arch.persistence.room.migration.Migration(1, 2) {
        @Override
        public void migrate(@NonNull android.arch.persistence.db.SupportSQLiteDatabase database) {
            // No schema changes between version 1 and 2.
        }
    };

    /**
     * Each call builds a new database object over the file "healc.db", with queries allowed on the
     * main thread.
     */
    public static AppDatabase getInstance(Application context) {
        return android.arch.persistence.room.Room.databaseBuilder(context, AppDatabase.class, "healc.db")
                .addMigrations(migration1To2)
                .allowMainThreadQueries()
                .build();
    }

    public abstract ChannelDao getChannelDao();

    public abstract CategorieDao getCategorieDao();

    public abstract HistoryDao getHistoryDao();
}
