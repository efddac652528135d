/*
 * Wraps the ChannelApi calls as RxJava Singles: each one composes RxSchedulers.mainThread(), uses
 * GsonUtils to parse the JSON in the HttpResponse data, and in most cases writes the result to
 * local storage. Categories and channels go into the DAOs, and version and member info go into the
 * SessionStore. The paged calls read the total count from meta.pagination.total into a
 * ResponseModel. The fields are filled after construction by ContentRepositoryInjector, so no
 * method may be called before that has run.
 */
package com.zenririx.jiankanghui.data.repository;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.zenririx.jiankanghui.data.api.ChannelApi;
import com.zenririx.jiankanghui.data.dao.CategorieDao;
import com.zenririx.jiankanghui.data.dao.ChannelDao;
import com.zenririx.jiankanghui.data.dao.HistoryDao;
import com.zenririx.jiankanghui.data.exception.ErrorMessages;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HttpResponse;
import com.zenririx.jiankanghui.model.entity.ResponseModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.model.entity.VersionModel;
import com.zenririx.jiankanghui.utils.GsonUtils;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * 渠道与分类的数据访问与同步
 */
public class ContentRepository {
    /**
     * These fields are package-private so that ContentRepositoryInjector can set them, and they
     * stay null until ContentRepositoryFactory.createInjected has run.
     */
    ChannelApi api;
    SessionStore cacheStore;
    ChannelDao channelDao;
    CategorieDao categoryDao;
    HistoryDao historyDao;
    LocalRepository localRepository;

    /**
     * 检查版本更新
     */
    public Single<VersionModel> fetchVersion() {
        // On success the version is cached and the login QR code URL is built from it. On any
        // error the login URL is still set from the cached version or a built-in address. Because
        // doOnError only observes, the error still reaches the subscriber.
        return api.getLastVersion()
                .compose(RxSchedulers.mainThread())
                .map(ContentRepository::parseVersion)
                .doOnSuccess(this::saveVersion)
                .doOnError(this::handleVersionError);
    }

    private static VersionModel parseVersion(HttpResponse result){
        return GsonUtils.fromJson(result.getData(), VersionModel.class);
    }

    private void saveVersion(VersionModel result){
        cacheStore.putCached(result);
        // The stored URL is the web auth URL followed by "?oskey=", so it ends ready for a key
        // value.
        cacheStore.setLoginQrcodeUrl(result.getSettings().getWebAuthUrl()+"?oskey=");
    }

    private void handleVersionError(Throwable error) {
        // If the network call fails, the last cached version is used, and the built-in address is
        // used only when nothing was cached.
        VersionModel version = cacheStore.getCached(VersionModel.class);
        if(version != null){
            cacheStore.setLoginQrcodeUrl(version.getSettings().getWebAuthUrl()+"?oskey=");
        }else{
            // 使用默认登录地址
            cacheStore.setLoginQrcodeUrl("http://health.example/auth/weixin?oskey=");
        }
    }


    /**
     * 获取会员信息
     */
    public Single<UserInfoModel> fetchUserInfo(){
        // There is no error handler here, so failures reach the subscriber unchanged and the
        // cached user info is replaced only after a successful parse.
        return api.getGuestProfile()
                .compose(RxSchedulers.mainThread())
                .map(ContentRepository::parseUserInfo)
                .doOnSuccess(this::saveUserInfo);
    }

    private static UserInfoModel parseUserInfo(HttpResponse result){
        return GsonUtils.fromJson(result.getData(), UserInfoModel.class);
    }

    private void saveUserInfo(UserInfoModel result){
        cacheStore.putCached(result);
    }



    /**
     * 获取分类列表
     * @param page 分页
     */
    public Single<ResponseModel<CategorieModel>> fetchCategories(int page){
        // The page size is fixed at 10, and the page number is passed through without any check.
        return api.getCategories(10,page)
                .compose(RxSchedulers.mainThread())
                .map(this::parseCategories);
    }

    /**
     * For each category the embedded channel JSON is parsed, every channel is stamped with the
     * category name and inserted, and then the category is inserted with its channels attached. So
     * a category's channels are stored before the category itself.
     */
    private ResponseModel parseCategories(HttpResponse result){
        List<CategorieModel> categories = GsonUtils.fromJson(result.getData(), new TypeToken<List<CategorieModel>>() {}.getType());
        for (CategorieModel category : categories) {
            List<ChannelModel> channels = GsonUtils.fromJson(category.getChannelsObject(),new TypeToken<List<ChannelModel>>() {}.getType());
            for (ChannelModel channel : channels) {
                channel.setCategoryName(category.getName());
                channelDao.insert(channel);
            }
            category.setChannelModels(channels);
            categoryDao.insert(category);


        }

        ResponseModel<CategorieModel> responseModel = new ResponseModel<>();
        // If meta has no pagination object or no total field, this line throws and the Single
        // fails, but the inserts above have already happened.
        responseModel.setTotal(result.getMeta().getAsJsonObject().getAsJsonObject("pagination").get("total").getAsInt());
        responseModel.setList(categories);
        return responseModel;
    }


    /**
     * 获取分类详情
     */
    public Single<CategorieModel> fetchCategory(int id) {
        // The category row is inserted before its channels. The channels are stored as parsed,
        // without a category name being set on them.
        return api.getCategoryWithChannels(id)
                .compose(RxSchedulers.mainThread())
                .map(this::parseCategory)
                .doOnError(ContentRepository::handleCategoryError)
                .doOnSuccess(ContentRepository::discardCategory);
    }

