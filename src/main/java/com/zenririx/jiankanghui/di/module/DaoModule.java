/*
 * Hands out the channel, category and history DAOs, each read from the AppDatabase passed in;
 * nothing is created or cached here.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;

public class DaoModule {

    public ChannelDao provideItemDao(AppDatabase db){
        return db.getChannelDao();
    }

    public CategorieDao provideVideoDao(AppDatabase db){
        return db.getCategorieDao();
    }

    public HistoryDao provideUserDao(AppDatabase db){
        return db.getHistoryDao();
    }


}
