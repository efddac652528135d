/*
 * Gson model for one page of live rooms: a flag for further results and a list of Rooms. Each room
 * carries an id, a title, a screenshot, a viewer count, streamer details and three play addresses.
 * Every field is filled from the JSON key named in its SerializedName annotation, and the
 * accessors only read and write fields.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRoomListModel {

    /**
     * Set from the response's "more" key; when that key is absent it stays false.
     */
    @SerializedName("more")
    private boolean more;

    /**
     * Null, not empty, when the JSON has no "rooms" key, so callers must check before iterating.
     */
    @SerializedName("rooms")
    private List<Rooms> rooms;

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<Rooms> getRooms() {
        return rooms;
    }

    public void setRooms(List<Rooms> rooms) {
        this.rooms = rooms;
    }

    /**
     * Static, so each list element can be created without an enclosing LiveRoomListModel instance.
     */
    public static class Rooms {

        /**
         * Room and streamer ids are strings, so they are kept exactly as the JSON sends them.
         */
        @SerializedName("room_id")
        private String roomId;

        @SerializedName("room_title")
        private String roomTitle;

        @SerializedName("room_screen_shot")
        private String roomScreenShot;

        /**
         * Stays 0 when the key is absent.
         */
        @SerializedName("room_viewer_count")
        private int roomViewerCount;

        @SerializedName("streamer_id")
        private String streamerId;

        @SerializedName("streamer_name")
        private String streamerName;

        /**
         * One address per streaming format, named by its key: FLV, HLS and RTMP. Each is read on
         * its own, and any of them may be null.
         */
        @SerializedName("play_flv")
        private String playFlv;

        @SerializedName("play_hls")
        private String playHls;

        @SerializedName("play_rtmp")
        private String playRtmp;

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getRoomScreenShot() {
            return roomScreenShot;
        }

        public void setRoomScreenShot(String roomScreenShot) {
            this.roomScreenShot = roomScreenShot;
        }

        public int getRoomViewerCount() {
            return roomViewerCount;
        }

        public void setRoomViewerCount(int roomViewerCount) {
            this.roomViewerCount = roomViewerCount;
        }

        public String getStreamerId() {
            return streamerId;
        }

        public void setStreamerId(String streamerId) {
            this.streamerId = streamerId;
        }

        public String getStreamerName() {
            return streamerName;
        }

        public void setStreamerName(String streamerName) {
            this.streamerName = streamerName;
        }

        public String getPlayFlv() {
            return playFlv;
        }

        public void setPlayFlv(String playFlv) {
            this.playFlv = playFlv;
        }

        public String getPlayHls() {
            return playHls;
        }

        public void setPlayHls(String playHls) {
            this.playHls = playHls;
        }

        public String getPlayRtmp() {
            return playRtmp;
        }

        public void setPlayRtmp(String playRtmp) {
            this.playRtmp = playRtmp;
        }
    }
}
