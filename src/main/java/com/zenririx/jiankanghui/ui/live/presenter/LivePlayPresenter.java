/*
 * Drives a live room list. When the bound lifecycle reaches ON_CREATE, it starts two chains: one
 * fetches the live user and then, with that user's id, an STS token; the other fetches the first
 * page of rooms. Each repository call runs through the shared RxSchedulers transformer and is
 * bound to the view's lifecycle provider. Room pages accumulate in one list, and the page counter
 * and hasMore flag decide whether loadRooms asks for another page or shows a toast.
 */
package com.zenririx.jiankanghui.ui.live.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.zenririx.jiankanghui.data.repository.LiveRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.LiveRoomListModel;
import com.zenririx.jiankanghui.model.entity.LiveStsTokenModel;
import com.zenririx.jiankanghui.model.entity.LiveUserModel;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class LivePlayPresenter extends BasePresenter<LiveContract.RoomListView> {

    /**
     * Stays null until the first user fetch succeeds; loadStsToken reads its id, so it must not
     * run before then.
     */
    LiveUserModel user;
    private LiveStsTokenModel stsToken;
    /**
     * Zero-based index of the next page to request; it advances only when the server reports more
     * pages.
     */
    private int page = 0;
    public int pageSize = 10;
    /**
     * Collects every page received; the whole list, not just the new page, is passed to the view
     * each time.
     */
    private List<LiveRoomListModel.Rooms> rooms = new ArrayList<>();
    private boolean hasMore = true;

    LiveRepository liveRepository;

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void getUserInfo() {
        loadUserInfo();
        // Reset before the first request so loadRooms is not blocked and starts from page 0.
        hasMore = true;
        page = 0;
        loadRooms();
    }

    private void loadUserInfo() {
        liveRepository.fetchLiveUser()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(liveUserModel -> onUserInfo(liveUserModel));
    }

    private void onUserInfo(LiveUserModel user) throws Exception {
        this.user = user;
        loadStsToken();
    }

    /**
     * Precondition: user is set. onUserInfo calls this right after storing the user.
     */
    public void loadStsToken() {
        liveRepository.fetchStsToken(user.getUserId())
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(liveStsTokenModel -> onStsToken(liveStsTokenModel));
    }

    private void onStsToken(LiveStsTokenModel stsToken) throws Exception {
        this.stsToken = stsToken;
    }

    public void loadRooms() {
        if(hasMore) {
            liveRepository.fetchRoomList(page, pageSize)
                    .compose(RxSchedulers.applySchedulers())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(liveRoomListModel -> onRoomsLoaded(liveRoomListModel));
        } else {
            getView().showToast("没有更多房间信息");
        }
    }

    private void onRoomsLoaded(LiveRoomListModel model) throws Exception {
        // Example: page 0 with pageSize 10 returns 10 rooms and isMore true, so the list holds 10
        // and page becomes 1. If page 1 then reports isMore false, page stays 1 and later
        // loadRooms calls only show the toast.
        rooms.addAll(model.getRooms());
        hasMore = model.isMore();
        if(hasMore) {
            page++;
        }
        getView().showRooms(rooms);
    }
}
