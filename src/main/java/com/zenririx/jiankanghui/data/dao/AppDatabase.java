package com.zenririx.jiankanghui.data.dao;

import android.app.Application;
import android.arch.u2bc.u2bc.u2c8;
import android.support.annotation.NonNull;

public abstract class AppDatabase extends u2c8 {

    /**
     * Both versions share one schema, so this step runs no SQL. Any later column change needs its
     * own migration whose SQL matches the new schema.
     */
    private static final android.arch.u2bc.u2bc.u2bb.u2bb_2 migration1To2 = new android.arch.u2bc.u2bc.u2bb.u2bb_2(1, 2) {
        @Override
        public void ـ(@NonNull android.arch.u2bc.u2bb.u2bc_2 database) {
            // No schema changes between version 1 and 2.
        }
    };

    /**
     * Every call runs the builder again; nothing here caches the result.
     */
    public static AppDatabase getInstance(Application context) {
        return android.arch.u2bc.u2bc.u2c6.ʻ(context, AppDatabase.class, "healc.db")
                .ʻ(migration1To2)
                .ᴵᴵ()
                .ʻʻ();
    }

    public abstract ChannelDao getChannelDao();

    public abstract CategorieDao getCategorieDao();

    public abstract HistoryDao getHistoryDao();
}
