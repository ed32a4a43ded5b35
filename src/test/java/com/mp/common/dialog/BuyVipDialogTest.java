/*
 * Tests the VIP purchase dialogs for GPT 3.5, GPT 4.0 and voice, each shown over the launcher
 * through an XPopup builder against the stub server. The dialogs load their plans from the server,
 * preselect the default plan and show its price on the pay button, and paying needs the agreement
 * box ticked and WeChat installed. A successful order is read back from the server's recorded
 * request fields and order table, and from the payment screen intent started for a result. The
 * last test checks the countdown messages on each dialog's handler while it is open and after it
 * closes.
 */
package com.mp.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.mp.common.R;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BuyVipDialogTest extends ServerTest {

    /**
     * Registers a package under WeChat's package name with the shadow package manager, so the
     * dialogs find a payment client.
     */
    private LauncherActivity withWechat() throws Exception {
        LauncherActivity activity = startApp();
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wx);
        return activity;
    }

    /**
     * Rows are bound after the plans arrive, so the view holder is awaited before its row is
     * clicked.
     */
    private static void clickRow(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void plansCountdownAgreementAndOrder35() throws Exception {
        LauncherActivity activity = withWechat();
        BuyVip35Dialog dialog = new BuyVip35Dialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // The dialog asks the server for its plans; three are expected.
        waitUntil(() -> dialog.priceConfigs.size() == 3);
        // the server's default plan is preselected
        assertEquals("月卡会员", dialog.selectedPrice.getName());
        assertEquals("确定协议并支付  ￥39.9", dialog.payButton.getText().toString());
        // The countdown text is hours, then minutes and seconds with two digits each.
        assertTrue(dialog.timeText.getText().toString().matches("限时特惠 \\d+ : \\d\\d : \\d\\d"));

        // Choosing the first plan updates the pay button to that plan's price.
        clickRow(dialog.priceList, 0);
        assertEquals("确定协议并支付  ￥19.9", dialog.payButton.getText().toString());

        // paying with the box unticked asks for the agreement first; agreeing goes on to the order
        dialog.payButton.performClick();
        // Confirming in the agreement dialog must tick the box and carry on to the order with no
        // second tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(dialog.agreeCheck.isChecked());

        // The order is complete once the payment screen has been started for a result.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Map<String, String> order = server.lastFields.get("/api/v2/buy_vip");
        assertEquals("1", order.get("vipLevel"));
        assertEquals("1", order.get("payType"));
        assertEquals("3.5", order.get("gptVersion"));
        StubServer.Order created = server.orders.get(dialog.orderNo);
        // The order exists on the server but is still unpaid until the payment screen reports
        // back.
        assertFalse(created.paid);
        Intent pay = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(dialog.orderNo, pay.getStringExtra("order_id"));
        // The payment screen is given the order number and the server's payment page for it, and
        // the GPT 3.5 dialog passes type 1.
        assertEquals(server.url() + "/pay/" + dialog.orderNo, pay.getStringExtra("url"));
        assertEquals(1, pay.getIntExtra("gpt_type", 0));
    }

    @Test
    public void packs40NeedAPaymentClientBeforeOrdering() throws Exception {
        LauncherActivity activity = startApp();
        BuyVip40Dialog dialog = new BuyVip40Dialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // The 4.0 dialog loads two packages and preselects the monthly one.
        waitUntil(() -> dialog.packageList.size() == 2);
        assertEquals("GPT-4.0 月卡", dialog.selectedPackage.getName());
        waitUntil(() -> dialog.priceList.findViewHolderForAdapterPosition(0) != null);
        // The first package's row shows its hot label.
        assertEquals(View.VISIBLE, dialog.priceList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.id_hot_txt).getVisibility());

        int orders = server.orders.size();
        dialog.agreeCheck.setChecked(true);
        dialog.payButton.performClick();
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without WeChat the dialog stops at the toast, so the server receives no new order.
        assertEquals(orders, server.orders.size());

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wx);
        dialog.payButton.performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // Once WeChat is present the same tap places a 4.0 order, and the payment screen gets type
        // 2.
        assertEquals("4.0", server.lastFields.get("/api/v2/buy_vip").get("gptVersion"));
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().intent.getIntExtra("gpt_type", 0));
    }

    @Test
    public void voiceActivateNowShowsVoicePlans() throws Exception {
        LauncherActivity activity = withWechat();
        BuyVipVoiceDialog dialog = new BuyVipVoiceDialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // The voice dialog first shows its animation; its plans only appear after "activate now".
        assertEquals(View.VISIBLE, dialog.animationLayout.getVisibility());
        dialog.activateNowButton.performClick();
        assertEquals(View.VISIBLE, dialog.buyViewLayout.getVisibility());
        // Waits both for the two voice plans and for the monthly one to be preselected before
        // checking the button price.
        waitUntil(() -> dialog.priceConfigs.size() == 2 && "语音月卡".equals(dialog.selectedPrice.getName()));
        assertEquals("确定协议并支付  ￥29.9", dialog.buyButton.getText().toString());
    }

    @Test
    public void payTappedBeforeThePricesArriveIsIgnoredAndClosingStopsTheCountdown() throws Exception {
        LauncherActivity activity = withWechat();
        BuyVip35Dialog dialog = new BuyVip35Dialog(activity);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // no cached prices, and the price request has not answered yet
        dialog.agreeCheck.setChecked(true);
        dialog.payButton.performClick();
        // Pay is tapped before any price has arrived, so it does nothing, while countdown message
        // 1 stays queued.
        assertTrue(dialog.handler.hasMessages(1));
        dialog.dismiss();
        // Dismissing the dialog has to remove the queued countdown message.
        assertFalse(dialog.handler.hasMessages(1));

        BuyVipVoiceDialog voice = new BuyVipVoiceDialog(activity);
        new XPopup.Builder(activity).asCustom(voice).show();
        voice.activateNowButton.performClick();
        voice.agreeCheckBox.setChecked(true);
        voice.buyButton.performClick();
        assertTrue(voice.handler.hasMessages(1));
        voice.dismiss();
        // The voice dialog follows the same rule once its purchase view is open.
        assertFalse(voice.handler.hasMessages(1));
    }
}
