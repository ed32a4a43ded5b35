/*
 * Centered popup with cancel and confirm buttons. Each button dismisses first and then reports to
 * the listener: cancel calls onCancel and confirm calls onConfirm. With a null listener the
 * buttons only dismiss.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mp.common.R;

import unnamed.AgreeListener;

public class LockDeviceDialog extends CenterPopupView {

    public final AgreeListener callback;

    public LockDeviceDialog(@NonNull Context context, AgreeListener callback) {
        super(context);
        this.callback = callback;
    }


    @Override
    public void onCreate() {
        super.onCreate();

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
        return R.layout.dialog_lock_device;
    }
}
