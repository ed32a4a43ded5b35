/*
 * A centred popup that shows the signed-in user's id and email, both read from UserSession when it
 * is created, with cancel and confirm buttons. Confirm calls the ConfirmListener first. Both
 * buttons then hide the keyboard and dismiss the popup.
 */
package com.mc.mine.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mc.mine.R;

import unnamed.KeyboardHider;
import unnamed.UserSession;

public class UnBindEmailDialog extends CenterPopupView implements KeyboardHider {
    public final ConfirmListener listener;
    public TextView userIdView, emailView;

    public UnBindEmailDialog(@NonNull Context context, @NonNull ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_unbind_email;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        userIdView = findViewById(R.id.idUserId);
        emailView = findViewById(R.id.idEmail);

        // Concatenation turns the id into text, so the CharSequence overload of setText is used
        // rather than setText(int), which would look the number up as a string resource.
        userIdView.setText("" + UserSession.getInstance().getUserId());
        emailView.setText(UserSession.getInstance().getEmail());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * Cancel never reaches the listener; it only hides the keyboard and closes the popup.
     */
    private void onCancelClick(View view) {
        hideKeyboard(view);
        dismiss();
    }

    private void onConfirmClick(View view) {
        // The listener runs before hideKeyboard and dismiss(), so it is called while the dialog is
        // still showing.
        if (listener != null) {
            listener.onConfirm("");
        }
        hideKeyboard(view);
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm(String email);
    }
}
