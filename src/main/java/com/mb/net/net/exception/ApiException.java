/*
 * Carries an error code and a user-facing message through the request pipeline. fromThrowable
 * turns any failure into one: it returns an existing ApiException as is and sorts other throwables
 * into parse, network or other failures. Codes are strings, so server codes such as "10001" and
 * the local negative codes share one field.
 */
package com.mb.net.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class ApiException extends Exception {
    public String code;
    public String errorMsg;

    public ApiException(String code, String errorMsg) {
        this.code = code;
        this.errorMsg = errorMsg;
    }

    public String getCode() {
        return this.code;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public static ApiException fromThrowable(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Local codes are "-17" for parse failures and "-18" for a refused connection, unknown
            // host or timeout. Anything else gets "-16", with the original message appended.
            return new ApiException(String.valueOf(-17), "数据解析异常");
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException
                || e instanceof SocketTimeoutException) {
            return new ApiException(String.valueOf(-18), "当前网络问题，请重试");
        } else {
            ApiException apiException = new ApiException(String.valueOf(-16), "其它异常：" + e.getMessage());
            e.printStackTrace();
            return apiException;
        }
    }

    @Override
    public String toString() {
        return "ApiException{code='" + this.code + '\'' + ", errorMsg='" + this.errorMsg + '\'' + '}';
    }
}
