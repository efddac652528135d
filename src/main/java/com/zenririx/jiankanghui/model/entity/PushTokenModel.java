/*
 * Gson maps the token_type and access_token keys onto fields with getters only, so the values come
 * from deserialization alone and are null when a key is missing.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The login token pushed to the app; while it is cached the user is logged in.
 */
public class PushTokenModel {

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("access_token")
    private String accessToken;

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
