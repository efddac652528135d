/*
 * Drives the home category screen by paging category lists from the repository. Each non-empty
 * page is added to one list, and that list is handed to the view every time. Two fields track the
 * next page to request and whether more pages remain. initData resets this paging state on
 * creation, loadMore requests the next page only while more remain, and logout clears both caches
 * and the paging state. User info is first shown from the cache and then refreshed from the
 * repository when a push token is cached.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.data.repository.LocalRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.CategorieModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.model.entity.ResponseModel;
import com.zenririx.jiankanghui.model.entity.UserInfoModel;
import com.zenririx.jiankanghui.utils.LogUtils;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MainPresenter extends BasePresenter <CategoryContract.CategoryView> {
	SessionStore cache;
	LocalRepository localRepository;
	ContentRepository  repository;

	/**
	 * The same list object is appended to and passed to the view each time, until logout replaces
	 * it.
	 */
	private List <CategorieModel> categories = new ArrayList <>();
	int page = 1;
	private boolean hasMore = true;

	@OnLifecycleEvent (value = Lifecycle.Event.ON_CREATE)
	void initData (){
		getView ().showUserInfo (cache.getCached(UserInfoModel.class));
		getUserInfo ();
		categories.clear ();
		page =1;
		hasMore = true;
		loadChannels ();
	}

	public void loadChannels (){
		repository.fetchCategories(page)
				  .compose(RxSchedulers.ioScheduler())
				  .compose(getView().getLifecycleProvider().bindToLifecycle())
				  .subscribe(( ResponseModel model) -> handleChannelPage (model) ,
						  MainPresenter::onLoadError);
	}

	private void handleChannelPage (ResponseModel model) throws Exception{
		if(model.getList ().size ()>0){
			categories.addAll (model.getList ());
			page = page+1;
			getView().showCategories(categories);
			// For example, with a total of 23, pages of 10, 10 and 3 items reach 23 and stop
			// paging. An empty page leaves page and hasMore unchanged, so loadMore asks for the
			// same page again. A size that passes the total without ever equalling it leaves
			// hasMore true.
			if (categories.size() == model.getTotal()) {
				hasMore =false;
			}
		}
	}

	private static void onLoadError (Throwable e) throws Exception{
		// The throwable is ignored; only the general report runs.
		RxSchedulers.reportError ();
	}

	public void showQrCode (){
		if ( cache.getCached(UserInfoModel.class) == null ) {
			LogUtils.logDebug("qr_url",cache.getLoginQrcodeUrl());
			getView().showQrCodeDialog(0,cache.getLoginQrcodeUrl());
		} else {
			// When a user is cached, the QR code is replaced by the logout prompt.
			getView().showLogoutDialog();
		}
	}

	@OnLifecycleEvent (value = Lifecycle.Event.ON_START)
	public void getUserInfo (){
		// Runs on ON_START and is also called from initData, so creating the screen can start two
		// fetches.
		if(cache.getCached(PushTokenModel.class)!=null){
			repository.fetchUserInfo()
					  .compose(RxSchedulers.ioScheduler())
					  .compose(getView().getLifecycleProvider().bindToLifecycle())
					  .subscribe(( UserInfoModel model) -> handleUserInfo (model));
		}
	}

	private void handleUserInfo (UserInfoModel model) throws Exception{
		getView ().showUserInfo (model);
	}
	public void logout (){
		cache.clear ();
		repository.clearCache ();
		// Replaced with a fresh list object, and the view is not told here.
		categories = new ArrayList <>();
		page = 1;
		hasMore = true;
	}

	public void loadMore (){
		if ( hasMore ) {
			loadChannels ();
		}
	}
}
