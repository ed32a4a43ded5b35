package com.mp.common.base;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;

/**
 * What a presenter may ask of its screen; the lifecycle bounds the screen's requests.
 */
public interface BaseView extends LifecycleOwner {
    void onFailure(ApiException e);

    void showToast(String msg);
}
