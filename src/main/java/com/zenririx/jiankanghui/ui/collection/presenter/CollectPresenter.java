/*
 * Loads the channel list for the collection screen from ContentRepository and hands it to the
 * CollectView, and handles cancelling a collected item. Each request goes through
 * RxSchedulers.io() and is bound to the view's lifecycle provider before its result reaches a
 * private handler. A cancel shows a toast and then reloads, so the view gets a fresh list through
 * showCollections.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import java.util.List;

public class CollectPresenter extends BasePresenter<CollectContract.CollectView> {

    LocalRepository historyRepository;
    ContentRepository collectRepository;

    public void loadCollections(boolean forceUpdate) {
        collectRepository.fetchRecommended()
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::showCollections);
    }

    /**
     * Declared to throw Exception so the method reference fits RxJava's Consumer.
     */
    private void showCollections(List<ChannelModel> list) throws Exception {
        getView().showCollections(list);
    }

    public void cancelCollect(ChannelModel item) {
        collectRepository.fetchCollectState(item.getRealId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onCancelCollectSuccess);
    }

    private void onCancelCollectSuccess(Boolean aBoolean) throws Exception {
        getView().showToast("取消收藏成功");
        loadCollections(false);
    }

}
