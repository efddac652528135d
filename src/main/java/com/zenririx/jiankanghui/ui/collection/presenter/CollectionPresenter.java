/*
 * Presenter with one query: hasPushToken reports whether the injected SessionStore currently
 * caches a PushTokenModel, and returns false when it caches none.
 */
package com.zenririx.jiankanghui.ui.collection.presenter;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;

public class CollectionPresenter extends BasePresenter<com.zenririx.jiankanghui.frame.FrameView> {

    SessionStore dataStore;

    public boolean hasPushToken() {
        return dataStore.getCached(PushTokenModel.class) != null;
    }
}
