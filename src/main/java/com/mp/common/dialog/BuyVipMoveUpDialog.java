/*
 * Bottom sheet with a close icon and a confirm button. Confirm closes the sheet and then calls the
 * listener's onConfirm. Close only dismisses and does not notify the listener.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.mp.common.R;

import unnamed.AgreeListener;

public class BuyVipMoveUpDialog extends BottomPopupView {

    /**
     * May be null; confirm then just dismisses.
     */
    public AgreeListener callback;
    public TextView confirmButton;
    public ImageView closeIcon;

    public BuyVipMoveUpDialog(@NonNull Context context, AgreeListener callback) {
        super(context);
        this.callback = callback;

    }


    @Override
    public void onCreate() {
        super.onCreate();
        closeIcon = findViewById(R.id.id_iv_clone);
        confirmButton = findViewById(R.id.id_tv_btn);

        closeIcon.setOnClickListener((v) -> { onCloseClick(v); });
        confirmButton.setOnClickListener((v) -> { onConfirmClick(v); });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * The sheet is dismissed before the callback runs, so the callback can open another popup
     * without this one still showing.
     */
    private void onConfirmClick(View v) {
        dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_vip_move_up;
    }
}
