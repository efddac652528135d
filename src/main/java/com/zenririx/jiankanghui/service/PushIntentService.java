/*
 * Receives callbacks from the push SDK's intent service and mostly just logs them. A transparent
 * message's payload is turned into text, parsed as JSON, and dispatched by its name value when it
 * has both a status and a name key. For "web_socialauth_redirect", the token model is cached
 * through SessionStore and a PushTokenEvent is posted. For "web_payment_notify", a fixed success
 * TextEvent is posted and then a PushPayEvent. Subscribers on the default EventBus receive these
 * events.
 */
package com.zenririx.jiankanghui.service;

import android.content.Context;

import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenririx.jiankanghui.data.exception.ErrorMessages;
import com.zenririx.jiankanghui.data.local.cache.SessionStore;
import com.zenririx.jiankanghui.model.entity.PushPayModel;
import com.zenririx.jiankanghui.model.entity.PushTokenModel;
import com.zenririx.jiankanghui.model.push.PushPayEvent;
import com.zenririx.jiankanghui.model.push.PushTokenEvent;
import com.zenririx.jiankanghui.model.push.TextEvent;
import com.zenririx.jiankanghui.utils.GsonUtils;
import com.zenririx.jiankanghui.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;

public class PushIntentService extends GTIntentService {
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        LogUtils.logDebug("GTIntentService", "onReceiveClientId -> clientid = " + clientId);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        byte[] payload = gtTransmitMessage.getPayload();
        // The payload bytes are decoded with the platform default charset.
        String payloadText = new String(payload);
        LogUtils.logDebug("GTIntentService", "onReceiveMessageData -> gtTransmitMessage = " + gtTransmitMessage.getMessageId());

        // Parse the payload, report parse errors, and dispatch only messages that carry both status and name
        Single
                .just(payloadText)
                .map(PushIntentService::parseJson)
                .doOnError(PushIntentService::reportError)
                .filter((jsonObject) -> hasNameAndStatus(jsonObject))
                .subscribe((jsonObject) -> dispatchMessage(jsonObject));
    }

    /**
     * Malformed JSON throws here, and the Single passes the error to reportError. Gson returns
     * null for an empty payload, and a null from map also fails the Single.
     */
    private static JsonObject parseJson(String payloadText) throws Exception {
        return GsonUtils.gson.fromJson(payloadText, JsonObject.class);
    }

    /**
     * Only passes the throwable to ErrorMessages.describe; whatever that call returns is not used
     * here.
     */
    private static void reportError(Throwable throwable) throws Exception {
        ErrorMessages.describe(throwable);
    }

    /**
     * Both keys must be present, but their values are not checked; a message that fails this test
     * ends the chain without being dispatched.
     */
    private static boolean hasNameAndStatus(JsonObject jsonObject) throws Exception {
        return jsonObject.has("status") && jsonObject.has("name");
    }

    /**
     * Only the two names below are handled, and any other name is ignored. Each handled message
     * must carry a body member, which is written back to JSON text and then parsed into its model.
     */
    private void dispatchMessage(JsonObject jsonObject) throws Exception {
        if (jsonObject.get("name").getAsString().equals("web_socialauth_redirect")) {
            String body = jsonObject.get("body").toString();
            final PushTokenModel tokenModel = GsonUtils.fromJson(body, PushTokenModel.class);
            // The token is cached before the event is posted, so the cache write has already
            // happened by the time the post begins.
            new SessionStore(getApplication()).putCached(tokenModel);
            EventBus.getDefault().post(new PushTokenEvent(tokenModel));
        } else if (jsonObject.get("name").getAsString().equals("web_payment_notify")) {
            String body = jsonObject.get("body").toString();
            final PushPayModel payModel = GsonUtils.fromJson(body, PushPayModel.class);

            // The text event is posted before the payment event, so a subscriber to both receives
            // the success message first whenever delivery is synchronous.
            EventBus.getDefault().post(new TextEvent("开通/续费成功！"));
            EventBus.getDefault().post(new PushPayEvent(payModel));
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.logDebug("GTIntentService", "onReceiveOnlineState -> online = " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
        LogUtils.logDebug("GTIntentService", "onReceiveCommandResult -> gtCmdMessage = " + gtCmdMessage.getPkgName());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.logDebug("GTIntentService", "onNotificationMessageArrived -> gtNotificationMessage = " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        LogUtils.logDebug("GTIntentService", "onNotificationMessageClicked -> gtNotificationMessage = " + gtNotificationMessage.getContent());
    }
}
