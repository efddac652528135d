/*
 * Feeds the user-centre view with account data. On creation it shows the cached user info at once.
 * Only when a push token is cached does it refresh that info from the repository, on a background
 * scheduler bound to the view's lifecycle. The QR code dialog always gets the same login URL, with
 * a mode of 0 when no user is cached and 1 otherwise.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.utils.LogUtils;
import com.zenririx.jiankanghui.utils.RxSchedulers;

public class CenterPresenter extends BasePresenter <UserInfoContract.UserInfoView> {
	ContentRepository  repository;
	SessionStore cache;

	@OnLifecycleEvent (value = Lifecycle.Event.ON_CREATE)
	void initData (){
		// The cached value may be null, and the view receives it as it is.
		getView ().showUserInfo (cache.getCached(UserInfoModel.class));
		if(cache.getCached(PushTokenModel.class)!=null){
			getUserInfo();
		}
	}

	public void showQrCode (){
		if ( cache.getCached(UserInfoModel.class) == null ) {
			LogUtils.logDebug("qr_url",cache.getLoginQrcodeUrl());
			getView().showQrCodeDialog(0,cache.getLoginQrcodeUrl());
		} else {
			getView().showQrCodeDialog(1,cache.getLoginQrcodeUrl());
		}
	}
	public void getUserInfo (){
		repository.fetchUserInfo()
				  .compose(RxSchedulers.ioScheduler())
				  .compose(getView().getLifecycleProvider().bindToLifecycle())
				  .subscribe(( UserInfoModel model) -> handleUserInfo(model));
	}

	private void handleUserInfo (UserInfoModel model) throws Exception{
		getView ().showUserInfo (model);
	}
}
