package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.AttachPopupView;
import com.mc.session.R;

/**
 * 会话记录编辑会话弹框
 * 用于显示会话记录编辑操作选项（重命名、删除）
 *
 */
public class ChatEditSessionDialog extends AttachPopupView {
    /**
     * May be null; both click handlers then skip the callback.
     */
    public final ActionListener listener;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 动作监听器
     */
    public ChatEditSessionDialog(@NonNull Context context, ActionListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_chat_edit;
    }

    /**
     * 初始化弹框内容
     * 设置按钮点击事件
     */
    @Override
    public void onCreate() {
        super.onCreate();
        findViewById(R.id.id_rename_chat).setOnClickListener(v -> onRenameClick(v));
        findViewById(R.id.id_delete_chat).setOnClickListener(v -> onDeleteClick(v));

    }

    /**
     * 重命名按钮点击处理
     *
     * @param v 点击的视图
     */
    private void onRenameClick(View v) {
        // dismiss() runs before the listener, so onRename is called after it and still receives the
        // clicked view.
        dismiss();
        if (listener != null)
            listener.onRename(v);
    }

    /**
     * 删除按钮点击处理
     *
     * @param v 点击的视图
     */
    private void onDeleteClick(View v) {
        // Same order as rename: dismiss() first, then onDelete with the clicked view, if a listener is
        // set.
        dismiss();
        if (listener != null)
            listener.onDelete(v);
    }


    /**
     * 编辑动作监听接口
     * 定义重命名和删除操作的回调方法
     */
    public interface ActionListener {

        /**
         * 重命名操作回调
         *
         * @param v 重命名按钮视图
         */
        void onRename(View v);

        /**
         * 删除操作回调
         *
         * @param v 删除按钮视图
         */
        void onDelete(View v);
    }
}
