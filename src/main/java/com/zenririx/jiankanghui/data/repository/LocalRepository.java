/*
 * Reads categories, channels and viewing history from the DAOs. fetchChannel and fetchCategory
 * call blockingGet and wrap the result in Single.just, so the lookup runs on the calling thread at
 * call time rather than when the Single is subscribed. The history queries return the DAO Singles
 * directly, bounded by day starts from TimeUtils.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.utils.TimeUtils;

import java.util.List;

import io.reactivex.Single;

/**
 * 离线数据的读取与持久化
 */
public class LocalRepository {
    ChannelDao channelDao;
    CategorieDao categoryDao;
    HistoryDao historyDao;


    /**
     * If a lookup throws, the exception is printed and whatever was assigned so far is emitted. A
     * missing channel yields an empty ChannelModel, and a missing category yields the channel
     * without a category name.
     */
    public Single<ChannelModel> fetchChannel(int id){
        ChannelModel channel = new ChannelModel();
        try {
            channel = channelDao.findByRealId(id).blockingGet();
            CategorieModel category = categoryDao.findByRealId(channel.getCategoryId()).blockingGet();
            channel.setCategoryName(category.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Single.just(channel);
    }

    public Single<CategorieModel> fetchCategory(int id) {
        // The same fallback applies: a missing category gives an empty CategorieModel, and a
        // failed channel lookup leaves the category without channels.
        CategorieModel category = new CategorieModel();
        try {
            category = categoryDao.findByRealId(id).blockingGet();
            List<ChannelModel> channels = channelDao.findPage(id, 6).blockingGet();
            category.setChannelModels(channels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Single.just(category);
    }

    // ===========================================================History================================================

    public Single<List<HistoryModel>> fetchAllHistory(){
        // Despite the name, only history after the start of today is returned.
        return historyDao.getHistoryAfter(TimeUtils.startOfToday());
    }

    public Single<List<HistoryModel>> fetchHistoryRange(){
        // Returns history between the start of the day three days ago and the start of today.
        return historyDao.getHistoryBetween(TimeUtils.startOfThreeDaysAgo(),TimeUtils.startOfToday());
    }

    public Single<List<HistoryModel>> fetchHistoryFrom(){
        // Returns history older than the start of the day three days ago.
        return historyDao.getHistoryBefore(TimeUtils.startOfThreeDaysAgo());
    }

    public void saveHistory(HistoryModel history){
        historyDao.insert(history);
    }

    public Single<HistoryModel> fetchHistoryItem(int realId){
        return historyDao.getHistoryByChannelId(realId);
    }

    public void clearHistory(){
        historyDao.deleteAll();
    }

    public void deleteHistory(HistoryModel model){
        historyDao.delete(model);
    }

}
