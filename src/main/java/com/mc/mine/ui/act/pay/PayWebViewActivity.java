/*
 * Runs a payment page in an embedded browser and then checks whether the order was paid. After
 * ARouter fills the launch fields, initData wires the custom web clients and schedules loadPayUrl
 * with the caller's extra headers. PayWebViewClient intercepts every navigation, hands WeChat and
 * Alipay schemes to external apps, reloads other URLs itself, and sets paying. When the user comes
 * back, onResume calls queryPayResult, which looks the order up by orderId once paying is set and
 * finishes with result code 100002 and a "msg" extra. purchaseVip is the fallback when no app
 * handles a WeChat link.
 */
package com.mc.mine.ui.act.pay;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mb.widget.view.StatusAction;
import com.mb.widget.view.StatusLayout;
import com.mb.widget.view.web.BrowserView;
import com.mc.mine.R;
import com.mc.mine.databinding.ActPayWebviewBinding;
import com.mc.mine.net.MineManager;
import com.mp.common.base.BaseActivity;
import com.mp.common.base.BasePresenter;
import com.mp.common.base.BaseView;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.bean.User;
import com.mp.common.net.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.ErrorLogger;
import unnamed.JsonUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.UserSession;

@Route(path = "/mine/PayWebViewActivity")
public class PayWebViewActivity
		extends BaseActivity<ActPayWebviewBinding, BaseView, BasePresenter>
		implements StatusAction {

	/**
	 * Set by shouldOverrideUrlLoading on the first non-empty intercepted URL and not cleared
	 * anywhere in this class; until it is set, onResume queries nothing.
	 */
	public boolean paying = false;

	@Autowired public String title;
	@Autowired public String url;
	@Autowired public int payType;
	@Autowired public double version;
	@Autowired public int appPay;
	@Autowired public int vipLevel;
	@Autowired public String orderId;
	@Autowired public int gptType;
	/**
	 * Sent only with the first load; later in-page loads build their own header map with a
	 * Referer.
	 */
	@Autowired public Map<String,String> extraHeaders;

	@Override
	public int bindLayout() {
		return R.layout.act_pay_webview;
	}

	@Override
	public BasePresenter createPresenter() {
		return new BasePresenter();
	}

	@Override
	public void initParams() {

	}

	/**
	 * Creates a VIP purchase from the launch fields. On success, the returned pay URL is opened
	 * through an external VIEW intent posted via post, and this screen finishes. A failure only
	 * shows the server's error message.
	 */
	public void purchaseVip() {
		new UserManager()
				.buyVip(
						version,
						appPay,
						payType,
						vipLevel,
						2,
						this,
						new ICallback<BuyVipBena>() {

							private void openPayUrl(final BuyVipBena data) {
								Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.getPayUrl()));
								startActivity(intent);
								PayWebViewActivity.this.finish();
							}

							@Override
							public void onSuccess(final BuyVipBena data) {
								LogUtils.dTag("LOGTAG:::", "QRCodePayActivity.onSuccess: " + JsonUtils.toJson(data));
								post(() -> openPayUrl(data));
							}

							@Override
							public void onFailure(final ApiException exception) {
								ErrorLogger.show("购买错误:" + exception.getErrorMsg());
							}
						});
	}

	@Override
	public StatusLayout getStatusLayout() {
		return binding.statusLayout;
	}

	@Override
	public void initData() {
		binding.titleText.setText(title);
		binding.browserView.setBrowserViewClient(new PayWebViewClient());
		binding.browserView.setBrowserChromeClient(new PayWebChromeClient(binding.browserView));
		// The page loads after the delay passed to postDelayed while the browser view is hidden;
		// the progress bar and status layout carry the visible state.
		postDelayed(this::loadPayUrl, 2);
		binding.browserView.setVisibility(View.GONE);
	}

	@Override
	public void initView() {
		binding.browserView.setLifecycleOwner(this);
		binding.refreshLayout.setOnRefreshListener(
				new OnRefreshListener() {

					@Override
					public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
						onPageRefreshed();
					}
				});
	}

	public final void onPageRefreshed() {
	}

	@Override
	public void initEvent() {

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back steps through the browser's history first and leaves the activity only when there
		// is no history left.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& binding.browserView.canGoBack()) {
			binding.browserView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	@Override
	public void onDestroy() {
		// The browser is released before the base class teardown runs.
		binding.browserView.release();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// This also runs on the first resume, but paying is still false then, so nothing is
		// queried until a payment link has been intercepted.
		queryPayResult();
	}

	public final void queryPayResult() {
		// 支付结果查询; paying 判断是否查询
		if (paying) {
			Intent intent = new Intent();
			MineManager manager = new MineManager();
			// gptType 2 queries a point order and 1 a regular order; any other value makes no
			// query, and the activity stays open.
			if (gptType==2) {
				manager.findPointOrder(
						orderId,
						this,
						new ICallback<FindOrderBean>() {

							@Override
							public void onSuccess(final FindOrderBean data) {
								showToast("支付成功");
								// Whether the user refresh succeeds or fails, the caller gets the
								// same success result; fetchMe only refreshes the user before
								// finishing.
								UserSession.getInstance().fetchMe(
										PayWebViewActivity.this,
										new ICallback<User>() {

											@Override
											public void onSuccess(final User data) {
												intent.putExtra("msg", "支付成功");
												setResult(100002, intent);
												finish();
											}

											@Override
											public void onFailure(final ApiException e) {
												// The order is paid; only the user refresh failed.
												intent.putExtra("msg", "支付成功");
												setResult(100002, intent);
												finish();
											}
										});
							}

							@Override
							public void onFailure(final ApiException e) {
								showToast("查询订单失败:" + e.getErrorMsg());
								// A failed lookup still returns 100002, so callers can tell the
								// outcomes apart only by the "msg" extra.
								intent.putExtra("msg", "订单查询失败");
								setResult(100002, intent);
								finish();
							}
						});

			}else if (gptType == 1){
				// Same flow as the point-order branch, but through findOrder.
				manager.findOrder(
						orderId,
						this,
						new ICallback<FindOrderBean>() {

							@Override
							public void onSuccess(final FindOrderBean data) {
								showToast("支付成功");
								UserSession.getInstance().fetchMe(
										PayWebViewActivity.this,
										new ICallback<User>() {

											@Override
											public void onSuccess(final User data) {
												intent.putExtra("msg", "支付成功");
												setResult(100002, intent);
												finish();
											}

											@Override
											public void onFailure(final ApiException e) {
												// The order is paid; only the user refresh failed.
												intent.putExtra("msg", "支付成功");
												setResult(100002, intent);
												finish();
											}
										});
							}

							@Override
							public void onFailure(final ApiException e) {
								showToast("查询订单失败:" + e.getErrorMsg());
								intent.putExtra("msg", "订单查询失败");
								setResult(100002, intent);
								finish();
							}
						});
			}
		}
	}

	private void loadPayUrl() {
		binding.browserView.loadUrl(url, extraHeaders);
	}

	public class PayWebViewClient
			extends BrowserView.BrowserViewClient {

		@Override
		public void onPageFinished(final WebView view, final String url) {
			// Hides progress, ends any pull-to-refresh, and switches the status layout to its
			// content state.
			binding.progressBar.setVisibility(View.GONE);
			binding.refreshLayout.finishRefresh();
			showComplete();
		}

		@Override
		public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
			// Because this method always returns true, the WebView never loads a URL on its own;
			// every navigation goes through one of these branches, and an empty URL is dropped.
			if (!TextUtils.isEmpty(url)) {
				if (url.startsWith("weixin://")) {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(url));
					// If no installed app handles the WeChat scheme, purchaseVip creates the
					// purchase again and opens the server's pay URL externally.
					if (intent.resolveActivity(getPackageManager()) != null) {
						startActivity(intent);
					} else {
						purchaseVip();
					}
				} else if (url.startsWith("alipays://")
						|| url.startsWith("alipayqr://")
						|| url.startsWith("intent://platformapi/startapp")) {
					String alipayUrl = url;
					if (alipayUrl.startsWith("intent://platformapi/startapp")) {
						alipayUrl = alipayUrl.replaceFirst("intent://platformapi/startapp", "alipays://platformapi/startApp");
					}

					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(alipayUrl));
					startActivity(intent);


				} else {
					// Other links reload in the same browser, with the current page URL sent as
					// the Referer header.
					Map<String, String> extraHeaders = new HashMap<>();
					extraHeaders.put("Referer", view.getUrl());
					binding.browserView.loadUrl(url, extraHeaders);
				}
				// Every non-empty URL, ordinary page links included, sets paying, so the next
				// resume queries the order.
				paying = true;
			}
			return true;
		}

		@Override
		public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
			binding.progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
		}
	}

	public class PayWebChromeClient extends BrowserView.BrowserChromeClient {

		public PayWebChromeClient(final BrowserView browserView) {
			super(browserView);
		}

		@Override
		public void onProgressChanged(final WebView view, final int newProgress) {
			// Drives the progress bar that onPageStarted shows and onPageFinished hides.
			binding.progressBar.setProgress(newProgress);
		}

		@Override
		public void onReceivedTitle(final WebView view, final String title) {
		}

		@Override
		public boolean onShowFileChooser(
				final WebView webView,
				final ValueCallback<Uri[]> filePathCallback,
				final WebChromeClient.FileChooserParams fileChooserParams) {
			return true;
		}
	}
}
