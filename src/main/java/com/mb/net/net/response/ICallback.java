package com.mb.net.net.response;

import com.mb.net.net.exception.ApiException;

/**
 * Result of one request made through RequestModel.request: the unwrapped data or the mapped error.
 */
public interface ICallback<T> {
    void onSuccess(T data);

    void onFailure(ApiException e);
}
