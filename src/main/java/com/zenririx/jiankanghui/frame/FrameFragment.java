/*
 * Base fragment that injects itself on attach, registers its presenters as lifecycle observers
 * once its view exists, and serves presenters a toast helper and a lifecycle provider through
 * FrameView. Dagger injection runs before super.onAttach and PresenterInjector.inject after it. In
 * onViewCreated, each presenter from PresenterInjector.getPresenters is added as an observer of
 * the fragment's own lifecycle, not the view's lifecycle.
 */
package com.zenririx.jiankanghui.frame;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenririx.jiankanghui.utils.PresenterInjector;

import dagger.android.DispatchingAndroidInjector;

public abstract class FrameFragment extends Fragment implements FrameView {

    /**
     * Built once per fragment from this fragment's lifecycle, so getLifecycleProvider always
     * returns the same instance.
     */
    private final com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

    DispatchingAndroidInjector<android.app.Fragment> fragmentInjector;

    @Override
    public void onAttach(Context context) {
        try {
            dagger.android.support.AndroidSupportInjection.inject(this);
        } catch (Exception e) {
            // ignore fragments that cannot be injected
        }
        super.onAttach(context);
        PresenterInjector.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (BasePresenter presenter :
                PresenterInjector.getPresenters(this)) {
            // This runs on every onViewCreated, so a recreated view registers the presenters
            // again.
            getLifecycle().addObserver(presenter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider;
    }


    @Override
    public void showToast(CharSequence msg) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public interface BackViewProvider {
        View onBack();
    }

    /**
     * Public, and null until setBackProvider is called.
     */
    public BackViewProvider backProvider;

    public void setBackProvider(BackViewProvider backProvider) {
        this.backProvider = backProvider;
    }
}
