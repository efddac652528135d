/*
 * Request manager whose builders are GlideRequestBuilder and whose stored options are
 * GlideRequestOptions. as creates each builder, and the bitmap, drawable and string-load overrides
 * cast the results they get from the superclass, relying on it to build through as.
 * setRequestOptions converts plain options on the way in.
 */
package com.zenririx.jiankanghui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

//继承自 RequestManager 类，请求统一使用 GlideRequestBuilder 和 GlideRequestOptions

public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Every builder created here is a GlideRequestBuilder, which the casts below depend on.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    //覆盖 asBitmap 方法，使之返回 GlideRequestBuilder
    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Bitmap> asBitmap() {
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        return (GlideRequestBuilder<Drawable>) super.asDrawable();
    }


    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    // 非 GlideRequestOptions 的选项先转换为 GlideRequestOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions options) {
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Copies a plain RequestOptions onto a new GlideRequestOptions, so builders that start
            // from these defaults see the subclass type in their instanceof checks.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }
}
