/*
 * Contract the presenter calls back on: one method for a loaded ad response and one for a failed
 * load.
 */
package com.zalnorex.chatbot.ui.adx;

import com.zalnorex.chatbot.bean.AdResponseBean;
import com.mb.net.net.exception.ApiException;
import com.mp.common.base.BaseView;

public interface IAdxSplashView extends BaseView {
    void onAdLoaded(AdResponseBean responseBean);
    void onAdError(ApiException e);
}
