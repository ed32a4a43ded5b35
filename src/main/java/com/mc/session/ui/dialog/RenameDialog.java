package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mc.session.R;

import unnamed.ErrorLogger;
import unnamed.KeyboardHider;
import unnamed.StatManager;

/**
 * 重命名
 */
public class RenameDialog extends CenterPopupView implements KeyboardHider {

    /**
     * Assigned in onCreate and null before that.
     */
    public EditText nameInput;

    public final RenameListener listener;

    public interface RenameListener {
        void onRenamed(String name);
    }

    public RenameDialog(@NonNull Context context, @NonNull RenameListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_rename_name;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Logs a page view each time onCreate runs.
        StatManager.getInstance().trackPageEvent(getClass().getName(), "AI会话-会话弹窗", null);
        nameInput = findViewById(R.id.et_input);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_confirm).setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View v) {
        hideKeyboard(v);
        StatManager.getInstance().trackClick(v, "AI会话-会话弹窗-取消", null);
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (nameInput != null) {
            String content = nameInput.getText().toString().trim();
            // An empty trimmed name returns early, so hideKeyboard and dismiss() do not run and the
            // dialog keeps its input.
            if (TextUtils.isEmpty(content)) {
                ErrorLogger.show("请输入新的会话名称");
                return;
            }
            if (listener != null) {
                // The click is tracked only when a listener exists, and before onRenamed is
                // called.
                StatManager.getInstance().trackClick(v, "AI会话-会话弹窗-重命名", content);
                listener.onRenamed(content);
            }
        }
        // Reached when nameInput is null, so the dialog then calls dismiss() without renaming.
        hideKeyboard(v);
        dismiss();
    }

}
