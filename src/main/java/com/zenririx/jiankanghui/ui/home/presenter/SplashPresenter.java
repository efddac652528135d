/*
 * getVersionInfo fetches version data and then opens the main screen, asks for an update, or shows
 * the network error. downloadUpdate then fetches the package named in that response. The two
 * methods share appPath and force, so downloadUpdate must only run after handleVersion has stored
 * them. Download status arrives on the main thread, and a finished file is announced on the
 * EventBus as a TextWithFlag that carries its absolute path.
 */
package com.zenririx.jiankanghui.ui.home.presenter;

import android.os.Environment;
import android.webkit.URLUtil;

import com.zenririx.jiankanghui.data.repository.ContentRepository;
import com.zenririx.jiankanghui.frame.BasePresenter;
import com.zenririx.jiankanghui.model.entity.VersionModel;
import com.zenririx.jiankanghui.model.push.TextWithFlag;
import com.zenririx.jiankanghui.utils.RxSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Downloading;
import zlc.season.rxdownload3.core.Failed;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Succeed;

/**
 * Version check and update download for the start screen, as AboutPresenter does for About.
 */
public class SplashPresenter extends BasePresenter<ChannelContract.ChannelView> {
	ContentRepository repository;
	private String  appPath;
	private boolean force;

	public void getVersionInfo(){
		// bindToLifecycle drops results once the view's lifecycle ends. Errors go to handleError
		// instead of ending in the subscriber.
		repository.fetchVersion()
				.compose(RxSchedulers.ioScheduler())
				.compose(getView().getLifecycleProvider().bindToLifecycle())
				.subscribe(( VersionModel model) -> handleVersion (model) , ( Throwable e) -> handleError (e));
	}

	/**
	 * A newer version shows the update dialog; otherwise the main screen opens.
	 */
	private void handleVersion (VersionModel model) throws Exception{
		if(model.getMaxVersion ()>1){
			appPath = model.getAppPath ();
			// force is kept for downloadUpdate: when a forced update's download fails, the user
			// gets the network error instead of the main screen.
			force = model.getSettings().getClientVersion()>1;
			getView().showUpdateDialog ("发现新版本",model.getDesc(),force);
		}else{
			getView().openMainScreen();
		}
	}

	/**
	 * The check failed: the network dialog offers settings or exit.
	 */
	private void handleError (Throwable e) throws Exception{
		getView().showNetworkError();
	}

	public void downloadUpdate (){
		// The file name is guessed from the URL: a path ending in /app.apk saves as app.apk in the
		// public Downloads directory.
		Mission mission = new Mission(appPath,URLUtil.guessFileName(appPath,null,null), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
		// downfile points at the same location the mission saves to, so the success and failure
		// branches can check or remove it.
		final File downfile = new File(mission.getSavePath()+File.separator+mission.getSaveName());
		getView().showDownloadProgress(0,0,"正在获取...");
		RxDownload.INSTANCE.create(mission,true)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(status -> {
					if (status instanceof Downloading) {
						getView().showDownloadProgress((int) status.getTotalSize(),(int) status.getDownloadSize(),status.percent());
					} else if (status instanceof Succeed) {
						getView().hideDownloadProgress ();
						// A Succeed status alone is not enough; the file must exist before its
						// path is posted.
						if(downfile.exists()){
							EventBus.getDefault().post(new TextWithFlag (downfile.getAbsolutePath (),true));
						}else{
							// file is gone: drop the mission and download again
							RxDownload.INSTANCE.clear(mission);
							RxDownload.INSTANCE.delete(mission,false);
							downloadUpdate ();
						}
					} else if (status instanceof Failed) {
						getView().hideDownloadProgress ();
						if(!force){
							// an optional update that failed is skipped, as "cancel" would
							getView ().showToast ("文件下载失败，请检查网络");
							getView().openMainScreen();
						}else{
							getView().showNetworkError();
						}
						// Whatever was written is removed after a failure, so a later attempt
						// starts without a leftover file.
						if(downfile.exists()){
							downfile.delete ();
						}
					}
				});
	}
}
