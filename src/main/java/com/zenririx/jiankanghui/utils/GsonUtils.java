package com.zenririx.jiankanghui.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

public class GsonUtils {
    /**
     * Gson instances are thread-safe, so all callers share this one.
     */
    public static final Gson gson =  new GsonBuilder().create();

    public static boolean hasData(JsonObject json) {
        // True even when "data" is JSON null; fromData then returns null.
        return (json != null && json.has("data"));
    }

    public static <T> T fromData(JsonObject json, Type type) throws JsonSyntaxException {
        if (hasData(json)) {
            return gson.fromJson(json.get("data"), type);
        }
        // Null also when json is null or has no "data" key, so callers cannot tell these cases from
        // a null payload.
        return null;
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }


    public static <T> T fromJson(JsonElement json, Type type) {
        return gson.fromJson(json, type);
    }

    public static <T> T fromJson(JsonObject json, Type type) {
        return gson.fromJson(json, type);
    }
}
