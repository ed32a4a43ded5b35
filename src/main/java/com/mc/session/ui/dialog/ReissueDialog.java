package com.mc.session.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.donkingliang.labels.LabelsView;
import com.lxj.xpopup.core.CenterPopupView;
import com.mc.session.R;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.ui.act.chat.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;

/**
 * 重新发送
 */
public class ReissueDialog extends CenterPopupView {
    public final ReissueListener listener;
    /**
     * The constructor replaces this default and may set it to null. onCreate hides the labels in that
     * case, so onLabelClick is not reached through them.
     */
    public List<GptQuestionStyleBean> questionStyles=new ArrayList<>();
    /**
     * Passed unchanged to both callbacks: the version of the open chat.
     */
    public double ratio = ChatActivity.defaultVersion;

    public interface ReissueListener {
        void onStyleSelected(View view, double ratio, GptQuestionStyleBean gptQuestionStyle);
        void onTextConfirmed(View view, String content, double ratio);
    }

    public ReissueDialog(@NonNull Context context,List<GptQuestionStyleBean> questionStyles, @NonNull ReissueListener listener) {
        super(context);
        this.listener = listener;
        this.questionStyles=questionStyles;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reissue;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        EditText inputEditText = findViewById(R.id.et_input);
        LabelsView labelsView = findViewById(R.id.labels);
        // A null or empty list hides the labels view, and the cancel and confirm buttons still
        // work.
        if (questionStyles != null && questionStyles.size() > 0) {
            labelsView.setLabels(questionStyles, (TextView label, int position, @Nullable GptQuestionStyleBean questionStyle) -> getLabelText(label, position, questionStyle));
        } else {
            labelsView.setVisibility(View.GONE);
        }
        labelsView.setOnLabelClickListener(this::onLabelClick);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClick);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(inputEditText, v));
    }

    public static CharSequence getLabelText(TextView label, int position, GptQuestionStyleBean questionStyle) {
        return questionStyle.getTitle();
    }


    // 点击风格选项
    private void onLabelClick(TextView label, Object data, int position) {
        // dismiss() runs before the checks, so an out-of-range position or a null entry still runs it
        // and calls no callback.
        dismiss();
        if (position < 0 || position >= questionStyles.size()) {
            return;
        }
        GptQuestionStyleBean questionStyle = questionStyles.get(position);
        if (questionStyle == null) {
            return;
        }
        if (listener != null) {
            listener.onStyleSelected(label, ratio, questionStyle);
        }
    }

    // 提交自定义风格
    private void onConfirmClick(EditText inputEditText, View view) {
        // dismiss() runs even when the input is empty, so the "please enter" message appears after it.
        dismiss();
        if (inputEditText == null) {
            return;
        }
        // Input is trimmed, so whitespace-only text counts as empty.
        String content = inputEditText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ErrorLogger.show("请输入内容");
        } else {
            if (listener != null) {
                listener.onTextConfirmed(view, content, ratio);
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

}
