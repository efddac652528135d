/*
 * Holds one category as Gson reads it, with the id kept in realId and the channel list left as a
 * raw JsonElement. getChannelsObject pulls the inner array out of that element. The caller turns
 * that array into ChannelModel objects and stores them with setChannelModels, because the
 * transient channelModels field is never filled from JSON.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A row of the categorie table. The API nests its channels as {"channels": {"data": [...]}}.
 */
public class CategorieModel {

    @SerializedName("object")
    private String object;

    /**
     * The JSON key id lands here; a missing id leaves 0, Gson's default for an absent int.
     */
    @SerializedName("id")
    private int realId;

    @SerializedName("name")
    private String name;

    @SerializedName("desc")
    private String desc;

    @SerializedName("order")
    private int order;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public int getRealId() {
        return realId;
    }

    public void setRealId(int realId) {
        this.realId = realId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @SerializedName("channels")
    private JsonElement channels;

    /**
     * transient makes Gson skip this field both ways, so it stays null until setChannelModels is
     * called.
     */
    private transient List<ChannelModel> channelModels;

    /**
     * The array of channel objects inside the included channels, or null when they were not included.
     */
    public JsonElement getChannelsObject() {
        // When present, channels must be a JSON object, since getAsJsonObject throws otherwise; an
        // object without a data key also gives null.
        return channels == null ? null : channels.getAsJsonObject().get("data");
    }

    public List<ChannelModel> getChannelModels() {
        return channelModels;
    }

    public void setChannelModels(List<ChannelModel> channelModels) {
        this.channelModels = channelModels;
    }

}
