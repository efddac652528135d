/*
 * Drives the history screen: it loads history from LocalRepository as three separate streams,
 * pushes each to the matching HistoryView method, and resolves a history entry to its channel
 * through ContentRepository. Every stream goes through RxSchedulers.io() and is bound to the
 * view's lifecycle provider before its handler calls the view. Clearing or deleting history
 * changes the repository first and then calls getHistory, so the view gets all three lists again.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.ChannelModel;
import com.zenririx.jiankanghui.model.entity.HistoryModel;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import java.util.List;

public class HistoryPresenter extends BasePresenter<HistoryContract.HistoryView> {

    LocalRepository historyRepository;
    ContentRepository collectRepository;

    public void clearHistory() {
        historyRepository.clearHistory();
        getHistory();
    }

    public void deleteHistory(HistoryModel item) {
        historyRepository.deleteHistory(item);
        getHistory();
    }

    /**
     * The annotation lets a Lifecycle that observes this presenter call it on every resume, so the
     * lists are reloaded each time the screen comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void getHistory() {
        // These are three independent requests, each delivered on its own. The view must not
        // assume any order among showTodayHistory, showPastThreeDaysHistory and showOlderHistory.
        historyRepository.fetchAllHistory()
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onTodayHistoryLoaded);
        historyRepository.fetchHistoryRange()
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onPastThreeDaysHistoryLoaded);
        historyRepository.fetchHistoryFrom()
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onOlderHistoryLoaded);
    }

    /**
     * These handlers declare throws Exception so the method references fit RxJava's Consumer.
     */
    private void onTodayHistoryLoaded(List<HistoryModel> list) throws Exception {
        getView().showTodayHistory(list);
    }

    private void onPastThreeDaysHistoryLoaded(List<HistoryModel> list) throws Exception {
        getView().showPastThreeDaysHistory(list);
    }

    private void onOlderHistoryLoaded(List<HistoryModel> list) throws Exception {
        getView().showOlderHistory(list);
    }

    /**
     * Looks up the channel by the history item's channel id and passes the result to
     * showChannel.
     */
    public void openChannel(HistoryModel item) {
        collectRepository.fetchChannel(item.getChannelId())
                .compose(RxSchedulers.io())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(this::onChannelLoaded);
    }

    private void onChannelLoaded(ChannelModel channelModel) throws Exception {
        getView().showChannel(channelModel);
    }
}
