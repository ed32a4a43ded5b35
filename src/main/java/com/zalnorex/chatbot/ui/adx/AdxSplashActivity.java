/*
 * Hosts the splash ad screen. When parameters are set up it asks its presenter to load an ad, then
 * either shows the first returned ad in its container or goes straight to the home chat screen.
 * Null or empty responses, load errors and every onAdAction callback from the ad view all end in
 * jumpToHome. jumpToHome navigates only while jumpAllowed is true and finishes the activity on
 * every call.
 */
package com.zalnorex.chatbot.ui.adx;

import android.graphics.Point;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnorex.chatbot.bean.AdResponseBean;
import com.zalnorex.chatbot.bean.AdxBean;
import com.zalnorex.chatbot.bean.MacroBean;
import com.zalnorex.chatbot.databinding.ActAdxSplashBinding;
import com.mb.net.net.exception.ApiException;
import com.mp.common.base.BaseActivity;

import com.zalnorex.chatbot.R;

import unnamed.AdMonitor;
import unnamed.LoginHelper;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.SplashListener;

@Route(path = "/app/AdxSplashActivity")
public class AdxSplashActivity extends BaseActivity <ActAdxSplashBinding, IAdxSplashView, AdxSplashPresenter> implements IAdxSplashView , SplashListener {


    public static void launch() {
        LoginHelper.navigateTo("/app/AdxSplashActivity");
    }

    public boolean jumpAllowed = true; // 第一次为 true，后续为 false

    @Override
    public AdxSplashPresenter createPresenter() {
        return new AdxSplashPresenter();
    }
    @Override
    public int bindLayout() {
        return R.layout.act_adx_splash;
    }
    @Override
    public void initParams() {
        // Passes this activity as the Context the loader needs; the result comes back through
        // onAdLoaded or onAdError.
        mPresenter.loadAd(this);
    }
    @Override
    public void initView() {
        // Re-armed here so a fresh view setup may navigate home once again.
        jumpAllowed = true;
    }
    @Override
    public void initData() {

    }
    @Override
    public void initEvent() {

    }

    @Override
    public void onAdLoaded(AdResponseBean responseBean) {
        if (responseBean != null){
            if(responseBean.getAd() != null && responseBean.getAd().size() > 0){
                Point point = new Point();
                point.set(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
                // Only the first ad in the list is shown; any others are ignored.
                AdxBean adxBean = responseBean.getAd().get(0);

                Point responsePoint = new Point();
                responsePoint.set(adxBean.getImg().getWidth(), adxBean.getImg().getHeight());

                MacroBean macroBean = new MacroBean();
                macroBean.setRequestPoint(point);
                macroBean.setResponsePoint(responsePoint);
                macroBean.setPrice(adxBean.getPrice());

                // The win notice is reported before the view is built, with the screen size as
                // request point, the ad image size as response point and the ad price.
                AdMonitor.INSTANCE.report(adxBean.getMonitor().getWin_notice_urls(), macroBean);
                // Clearing the container first keeps a second load result from stacking another ad
                // view over the first.
                binding.splashContainer.removeAllViews();
                AdxSplashView adxSplashView =  new AdxSplashView(this, adxBean, this);
                binding.splashContainer.addView(adxSplashView);
            } else {
                jumpToHome();
            }
        }else{
            jumpToHome();
        }
    }
    @Override
    public void onAdError(ApiException e) {
        jumpToHome();
    }

    /**
     * 跳转到首页
     */
    public final void jumpToHome() {
        // More than one ad callback may arrive for one ad; the flag lets only the first navigate,
        // while finish runs on every call.
        if (jumpAllowed) {
            jumpAllowed = false; // 第一次跳转后，禁止后续跳转
            LoginHelper.navigateTo("/session/HomeChatActivity");
        }
        finish();
    }
    /**
     * The type is not checked, so a click also goes home; the ad view opens the click target only
     * after this call returns.
     */
    @Override
    public void onAdAction(int type) {
        //0-倒计时结束，1-点击，2-跳过
        jumpToHome();
    }
    @Override
    public void onAdDismiss() {

    }
}
