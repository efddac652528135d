package com.zenririx.jiankanghui.data.api;

import com.zenririx.jiankanghui.model.entity.HttpResponse;

import u2bb.u2bb.u1d35;

import u2bd.u2bd.u1d4e;
import u2bd.u2bd.u1d54;
import u2bd.u2bd.u2bf;
import u2bd.u2bd.u2c6;
import u2bd.u2bd.u640;

/**
 * Channel and category endpoints. Listing calls page with limit and page arguments.
 */
public interface ChannelApi {
    /*查询频道*/
    @u2c6("v1/channels/")
    u1d35<HttpResponse> searchChannels(@u1d54("search") String params, @u1d54("limit") int limit, @u1d54("page") int page);
    /**
     * 获取app版本
     */
    @u2c6("v1/versions/last")
    u1d35<HttpResponse> getLastVersion();

    @u2c6("v1/newGuest/profile")
    u1d35<HttpResponse> getGuestProfile();

    /**
     * The include=channel query is fixed in the path string, so every call requests it.
     */
    @u2c6("v1/newGuest/profile/collections?include=channel")
    u1d35<HttpResponse> getGuestCollections();

    @u2c6("v1/channels/{channel_id}?include=category")
    u1d35<HttpResponse> getChannelWithCategory(@u1d4e("channel_id") int id);

    @u2c6("v1/categories?include=channels")
    u1d35<HttpResponse> getCategories(@u1d54("limit") int limit, @u1d54("page") int page);

    @u2c6("v1/categories/{id}?include=channels")
    u1d35<HttpResponse> getCategoryWithChannels(@u1d4e("id") int id);

    @u2bf
    @u640("v1/newGuest/profile/collections")
    u1d35<HttpResponse> updateCollection(@u2bd.u2bd.u2bd_2("channel_id") int channel_id);

    /**
     * categorie_id is spelled the same in the path and in the parameter annotation; rename both
     * together.
     */
    @u2c6("v1/categories/{categorie_id}")
    u1d35<HttpResponse> getCategory(@u1d4e("categorie_id") int id);

}
