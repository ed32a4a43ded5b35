package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.mc.session.R;

import unnamed.ErrorLogger;
import unnamed.ImageLoader;

/**
 * 发送图片
 */
public class SendImgDialog extends CenterPopupView {

    public String imageUrl;
    public final SendListener listener;

    public interface SendListener {
        void onSend(String text);
    }

    /**
     * imageUrl is read once in onCreate, so changing it later does not reload the preview.
     */
    public SendImgDialog(@NonNull Context context, String imageUrl, @NonNull SendListener listener) {
        super(context);
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_send_img;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EditText inputEditText = findViewById(R.id.et_input);
        ImageView imageView = findViewById(R.id.idImg);
        ImageLoader.with(getContext()).load(imageUrl).thumbnail(0.2f).into(imageView);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(inputEditText, v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onConfirmClick(EditText inputEditText, View view) {
        if (inputEditText == null) {
            return;
        }
        // Whitespace-only text counts as empty. It shows a message and leaves the dialog as is,
        // and dismiss() is not called.
        String content = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ErrorLogger.show("请输入内容");
        } else {
            // hideSoftInput and dismiss() run before onSend.
            KeyboardUtils.hideSoftInput(this);
            dismiss();
            if (listener != null) {
                listener.onSend(content);
            }
        }
    }

}
