/*
 * Bridges the ad loader and the splash view. loadAd hands the context and the current view to the
 * loader, then forwards its success or failure unchanged to the view's onAdLoaded or onAdError.
 */
package com.zalnorex.chatbot.ui.adx;

import android.content.Context;

import com.zalnorex.chatbot.bean.AdResponseBean;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.base.BasePresenter;

import unnamed.AdLoader;
import unnamed.AdLoaderImpl;

public class AdxSplashPresenter extends BasePresenter<IAdxSplashView> {
    /**
     * One loader per presenter; each loadAd call issues a new load through it.
     */
    public final AdLoader adLoader = new AdLoaderImpl();

    public void loadAd(Context context){
        adLoader.load(context, getView(), new ICallback<AdResponseBean>() {
            @Override
            public void onSuccess(AdResponseBean result) {
                getView().onAdLoaded(result);
            }
            @Override
            public void onFailure(ApiException e) {
                getView().onAdError(e);
            }
        });
    }
}
