/*
 * Builds an AdRequestBean from a DeviceBean and an ImpBean, posts it through AppService.getAd, and
 * ties the subscription's lifetime to the owner. Each call to load builds and sends a new request.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ScreenUtils;
import com.mb.net.net.di.RequestModel;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.zalnorex.chatbot.bean.AdRequestBean;
import com.zalnorex.chatbot.bean.AdResponseBean;
import com.zalnorex.chatbot.net.AppService;

import java.util.UUID;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Asks the ad server for one splash ad: the request describes this device and the full-screen
 * slot, with the configured floor price. The answer (or the error) reaches the callback on the
 * main thread, unless the owner was destroyed first.
 */
public class AdLoaderImpl implements AdLoader {

    @Override
    public void load(Context context, LifecycleOwner owner, ICallback<AdResponseBean> callback) {
        AdRequestBean.DeviceBean device = new AdRequestBean.DeviceBean();
        device.setDvw(ScreenUtils.getScreenWidth());
        device.setDvh(ScreenUtils.getScreenHeight());
        // densityDpi is the density in dots per inch, e.g. 480 on an xxhdpi screen, not the scale
        // factor 3.0.
        device.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        device.setModel(Build.MODEL);
        device.setMake(Build.MANUFACTURER);
        device.setOsv(Build.VERSION.RELEASE);
        device.setUA(System.getProperty("http.agent"));
        device.setOaid(AppUtil.getOaid());
        device.setMac(AppUtil.getMacAddress());
        device.setAdid(AppUtil.getUserAndroidId());
        // Only landscape maps to 1; portrait and an undefined orientation both send 0.
        device.setOrientation(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1 : 0);

        AdRequestBean.ImpBean imp = new AdRequestBean.ImpBean();
        // The slot is the whole screen, so the ad size repeats the device's width and height.
        imp.setAdw(ScreenUtils.getScreenWidth());
        imp.setAdh(ScreenUtils.getScreenHeight());
        imp.setBidfloor(ConfigBiz.getInstance().getAdPrice());

        AdRequestBean request = new AdRequestBean();
        request.setApp_id(AppConstants.appId);
        // A fresh random UUID per call gives every request its own bid id.
        request.setBid(UUID.randomUUID().toString());
        request.setUid(String.valueOf(UserSession.getInstance().getUserId()));
        request.setDevice(device);
        request.setImp(imp);

        // Network work runs on the io scheduler, and both outcomes are delivered on the main
        // thread. Any error is wrapped by ApiException.fromThrowable before it reaches onFailure.
        Disposable disposable = RequestModel.getInstance().getRetrofit().create(AppService.class).getAd(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onFailure(ApiException.fromThrowable(e)));
        // Disposing on destroy drops a result still in flight, so the callback does not run for a
        // destroyed owner. Disposing a subscription that has already finished does nothing.
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
                disposable.dispose();
            }
        });
    }
}
