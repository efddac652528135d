package com.zenririx.jiankanghui.di.module;

import android.app.Application;

import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import u2bd.u5d9;

public class AppModule {

    private Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    public SessionStore provideLocalDataSource(Application application) {
        return new SessionStore(application);
    }

    public AuthInterceptor provideRepository(SessionStore localDataSource) {
        return new AuthInterceptor(localDataSource);
    }

    public OkHttpClient provideOkHttpClient(AuthInterceptor repository, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = mOkHttpClient.newBuilder();
        builder.addInterceptor(repository);

        builder.connectTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    public u5d9 provideRetrofit(OkHttpClient okHttpClient){
        return new u5d9.u2bb_2()
                .ʻˉ("http://api.example/")
                .ʻ(u2bd.u2bc.u2bb.u2bb_2.aB())
                .ʻ(u2bd.u2bb.u2bb.u2c9.aA())
                .ʼ(okHttpClient)
                .aw();
    }

    public AppDatabase provideAppDatabase(){
        return AppDatabase.getInstance(application);
    }

}
