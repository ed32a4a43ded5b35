/*
 * Exposes the parsed envelope through IResponse. Success rests on the code text alone, so a null
 * code, "201" or " 200" all fail. msg and data are returned as they are, whatever the code.
 */
package com.mp.common.net;

import com.mb.net.net.response.IResponse;

/**
 * Envelope of every API answer: {"code":"200","msg":"...","data":...}; "200" is success.
 */
public class BaseResponse<T> implements IResponse<T> {
    public String code;
    public String msg;
    public T data;

    @Override
    public boolean isSuccess() {
        return "200".equals(code);
    }

    @Override
    public T getData() {
        return data;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return msg;
    }
}
