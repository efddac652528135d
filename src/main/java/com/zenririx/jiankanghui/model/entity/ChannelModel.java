/*
 * Carries one channel, as read by Gson from the API and passed between screens as a Serializable
 * extra. Every field is a String or a primitive, so the whole object can be serialized. Gson fills
 * each annotated field from its snake_case key; categoryName has no key of its own, so the setter
 * can fill it from the owning category. isIsFree and isIsCollected return the same fields as
 * isFree and isCollected under a second getter name.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A row of the channels table and a channel of the API. Serializable, so it travels as an intent extra.
 */
public class ChannelModel implements Serializable {

    /**
     * The API's id is stored under another name, so code that looks for an id field must use
     * getRealId.
     */
    @SerializedName("id")
    private int realId;

    @SerializedName("category_id")
    private int categoryId;

    private String categoryName;

    @SerializedName("name")
    private String name;

    @SerializedName("cover")
    private String cover;

    @SerializedName("desc")
    private String desc;

    @SerializedName("play_url")
    private String playUrl;

    @SerializedName("order")
    private int order;

    @SerializedName("views")
    private int views;

    /**
     * Absent booleans stay false, so a channel without free or can_view reads as neither free nor
     * viewable.
     */
    @SerializedName("free")
    private boolean free;

    @SerializedName("can_view")
    private boolean canView;

    @SerializedName("collected")
    private boolean collected;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Kept as a long, so values past 2147483647, the int limit, still parse.
     */
    @SerializedName("video_duration")
    private long videoDuration;

    @SerializedName("play_duration")
    private long playDuration;

    /**
     * Stays 0 when the key is absent, like every numeric field here.
     */
    @SerializedName("play_time")
    private long playTime;

    public int getRealId() {
        return realId;
    }

    public void setRealId(int realId) {
        this.realId = realId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isCanView() {
        return canView;
    }

    public void setCanView(boolean canView) {
        this.canView = canView;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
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

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    /**
     * Returns the same field as isFree, so both getters always agree.
     */
    public boolean isIsFree() {
        return free;
    }

    /**
     * Returns the same field as isCollected.
     */
    public boolean isIsCollected() {
        return collected;
    }

}
