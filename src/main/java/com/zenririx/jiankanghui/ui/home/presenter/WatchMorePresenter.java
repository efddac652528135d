/*
 * Drives the watch-more screen. On ON_CREATE it reads the category id from the launching intent,
 * then fetches the category detail and the first page of channels from the ContentRepository, with
 * results delivered on the main thread to the view. loadMore fetches later pages while hasMore is
 * true. handleIntent can be called again to switch category and restart paging.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.ResponseModel;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one category's header and pages its channels 10 at a time. channels holds every loaded
 * page and is handed to the view as the same instance for every page of one category.
 */
public class WatchMorePresenter extends BasePresenter<WatchMoreContract.WatchMoreView> {

    LocalRepository localRepository;

    ContentRepository channelRepository;
    int categoryId;
    /**
     * Next page to request, starting at 1. It advances only after a non-empty page arrives, so a
     * failed or empty request is retried with the same number.
     */
    int page = 1;
    private List<ChannelModel> channels = new ArrayList<>();
    boolean hasMore = true;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void initData(){
        handleIntent(getIntent());
    }

    public void handleIntent(Intent intent) {
        // Falls back to category 1 when the intent lacks the extra. The fresh list below makes the
        // adapter diff against the old category instead of appending to it.
        categoryId = intent.getIntExtra("categorie_id", 1);
        channels = new ArrayList<>();
        page = 1;
        hasMore = true;
        loadCategory();
        loadChannels();
    }

    private void loadCategory() {
        channelRepository.fetchCategoryDetail(categoryId)
                .compose(RxSchedulers.mainThread())
                .subscribe(
                        (CategorieModel res) -> onCategoryLoaded(res),
                        (Throwable e) -> onCategoryError(e)
                );
    }

    private void onCategoryLoaded(CategorieModel res) throws Exception {
        getView().showCategory(res);
    }

    private static void onCategoryError(Throwable e) throws Exception {
        RxSchedulers.logError();
    }

    // Loads the current page of 10 channels, bound to the view's lifecycle
    private void loadChannels() {
        channelRepository.fetchChannels(categoryId, 10, page)
                .compose(RxSchedulers.mainThread())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(
                        res -> onChannelsLoaded(res),
                        (Throwable e) -> onChannelsError(e)
                );
    }

    private void onChannelsLoaded(ResponseModel res) throws Exception {
        // An empty page changes nothing: page, hasMore and the view all stay as they were.
        if (res.getList().size() > 0) {
            channels.addAll(res.getList());
            page++;
            getView().showChannels(channels);
            // Paging stops only on an exact match with the server total; for a total of 25, pages
            // of 10, 10 and 5 bring the size to 25 and hasMore turns false.
            if (channels.size() == res.getTotal()) {
                hasMore = false;
            }
        }
    }

    private static void onChannelsError(Throwable e) throws Exception {
        RxSchedulers.logError();
    }

    public void loadMore() {
        if (hasMore) {
            loadChannels();
        }
    }
}
