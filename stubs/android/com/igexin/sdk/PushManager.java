// Stand-in for the Getui push SDK's PushManager: an in-process push service with no server. It keeps
// a client id (made once per install, kept in SharedPreferences), an on/off state and the app's
// registered GTIntentService. A push arrives through sendMessage(context, payload), which is how
// tests and the launcher simulate a server push.
//
// sendMessage hands the message over directly and synchronously on the calling thread: it creates
// the registered intent service, attaches it to the application (Service.attach, which the system
// or Robolectric's ServiceController would otherwise do) so getApplication() works, and runs
// onCreate, onHandleIntent and onDestroy. startService is not used because Robolectric only records
// started services and never runs them.
package com.igexin.sdk;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;
    private boolean on;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the push service; the custom service class is accepted as the app names it, but this
     * in-process stand-in needs nothing from it.
     */
    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        getClientid(context);
        on = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        intentService = intentServiceClass;
    }

    /**
     * Unlike the SDK, which gives a client id only after registering with its server, this returns
     * one at once: the first call makes and stores a random 32-character hex id, and later calls
     * read it back.
     */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
        String clientId = prefs.getString("clientid", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("clientid", clientId).apply();
        }
        return clientId;
    }

    public void turnOnPush(Context context) {
        on = true;
    }

    public void turnOffPush(Context context) {
        on = false;
    }

    public void stopService(Context context) {
        on = false;
    }

    /**
     * Delivers a transmitted message to the registered intent service. Returns false (nothing is
     * delivered) while push is off or stopped, or when no intent service is registered.
     */
    public boolean sendMessage(Context context, byte[] payload) {
        if (!on || intentService == null) {
            return false;
        }
        Application app = (Application) context.getApplicationContext();
        Intent intent = new Intent(app, intentService)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, UUID.randomUUID().toString())
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload);
        GTIntentService service;
        try {
            service = intentService.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        service.attach(app.getBaseContext(), null, intentService.getName(), null, app, null);
        service.onCreate();
        service.onHandleIntent(intent);
        service.onDestroy();
        return true;
    }
}
