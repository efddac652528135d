/*
 * Gson model for one collection record. Each field is filled from the JSON key named in its
 * SerializedName annotation, and the getters and setters only read and write those fields.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

public class CollectionModel {

    @SerializedName("object")
    private String object;

    /**
     * When a key is missing from the JSON, its field keeps the default value: 0 for ints and null
     * for strings.
     */
    @SerializedName("channel_id")
    private int channelId;

    /**
     * The date appears in three string forms (readable_date, created_at, updated_at) plus a
     * numeric timestamp, and nothing here checks that they agree.
     */
    @SerializedName("readable_date")
    private String readableDate;

    /**
     * Held as an int, so only timestamps within int range fit.
     */
    @SerializedName("created_timestamp")
    private int createdTimestamp;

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

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getReadableDate() {
        return readableDate;
    }

    public void setReadableDate(String readableDate) {
        this.readableDate = readableDate;
    }

    public int getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(int createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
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
}
