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

import org.greenrobot.eventbus.u2bd_2;

import java.io.File;

import zlc.season.rxdownload3.core.u1d4e;
import zlc.season.rxdownload3.core.u2bf;
import zlc.season.rxdownload3.core.u2c6;
import zlc.season.rxdownload3.core.u2c9;
import zlc.season.rxdownload3.u2bb_2.Cq;

public class AboutPresenter extends BasePresenter<HomeContract.HomeView> {
	ContentRepository repository;
	SessionStore      cache;
	private String  appPath;
	private boolean hasUpdate;

	@OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
	public void getVersionInfo(){
	}
	public void checkVersion (){
		repository.fetchVersion()
				.ʻ(RxSchedulers.ioScheduler())
				.ʻ(getView().getLifecycleProvider().ˏˊ())
				.ʻ(( VersionModel model) -> handleVersion (model) , ( Throwable e) -> handleError (e));
	}
	private void handleVersion (VersionModel model) throws Exception{
		final int maxVersion = model.getMaxVersion ();
		if(maxVersion>1){
			appPath = model.getAppPath ();
			hasUpdate = model.getSettings().getClientVersion()>1;
			getView().showVideoDetail ("发现新版本",model.getDesc(),hasUpdate);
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
		u2c9 mission = new u2c9(appPath,URLUtil.guessFileName(appPath,null,null), Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
		getView().showChannels(0,0,"正在获取...");
		Cq.ʻ(mission,true)
				.ʻ(u2bb.u2bb.u2bb.u2bc.u2bb_2.ᵢـ())
				.ʽ(status -> {
					if (status instanceof u2bf) {
						long   downloadSize = status.bm();
						long   totalSize    = status.bG();
						String percent      = status.bF();
						getView().showChannels((int) downloadSize,(int) totalSize,percent);
					} else if (status instanceof u1d4e) {
						getView().showLoading ();
						final File downfile = new File(mission.ba()+File.separator+mission.aZ());
						if(downfile.exists()){
							u2bd_2.ﾞﹶ().ʻˉ(new TextWithFlag (downfile.getAbsolutePath (),true));
						}else{
							// file is gone: drop the mission and download again
							Cq.ʻ(mission);
							Cq.ʼ(mission,false);
							downloadApk ();
						}
					} else if (status instanceof u2c6) {
						getView().showLoading ();
						if(!hasUpdate){
							getView ().showToast ("文件下载失败，请检查网络");
						}else{
							getView().hideLoading();
						}
						final File downfile = new File(appPath);
						if(downfile.exists()){
							downfile.delete ();
						}
					}
				});
	}
}