    private CategorieModel parseCategory(HttpResponse result){
        CategorieModel category = GsonUtils.fromJson(result.getData(), CategorieModel.class);
        categoryDao.insert(category);
        List<ChannelModel> channels = GsonUtils.fromJson(category.getChannelsObject(),new TypeToken<List<ChannelModel>>() {}.getType());
        for (ChannelModel channel : channels) {
            channelDao.insert(channel);
        }
        category.setChannelModels(channels);
        return category;
    }

    private static void discardCategory(CategorieModel result){

    }

    private static void handleCategoryError(Throwable error) {
        // The error is only handed to ErrorMessages.describe, and the subscriber still receives
        // it.
        ErrorMessages.describe(error);
    }


    /**
     * 获取频道详情
     */
    public Single<ChannelModel> fetchChannel(int id){
        // The parsed channel gets its category name and is then inserted into the channel table
        // only after the whole parse succeeds.
        return api.getChannelWithCategory(id)
                .compose(RxSchedulers.mainThread())
                .map(ContentRepository::parseChannel)
                .doOnError(ContentRepository::handleChannelError)
                .doOnSuccess(this::saveChannel);
    }

    private static ChannelModel parseChannel(HttpResponse result){
        ChannelModel channel = GsonUtils.fromJson(result.getData(), ChannelModel.class);
        // The name is read from data.category.data.name, and if any level is missing this throws,
        // so saveChannel never runs.
        String categorieName = result.getData().getAsJsonObject().getAsJsonObject("category").get("data").getAsJsonObject().get("name").getAsString();
        channel.setCategoryName(categorieName);
        return channel;
    }

    private static void handleChannelError(Throwable error) {
        ErrorMessages.describe(error);
    }

    private void saveChannel(ChannelModel result){
        channelDao.insert(result);
    }


    /**
     * The response's isCollect flag is emitted, and nothing is stored locally.
     */
    public Single<Boolean> fetchCollectState(int id){
        return api.updateCollection(id)
                .compose(RxSchedulers.mainThread())
                .map(ContentRepository::parseCollectState)
                .doOnError(ContentRepository::handleCollectError);
    }

    private static Boolean parseCollectState(HttpResponse result){
        return result.isCollect();
    }


    private static void handleCollectError(Throwable error) {
        ErrorMessages.describe(error);
    }

    /**
     * This empties the category, channel and history tables in that order, while the version and
     * user info in SessionStore are left as they are.
     */
    public void clearCache(){
        categoryDao.deleteAll();
        channelDao.deleteAll();
        historyDao.deleteAll();
    }


    /**
     * Unlike fetchCategory, this parses and stores only the category, and its embedded channel
     * list is left unparsed.
     */
    public Single<CategorieModel> fetchCategoryDetail(int id){
        return api.getCategory(id)
                .compose(RxSchedulers.mainThread())
                .map(ContentRepository::parseCategoryDetail)
                .doOnSuccess(this::saveCategory);
    }

    private static CategorieModel parseCategoryDetail(HttpResponse result){
        return GsonUtils.fromJson(result.getData(), CategorieModel.class);
    }

    private void saveCategory(CategorieModel result){
        categoryDao.insert(result);
    }

    public Single<ResponseModel<ChannelModel>> fetchChannels(int categoryId, int limit, int page){
        // The search query is built as a field filter; for example, categoryId 7 gives
        // "category_id:7".
        return api.searchChannels("category_id:"+categoryId,limit,page)
                .compose(RxSchedulers.mainThread())
                .map(this::parseChannelPage)
                .doOnSuccess(this::saveChannels);
    }

    private ResponseModel<ChannelModel> parseChannelPage(HttpResponse result){
        List<ChannelModel> channels = GsonUtils.fromJson(result.getData(), new TypeToken<List<ChannelModel>>() {}.getType());
        ResponseModel<ChannelModel> responseModel = new ResponseModel<>();
        // The total is read the same way as in parseCategories and fails the Single in the same
        // way when pagination is missing.
        responseModel.setTotal(result.getMeta().getAsJsonObject().getAsJsonObject("pagination").get("total").getAsInt());
        responseModel.setList(channels);
        return responseModel;
    }

    private void saveChannels(ResponseModel result){
        // ResponseModel is used raw here, so each element is cast back to ChannelModel.
        for (Object channel : result.getList()) {
            channelDao.insert((ChannelModel) channel);
        }
    }


    /**
     * 获取推荐频道列表
     */
    public Single<List<ChannelModel>> fetchRecommended(){
        // The recommended channels are only parsed and returned, and nothing is written to the
        // DAOs.
        return api.getGuestCollections()
                .map(this::parseRecommended);
    }

    private List parseRecommended(HttpResponse result){
        List<ChannelModel> channels = new ArrayList<>();
        List<JsonElement> categories = GsonUtils.fromJson(result.getData(), new TypeToken<List<JsonElement>>() {}.getType());
        for (JsonElement category : categories) {
            // Only each element's channel.data object is converted, and every other field of the
            // element is ignored.
            ChannelModel channel = GsonUtils.fromJson(category.getAsJsonObject().getAsJsonObject("channel").getAsJsonObject("data"), ChannelModel.class);
            channels.add(channel);
        }
        return channels;
    }



}
