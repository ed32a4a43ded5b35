/*
 * Tests two small dialogs shown over the launcher: the bind-email dialog and the plain two-button
 * dialog. Both tests record callbacks into the shared calls list, which is then compared with the
 * expected sequence.
 */
package com.mp.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.mp.common.R;
import com.zalnorex.chatbot.ServerTest;
import com.zalnorex.chatbot.ui.launcher.LauncherActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreeListener;

@RunWith(RobolectricTestRunner.class)
public class SmallDialogsTest extends ServerTest {

    /**
     * Each callback below adds one entry here, so the list shows both which callbacks ran and
     * their order.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Confirm and cancel each add their own word to the calls list.
     */
    private final AgreeListener listener = new AgreeListener() {
        @Override
        public void onConfirm() {
            calls.add("confirm");
        }

        @Override
        public void onCancel() {
            calls.add("cancel");
        }
    };

    @Test
    public void bindEmailRefusesEmptyAndMalformedAddresses() throws Exception {
        LauncherActivity activity = startApp();
        // The address callback adds straight to the calls list, so the address passed on can be
        // compared directly.
        BindEmailDialog dialog = new BindEmailDialog(activity, calls::add);
        new XPopup.Builder(activity).asCustom(dialog).show();
        EditText email = dialog.findViewById(R.id.et_email);
        View confirm = dialog.findViewById(R.id.tv_confirm);

        // Whitespace alone counts as empty, so the "please enter" message is shown instead of the
        // format message.
        email.setText("   ");
        confirm.performClick();
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        email.setText("user.example");
        confirm.performClick();
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        // Neither refusal passes anything on or closes the dialog.
        assertTrue(calls.isEmpty());
        assertTrue(dialog.isShow());

        // Leading and trailing spaces are trimmed before checking and before the address is passed
        // on, and the dialog then closes.
        email.setText(" user@mail.example ");
        confirm.performClick();
        assertEquals(List.of("user@mail.example"), calls);
        assertFalse(dialog.isShow());
    }

    @Test
    public void twoButtonDialogHidesAnEmptyTitle() throws Exception {
        LauncherActivity activity = startApp();
        SimpleTwoButtonDialog dialog = new SimpleTwoButtonDialog(activity, "", "确定退出登录吗？", listener);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // An empty title hides the title view entirely while the text is still shown.
        assertEquals(View.GONE, dialog.findViewById(R.id.id_tv_title).getVisibility());
        assertEquals("确定退出登录吗？", ((TextView) dialog.findViewById(R.id.id_tv_text)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals(List.of("confirm"), calls);
    }
}
