/*
 * Collects an email address in a centred popup and hands it to EmailSubmitListener once it passes
 * validation. Typing in the email field switches the send-code view between two text colours, and
 * sendCodeHighlighted records which one is shown. Confirm trims the input and rejects empty or
 * malformed text with a message while leaving the popup open; otherwise it submits, hides the
 * keyboard and dismisses. Cancel only hides the keyboard and dismisses.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mb.widget.view.CountdownView;
import com.mp.common.R;

import unnamed.EmailValidator;
import unnamed.ErrorLogger;
import unnamed.KeyboardHider;

public class BindEmailDialog extends CenterPopupView implements KeyboardHider {

    /**
     * Receives the trimmed address, and only after it is non-empty and accepted by EmailValidator.
     */
    public interface EmailSubmitListener {
        void onEmailSubmit(String email);
    }

    public final EmailSubmitListener callback;

    public EditText emailInput;
    public EditText codeInput;
    public CountdownView sendCodeView;
    /**
     * True while the send-code view shows the highlight colour; it lets repeated keystrokes skip
     * setting the same colour again.
     */
    public boolean sendCodeHighlighted = false;

    public BindEmailDialog(@NonNull Context context, @NonNull EmailSubmitListener listener) {
        super(context);
        this.callback = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_bind_email;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        emailInput = findViewById(R.id.et_email);
        codeInput = findViewById(R.id.et_code);
        sendCodeView = findViewById(R.id.sent_code);

        View cancel = findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(this::onCancelClicked);


        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // 输入邮箱后高亮发送验证码按钮
                if (!TextUtils.isEmpty(s)) {
                    if (!sendCodeHighlighted){
                        sendCodeHighlighted = true;
                        sendCodeView.setTextColor(Color.parseColor("#00C475"));
                    }
                }else {
                    // Clearing the field resets the flag, so the next typed character sets the
                    // highlight again.
                    sendCodeHighlighted = false;
                    sendCodeView.setTextColor(Color.parseColor("#54575C"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        sendCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        View confirm = findViewById(R.id.tv_confirm);

        confirm.setOnClickListener(this::onConfirmClicked);
    }

    private void onCancelClicked(View v) {
        hideKeyboard(v);
        dismiss();
    }

    private void onConfirmClicked(View v) {
        // When emailInput is unset, validation and submit are skipped, but the keyboard is still
        // hidden and dismiss() still runs.
        if (emailInput != null) {
            String email = emailInput.getText().toString().trim();

            // Both failure paths return before dismiss(), so the popup stays open with the typed
            // text available for correction.
            if (TextUtils.isEmpty(email)) {
                ErrorLogger.show("请输入邮箱地址");
                return;
            }

            if (!EmailValidator.isValid(email)) {
                ErrorLogger.show("请输入正确的邮箱地址");
                return;
            }

            if (callback != null) {
                callback.onEmailSubmit(email);
            }
        }
        hideKeyboard(v);
        dismiss();
    }

}
