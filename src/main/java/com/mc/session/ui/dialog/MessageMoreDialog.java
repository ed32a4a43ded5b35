/*
 * Shows a full-screen menu of six actions for a chat message. onCreate binds each button in
 * dialog_chat_more to its own handler. Each handler calls the matching ActionListener method and
 * then dismisses the dialog, so one tap triggers one action.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.mc.session.R;

/**
 * 消息更多点击弹窗
 */
public class MessageMoreDialog extends FullScreenPopupView {

    /**
     * The handlers call this without a null check, so the constructor must receive a non-null
     * listener.
     */
    public final ActionListener listener;

    /**
     * Each tap calls exactly one of these callbacks and then dismiss().
     */
    public interface ActionListener {
        void onCopy();
        void onEdit();
        void onRetry();
        void onVoice();
        void onShareChat();
        void onSearch();
    }

    public MessageMoreDialog(@NonNull Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_more;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Each id is bound to one handler, and that handler calls the listener method with the
        // same name.
        findViewById(R.id.id_copy_chat).setOnClickListener(this::onCopyClick);
        findViewById(R.id.id_edit).setOnClickListener(this::onEditClick);
        findViewById(R.id.id_retry).setOnClickListener(this::onRetryClick);
        findViewById(R.id.id_voice).setOnClickListener(this::onVoiceClick);
        findViewById(R.id.id_share_chat).setOnClickListener(this::onShareChatClick);
        findViewById(R.id.id_search).setOnClickListener(this::onSearchClick);
    }

    private void onCopyClick(View v) {
        listener.onCopy();
        dismiss();
    }

    private void onEditClick(View v) {
        listener.onEdit();
        dismiss();
    }

    private void onRetryClick(View v) {
        listener.onRetry();
        dismiss();
    }

    private void onVoiceClick(View v) {
        listener.onVoice();
        dismiss();
    }

    private void onShareChatClick(View v) {
        listener.onShareChat();
        dismiss();
    }

    private void onSearchClick(View v) {
        listener.onSearch();
        dismiss();
    }

}
