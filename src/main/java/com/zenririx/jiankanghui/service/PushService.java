/*
 * Binding to this service yields no interface, because onBind returns null and the base Service
 * handles everything else.
 */
package com.zenririx.jiankanghui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The custom push service App hands to PushManager.initialize. The push stand-in runs in-process,
 * so there is nothing to forward and nothing to bind.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
