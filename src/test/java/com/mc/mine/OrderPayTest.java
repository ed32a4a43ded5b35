/*
 * Tests of the membership purchase path: the purchase dialog on the my page creates an order and
 * starts PayWebViewActivity for a result, and the tests then play the payment page by hand.
 * payPage feeds the page an external redirect and optionally a pause and resume, which makes the
 * page query the order on the server and finish with a result that MyActivity receives.
 * Payments.payOrder marks orders paid on the server so that the paid and unpaid branches can both
 * be reached. The same server orders fill the two paged tabs of MyOrderActivity, and the QR code
 * page is checked by decoding its bitmap and capturing the image it saves through the content
 * resolver.
 */
package com.mc.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.ui.act.my.MyActivity;
import com.mc.mine.ui.act.order.MyOrderActivity;
import com.mc.mine.ui.act.pay.PayWebViewActivity;
import com.mc.mine.ui.act.pay.QRCodePayActivity;
import com.mc.mine.ui.frag.order.buy.PaymentFragment;
import com.mc.mine.ui.frag.order.vip.OrderFragment;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.net.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Payments;
import unnamed.AppUtil;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test runs on Robolectric with the server and page helpers inherited from MinePages.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest extends MinePages {

    /** Buys a membership in the my page's purchase dialog; returns the request that opens the payment page. */
    private ShadowActivity.IntentForResult buyInDialog(MyActivity my) throws Exception {
        installApp("com.tencent.mm");
        my.binding.vipBuyButton.performClick();
        BuyVip35Dialog dialog = (BuyVip35Dialog) my.buyVip35Popup;
        // The dialog's selected price is filled asynchronously, so the test waits for it before
        // ticking the agreement box and paying.
        waitUntil(() -> dialog.selectedPrice != null);
        dialog.agreeCheck.setChecked(true);
        dialog.payButton.performClick();
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // Started-for-result activities are polled until one with request code 100001 appears, and
        // any others taken from the queue on the way are skipped; the one-element array lets the
        // lambda hand the found request back to the method.
        waitUntil(() -> (pay[0] = shadowOf(my).getNextStartedActivityForResult()) != null && pay[0].requestCode == 100001);
        assertEquals(PayWebViewActivity.class.getName(), pay[0].intent.getComponent().getClassName());
        return pay[0];
    }

    /** The page redirects to the pay app; with {@code back} the user then returns to it. */
    private static PayWebViewActivity payPage(ActivityController<PayWebViewActivity> page, String redirect, boolean back) {
        // Robolectric only records started activities, so the caller builds the payment activity
        // itself from the request's intent and passes the controller in.
        PayWebViewActivity pay = page.get();
        // 10 ms of looper time lets the page issue its first load before the redirect arrives.
        idleFor(10);
        WebView web = pay.binding.browserView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Calling the WebViewClient directly acts as if the loaded pay page had navigated to the
        // app link.
        client.shouldOverrideUrlLoading(web, redirect);
        // Pausing and resuming mimics the user coming back from the pay app, which the tests show
        // is what starts the order lookup.
        if (back) page.pause().resume();
        return pay;
    }

    /** The payment page loads the pay url; back from Alipay it looks the order up: unpaid is reported and the dialog closes. */
    @Test
    public void unpaidOrderIsReportedNotPaid() throws Exception {
        MyActivity my = openMyPage();
        ShadowActivity.IntentForResult request = buyInDialog(my);
        ActivityController<PayWebViewActivity> page = Robolectric.buildActivity(PayWebViewActivity.class, request.intent).setup();
        idleFor(10);
        String orderNo = request.intent.getStringExtra("order_id");
        // The page loads the server's /pay/ url for the order number passed in the "order_id"
        // extra, and sends the server url as the Referer header.
        assertEquals(server.url() + "/pay/" + orderNo, shadowOf(page.get().binding.browserView).getLastLoadedUrl());
        assertEquals(server.url(), shadowOf(page.get().binding.browserView).getLastAdditionalHttpHeaders().get("Referer"));

        PayWebViewActivity pay = payPage(page, "alipays://platformapi/startApp?appId=20000067", true);
        // The redirect is handed to another activity unchanged as the intent's data string.
        assertEquals("alipays://platformapi/startApp?appId=20000067", shadowOf(pay).getNextStartedActivity().getDataString());
        waitUntil(pay::isFinishing);
        assertEquals("查询订单失败:订单未支付", toast());
        // An unpaid order finishes the page with result code 100002 and the failure message in the
        // "msg" extra, and the server order stays unpaid.
        assertEquals(100002, shadowOf(pay).getResultCode());
        assertEquals("订单查询失败", shadowOf(pay).getResultIntent().getStringExtra("msg"));
        assertFalse(server.orders.get(orderNo).paid);

        // Delivering that result to MyActivity closes the purchase popup without making the user
        // VIP.
        shadowOf(my).receiveResult(request.intent, 100002, shadowOf(pay).getResultIntent());
        assertFalse(my.buyVip35Popup.isShow());
        assertFalse(UserSession.getInstance().isVip());
    }

    /** An order paid at the provider (set by the test) is reported paid and the user reloaded as VIP. */
    @Test
    public void paidOrderIsReportedPaid() throws Exception {
        ShadowActivity.IntentForResult request = buyInDialog(openMyPage());
        // The order is paid on the server before the page is resumed, so the lookup after the
        // redirect finds it paid.
        Payments.payOrder(server, request.intent.getStringExtra("order_id"));
        PayWebViewActivity pay = payPage(Robolectric.buildActivity(PayWebViewActivity.class, request.intent).setup(), "alipayqr://platformapi/startapp", true);
        waitUntil(pay::isFinishing);
        assertEquals("支付成功", shadowOf(pay).getResultIntent().getStringExtra("msg"));
        assertTrue(UserSession.getInstance().isVip());
    }

    /** weixin:// with no WeChat to take it orders again for the browser (pcPay 2) and hands the pay url over. */
    @Test
    public void weixinWithoutWechatOpensBrowser() throws Exception {
        ShadowActivity.IntentForResult request = buyInDialog(openMyPage());
        PayWebViewActivity pay = payPage(Robolectric.buildActivity(PayWebViewActivity.class, request.intent).setup(), "weixin://wap/pay?prepayid=1", false);
        waitUntil(pay::isFinishing);
        // The repeated order is sent with pcPay "2", and the browser receives the server's /pay/
        // url for an order number starting with "SO".
        assertEquals("2", server.lastFields.get("/api/v2/buy_vip").get("pcPay"));
        Intent browser = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(server.url() + "/pay/SO"));
    }

    /**
     * Returns the first attached fragment of the given type and fails the test with an
     * AssertionError when none is attached.
     */
    private static <T> T fragment(MyOrderActivity page, Class<T> type) {
        for (Object fragment : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /** Both tabs page 10 at a time with load more and refresh; an account with no orders sees the empty view. */
    @Test
    public void myOrdersTwoTabsPaged() throws Exception {
        MyActivity my = openMyPage();
        my.binding.orderItem.performClick();
        MyOrderActivity empty = next(MyOrderActivity.class).get();
        PaymentFragment none = fragment(empty, PaymentFragment.class);
        waitUntil(() -> none.adapter.getStateView() != null);
        // For an account with no orders the adapter holds only its state view, so the item count
        // is 1.
        assertEquals(1, none.adapter.getItemCount());
        empty.finish();

        loginByPhone("13200132000");
        buyInDialog(my);
        // The counter starts at 1 for the order buyInDialog already created; eleven more buyVip
        // calls bring it to 12, which the wait below checks.
        AtomicInteger made = new AtomicInteger(1);
        for (int i = 0; i < 11; i++) {
            new UserManager().buyVip(i < 10 ? 3.5 : 4.0, 0, 2, i < 10 ? 2 : 6, 0, my, new ICallback<BuyVipBena>() {
                public void onSuccess(BuyVipBena data) {
                    made.incrementAndGet();
                }

                public void onFailure(ApiException e) {
                }
            });
        }
        waitUntil(() -> made.get() == 12);
        // Every order on the server is paid so that both tabs list them.
        server.orders.keySet().forEach(orderNo -> Payments.payOrder(server, orderNo));

        my.binding.orderItem.performClick();
        MyOrderActivity orders = next(MyOrderActivity.class).get();
        assertEquals("购买记录", orders.binding.tabLayout.getTabAt(0).getText());
        assertEquals("会员记录", orders.binding.tabLayout.getTabAt(1).getText());
        PaymentFragment payments = fragment(orders, PaymentFragment.class);
        OrderFragment vip = fragment(orders, OrderFragment.class);
        // Each tab's first page holds 10 entries, matching the pageSize of 10 asserted at the end.
        waitUntil(() -> payments.orders.size() == 10 && vip.orders.size() == 10);
        // a load-more that fails is asked again by the next one
        server.lockedDevices.add(AppUtil.getUserAndroidId());
        int toasts = ShadowToast.shownToastCount();
        payments.onLoadMore(payments.binding.refreshLayout);
        vip.onLoadMore(vip.binding.refreshLayout);
        waitUntil(() -> ShadowToast.shownToastCount() == toasts + 2);
        server.lockedDevices.clear();
        // After the failure the next load-more asks for the same second page again: payments grows
        // from 10 to 12 and the membership tab from 10 to 11.
        payments.onLoadMore(payments.binding.refreshLayout);
        vip.onLoadMore(vip.binding.refreshLayout);
        waitUntil(() -> payments.orders.size() == 12 && vip.orders.size() == 11);
        // A refresh goes back to the first page, so the payments list shrinks to 10 again.
        payments.onRefresh(payments.binding.refreshLayout);
        waitUntil(() -> payments.orders.size() == 10);
        assertEquals("10", server.lastFields.get("/api/v1/get_order_list").get("pageSize"));
    }

    /** The QR page orders with pcPay 1, draws the pay url as a QR code and saves it to the album. */
    @Test
    public void qrCodePayment() throws Exception {
        openMyPage();
        // Storage permissions are granted up front so that the save button can write to the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page is opened by its route with payType 2, vipLevel 3 and version 3.5, and it
        // orders with pcPay "1".
        ARouter.getInstance().build("/mine/QRCodePayActivity").withInt("payType", 2).withInt("vipLevel", 3)
                .withDouble("version", 3.5).navigation();
        QRCodePayActivity qr = next(QRCodePayActivity.class).get();
        waitUntil(() -> qr.qrBitmap != null);
        assertEquals("1", server.lastFields.get("/api/v2/buy_vip").get("pcPay"));
        Bitmap bitmap = qr.qrBitmap;
        // The bitmap's pixels are read into one int array row by row so that ZXing can decode them
        // as a luminance source.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The first order number in the server's map is taken, and the decoded QR text must be the
        // /pay/ url for it.
        String orderNo = server.orders.keySet().iterator().next();
        assertEquals(server.url() + "/pay/" + orderNo, decoded);

        // Android 10 and later: the image is written into a pending media entry, which is then published
        shadowOf(qr.getContentResolver()).setNextDatabaseIdForInserts(0);
        // The entry uri uses the same mounted-storage check to pick the external or internal
        // images table, then appends id 1.
        Uri entry = Uri.parse((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI) + "/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Bytes written to that entry are captured in the stream, so a non-empty stream proves the
        // image was written.
        shadowOf(qr.getContentResolver()).registerOutputStream(entry, png);
        qr.binding.saveButton.performClick();
        waitUntil(() -> "已保存到相册".equals(toast()));
        assertTrue(png.size() > 0);
        // Among the recorded updates there must be one on the entry that sets IS_PENDING to 0,
        // which publishes the image.
        assertTrue(shadowOf(qr.getContentResolver()).getUpdateStatements().stream().anyMatch(update -> entry.equals(update.getUri())
                && Integer.valueOf(0).equals(update.getContentValues().getAsInteger(MediaStore.Images.Media.IS_PENDING))));
    }
}
