package com.zenririx.jiankanghui.data.dao;

import com.zenririx.jiankanghui.model.entity.ChannelModel;

import java.util.List;

import u2bb.u2bb.u1d35;

/**
 * Access to the `channels` table, whose primary key is realId.
 */
public interface ChannelDao {

    void insert(ChannelModel... objects);

    void deleteAll();

    u1d35<List<ChannelModel>> findPage(int offset, int pageSize);

    u1d35<ChannelModel> findByRealId(int realId);
}
