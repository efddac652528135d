/*
 * Turns a failure from a network call into a short Chinese message for the user by checking the
 * throwable's type in order, and falls back to a generic unknown-error text.
 */
package com.zenririx.jiankanghui.data.exception;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorMessages {
    public static String describe(Throwable error){
        if (error instanceof ApiException) {
            return ((ApiException) error).getErrorMsg();
        } else if (error instanceof JsonSyntaxException) {
            return "json格式错误";
        } else if (error instanceof HttpException) {
            return "网络错误";
        } else if (error instanceof UnknownHostException
                || error instanceof ConnectException
                || error instanceof SocketTimeoutException) {
            return "网络超时";
        } else {
            return "未知错误";
        }
    }
}
