/*
 * Gives the app one shared Retrofit, backed by an OkHttp client that runs RequestInterceptor and
 * then ServerSetting on each call, converts bodies with Gson and returns RxJava 3 types from
 * service methods. Callers reach it through getInstance and create services from getRetrofit. The
 * observables those services return go through the static request helper, which pipes them through
 * ResponseTransformer and reports each payload or ApiException to an ICallback.
 */
package com.mb.net.net.di;

import android.annotation.SuppressLint;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.HttpConfig;
import com.mb.net.ServerSetting;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.net.net.response.IResponse;
import com.mb.net.net.response.RequestInterceptor;
import com.mb.net.net.response.ResponseTransformer;

import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import io.reactivex.rxjava3.functions.Consumer;
import retrofit2.converter.gson.GsonConverterFactory;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Holds one OkHttpClient builder and one Retrofit instance for the whole process. Both are built
 * from HttpConfig on first use, so later changes to the base URL or timeouts there do not reach
 * them. Headers are read again on every request by RequestInterceptor.
 */
public class RequestModel {
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check of getInstance
     * also sees the fully built retrofit field.
     */
    public static volatile RequestModel instance;
    public final OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    public final Retrofit retrofit;

    private RequestModel() {
        // Application interceptors run in the order added, so RequestInterceptor sees the request
        // first and its proceed call hands it on to ServerSetting.
        clientBuilder.addInterceptor(new RequestInterceptor()).addInterceptor(new ServerSetting());
        // The three timeouts are read from HttpConfig only once, here, and taken as seconds.
        clientBuilder.connectTimeout(HttpConfig.getInstance().getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(HttpConfig.getInstance().getReadTimeout(), TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.getInstance().getWriteTimeout(), TimeUnit.SECONDS);
        OkHttpClient client = clientBuilder.build();
        retrofit = new Retrofit.Builder()
                .baseUrl(HttpConfig.getInstance().getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static RequestModel getInstance() {
        if (instance == null) {
            synchronized (RequestModel.class) {
                // The second check, made under the lock, stops two threads that both passed the
                // first check from building two instances.
                if (instance == null) {
                    instance = new RequestModel();
                }
            }
        }
        return instance;
    }

    /**
     * Suppressed because the Disposable from subscribe is dropped. The subscription is disposed
     * when the owner is destroyed, and it runs to completion when lifecycleOwner is null.
     */
    @SuppressLint("CheckResult")
    public static <T> void request(Observable<? extends IResponse<T>> observable,
                                   LifecycleOwner lifecycleOwner,
                                   ICallback<T> callback) {
        observable.compose(ResponseTransformer.bindLifecycle(lifecycleOwner))
                .subscribe(new Consumer<T>() {
                    @Override
                    public void accept(T t) {
                        callback.onSuccess(t);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Both callbacks run on the main thread because of the transformer's
                        // observeOn. Errors from the transformer are usually already ApiException
                        // and pass through unchanged. Others, such as a reflection failure while
                        // building empty data, are mapped here.
                        callback.onFailure(ApiException.fromThrowable(throwable));
                    }
                });
    }

    /**
     * The client inside retrofit was already built from this builder in the constructor, so
     * changes made through it reach only clients built later.
     */
    public OkHttpClient.Builder getClientBuilder() {
        if (clientBuilder != null) {
            return clientBuilder;
        } else {
            throw new IllegalStateException("您尚未初始化网络配置");
        }
    }

    public Retrofit getRetrofit() {
        if (retrofit != null) {
            return retrofit;
        } else {
            throw new IllegalStateException("您尚未初始化网络配置");
        }
    }
}
