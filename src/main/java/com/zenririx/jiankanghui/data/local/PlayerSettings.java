/*
 * Reads player options from the app's default SharedPreferences and writes nothing back. Each
 * getter resolves its key from a string resource on every call. When a key is unset, the getter
 * returns false, 0 or an empty string.
 */
package com.zenririx.jiankanghui.data.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenririx.jiankanghui.R;

public class PlayerSettings {
    private Context appContext;
    private SharedPreferences preferences;

    public PlayerSettings(Context context) {
        // The application context is kept so this object does not hold on to an activity that was
        // passed in.
        appContext = context.getApplicationContext();
        preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
    }

    public boolean isBackgroundPlayEnabled() {
        String key = appContext.getString(R.string.pref_key_enable_background_play);
        return preferences.getBoolean(key, false);
    }

    /**
     * The player choice is stored as a string and parsed: "2" gives 2, while the empty default or
     * any non-numeric text gives 0.
     */
    public int getPlayer() {
        String key = appContext.getString(R.string.pref_key_player);
        String value = preferences.getString(key, "");
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Read with getInt, unlike getPlayer, so a value under this key must have been stored as an
     * int; 0 when unset.
     */
    public int getMediaCodec() {
        String key = appContext.getString(R.string.pref_key_using_media_codec);
        return preferences.getInt(key, 0);
    }

    public boolean isMediaCodecAutoRotate() {
        String key = appContext.getString(R.string.pref_key_using_media_codec_auto_rotate);
        return preferences.getBoolean(key, false);
    }

    public int getAspectRatio() {
        String key = appContext.getString(R.string.pref_key_aspect_ratio);
        return preferences.getInt(key, 0);
    }

    public boolean isMediaCodecHandleResolutionChange() {
        String key = appContext.getString(R.string.pref_key_media_codec_handle_resolution_change);
        return preferences.getBoolean(key, false);
    }

    public boolean isUsingOpenslEs() {
        String key = appContext.getString(R.string.pref_key_using_opensl_es);
        return preferences.getBoolean(key, false);
    }

    /**
     * Returned exactly as stored; an unset key yields an empty string.
     */
    public String getPixelFormat() {
        String key = appContext.getString(R.string.pref_key_pixel_format);
        return preferences.getString(key, "");
    }

    public boolean isNoViewEnabled() {
        String key = appContext.getString(R.string.pref_key_enable_no_view);
        return preferences.getBoolean(key, false);
    }

    public boolean isSurfaceViewEnabled() {
        String key = appContext.getString(R.string.pref_key_enable_surface_view);
        return preferences.getBoolean(key, false);
    }

    public boolean isTextureViewEnabled() {
        String key = appContext.getString(R.string.pref_key_enable_texture_view);
        return preferences.getBoolean(key, false);
    }

    public boolean isDetachedSurfaceTextureEnabled() {
        String key = appContext.getString(R.string.pref_key_enable_detached_surface_texture);
        return preferences.getBoolean(key, false);
    }

    public boolean isUsingMediaDataSource() {
        String key = appContext.getString(R.string.pref_key_using_mediadatasource);
        return preferences.getBoolean(key, false);
    }
}
