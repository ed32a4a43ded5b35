/*
 * A presenter is given its view by attach and releases it on detach.
 */
package com.mp.common.base;

public interface IPresenter<V> {
    void attach(V view);

    void detach();
}
