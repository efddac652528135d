/*
 * Keeps data and meta as raw JSON for each caller to parse into its own type. collect reads false
 * when the key is absent, and with no setters only Gson fills the fields.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every ChannelApi answer.
 */
public class HttpResponse {

    @SerializedName("data")
    private JsonElement data;

    @SerializedName("meta")
    private JsonElement meta;

    @SerializedName("collect")
    private boolean collect;

    public JsonElement getData() {
        return data;
    }

    public JsonElement getMeta() {
        return meta;
    }

    public boolean isCollect() {
        return collect;
    }
}
