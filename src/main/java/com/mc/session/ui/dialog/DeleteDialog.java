package com.mc.session.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.mc.session.R;

import unnamed.KeyboardHider;
import unnamed.StatManager;

/**
 * 删除确认弹框
 * 用于确认删除会话操作
 *
 */
public class DeleteDialog extends CenterPopupView implements KeyboardHider {

    public final ConfirmListener listener;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 确认监听器
     */
    public DeleteDialog(@NonNull Context context, @NonNull ConfirmListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_delete;
    }

    /**
     * 初始化弹框内容
     * 设置按钮点击事件
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Recorded each time onCreate() runs, before the buttons are wired.
        StatManager.getInstance().trackPageEvent(getClass().getName(),"AI会话-会话弹窗", null);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
    }

    /**
     * 取消按钮点击处理
     *
     * @param v 点击的视图
     */
    private void onCancelClick(View v) {
        hideKeyboard(v);
        StatManager.getInstance().trackClick(v, "AI会话-会话弹窗-取消", null);
        dismiss();
    }

    /**
     * 确认按钮点击处理
     *
     * @param v 点击的视图
     */
    private void onConfirmClick(View v) {

        // The listener runs before hideKeyboard and dismiss(), so it still receives the confirm view.
        // Cancel only tracks the click and never calls it.
        if (listener != null) listener.onConfirm(v);

        hideKeyboard(v);
        dismiss();
    }

    /**
     * 确认监听接口
     * 定义确认删除操作的回调方法
     */
    public interface ConfirmListener {

        /**
         * 确认回调
         *
         * @param v 确认按钮视图
         */
        void onConfirm(View v);
    }
}
