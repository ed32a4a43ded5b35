/*
 * Full-screen splash ad view. Built with an ad and a listener, it fills the request size, image
 * size and price into a shared MacroBean, reports the impression and, for type 3 ads, whether the
 * app is installed. It also starts a one-second countdown on the main looper. Touches on the click
 * area record down and up coordinates and times into the same MacroBean, which travels with each
 * click, deeplink, download and install report and into the landing page. Skip, countdown end and
 * click each call listener.onAdAction; a click then dispatches by action type to a landing page,
 * deeplink, APK download, dialer or mini-program.
 */
package com.zalnorex.chatbot.ui.adx;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.zalnorex.chatbot.bean.AdxBean;
import com.zalnorex.chatbot.bean.MacroBean;
import com.mp.common.ui.WebViewActivity;

import java.io.File;

import com.zalnorex.chatbot.R;

import unnamed.AdMonitor;
import unnamed.ApkInstaller;
import unnamed.DownloadCallback;
import unnamed.DownloadProgress;
import unnamed.FileDownloader;
import com.bumptech.glide.request.RequestOptions;
import unnamed.InstallCallback;
import unnamed.JsonUtils;
import unnamed.MiniProgramLauncher;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.SplashListener;

public class AdxSplashView extends FrameLayout {
    public AdxBean adBean;
    public SplashListener listener;

    /**
     * The context and ad fields stay null through this and the next constructor; only the
     * three-argument constructor sets them before initViews.
     */
    public AdxSplashView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public AdxSplashView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Context context;
    public TextView skipText;
    /**
     * Shared report payload: sizes and price are set in initViews, touch points and times are
     * added by onAdTouch, and the whole object goes to each AdMonitor report and, as JSON, to the
     * landing page.
     */
    public final MacroBean macroBean = new MacroBean();
    public int countdown = 4; // 秒
    /**
     * Each message lowers countdown and reschedules itself one second later while countdown is
     * zero or more. Starting from 4, the label reads 3, 2, 1 and 0 at roughly 0, 1, 2 and 3
     * seconds, and the tick at about 4 seconds takes it to -1 and fires onAdAction(0).
     */
    public final Handler countdownHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            countdown--;
            if (countdown >= 0) {
                skipText.setText("跳过" + countdown);
                countdownHandler.sendEmptyMessageDelayed(0, 1000);
            }
            if (countdown < 0) {
                listener.onAdAction(0);
            }
            // Returning false lets the Handler fall back to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });


    public AdxSplashView(@NonNull Context context, AdxBean adBean, SplashListener listener) {
        super(context);
        // Field initializers such as macroBean, the handler and apkDir have already run after
        // super(context); context and adBean must be set before initViews because it inflates with
        // context and binds adBean.
        this.context = context;
        this.adBean = adBean;
        this.listener = listener;
        initViews();
    }

