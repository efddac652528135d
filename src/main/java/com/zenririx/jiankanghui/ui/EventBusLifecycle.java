/*
 * Ties an object's EventBus registration to a lifecycle it observes: the target is registered on
 * the default bus at ON_START and unregistered at ON_STOP, so it receives events only while
 * started.
 */
package com.zenririx.jiankanghui.ui;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusLifecycle implements LifecycleObserver {
    private Object target;

    public EventBusLifecycle(Object target) {
        this.target = target;
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    public void register() {
        EventBus.getDefault().register(target);
    }


    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void unregister() {
        EventBus.getDefault().unregister(target);
    }
}
