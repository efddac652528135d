/*
 * Gives Single chains one thread policy: subscribe on the io scheduler, observe on the Android
 * main thread. io, mainThread, ioScheduler and applySchedulers all return that same transformer.
 * The three error helpers all write the same fixed message to LogUtils under the RxSchedulers tag.
 */
package com.zenririx.jiankanghui.utils;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for Single chains: work is subscribed on the io scheduler and its result is
 * delivered on the main thread. The names are those the callers use.
 */
public class RxSchedulers {
    private static final String TAG = "RxSchedulers";

    public static <T> SingleTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> mainThread() {
        // Despite its name, this also subscribes on io; only delivery happens on the main thread.
        return io();
    }

    public static <T> SingleTransformer<T, T> ioScheduler() {
        return io();
    }

    public static <T> SingleTransformer<T, T> applySchedulers() {
        return io();
    }

    public static void handleError() {
        LogUtils.logError(TAG, "request failed");
    }

    public static void logError() {
        LogUtils.logError(TAG, "request failed");
    }

    public static void reportError() {
        LogUtils.logError(TAG, "request failed");
    }
}
