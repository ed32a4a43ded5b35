/*
 * Shows a centred consent popup with cancel and confirm buttons and a line of text holding one
 * tappable agreement link. onCreate wires both buttons and builds the text; each tap closes the
 * popup first and then reports the choice to callback. BuyVip35Dialog opens it with an
 * AgreeCallback when its agreement box is unchecked.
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
 * Centre popup asking for consent to the membership service agreement before buying. The choice
 * goes to callback, which may be null; then the tap only runs dismiss().
 */
public class AgreeBuyVipDialog extends CenterPopupView {

    public final AgreeListener callback;

    public AgreeBuyVipDialog(@NonNull Context context, AgreeListener listener) {
        super(context);
        this.callback = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_agree_buy_vip;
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
        // The link span only reacts to taps because LinkMovementMethod is set, and setText("")
        // empties the view first so a second call replaces the sentence rather than doubling it.
        tv.setLineSpacing(8, 1);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");
        tv.append("已阅读并同意");
        tv.append(AppUtil.createLinkSpan(
                "《会员服务协议》",
                "https://docs.example/gpt_majia_privacy_agreement.html"));
        tv.append("点击同意将购买vip");

    }

}
