/*
 * Tests the help screens reached from the my page: the self-help hub with refund and invoicing,
 * customer service with its FAQ and contact page, and suggestions. Screens that lead to a web page
 * are checked through the started intent's title and url extras. The refund request is checked in
 * the server's tracker uploads after StatManager is made to upload.
 */
package com.mc.mine;

import android.content.Intent;
import android.view.View;

import com.mc.mine.ui.act.RefundActivity;
import com.mc.mine.ui.act.SelfHelpActivity;
import com.mc.mine.ui.act.customer.CustomerActivity;
import com.mc.mine.ui.act.suggest.SuggestActivity;
import com.mp.common.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StatManager;
import unnamed.UserSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpTest extends MinePages {

    /** The hub shows the bars the service list enables; a refund request is recorded as a tracked event. */
    @Test
    public void selfHelpAndRefund() throws Exception {
        openMyPage().binding.selfHelpItem.performClick();
        SelfHelpActivity help = next(SelfHelpActivity.class).get();
        // Both bars are visible because the service list that ConfigBiz loaded at start enables
        // them; openMyPage waits for that list.
        assertEquals(View.VISIBLE, help.binding.refundBar.getVisibility());
        assertEquals(View.VISIBLE, help.binding.invoicingBar.getVisibility());
        help.binding.refundBar.performClick();
        RefundActivity refund = next(RefundActivity.class).get();
        refund.binding.merchantNumberInput.setText("M123");
        // Submit needs both the merchant number and the transaction number; one alone leaves it
        // disabled.
        assertFalse(refund.binding.submitButton.isEnabled());
        refund.binding.transactionNumberInput.setText("T456");
        assertTrue(refund.binding.submitButton.isEnabled());
        refund.binding.submitButton.performClick();
        // The upload is forced here rather than waiting up to the tracker's interval, and the
        // event text joins both numbers.
        StatManager.getInstance().upload();
        waitUntil(() -> server.trackerUploads.toString().contains("商户号-M123-交易单号-T456"));
    }

    /** The invoicing bar opens its page in the in-app browser. */
    @Test
    public void invoicingOpensItsPage() throws Exception {
        openMyPage().binding.selfHelpItem.performClick();
        next(SelfHelpActivity.class).get().binding.invoicingBar.performClick();
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("开具发票", web.getStringExtra("title"));
        assertEquals(server.url() + "/page/invoice", web.getStringExtra("url"));
    }

    /** The FAQ opens one answer at a time; the contact button opens the service page in the in-app browser. */
    @Test
    public void customerService() throws Exception {
        openMyPage().binding.customerItem.performClick();
        CustomerActivity customer = next(CustomerActivity.class).get();
        // The FAQ arrives from the server after the screen opens, and the list is laid out by hand
        // so that its rows exist to be tapped.
        waitUntil(() -> customer.questions.size() == 3);
        layout(customer.binding.customerRecycler).getChildAt(1).performClick();
        assertTrue(customer.questions.get(1).isShow());
        // Tapping row 0 after row 1 must also collapse row 1.
        layout(customer.binding.customerRecycler).getChildAt(0).performClick();
        assertTrue(customer.questions.get(0).isShow());
        assertFalse(customer.questions.get(1).isShow());

        // With kefuSwitch set to 1 on the server, the tap is expected to close this screen and
        // start the web page.
        server.kefuSwitch = 1;
        customer.binding.customerButton.performClick();
        waitUntil(customer::isFinishing);
        Intent web = nextIntent();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("联系客服", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").startsWith("https://h5.support.example/web/index.html?app_id=kefu-0031&app_secret="));
        assertTrue(web.getStringExtra("url").endsWith("&uid=" + UserSession.getInstance().getUserId()));
    }

    /** A suggestion shorter than 20 characters or without the wished result is refused; a full one is sent. */
    @Test
    public void suggestionLengthRules() throws Exception {
        openMyPage().binding.suggestItem.performClick();
        SuggestActivity suggest = next(SuggestActivity.class).get();
        // A 5-character description fails the 20-character minimum, so nothing is sent.
        suggest.binding.describeInput.setText("回答太慢了");
        suggest.binding.submitButton.performClick();
        assertEquals("内容描述不少于20字", toast());
        // This description has 24 characters and passes the length rule, but the wished result is
        // still empty, so the second rule refuses it.
        String description = "提问之后要等很久才有回答，希望能够加快回答的速度";
        suggest.binding.describeInput.setText(description);
        suggest.binding.submitButton.performClick();
        assertEquals("填写完整问题需求处理速度更快哦", toast());
        suggest.binding.desireInput.setText("十秒内回答");
        suggest.binding.submitButton.performClick();
        waitUntil(() -> "提交成功".equals(toast()));
        // Exactly one feedback reached the server, carrying the description as content and the
        // wish as wishResult.
        assertEquals(1, server.feedbacks.size());
        assertEquals(description, server.feedbacks.get(0).get("content"));
        assertEquals("十秒内回答", server.feedbacks.get(0).get("wishResult"));
    }
}
