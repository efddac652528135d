/*
 * Application entry point that builds its injector through DaggerApplication and installs MultiDex
 * before onCreate. In onCreate it sets up the statistics, push, leak-detection and crash-report
 * SDKs in that order, registers activity tracking, and installs a global RxJava error handler.
 * Each activity created after the callbacks are registered stays in a list until it is destroyed,
 * which lets exit() finish all tracked activities.
 */
package com.zenririx.jiankanghui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import com.baidu.mobstat.StatService;
import com.igexin.sdk.PushManager;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;
import com.zenririx.jiankanghui.di.DaggerAppComponent;
import com.zenririx.jiankanghui.service.PushIntentService;
import com.zenririx.jiankanghui.service.PushService;
import com.zenririx.jiankanghui.utils.ActivityUtils;
import com.zenririx.jiankanghui.utils.LogUtils;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import java.util.LinkedList;
import java.util.List;

public class App extends DaggerApplication {

    /**
     * Changed only by activityCallbacks. It keeps strong references to activities until
     * onActivityDestroyed removes them.
     */
    private  List<Activity> activities=new LinkedList<>();

    private static final String TAG = "App";

    private Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can load before
        // onCreate and the SDK setup run.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initStatistics();
        initPush();
        setupLeakCanary();
        initNoop();
        initCrashReport();
        registerActivityLifecycleCallbacks(activityCallbacks);
        // With a global handler set, errors RxJava cannot deliver go to handleError and are not
        // thrown to the thread's uncaught-exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(App::handleError);
    }

    private static void handleError(Throwable error) throws Exception {
        // Errors reaching the global handler are swallowed.
    }

    private void initNoop() {
    }

    private void initStatistics(){
        StatService.setDebugOn(false);
        StatService.autoTrace(this,true,false);
    }

    private void initPush(){
        PushManager.getInstance().initialize(this, PushService.class);
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), PushIntentService.class);
		String clientid= PushManager.getInstance().getClientid(this);
		LogUtils.logError(TAG,"initPush---->client--->"+clientid);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The Dagger-built component creates the injector that DaggerApplication uses to inject
        // this application.
        return DaggerAppComponent.builder().create(this);
    }



    private void initCrashReport() {
        String processName=ActivityUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy=new CrashReport.UserStrategy(this);
        // Uploads crash reports only from the main process, where the process name equals the
        // package name, or when the name could not be resolved and is null.
        strategy.setUploadProcess(processName==null||processName.equals(getPackageName()));
        strategy.setAppChannel("");
        CrashReport.setIsDevelopmentDevice(this, false);
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false,strategy);
    }


    private void setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(this)) {
            // Skip setup inside LeakCanary's analyzer process.
            return;
        }
        LeakCanary.install(this);
    }

    /**
     * finish() only asks each activity to close. Each one is removed from the list later, when its
     * onActivityDestroyed callback runs.
     */
    public void exit(){
        for (Activity activity : activities) {
            activity.finish();
        }
    }

}
