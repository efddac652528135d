/*
 * Mutable model for one viewing-history entry. It is read and set through plain getters and
 * setters with no checks and no derived values.
 */
package com.zenririx.jiankanghui.model.entity;

public class HistoryModel {

    private int channelId;
    /**
     * The video length and the played length are kept separately, and no unit is fixed here.
     */
    private int videoDuration;
    private String cover;
    private String name;
    private int playDuration;
    /**
     * playTime is a long, unlike the int durations.
     */
    private long playTime;
    private boolean free;
    /**
     * Both UI flags start false, so a new entry has its checkbox hidden and cannot be checked
     * until a setter changes that.
     */
    private boolean showCheckBox = false;
    private boolean checkable = false;

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }



    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }


    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }
}
