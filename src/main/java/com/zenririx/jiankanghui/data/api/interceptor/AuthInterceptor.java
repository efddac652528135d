/*
 * OkHttp interceptor that adds an Authorization header, built from the PushTokenModel cached in
 * SessionStore, to each request that passes through it, and leaves the request unchanged when no
 * token is cached.
 */
package com.zenririx.jiankanghui.data.api.interceptor;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {

    SessionStore session;

    public AuthInterceptor(SessionStore session) {
        this.session = session;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();

        // The token is read on every request, so a token stored or cleared later applies to the
        // next call.
        PushTokenModel tokenModel = session.getCached(PushTokenModel.class);
        Request newRequest = originRequest;
        if (tokenModel != null) {
            // header() replaces any Authorization value already set; the new value is the token
            // type, a space, then the access token, for example "Bearer abc".
            newRequest = originRequest.newBuilder()
                    .header("Authorization", tokenModel.getTokenType() + " " + tokenModel.getAccessToken())
                    .method(originRequest.method(), originRequest.body())
                    .build();
        }

        return chain.proceed(newRequest);
    }
}
