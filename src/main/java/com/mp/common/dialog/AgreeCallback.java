/*
 * Answers the purchase consent popup for a BuyVip35Dialog: confirming ticks that dialog's
 * agreement box and resumes payment with the view that was tapped first, while cancelling leaves
 * everything unchanged.
 */
package com.mp.common.dialog;

import android.view.View;

import unnamed.AgreeListener;

public class AgreeCallback implements AgreeListener {
            public final BuyVip35Dialog dialog;
            public final View anchorView;

            public AgreeCallback(BuyVip35Dialog dialog, View anchorView) {
                this.dialog = dialog;
                this.anchorView = anchorView;
            }

    @Override
            public void onConfirm() {
                // 同意协议后勾选并继续支付
                dialog.agreeCheck.setChecked(true);
                dialog.startPay(anchorView);
            }

    @Override
            public void onCancel() {
                // No op.
            }
        }