    /**
     * 初始化子视图
     */
    public final void initViews() {
        // Inflating with this as root attaches the layout's children to this FrameLayout, so the
        // findViewById calls in bindAd find them.
        View root = LayoutInflater.from(context).inflate(R.layout.view_adx_splash, this);
        View clickArea = root.findViewById(R.id.tv_jump);
        skipText = root.findViewById(R.id.tv_skip);
        View clickHint = root.findViewById(R.id.iv_click_hint);



        Point point =new Point();
        point.set(ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight());
        macroBean.setRequestPoint(point);
        // Without an ad only the request point is set; the response size and price stay unset.
        if (adBean != null) {
            Point responsePoint = new Point();
            responsePoint.set(adBean.getImg().getWidth(), adBean.getImg().getHeight());
            macroBean.setResponsePoint(responsePoint);
            macroBean.setPrice(adBean.getPrice());
        }


        //启动倒计时
        countdownHandler.sendEmptyMessage(0);
        // The first countdown tick was just posted, so the label soon shows 3; the listeners below
        // route skip, touch and click.
        skipText.setOnClickListener(v -> onSkipClick(v));
        // The touch listener runs before the click is recognised and returns false, so the click
        // still fires and finds the up point and end time already stored.
        clickArea.setOnTouchListener((v, event) -> onAdTouch(v, event));
        clickArea.setOnClickListener(v -> onAdClick(v));

        // The impression report and button caption come from bindAd; the install-state report
        // below applies only to type 3 ads.
        bindAd(adBean);


        //上报App安装状态
        if (adBean.getAction_type() == 3){
            if (AppUtils.isAppInstalled(adBean.getPackage_name())){
                //已安装App
                AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_installed_urls(), macroBean);
            }else{
                //未安装App
                AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_uninstalled_urls(), macroBean);
            }
        }


        // Scale goes from 1 to 0.9 and back to 1 over 800 ms; with infinite REVERSE repeats the
        // click hint keeps pulsing.
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0.9f, 1f);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0.9f, 1f);

        pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(clickHint, pvhX, pvhY);
        pulseAnimator.setDuration(800);
        pulseAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        pulseAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        pulseAnimator.start();
    }

    /**
     * ObjectAnimator 对象
     */
    public ObjectAnimator pulseAnimator;

    /**
     * 跳过事件
     */
    private void onSkipClick(View v) {
        // The listener is told first, then all pending ticks are dropped so the countdown cannot
        // fire onAdAction(0) afterward.
        listener.onAdAction(2);
        countdownHandler.removeCallbacksAndMessages(null);
    }

    private boolean onAdTouch(View view, MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Local points are relative to the click area and raw points to the screen; both
                // pairs plus millisecond timestamps feed the click macros.
                macroBean.setDownPoint(new Point((int)event.getX(), (int)event.getY()));
                macroBean.setRawDownPoint(new Point((int) event.getRawX(), (int) event.getRawY()));
                macroBean.setStartTime(System.currentTimeMillis());
                break;
            case MotionEvent.ACTION_UP:
                macroBean.setUpPoint(new Point((int)event.getX(), (int)event.getY()));
                macroBean.setRawUpPoint(new Point((int) event.getRawX(), (int) event.getRawY()));
                macroBean.setEndTime(System.currentTimeMillis());
                break;
        }
        return false;
    }
    /**
     * 点击事件
     */
    private void onAdClick(View v) {
        // The listener is called before the ad target opens; with AdxSplashActivity as listener,
        // home navigation and finish are requested before the target below is started.
        listener.onAdAction(1);
        listener.onAdDismiss();
        countdownHandler.removeMessages(0);
        countdownHandler.removeCallbacksAndMessages(null);
        if(adBean == null){
            return;
        }

        // The click report goes out before the action runs, for every action type.
        AdMonitor.INSTANCE.report(adBean.getMonitor().getClick_urls(), macroBean);

        Intent intent;
        // Types without a case here, for example 4 or 5, produce only the click report.
        switch (adBean.getAction_type()) {
            case 1:
                //访问网页-落地页
                openLanding(adBean.getLanding());
                break;
            case 2:
                //打开App
                try {
                    // startActivity throws ActivityNotFoundException when nothing handles the
                    // deeplink, which sends control to the catch; success is reported only after
                    // startActivity returns.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getDeeplink()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_invoke_success_urls(), macroBean);
                }catch (Exception e){
                    //打开失败
                    openLanding(adBean.getLanding());
                }
                break;
            case 3:
                //先打开deeplink，失败了去下载app
                try {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getDeeplink()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_invoke_success_urls(), macroBean);
                }catch (Exception e){
                    // On deeplink failure a non-empty landing URL wins over downloading; only with
                    // an empty landing is the failure reported, a toast shown and the APK fetched
                    // when a download URL exists.
                    if (adBean.getLanding().isEmpty()){
                        //打开失败,去下载,上报打开失败
                        AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_invoke_failed_urls(), macroBean);
                        Toast.makeText(context, "正在下载" + adBean.getApp_name(), Toast.LENGTH_SHORT).show();
                        if (adBean.getApp_download_url() != null){
                            //地址不为空
                            downloadApk(adBean.getApp_download_url());
                        }
                    }else{
                        openLanding(adBean.getLanding());
                    }

                }
                break;
            case 6:
                //拨号
                Intent intentDial = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only prefills the dialer with tel: plus the ad's phone; it does not
                // place the call.
                Uri data = Uri.parse("tel:" + adBean.getPhone());
                intentDial.setData(data);
                context.startActivity(intentDial);

                break;
            case 7:
                //小程序
                MiniProgramLauncher.getInstance().launch(context, adBean.getMp_id(), adBean.getMp_path());
                break;
            case 8:
                //打开App
                if (!adBean.getDeeplink().isEmpty()) {
                    try {
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adBean.getDeeplink()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_invoke_success_urls(), macroBean);
                    }catch (Exception e){
                        //deeplink打开失败,上报打开失败,有下载地址则去下载,否则打开落地页
                        AdMonitor.INSTANCE.report(adBean.getMonitor().getApp_invoke_failed_urls(), macroBean);
                        // Unlike type 3, the failure is reported on every deeplink failure, and
                        // download is preferred over the landing page when its URL is non-empty.
                        if (!TextUtils.isEmpty(adBean.getApp_download_url())){
                            //地址不为空
                            downloadApk(adBean.getApp_download_url());
                        } else {
                            openLanding(adBean.getLanding());
                        }
                    }
                }
                break;
        }
    }


    /**
     * Set by the first progress update whose downloaded count equals the total, so the completion
     * report and install run at most once per view.
     */
    public boolean apkDownloaded = false;
    /**
     * Computed when the view is built from the app's external files directory; install looks for
     * the downloaded file by name inside this apk subfolder.
     */
    public String apkDir = Utils.getApp().getExternalFilesDir(null).getAbsolutePath() + "/apk";

    /**
     * 下载apk
     */
    public final void downloadApk(String url){
        if(adBean == null){
            return;
        }
        // Progress updates are the only path to install; onComplete and onError add no work here.
        FileDownloader.getInstance().download(url, new DownloadCallback() {

            @Override
            public void onProgress(DownloadProgress progress) {
                super.onProgress(progress);
                // Completion is detected from progress, for example 5242880 of 5242880 bytes,
                // rather than from onComplete.
                if (progress.getDownloaded() == progress.getTotal() && !apkDownloaded) {
                    //下载完成--开始安装
                    apkDownloaded = true;
                    //下载完成
                    AdMonitor.INSTANCE.report(adBean.getMonitor().getDownload_complete_urls(), macroBean);
                    //下载完成
                    if (ActivityUtils.getTopActivity() != null){
                        // Install runs only while some activity is on top; the path is apkDir plus
                        // the file name the progress reports, and only a successful result sends
                        // install_start_urls.
                        ApkInstaller.install(context, new File(apkDir, progress.getFileName()).getAbsolutePath(), new InstallCallback() {
                            @Override
                            public void onResult(boolean success) {
                                if (success){
                                    AdMonitor.INSTANCE.report(adBean.getMonitor().getInstall_start_urls(), macroBean);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * 打开落地页
     */
    public final void openLanding(String landingUrl){
        // A null URL opens nothing; otherwise the web page receives the URL, the title, the
        // download URL, the ad bean itself and the MacroBean serialised to JSON.
        if (landingUrl != null){
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", landingUrl);
            intent.putExtra("title", adBean.getTitle());
            intent.putExtra("app_download_url", adBean.getApp_download_url());
            intent.putExtra("adxBean", adBean);
            intent.putExtra("macroBean", JsonUtils.toJson(macroBean));
            context.startActivity(intent);
        }
    }



    public final void bindAd(AdxBean adxBean) {
        if (adxBean == null) {
            return;
        }


        // Binding counts as the impression and is reported with the sizes and price that initViews
        // has already placed in macroBean.
        AdMonitor.INSTANCE.report(adxBean.getMonitor().getImpress_urls(), macroBean);

        // Types without a case below, such as 8, leave the caption unset, so its onDraw draws no
        // text.
        ProgressBarContentView adHandle = findViewById(R.id.tv_handle);


        switch (adxBean.getAction_type()) {
            case 1:
                //访问网页
                adHandle.setProgressText("点击查看");
                break;
            case 2:
                //打开App
                adHandle.setProgressText("点击查看");
                break;
            case 3:
                adHandle.setProgressText("立即下载");
                //先打开deeplink，失败了去下载app
                break;
            case 6:
                adHandle.setProgressText("拨打电话");
                break;
            case 7:
                adHandle.setProgressText("点击查看");
                break;

        }



        ImageView adImage = findViewById(R.id.iv_ad_ima);
        // The ad image comes from img.url and the logo from logo; Glide loads both asynchronously
        // with default options.
        Glide.with(context).load(adxBean.getImg().getUrl()).apply(new RequestOptions()).into(adImage);

        ImageView logoImage = findViewById(R.id.iv_ad_logo);
        Glide.with(context).load(adxBean.getLogo()).apply(new RequestOptions()).into(logoImage);

    }



}
