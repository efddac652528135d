package com.zenririx.jiankanghui.data.repository;

import com.zenririx.jiankanghui.data.api.LiveApi;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.LiveResponse;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;

import u2bb.u2bb.u1d35;

/**
 * CAPABILITY: 获取直播相关数据，包括用户、房间的详细数据
 * CONTEXT: 数据访问
 * DEPENDENCY: LiveApi SessionStore
 */
public class LiveRepository {
    SessionStore cacheStore;
    LiveApi liveApi;

    /**
     * With no cached live user, a guest is created; otherwise fresh details are fetched by the
     * cached user id. Both paths write the result back to the session store, so later calls take
     * the detail path.
     */
    public u1d35<LiveUserModel> fetchLiveUser(){
        LiveUserModel cached = cacheStore.getCached(LiveUserModel.class);
        if(cached == null){
            return liveApi.createGuest()
                    .ˊ(LiveRepository::parseCurrentUser)
                    .ˆ(this::saveCurrentUser);
        }else{
            return liveApi.getUserDetail(cached.getUserId())
                    .ˊ(LiveRepository::parseLiveUserById)
                    .ˆ(this::saveLiveUser);
        }
    }

    /**
     * Returns null when the result flag is false. The data is cast to LiveUserModel, so this
     * response must carry that type.
     */
    private static LiveUserModel parseCurrentUser(LiveResponse response){
        if(response.isResult()){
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
     * The sign is sent unchanged; the returned token replaces any token cached in the session
     * store.
     */
    public u1d35<LiveStsTokenModel> fetchStsToken(String sign){
        return liveApi.getStsToken(sign)
                .ˊ(LiveRepository::parseStsToken)
                .ˆ(this::saveStsToken);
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

    public u1d35<LiveRoomListModel> fetchRoomList(int page,int pageSize){
        return liveApi.getRoomList(page,pageSize)
                .ˊ(LiveRepository::parseRoomList);
    }

    /**
     * Unlike the other live fetches, the room list is not cached.
     */
    private static LiveRoomListModel parseRoomList(LiveResponse result){
        if(result.isResult()){
            return (LiveRoomListModel) result.getData();
        }else{
            return null;
        }
    }

}
