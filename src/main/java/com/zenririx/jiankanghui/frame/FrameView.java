/*
 * What presenters need from a view: a toast method and an RxLifecycle provider.
 */
package com.zenririx.jiankanghui.frame;

public interface FrameView {
    void showToast(CharSequence msg);

    com.trello.rxlifecycle2.LifecycleProvider<android.arch.lifecycle.Lifecycle.Event> getLifecycleProvider();
}
