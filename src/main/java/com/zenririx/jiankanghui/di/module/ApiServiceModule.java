package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.ChannelApi;

import u2bd.u5d9;

public  class ApiServiceModule {

    public ChannelApi provideApiService(u5d9 retrofit ){
        return retrofit.ˉˉ(ChannelApi.class);
    }

}
