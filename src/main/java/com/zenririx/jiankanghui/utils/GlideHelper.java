/*
 * Returns Glide request managers for an activity typed as GlideRequests; the cast succeeds only
 * when Glide is set up to create GlideRequests, otherwise it throws ClassCastException.
 */
package com.zenririx.jiankanghui.utils;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

//提供了一些用于创建 GlideRequests 对象的方法
public final class GlideHelper {

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
