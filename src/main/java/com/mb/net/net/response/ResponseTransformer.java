/*
 * Unwraps IResponse envelopes into their data, turning unsuccessful responses and upstream
 * failures into ApiException errors. The work runs on the io scheduler and results are delivered
 * on the main thread. bindLifecycle creates one transformer per request and registers it with the
 * owner, so onDestroy disposes every subscription made through it.
 */
package com.mb.net.net.response;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.exception.ApiException;
import com.mb.net.utils.ReflectUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResponseTransformer<T>
        implements ObservableTransformer<IResponse<T>, T>,
        DefaultLifecycleObserver {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public static <T> ResponseTransformer<T> bindLifecycle(LifecycleOwner lifecycleOwner) {
        ResponseTransformer<T> transformer = new ResponseTransformer<>();
        // With a null owner nothing disposes the subscription, and it runs until the stream ends.
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().addObserver(transformer);
        }
        return transformer;
    }

    @Override
    public ObservableSource<T> apply(Observable<IResponse<T>> upstream) {
        return upstream
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Collected so that onDestroy can cancel the request in flight. A
                        // CompositeDisposable that is already disposed disposes anything added
                        // later at once.
                        disposables.add(disposable);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends IResponse<T>>>() {
                    @Override
                    public ObservableSource<? extends IResponse<T>> apply(Throwable throwable) {
                        // Only upstream failures, such as network or parse errors, are mapped
                        // here, because this step sits before flatMap.
                        return Observable.error(ApiException.fromThrowable(throwable));
                    }
                })
                .flatMap(new Function<IResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(IResponse<T> response) throws IllegalAccessException, InstantiationException {
                        // When the call succeeds but data is null, the class comes from the
                        // response's generic superclass and needs a public no-arg constructor. A
                        // response class without a parameterized superclass yields a plain Object.
                        if (response.isSuccess()) {
                            T data = response.getData();
                            if (data != null) {
                                return Observable.just(data);
                            } else {
                                // No data: emit a fresh instance of the response's type argument.
                                return Observable.just((T) (ReflectUtil.resolveTypeArgument(response).newInstance()));
                            }
                        } else {
                            // Code "10001" gets a fixed login-expired message. Every other code,
                            // including "12005", carries the server's message.
                            if ("10001".equals(response.getCode())) {
                                return Observable
                                        .error(new ApiException(response.getCode(), "登录过期，请重新登录"));
                            } else if ("12005".equals(response.getCode())) {
                                return Observable
                                        .error(new ApiException(response.getCode(), response.getMessage()));
                            } else {
                                return Observable
                                        .error(new ApiException(response.getCode(), response.getMessage()));
                            }
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Disposing cancels subscriptions that are still running, so their callbacks do not fire
        // after the owner is destroyed.
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
