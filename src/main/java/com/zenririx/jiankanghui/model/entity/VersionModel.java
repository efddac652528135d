/*
 * Version-check result that Gson fills: maxVersion, the download path, a description and a nested
 * settings object. SplashPresenter compares maxVersion and settings.clientVersion to choose
 * between an update and the main screen and to decide whether the update is forced. It then
 * downloads from appPath.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

public class VersionModel {

    @SerializedName("max_version")
    private int maxVersion;

    @SerializedName("app_path")
    private String appPath;

    @SerializedName("desc")
    private String desc;

    @SerializedName("settings")
    private Settings settings;

    public int getMaxVersion() {
        return maxVersion;
    }

    public String getAppPath() {
        return appPath;
    }

    public String getDesc() {
        return desc;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {

        @SerializedName("web_auth_url")
        private String webAuthUrl;

        @SerializedName("client_version")
        private int clientVersion;

        public String getWebAuthUrl() {
            return webAuthUrl;
        }

        public int getClientVersion() {
            return clientVersion;
        }
    }
}
