/*
 * Subclasses Glide's RequestOptions so the overridden option setters return GlideRequestOptions
 * instead of the base type. Every override delegates to the superclass and casts the result; the
 * cast holds because these setters return the same object or, for clone and auto-cloned options, a
 * copy of the same class. GlideRequestBuilder and GlideRequests rely on this type to tell options
 * they have wrapped apart from plain ones.
 */
package com.zenririx.jiankanghui.utils;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

//提供了更加灵活的制定加载请求的选项
//允许对请求的加载、图像转换、内存缓存和磁盘缓存等属性进行更加精细的控制
public final class GlideRequestOptions extends RequestOptions implements Cloneable {

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions onlyRetrieveFromCache(boolean flag) {
        // When true, the load fails instead of fetching from the source if the image is not
        // cached.
        return (GlideRequestOptions) super.onlyRetrieveFromCache(flag);
    }

    //用于指定磁盘缓存策略
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestOptions) super.diskCacheStrategy(strategy);
    }

    //用于指定请求优先级
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions priority(@NonNull Priority priority) {
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions placeholder(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions skipMemoryCache(boolean flag) {
        return (GlideRequestOptions) super.skipMemoryCache(flag);
    }

    //用于指定图像尺寸
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions override(int width, int height) {
        // Uses a fixed pixel width and height for the load instead of the target view's size.
        return (GlideRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions signature(@NonNull Key key) {
        return (GlideRequestOptions) super.signature(key);
    }

    //用于复制当前的 GlideRequestOptions 对象
    @Override
    @CheckResult
    public final GlideRequestOptions clone() {
        // Relies on cloning keeping the runtime class, so the copy is still a GlideRequestOptions.
        return (GlideRequestOptions) super.clone();
    }

    //用于设置指定图像加载选项的值
    @Override
    @CheckResult
    @NonNull
    public final <T> GlideRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
        // Sets a single decoder option; the value type is checked through the type parameter T of
        // Option.
        return (GlideRequestOptions) super.set(option, value);
    }

    //用于指定加载的资源类型
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions decode(@NonNull Class<?> clazz) {
        return (GlideRequestOptions) super.decode(clazz);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.downsample(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalCenterCrop() {
        return (GlideRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions centerCrop() {
        return (GlideRequestOptions) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions optionalFitCenter() {
        return (GlideRequestOptions) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions fitCenter() {
        return (GlideRequestOptions) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestOptions) super.transform(transformation);
    }

    //用于应用指定的选项到请求中
    @Override
    @CheckResult
    @NonNull
    public final GlideRequestOptions apply(@NonNull RequestOptions options) {
        // apply copies the values set in options onto this object; GlideRequestBuilder and
        // GlideRequests call it on a fresh instance to convert a plain RequestOptions.
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    @NonNull
    public final GlideRequestOptions lock() {
        // After lock, further changes throw unless autoClone is on, in which case each change
        // works on a copy.
        return (GlideRequestOptions) super.lock();
    }

    @Override
    @NonNull
    public final GlideRequestOptions autoClone() {
        // Locks these options and makes each later setter return a modified copy, leaving this
        // instance unchanged.
        return (GlideRequestOptions) super.autoClone();
    }

}
