/*
 * Wraps LiveApi calls as Singles that unwrap a LiveResponse. When isResult() is true the data is
 * cast to the expected model, and otherwise the mapper returns null. RxJava 2 does not allow null
 * values, so a false result ends the Single with a NullPointerException instead of emitting
 * anything. The live user and the STS token are cached in the SessionStore on success.
 */
package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.api.LiveApi;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.LiveResponse;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;

import io.reactivex.Single;

/**
 * 获取直播相关数据，包括用户、房间的详细数据
 */
public class LiveRepository {
    SessionStore cacheStore;
    LiveApi liveApi;

    /**
     * If no live user is cached, a guest is created. Otherwise the cached user's id is used to
     * fetch fresh details, and in both cases the result replaces the cached entry.
     */
    public Single<LiveUserModel> fetchLiveUser(){
        LiveUserModel cached = cacheStore.getCached(LiveUserModel.class);
        if(cached == null){
            return liveApi.createGuest()
                    .map(LiveRepository::parseCurrentUser)
                    .doOnSuccess(this::saveCurrentUser);
        }else{
            return liveApi.getUserDetail(cached.getUserId())
                    .map(LiveRepository::parseLiveUserById)
                    .doOnSuccess(this::saveLiveUser);
        }
    }

    private static LiveUserModel parseCurrentUser(LiveResponse response){
        if(response.isResult()){
            // The cast assumes getData holds a LiveUserModel, and any other type throws
            // ClassCastException.
            return (LiveUserModel) response.getData();
        }else{
            return null;
        }
    }
    private void saveCurrentUser(LiveUserModel liveUser){
        cacheStore.putCached(liveUser);
    }

    private static LiveUserModel parseLiveUserById(LiveResponse result){
        if(result.isResult()){
            return (LiveUserModel) result.getData();
        }else{
            return null;
        }
    }

    private void saveLiveUser(LiveUserModel liveUser){
        cacheStore.putCached(liveUser);
    }



    /**
     * The sign value is passed through unchanged, and the token is cached only when the Single
     * succeeds.
     */
    public Single<LiveStsTokenModel> fetchStsToken(String sign){
        return liveApi.getStsToken(sign)
                .map(LiveRepository::parseStsToken)
                .doOnSuccess(this::saveStsToken);
    }

    private static LiveStsTokenModel parseStsToken(LiveResponse result){
        if(result.isResult()){
            return (LiveStsTokenModel) result.getData();
        }else{
            return null;
        }
    }

    private void saveStsToken(LiveStsTokenModel result){
        cacheStore.putCached(result);
    }

    /**
     * The room list is returned without being cached.
     */
    public Single<LiveRoomListModel> fetchRoomList(int page,int pageSize){
        return liveApi.getRoomList(page,pageSize)
                .map(LiveRepository::parseRoomList);
    }

    private static LiveRoomListModel parseRoomList(LiveResponse result){
        if(result.isResult()){
            return (LiveRoomListModel) result.getData();
        }else{
            return null;
        }
    }

}
