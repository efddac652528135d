/*
 * Wraps a token push model so it can be posted on the event bus; the model is stored as given.
 */
package com.zenririx.jiankanghui.model.push;

import com.zenririx.jiankanghui.model.entity.PushTokenModel;

public class PushTokenEvent {
    private PushTokenModel tokenModel;

    public PushTokenEvent(PushTokenModel tokenModel) {
        this.tokenModel = tokenModel;
    }
}
