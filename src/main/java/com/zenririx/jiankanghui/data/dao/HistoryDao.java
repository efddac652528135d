/*
 * Declares the history store's operations: batch insert and delete, clearing, fetching entries by
 * play-time window, and looking up one channel's entry, with reads returned as Singles.
 */
package com.zenririx.jiankanghui.data.dao;

import com.zenririx.jiankanghui.model.entity.HistoryModel;

import java.util.List;

import io.reactivex.Single;

public interface HistoryDao {
    void insert(HistoryModel... historyModels);

    void delete(HistoryModel... historyModels);

    Single<List<HistoryModel>> getHistoryAfter(long time);

    Single<List<HistoryModel>> getHistoryBetween(long startTime, long endTime);

    Single<List<HistoryModel>> getHistoryBefore(long time);

    void deleteAll();

    Single<HistoryModel> getHistoryByChannelId(int channelId);
}
