/*
 * Centered popup with a caller-supplied title and message and two buttons. An empty title hides
 * the title view, and an empty message keeps the layout's own text. Each button dismisses first,
 * then calls onCancel or onConfirm on the listener if one was given.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;

import unnamed.AgreeListener;

public class SimpleTwoButtonDialog extends CenterPopupView {

    public final AgreeListener callback;
    public final String titleText;
    public final String contentText;

    public SimpleTwoButtonDialog(@NonNull Context context,  @NonNull String title,  @NonNull String content, AgreeListener callback) {
        super(context);
        this.callback = callback;
        titleText = title;
        contentText = content;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        TextView title = findViewById(R.id.id_tv_title);
        // A null or empty title uses GONE rather than INVISIBLE, so the content moves up into its
        // space.
        if (!TextUtils.isEmpty(titleText)) {
            title.setVisibility(VISIBLE);
            title.setText(titleText);
        } else {
            title.setVisibility(GONE);
        }
        TextView content = findViewById(R.id.id_tv_text);
        // With empty content the text view keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(contentText)) {
            content.setText(contentText);
        }

        findViewById(R.id.btn_canel).setOnClickListener((v) -> { onCancelClick(v); });
        findViewById(R.id.btn_confirm).setOnClickListener((v) -> { onConfirmClick(v); });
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
        return R.layout.dialog_simple_two_button;
    }
}
