/*
 * Drives the video detail screen: on ON_CREATE it reads a serialized ChannelModel from the intent
 * extra "channel" and, if one is present, loads that channel and its category. Each of these loads
 * sends one request to localRepository and one to contentRepository, and each handler that fires
 * updates the view. currentChannel is the shared state: channel and URL handlers overwrite it, and
 * the collect, history and URL methods read its id, so parseIntent must have set it first. Every
 * request runs through RxSchedulers.io() and is bound to the view's lifecycle, and a cached
 * PushTokenModel in userCache counts as being logged in.
 */
package com.zenririx.jiankanghui.ui.videodetail;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.text.TextUtils;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.ui.widget.media.IjkVideoView;
import com.zenririx.jiankanghui.utils.LogUtils;
import com.zenririx.jiankanghui.utils.RxSchedulers;
import com.zenririx.jiankanghui.utils.TimeUtils;

public class VideoDetailPresenter extends BasePresenter<VideoDetailContract.View> {
    ContentRepository contentRepository;
    LocalRepository localRepository;
    SessionStore userCache;

    /**
     * Stays null until parseIntent finds the "channel" extra; the channel and URL handlers replace
     * it with the latest result they receive.
     */
    ChannelModel currentChannel;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initData() {
        // Reads the intent again on every call, so onUserInfoLoaded can reuse this method to
        // reload the whole screen.
        parseIntent(getIntent());
    }

    public void parseIntent(Intent intent) {
        currentChannel = (ChannelModel) intent.getSerializableExtra("channel");
        if (currentChannel != null) {
            loadChannel();
            loadCategory();
        }
    }

    public boolean isVip() {
        UserInfoModel item = userCache.getCached(UserInfoModel.class);
        // With no cached UserInfoModel, the user is treated as not a VIP.
        return item != null && item.isIsViper();
    }

