/*
 * Gives every screen the same start-up and shared services. onCreate injects the activity and
 * installs the view factory before the framework creates any views, then registers the presenters
 * and an EventBus observer on the lifecycle. Presenters reach the screen through FrameView methods
 * such as showToast and getLifecycleProvider, and the @Subscribe methods answer bus events on the
 * main thread. The two fragment injectors are handed to fragments through the Has...Injector
 * interfaces.
 */
package com.zenririx.jiankanghui.frame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.LayoutInflaterCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenririx.jiankanghui.model.push.PushPayEvent;
import com.zenririx.jiankanghui.model.push.PushTokenEvent;
import com.zenririx.jiankanghui.model.push.TextEvent;
import com.zenririx.jiankanghui.model.push.TextWithFlag;
import com.zenririx.jiankanghui.ui.EventBusLifecycle;
import com.zenririx.jiankanghui.ui.ViewFactory;
import com.zenririx.jiankanghui.utils.GenericFileProvider;
import com.zenririx.jiankanghui.utils.PresenterInjector;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Base of every screen: Dagger injection, presenter registration, the EventBus subscription while
 * started, and the FrameView methods the presenters call.
 */
public abstract class FrameActivity extends AppCompatActivity implements FrameView, HasSupportFragmentInjector, HasFragmentInjector {

    /**
     * Created once per activity instance and bound to this activity.
     */
    private final com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    /**
     * One shared instance, so removeCallbacks finds what postDelayed posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    protected FrameActivity activity = this;
    protected FrameActivity mActivity = this;

    /**
     * These may be left null when AndroidInjection.inject throws in onCreate; the injector getters
     * below then return null.
     */
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;
    /**
     * Read right after injection as the inflater's Factory2, so every view this activity inflates
     * goes through it first.
     */
    ViewFactory viewFactory;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreate, and so must the inflater factory, which
        // AppCompat would otherwise take. An activity outside the Dagger map throws here and stays
        // uninjected.
        try {
            AndroidInjection.inject(this);
            LayoutInflaterCompat.setFactory2(getLayoutInflater(), viewFactory);
        } catch (Exception e) {
            // ignore activities that cannot be injected
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The presenters are then added as lifecycle observers, so they
        // receive this activity's lifecycle events.
        PresenterInjector.inject(this);
        for (BasePresenter presenter : PresenterInjector.getPresenters(this)) {
            getLifecycle().addObserver(presenter);
        }
        // Added after the presenters: moving up the lifecycle it is notified after them, and
        // moving down it is notified before them.
        getLifecycle().addObserver(new EventBusLifecycle(this));
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider;
    }

    @Override
    public void showToast(CharSequence msg) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            // TextUtils.isEmpty is true only for null or length 0, so a message of a single space
            // passes and is shown.
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void openActivity(Class<?> cls) {
        // An explicit intent with no extra flags, so the new screen opens in the current task.
        startActivity(new Intent(this, cls));
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * This app's page in the system settings, where a permission denied for good can be granted.
     */
    public Intent getAppSettingsIntent() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds a URI of the form package:<this package name>, which the settings screen uses to
        // pick the app.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        return intent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushToken(PushTokenEvent event) {
        // Screens that show the login QR code override this; the token is already cached.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushPay(PushPayEvent event) {
        // Screens that show the user's VIP state override this.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextEvent(TextEvent event) {
        // Delivered on the main thread, so the toast is shown even when the event was posted from
        // a background thread.
        showToast(event.getText());
    }

    /**
     * With the flag set, the text is the path of a downloaded APK, which is handed to the
     * installer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTextWithFlag(TextWithFlag event) {
        if (event.isFlag()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A content URI from the file provider is used instead of a file URI, which newer
            // Android versions refuse to pass to another app.
            intent.setDataAndType(GenericFileProvider.getUriForFile(this, "com.zenririx.jiankanghui.fileprovider",
                    new File(event.getText())), "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and NEW_TASK starts it in
            // its own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return fragmentInjector;
    }
}
