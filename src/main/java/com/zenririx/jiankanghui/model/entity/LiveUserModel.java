/*
 * Read-only holder whose userId Gson fills from the user_id JSON key.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

public class LiveUserModel {

    @SerializedName("user_id")
    private String userId;

    public String getUserId() {
        return userId;
    }
}
