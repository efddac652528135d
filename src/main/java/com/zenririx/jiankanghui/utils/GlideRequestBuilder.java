/*
 * Narrows Glide's request builder so chained calls return GlideRequestBuilder, and adds
 * placeholder and crop shortcuts. placeholder, centerCrop and circleCrop replace requestOptions
 * with a GlideRequestOptions, wrapping the existing options first when they are a plain
 * RequestOptions, then return this builder. The load, apply and clone overrides only cast the
 * superclass result so chains keep this type.
 */
package com.zenririx.jiankanghui.utils;

import android.content.Context;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

//提供了配置请求选项的方法，选项统一使用 GlideRequestOptions
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * Package-private, so builders are created inside this package, as GlideRequests.as does.
     */
    GlideRequestBuilder(@NonNull Glide glide, @NonNull RequestManager requestManager,
                        @NonNull Class<TranscodeType> clazz, @NonNull Context context) {
        super(glide, requestManager, clazz, context);
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> placeholder(@DrawableRes int placeholder) {
        // Wrapping the current options in a GlideRequestOptions keeps requestOptions of that type,
        // so later calls here take the first branch. Both placeholder and centerCrop return this,
        // so a chain continues on the same builder.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).placeholder(placeholder);
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions)
                    .placeholder(placeholder);
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        // Same two branches as placeholder: reuse the options when they are already
        // GlideRequestOptions, else copy them via apply onto a new instance so nothing set earlier
        // is lost.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).centerCrop();
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions)
                    .centerCrop();
        }
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        // Same branching as centerCrop, applying Glide's circular crop instead.
        if (getMutableOptions() instanceof GlideRequestOptions) {
            requestOptions = ((GlideRequestOptions) getMutableOptions()).circleCrop();
        } else {
            requestOptions = new GlideRequestOptions()
                    .apply(requestOptions)
                    .circleCrop();
        }
        return this;
    }

    /**
     * The options cover images use: cropped to fill the view.
     */
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> applyDefaultOptions() {
        return centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        // The cast holds as long as the superclass returns this builder, which keeps the chain
        // typed as GlideRequestBuilder.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> load(@Nullable String model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> clone() {
        // Cloning keeps the runtime class, so the copy is a GlideRequestBuilder too.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequestBuilder<TranscodeType> apply(@NonNull RequestOptions options) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

}
