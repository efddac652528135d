/*
 * Holds the view a presenter drives, the application context, and the intent and argument bundle
 * handed to it. As a lifecycle observer it can be registered with a host's lifecycle.
 */
package com.zenririx.jiankanghui.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class BasePresenter<V extends FrameView> implements android.arch.lifecycle.LifecycleObserver {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public final V getView() {
        return view;
    }

    private Context context;

    public void setContext(Context context) {
        // Stores the application context, not the one passed in; a null argument throws here.
        this.context = context.getApplicationContext();
    }

    public Intent getIntent() {
        return intent;
    }

    private Intent intent;

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    private Bundle arguments;

}
