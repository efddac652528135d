/*
 * Checked exception whose display text is kept in errorMsg and read through getErrorMsg.
 */
package com.zenririx.jiankanghui.data.exception;

public class ApiException extends Exception {
    private String errorMsg;

    public ApiException(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
