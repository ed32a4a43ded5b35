/*
 * Shows a centred consent popup whose text carries two tappable links, one per agreement, joined
 * between fixed phrases. onCreate binds the cancel and confirm buttons and fills the text; each
 * handler closes the popup before forwarding onCancel or onConfirm, so the listener runs after
 * dismiss() has been called.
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

/**
 * Centre popup asking for consent to the service and privacy terms before automatic login. A null
 * callback is skipped, so buttons then only run dismiss().
 */
public class AgreeLoginDialog extends CenterPopupView {


    public final AgreeListener callback;

    public AgreeLoginDialog(@NonNull Context context, AgreeListener listener) {
        super(context);
        this.callback=listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_agree_login;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.btn_canel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.btn_confirm).setOnClickListener(this::onConfirmClicked);
        TextView tvAgree = findViewById(R.id.id_tv_text);
        setupAgreementText(tvAgree);
    }

    private void onCancelClicked(View v) {
        dismiss();
        if (callback != null) {
            callback.onCancel();
        }
    }

    private void onConfirmClicked(View v) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    public final void setupAgreementText(TextView tv) {
        // Spans are appended in reading order: the lead phrase, the first link, the joining word,
        // the second link and the closing phrase. LinkMovementMethod makes the two spans respond
        // to taps, and clearing first keeps a repeat call from duplicating the sentence.
        tv.setLineSpacing(8, 1);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");
        tv.append("已阅读并同意");
        tv.append(AppUtil.createLinkSpan(
                "《服务条款》",
                "https://docs.example/gpt_majia_service_agreement.html"));
        tv.append("及");
        tv.append(AppUtil.createLinkSpan(
                "《隐私条款》",
                "https://docs.example/gpt_majia_privacy_agreement.html"));
        tv.append("点击同意将自动登陆");

    }
}
