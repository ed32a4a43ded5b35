/*
 * Shows a web page in a BrowserView under a title bar, opened through launch, which routes here
 * with the title and url extras that fill the two autowired fields. initView and initData set up
 * the screen: the title is cleaned, PageClient and ChromeClient are installed, the first load of
 * url is posted and the activity-result launcher is registered. PageClient drives the progress
 * bar, the error screen and link handling, while ChromeClient supplies the title, the load
 * progress and file uploads. A page upload goes through onShowFileChooser, then openFileChooser,
 * which stores fileCallback and imageUri for handleFileResult to answer once the chooser returns.
 */
package com.mp.common.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.net.net.exception.ApiException;
import com.mb.widget.view.StatusAction;
import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.web.BrowserView;
import com.mp.common.R;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.databinding.ActWebviewBinding;

import java.io.File;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.KeyboardObserver;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.Router;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Route(path = "/common/WebViewActivity")
public class WebViewActivity extends BaseActivity<ActWebviewBinding, BaseView, BasePresenter> implements StatusAction {


    public static void launch(String title, String url) {
        Router.getInstance().build("/common/WebViewActivity")
                .withString("title", title)
                .withString("url", url)
                .navigation();
    }

    @Autowired
    public String title;
    @Autowired
    public String url;


    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_webview;
    }

    @Override
    public void initEvent() {
        // Sets bottomLayout's height to the keyboard height while the keyboard is shown and back
        // to 0 when it hides, so the page above it shrinks instead of being covered.
        KeyboardObserver.attach(this).setListener(new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden() {
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = 0;
                binding.bottomLayout.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {
                ViewGroup.LayoutParams layoutParams = binding.bottomLayout.getLayoutParams();
                layoutParams.height = keyboardHeight;
                binding.bottomLayout.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public void initParams() {
    }

    @Override
    public void onFailure(ApiException e) {
        super.onFailure(e);
    }

    @Override
    public void initData() {
        // Any title containing this phrase, not only an exact match, is replaced by the shorter
        // fixed label.
        if(title != null && title.contains("查看教学视频")){
            title = "教学视频";
        }
        //过滤空格 回车 换行 制表符
        if (!TextUtils.isEmpty(title)) {
            // The pattern removes every whitespace character, including those between words, so
            // "My Page\n" becomes "MyPage".
            title = title.replaceAll("\\s*|\t|\r|\n", "");
        }
        binding.titleText.setText(title);
        binding.browserView.setBrowserViewClient(new PageClient());
        binding.browserView.setBrowserChromeClient(new ChromeClient(binding.browserView));
        // The first load is deferred by 2 ms instead of run inline, after both clients have been
        // installed.
        postDelayed(this::loadInitialUrl, 2L);

        // filePickerLauncher stays null until this line runs, and openFileChooser launches the
        // chooser through it.
        filePickerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::onActivityResultReceived);
    }

    @Override
    public StatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void initView() {
        binding.browserView.setLifecycleOwner(this);
        // The pull gesture is off, but the listener still reloads if a refresh starts;
        // onPageFinished calls finishRefresh to end one.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadWebView();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and closes the activity only when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.browserView.canGoBack()) {
            binding.browserView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //拍照Uri
    public Uri imageUri;
    //和网页JS相互传递图片上传结果的回调
    public ValueCallback<Uri[]> fileCallback;
    public ActivityResultLauncher<Intent> filePickerLauncher;

    /**
     * Answers the pending page upload. With RESULT_OK, a data URI means a gallery pick, data
     * without a URI means cancel, and no data at all is taken as the camera case, answered with
     * imageUri. Any other result code answers null, which the page treats as cancel.
     */
    public void handleFileResult(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            // The media scan runs for every successful result, and it always broadcasts imageUri.
            scanMediaFile();
            if (data != null) {
                Uri uri = data.getData();
                //从相册里面取图片
                if (uri != null) {
                    Uri[] results = new Uri[]{uri};
                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(results);
                    }
                } else if (fileCallback != null) { // 取消图片上传操作
                    fileCallback.onReceiveValue(null);
                }
            } else if (fileCallback != null) {
                //自己命名的拍照图片
                fileCallback.onReceiveValue(new Uri[]{imageUri});
            }
        } else if (fileCallback != null) { // 取消图片上传操作
            fileCallback.onReceiveValue(null);
        }
        // Clearing the callback means each chooser opening is answered at most once; a later
        // result finds it null and answers nothing.
        fileCallback = null;
    }

    private void onActivityResultReceived(ActivityResult activityResult) {
        handleFileResult(activityResult.getResultCode(), activityResult.getData());
    }

    /**
     * The camera's output file is named before the chooser opens, so imageUri already holds the
     * path that handleFileResult returns when no data comes back.
     */
    public final void openFileChooser(ValueCallback<Uri[]> callback) {
        fileCallback = callback;
        //暂时放在这个缓存目录里，卸载时不保留文件
        String path = getExternalCacheDir() + File.separator;
        //自命名照片文件名
        String name = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        //照片路径
        imageUri = Uri.fromFile(new File(path + name));
        //相机拍照
        Intent imageCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        //相册选取
        Intent imageSelectIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        //选择方式
        Intent imageChooserIntent = Intent.createChooser(imageSelectIntent, "选择上传方式");
        // The gallery picker is the chooser's main target, and the camera intent is offered beside
        // it as an extra initial choice.
        imageChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{imageCaptureIntent});
        filePickerLauncher.launch(imageChooserIntent);
    }

    /**
     * Asks the system to scan the file at imageUri so that a new photo shows up in the gallery.
     */
    public final void scanMediaFile() {
        //通知系统图库更新
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(imageUri);
        sendBroadcast(scanIntent);
    }

    public class PageClient extends BrowserView.BrowserViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            binding.progressBar.setVisibility(View.GONE);
            binding.refreshLayout.finishRefresh();
            showComplete();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true in every case means the WebView never loads a link by itself, and an
            // empty URL does nothing.
            if (!TextUtils.isEmpty(url)) {
                //兼容 url 拦截
                if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                        // The activity closes only after the external app has started; if no app
                        // handles the scheme, the exception skips finish.
                        finish();
                    } catch (ActivityNotFoundException e) {
                        // no app handles the scheme: the page stays open
                    }
                } else {
                    Map<String, String> params = new HashMap<>();
                    // Other links are loaded here with a Referer header set to the URL of the page
                    // the link was followed from.
                    params.put("Referer", view.getUrl());
                    binding.browserView.loadUrl(url, params);
                }
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error screen is posted rather than shown inline, and its retry action calls
            // reloadWebView.
            post(this::showErrorRetry);
        }

        private void showErrorRetry() {
            showError(statusLayout -> retryLoad());
        }

        private void retryLoad() {
            reloadWebView();
        }
    }

    public class ChromeClient extends BrowserView.BrowserChromeClient {

        public ChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (title == null) {
                return;
            }
            // A title passed at launch wins over the page's own title. The page title is shown
            // only when the passed title is null or empty, for example when it was all whitespace
            // and was cleaned to "".
            if (TextUtils.isEmpty(WebViewActivity.this.title)) {
                binding.titleText.setText(title);
            } else {
                binding.titleText.setText(WebViewActivity.this.title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            String[] permissions = PermissionUtils.CAMERA_PERMISSIONS;
            // With the camera permissions already granted the chooser opens at once; otherwise it
            // opens after a grant, and a denial answers the page with null so the upload ends.
            if (PermissionUtils.isGranted(WebViewActivity.this, permissions)) {
                WebViewActivity.this.openFileChooser(filePathCallback);
            } else {
                PermissionUtils.request(WebViewActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        WebViewActivity.this.openFileChooser(filePathCallback);
                    }

                    @Override
                    public void onDenied() {
                        showToast("授权失败");
                        filePathCallback.onReceiveValue(null);
                    }
                }, permissions);
            }
            // True on every path, so the page waits for fileCallback from handleFileResult, or
            // for the null answer given when the permissions are denied.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar is hidden again in onPageFinished, so these values show only during a load.
            binding.progressBar.setProgress(newProgress);
        }
    }

    /**
     * Shared by the refresh listener and the error retry, and it reloads whatever page is current
     * rather than url.
     */
    public final void reloadWebView() {
        binding.browserView.reload();
    }

    /**
     * Loads the launch url once, without the Referer header that shouldOverrideUrlLoading adds to
     * later links.
     */
    private void loadInitialUrl() {
        binding.browserView.loadUrl(url);
    }

}
