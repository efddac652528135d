/*
 * Turns one Retrofit into the ChannelApi and LiveApi interfaces through Retrofit.create, so both
 * share its base URL, client and converters.
 */
package com.zenririx.jiankanghui.di.module;

import com.zenririx.jiankanghui.data.api.ChannelApi;
import com.zenririx.jiankanghui.data.api.LiveApi;

import retrofit2.Retrofit;

public  class ApiServiceModule {

    public ChannelApi provideApiService(Retrofit retrofit ){
        return retrofit.create(ChannelApi.class);
    }

    public LiveApi provideLiveApi(Retrofit retrofit) {
        return retrofit.create(LiveApi.class);
    }

}
