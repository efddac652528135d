/*
 * Declares channel storage: batch insert, clear all, a page query by category and page size, and
 * lookup of one channel by its id.
 */
package com.zenririx.jiankanghui.data.dao;

import com.zenririx.jiankanghui.model.entity.ChannelModel;

import java.util.List;

import io.reactivex.Single;

public interface ChannelDao {

    void insert(ChannelModel... objects);

    void deleteAll();

    Single<List<ChannelModel>> findPage(int categoryId, int pageSize);

    Single<ChannelModel> findByRealId(int realId);
}
