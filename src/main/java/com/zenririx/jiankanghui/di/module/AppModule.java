/*
 * Builds the app's network and storage services from the Application given at construction. A
 * SessionStore feeds the AuthInterceptor, that interceptor goes into the OkHttpClient, and the
 * client backs the Retrofit instance. The database comes straight from the stored application.
 */
package com.zenririx.jiankanghui.di.module;

import android.app.Application;

import com.zenririx.jiankanghui.data.api.interceptor.AuthInterceptor;
import com.zenririx.jiankanghui.data.dao.AppDatabase;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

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
        // BODY level logs request and response lines, headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    public SessionStore provideLocalDataSource(Application application) {
        return new SessionStore(application);
    }

    public AuthInterceptor provideRepository(SessionStore sessionStore) {
        return new AuthInterceptor(sessionStore);
    }

    public OkHttpClient provideOkHttpClient(AuthInterceptor authInterceptor, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient okHttpClient = new OkHttpClient();
        // newBuilder starts from the plain client's default settings.
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Every request made with this client passes through the auth interceptor.
        builder.addInterceptor(authInterceptor);

        // Only the connect timeout changes, to 30 seconds; read and write timeouts keep the
        // library defaults.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        return builder.build();
    }

    /**
     * The API base URL; the system property "jiankanghui.api" points it at another server.
     */
    public Retrofit provideRetrofit(OkHttpClient okHttpClient){
        // Gson maps JSON bodies to objects, and the RxJava2 adapter lets API methods return Rx
        // types.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("jiankanghui.api", "http://api.example/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    public AppDatabase provideAppDatabase(){
        // Uses the application from the constructor, not a parameter.
        return AppDatabase.getInstance(application);
    }

}
