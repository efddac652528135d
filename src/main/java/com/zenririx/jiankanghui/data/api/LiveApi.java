/*
 * Declares Retrofit calls to the live app server for an STS token, user details, guest creation
 * and a paged room list, each typed as a Single of LiveResponse around its model. Paths start with
 * a slash, so Retrofit resolves them from the host root of the base URL and ignores any path
 * segment the base URL has.
 */
package com.zenririx.jiankanghui.data.api;

import com.zenririx.jiankanghui.model.entity.LiveResponse;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;

import io.reactivex.Single;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LiveApi {
    //获取sts
    @FormUrlEncoded
    @POST("/appserver/newsts")
    Single<LiveResponse<LiveStsTokenModel>> getStsToken(@retrofit2.http.Field("id") String id);

    //获取用户详情
    @FormUrlEncoded
    @POST("/appserver/getuserdetail")
    Single<LiveResponse<LiveUserModel>> getUserDetail(@retrofit2.http.Field("user_id") String user_id);


    /**
     * createGuest takes no arguments and, unlike the other calls here, carries no FormUrlEncoded annotation.
     */
    @retrofit2.http.POST("/appserver/newguest")
    Single<LiveResponse<LiveUserModel>> createGuest();

    //获取直播列表
    @FormUrlEncoded
    @POST("/appserver/getroomlist")
    Single<LiveResponse<LiveRoomListModel>> getRoomList(@retrofit2.http.Field("page_index") int page_index, @retrofit2.http.Field("page_size") int page_size);
}
