package com.zenririx.jiankanghui.data.api;

import com.zenririx.jiankanghui.model.entity.LiveResponse;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;

import u2bb.u2bb.u1d35;

import u2bd.u2bd.u2bf;
import u2bd.u2bd.u640;

public interface LiveApi {
    //获取sts
    @u2bf
    @u640("/appserver/newsts")
    u1d35<LiveResponse<LiveStsTokenModel>> getStsToken(@u2bd.u2bd.u2bd_2("id") String id);

    //获取用户详情
    @u2bf
    @u640("/appserver/getuserdetail")
    u1d35<LiveResponse<LiveUserModel>> getUserDetail(@u2bd.u2bd.u2bd_2("user_id") String user_id);


    /**
     * createGuest takes no arguments and, unlike the other calls here, carries no u2bf annotation.
     */
    @u2bd.u2bd.u640("/appserver/newguest")
    u1d35<LiveResponse<LiveUserModel>> createGuest();

    //获取直播列表
    @u2bf
    @u640("/appserver/getroomlist")
    u1d35<LiveResponse<LiveRoomListModel>> getRoomList(@u2bd.u2bd.u2bd_2("page_index") int page_index, @u2bd.u2bd.u2bd_2("page_size") int page_size);
}
