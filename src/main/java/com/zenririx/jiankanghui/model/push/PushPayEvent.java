/*
 * Wraps a payment push model so it can be posted as an event; the model is stored privately as
 * given.
 */
package com.zenririx.jiankanghui.model.push;

import com.zenririx.jiankanghui.model.entity.PushPayModel;

public class PushPayEvent {
    private PushPayModel payModel;

    public PushPayEvent(PushPayModel payModel) {
        this.payModel = payModel;
    }
}
