/*
 * Read-only profile that Gson fills from snake_case keys: nickname, the is_viper flag, the end
 * time as a plain string, and a nested social_avatar object whose avatar string SocialAvatar
 * holds. A missing key leaves the strings and socialAvatar null and the flag false.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfoModel {

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("is_viper")
    private boolean isViper;

    @SerializedName("vip_ended_at")
    private String vipEndedAt;

    @SerializedName("social_avatar")
    private SocialAvatar socialAvatar;

    public String getNickname() {
        return nickname;
    }

    public boolean isIsViper() {
        return isViper;
    }

    public String getVipEndedAt() {
        return vipEndedAt;
    }

    public SocialAvatar getSocialAvatar() {
        return socialAvatar;
    }

    public static class SocialAvatar {

        @SerializedName("avatar")
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
