/*
 * Keeps session data in the default ACache. Any object is stored as JSON under its class's simple
 * name and read back by getCached with the same class. A login QR-code URL is also stored, and
 * clear keeps it. Conversion errors are printed and give null or no write.
 */
package com.zenririx.jiankanghui.data.local.cache;

import android.app.Application;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.zenririx.jiankanghui.utils.GsonUtils;

public class SessionStore {
    //缓存
    private ACache cache;

    //存储登录二维码的URL
    private static String qrcodeUrlKey = "login_qrcode_url";

    private Application appContext;

    public SessionStore(Application app) {
        appContext = app;
        this.cache = ACache.get(app);
    }


    public String getLoginQrcodeUrl() {
        // The stored URL is returned with the push client id appended, or null when none is stored.
        String url = cache.getAsString(qrcodeUrlKey);
        return url == null ? null : url + getClientId();
    }

    public void setLoginQrcodeUrl(String url) {
        cache.put(qrcodeUrlKey, url);
    }

    /**
     * 获取push sdk client id
     */
    public String getClientId() {
        return PushManager.getInstance().getClientid(appContext);
    }


    public <T> T getCached(Class<T> clazz) {
        try {
            String value = cache.getAsString(clazz.getSimpleName());
            // A missing, expired or empty entry yields null without parsing.
            if (!TextUtils.isEmpty(value)) {
                return GsonUtils.fromJson(value, clazz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void putCached(Object value) {
        if (value == null) {
            return;
        }
        try {
            // The key is the runtime class's simple name, so two classes with the same simple name
            // share one entry.
            cache.put(value.getClass().getSimpleName(), GsonUtils.gson.toJson(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        // The URL is read before clearing and written back afterwards, so it survives a cleared
        // session.
        String qrcode = cache.getAsString(qrcodeUrlKey);
        cache.clear();
        if (qrcode != null) {
            setLoginQrcodeUrl(qrcode);
        }
    }

}
