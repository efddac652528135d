/*
 * Checks for an app update, clears the content cache and downloads the update package for the home
 * view. checkVersion fetches version data off the main thread, and handleVersion stores the
 * package address and the force flag in fields. downloadApk reads both fields, so it must run only
 * after handleVersion has found an update. Download progress goes to the view, and a finished
 * file's path is posted on the EventBus as a TextWithFlag.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Environment;
import android.webkit.URLUtil;

import com.zenririx.jiankanghui.data.exception.ErrorMessages;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.VersionModel;
import com.zenririx.jiankanghui.model.push.TextWithFlag;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import zlc.season.rxdownload3.core.Succeed;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.RxDownload;

public class AboutPresenter extends BasePresenter<HomeContract.HomeView> {
	ContentRepository repository;
	SessionStore      cache;
	/**
	 * Set only in handleVersion; downloadApk builds its Mission from this value.
	 */
	private String  appPath;
	/**
	 * True when the settings report a client version above 1. If a download fails, this flag makes
	 * the view show its network error screen instead of a toast.
	 */
	private boolean force;

	@OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
	public void getVersionInfo(){
	}
	public void checkVersion (){
		repository.fetchVersion()
				.compose(RxSchedulers.ioScheduler())
				.compose(getView().getLifecycleProvider().bindToLifecycle())
				.subscribe(( VersionModel model) -> handleVersion (model) , ( Throwable e) -> handleError (e));
	}
	private void handleVersion (VersionModel model) throws Exception{
		final int maxVersion = model.getMaxVersion ();
		// Any maxVersion above 1 counts as an update. A value of 1 or below only shows the
		// up-to-date toast and leaves appPath and force unchanged.
		if(maxVersion>1){
			appPath = model.getAppPath ();
			force = model.getSettings().getClientVersion()>1;
			getView().showUpdateDialog ("发现新版本",model.getDesc(),force);
		}else{
			getView().showToast("当前版本为最新版本");
		}
	}
	private void handleError (Throwable e) throws Exception{
		getView().showToast(ErrorMessages.describe(e));
	}

	public void clearCache(){
		repository.clearCache();
		getView ().showToast ("清理缓存成功！");
	}

	public void downloadApk (){
		// The save name is guessed from the URL alone, and the file is saved in the public
		// Downloads directory.
		Mission mission = new Mission(appPath,URLUtil.guessFileName(appPath,null,null), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
		getView().showDownloadProgress(0,0,"正在获取...");
		RxDownload.INSTANCE.create(mission,true)
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(status -> {
					if (status instanceof Downloading) {
						long   downloadSize = status.getDownloadSize();
						long   totalSize    = status.getTotalSize();
						String percent      = status.percent();
						// The view gets the total first and the downloaded bytes second, the
						// reverse of the order they are read in.
						getView().showDownloadProgress((int) totalSize,(int) downloadSize,percent);
					} else if (status instanceof Succeed) {
						getView().hideDownloadProgress ();
						// The expected file path is rebuilt from the mission's save path and save
						// name.
						final File downfile = new File(mission.getSavePath()+File.separator+mission.getSaveName());
						if(downfile.exists()){
							EventBus.getDefault().post(new TextWithFlag (downfile.getAbsolutePath (),true));
						}else{
							// file is gone: drop the mission and download again
							RxDownload.INSTANCE.clear(mission);
							RxDownload.INSTANCE.delete(mission,false);
							// Starts again with the same appPath, so this repeats for as long as a
							// success status arrives without the file on disk.
							downloadApk ();
						}
					} else if (status instanceof Failed) {
						getView().hideDownloadProgress ();
						if(!force){
							getView ().showToast ("文件下载失败，请检查网络");
						}else{
							getView().showNetworkError();
						}
						final File downfile = new File(mission.getSavePath()+File.separator+mission.getSaveName());
						if(downfile.exists()){
							// Removes the partial file so it does not stay in Downloads after the
							// failure.
							downfile.delete ();
						}
					}
				});
	}
}
