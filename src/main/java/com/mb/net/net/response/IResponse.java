package com.mb.net.net.response;

/**
 * The server's envelope, read by ResponseTransformer.
 */
public interface IResponse<T> {
    boolean isSuccess();

    T getData();

    String getCode();

    String getMessage();
}