    public void getUserInfo() {
        // The fetched UserInfoModel is not used: success only reruns initData, which re-parses the
        // intent and reloads the channel and category, and errors are dropped.
        contentRepository.fetchUserInfo()
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onUserInfoLoaded, VideoDetailPresenter::onUserInfoError);
    }

    private void onUserInfoLoaded(UserInfoModel content) throws Exception {
        initData();
    }

    private static void onUserInfoError(Throwable error) throws Exception {
    }

    /**
     * Starts two requests for the same id, one through localRepository and one through
     * contentRepository, each with its own handler.
     */
    public void loadChannel() {
        localRepository.fetchChannel(currentChannel.getRealId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onChannelLoaded, VideoDetailPresenter::onChannelFetchError);

        contentRepository.fetchChannel(currentChannel.getRealId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onChannelRefreshed, VideoDetailPresenter::onChannelRefreshError);
    }

    private static void onChannelFetchError(Throwable error) throws Exception {
    }

    private void onChannelLoaded(ChannelModel model) throws Exception {
        // A cached channel with a null or empty name counts as absent, so it neither replaces
        // currentChannel nor reaches the view.
        if (model != null && !TextUtils.isEmpty(model.getName())) {
            currentChannel = model;
            getView().showChannel(model);
        }
    }

    private void onChannelRefreshed(ChannelModel content) throws Exception {
        // Unlike the local handler, the remote result is used without a null or name check.
        currentChannel = content;
        getView().showChannelDetail(content);
    }

    private static void onChannelRefreshError(Throwable error)
            throws Exception {
        // The throwable is not passed on; handleError is called with no arguments.
        RxSchedulers.handleError();
    }

    /**
     * keepPosition is passed through to playVideo unchanged.
     */
    public void refreshVideoUrl(boolean keepPosition) {
        // Fetches the channel again from contentRepository to get its current play URL; the result
        // also replaces currentChannel.
        contentRepository.fetchChannel(currentChannel.getRealId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(content -> onVideoUrlLoaded(keepPosition, content), VideoDetailPresenter::onVideoUrlError);
    }

    private void onVideoUrlLoaded(boolean keepPosition, ChannelModel content) throws Exception {
        currentChannel = content;
        // Writes the new play URL to the log at error level under the tag "refreshVideoUrl".
        LogUtils.logError("refreshVideoUrl", content.getPlayUrl());
        getView().playVideo(content.getPlayUrl(), keepPosition);
    }

    private static void onVideoUrlError(Throwable error) throws Exception {
        RxSchedulers.handleError();
    }

    private void loadCategory() {
        // Uses the same local-then-remote pattern as loadChannel, keyed by the channel's category
        // id, but leaves currentChannel unchanged.
        localRepository.fetchCategory(currentChannel.getCategoryId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onCategoryLoaded, VideoDetailPresenter::onCategoryFetchError);

        contentRepository.fetchCategory(currentChannel.getCategoryId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onCategoryRefreshed, VideoDetailPresenter::onCategoryRefreshError);
    }

    private static void onCategoryFetchError(Throwable error) throws Exception {
    }

    private void onCategoryLoaded(CategorieModel model) throws Exception {
        if (model != null && !TextUtils.isEmpty(model.getName())) {
            getView().showCategory(model);
        }
    }

    private void onCategoryRefreshed(CategorieModel content) throws Exception {
        getView().showCategory(content);
    }

    private static void onCategoryRefreshError(Throwable error)
            throws Exception {
        RxSchedulers.handleError();
    }

    public void toggleCollected() {
        // Only a logged-in user goes on to the server call; otherwise the login prompt opens with
        // state 0.
        if (userCache.getCached(PushTokenModel.class) != null) {
            updateCollectState();
        } else {
            getView().showLoginPrompt(0, userCache.getLoginQrcodeUrl());
        }
    }

    public void updateCollectState() {
        contentRepository.fetchCollectState(currentChannel.getRealId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onCollectStateLoaded, VideoDetailPresenter::onCollectError);
    }

    /**
     * The returned flag decides three things in order: which toast text is shown, the collected
     * flag on currentChannel, and the view's collected indicator.
     */
    private void onCollectStateLoaded(Boolean isCollected) throws Exception {
        getView().showToast(isCollected ? "收藏成功！" : "取消收藏成功");
        currentChannel.setCollected(isCollected);
        getView().showCollected(isCollected);
    }

    private static void onCollectError(Throwable error) throws Exception {
        RxSchedulers.handleError();
    }

    public void showVipPrompt() {
        // Both branches open the same prompt; only the state differs, 0 when not logged in and 1
        // when logged in.
        if (userCache.getCached(PushTokenModel.class) == null) {
            getView().showLoginPrompt(0, userCache.getLoginQrcodeUrl());
        } else {
            getView().showLoginPrompt(1, userCache.getLoginQrcodeUrl());
        }
    }

    public void saveHistory(IjkVideoView videoView) {
        // Saves nothing when the view is null or reports a duration of 0 or less, so the stored
        // video duration is always positive.
        if(videoView != null && videoView.getDuration() > 0) {
            HistoryModel item = new HistoryModel();
            item.setChannelId(currentChannel.getRealId());
            item.setFree(currentChannel.isFree());
            item.setCover(currentChannel.getCover());
            item.setName(currentChannel.getName());
            // The saved record takes name, cover and free flag from currentChannel, and duration
            // and position from the player.
            item.setPlayTime(TimeUtils.getTime());
            item.setVideoDuration(videoView.getDuration());
            item.setPlayDuration(videoView.getCurrentPosition());
            localRepository.saveHistory(item);
        }
    }

    public void loadHistory() {
        localRepository.fetchHistoryItem(currentChannel.getRealId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onHistoryLoaded, VideoDetailPresenter::onHistoryError);
    }

    /**
     * Example: with a video duration of 60000 and a saved position of 56000, only 4000 remains, so
     * no position is set; with a saved position of 50000, 10000 remains and playback resumes at
     * 50000.
     */
    private void onHistoryLoaded(HistoryModel model) throws Exception {
        // resume only when more than 5 seconds of the video remain
        if (model != null
                && model.getPlayDuration() > 0
                && model.getVideoDuration() - model.getPlayDuration() > 5000) {
            getView().setHistoryPosition(model.getPlayDuration());
        }
    }

    private static void onHistoryError(Throwable error) throws Exception {
    }
}
