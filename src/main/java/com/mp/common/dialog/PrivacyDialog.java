/*
 * Centered privacy consent popup. It titles itself with the app name and fills two text views with
 * tappable user-agreement and privacy-policy links. Each button dismisses first, then calls
 * onCancel or onConfirm on the listener if one was given.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;

import unnamed.AgreeListener;
import unnamed.AppUtil;

public class PrivacyDialog extends CenterPopupView {

    public final AgreeListener callback;

    public PrivacyDialog(@NonNull Context context, AgreeListener callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        findViewById(R.id.btn_canel).setOnClickListener((v) -> { onCancelClick(v); });
        findViewById(R.id.btn_confirm).setOnClickListener((v) -> { onConfirmClick(v); });

        TextView title = findViewById(R.id.id_dialog_title);
        // The app name is read from string resources, so the title follows the app's localized
        // name.
        title.setText("欢迎使用" + getResources().getString(R.string.appName));
        TextView tv2 = findViewById(R.id.id_tv2);
        setupAgreementText(tv2);
        TextView tv6 = findViewById(R.id.id_tv6);
        setupPrivacyText(tv6);
    }

    private void onConfirmClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private void onCancelClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_privacy;
    }

    /**
     * Clears the view, then appends plain text and two link spans in reading order. Setting
     * LinkMovementMethod is what makes the spans tappable; without it they render but ignore
     * touches. Clearing first stops repeated calls from duplicating the text.
     */
    public final void setupAgreementText(TextView textView) {
        textView.setLineSpacing(8f, 1f);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("");
        textView.append("在使用本产品之前，请您阅读本产品相关的");
        textView.append(AppUtil.createLinkSpan("《用户协议》", "https://h5.vendor.example/gpt_majia_service_agreement.html"));
        textView.append("和");
        textView.append(AppUtil.createLinkSpan("《隐私政策》", "https://h5.vendor.example/gpt_majia_privacy_agreement.html"));
        textView.append("，点击“同意”表示您已经完全清楚并接受各条款。");
    }

    /**
     * Fills the numbered privacy clause and links to the same two documents as setupAgreementText,
     * with no closing sentence after the links.
     */
    public final void setupPrivacyText(TextView textView) {
        textView.setLineSpacing(8f, 1f);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText("");
        textView.append("4.未经您的授权同意，我们不会和任何第三方共享您的个人信息。 我们的产品中接入的第三方SDK类服务商的具体信息，请您查阅");
        textView.append(AppUtil.createLinkSpan("《用户协议》", "https://h5.vendor.example/gpt_majia_service_agreement.html"));
        textView.append("和");
        textView.append(AppUtil.createLinkSpan("《隐私政策》", "https://h5.vendor.example/gpt_majia_privacy_agreement.html"));
    }
}
