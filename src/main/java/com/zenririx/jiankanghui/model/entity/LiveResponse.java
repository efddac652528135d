/*
 * Pairs a result flag with a payload of type T; Gson can build T only when it is given the full
 * parameterized type.
 */
package com.zenririx.jiankanghui.model.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every LiveApi answer.
 */
public class LiveResponse<T> {

    @SerializedName("result")
    private boolean result;

    @SerializedName("data")
    private T data;

    public boolean isResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
