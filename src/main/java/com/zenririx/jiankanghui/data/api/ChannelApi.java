/*
 * Declares Retrofit endpoints for searching and paging channels and categories, reading the guest
 * profile and its collections, posting a channel to that collection list, and fetching the latest
 * app version. Every call returns an RxJava Single of the untyped HttpResponse, so callers pull
 * the payload out themselves.
 */
package com.zenririx.jiankanghui.data.api;

import com.zenririx.jiankanghui.model.entity.HttpResponse;

import io.reactivex.Single;

import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ChannelApi {
    /*查询频道*/
    @GET("v1/channels/")
    Single<HttpResponse> searchChannels(@Query("search") String search, @Query("limit") int limit, @Query("page") int page);
    /**
     * 获取app版本
     */
    @GET("v1/versions/last")
    Single<HttpResponse> getLastVersion();

    @GET("v1/newGuest/profile")
    Single<HttpResponse> getGuestProfile();

    /**
     * The include query is written into the path, so the server is asked to embed each
     * collection's channel in the same response.
     */
    @GET("v1/newGuest/profile/collections?include=channel")
    Single<HttpResponse> getGuestCollections();

    @GET("v1/channels/{channel_id}?include=category")
    Single<HttpResponse> getChannelWithCategory(@Path("channel_id") int id);

    @GET("v1/categories?include=channels")
    Single<HttpResponse> getCategories(@Query("limit") int limit, @Query("page") int page);

    @GET("v1/categories/{id}?include=channels")
    Single<HttpResponse> getCategoryWithChannels(@Path("id") int id);

    @FormUrlEncoded
    @POST("v1/newGuest/profile/collections")
    Single<HttpResponse> updateCollection(@retrofit2.http.Field("channel_id") int channel_id);

    @GET("v1/categories/{categorie_id}")
    Single<HttpResponse> getCategory(@Path("categorie_id") int id);

}
