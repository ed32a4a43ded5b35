/*
 * Renders one chat text message, with a different layout for sent and received rows. initViews
 * finds the child views and hides the action icons. setupContent clears the labels and then calls
 * bindText for received messages or bindLinkText for your own. For a reply still in progress,
 * bindText feeds a TypingTextAnimator only the text that arrived since the last bind, tracked in
 * lastMessage; otherwise it sets the text built by buildContentText. On SUCCESS it also shows
 * recommended-question labels and a playback indicator chosen by play type, and it forwards clicks
 * to ChatRow's notify methods or rowListener.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.donkingliang.labels.LabelsView;
import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mp.common.db.bean.ChatBean;

import java.util.ArrayList;

import org.libpag.PAGFile;
import org.libpag.PAGImageView;

import unnamed.AppUtil;
import unnamed.TouchLinkMovementMethod;
import unnamed.TypingTextAnimator;

/**
 * 文本消息行视图
 * 负责文本消息的显示，包括：
 * 1. 加载状态显示
 * 2. 播放按钮显示
 * 3. 推荐问题标签显示
 * 4. 文本点击事件处理
 */
public class ChatRowText extends ChatRow {

    /**
     * 条目布局
     */
    public LinearLayout itemLayout;
    /**
     * 内容文本视图
     */
    public TextView contentText;
    /**
     * 推荐问题标签视图
     */
    public LabelsView labelsView;
    /**
     * 加载进度视图
     */
    public ImageView progressView;
    /**
     * 播放动画视图
     */
    public PAGImageView pagView;
    /**
     * 进度播放视图
     */
    public ImageView progressPlayView;
    /**
     * Null until the first in-progress bind; it stays on the row across later binds, so a row
     * bound to a finished message can still carry an older animator.
     */
    public TypingTextAnimator typingAnimator = null;
    /**
     * 已交给打字动画的消息内容，用于追加新增的部分
     */
    public String lastMessage = "";
    /**
     * 搜索按钮视图
     */
    public ImageView searchView;
    /**
     * 重试按钮视图
     */
    public ImageView retryView;
    /**
     * 更多按钮视图
     */
    public ImageView moreView;
    /**
     * 语音播放按钮视图
     */
    public ImageView mp3View;

    /**
     * 语音播放布局
     */
    public LinearLayoutCompat mp3Layout;

    /**
     * 构造函数
     * @param context 上下文
     * @param isMine 是否为我发送的消息
     */
    public ChatRowText(Context context, boolean isMine) {
        super(context, isMine);
    }


    /**
     * 初始化视图组件
     */
    @Override
    public void initViews() {
        itemLayout = findViewById(R.id.ll_item);
        contentText = findViewById(R.id.tv_chatcontent);
        labelsView = findViewById(R.id.labels);
        progressView = findViewById(R.id.img_progress);
        searchView = findViewById(R.id.id_search);
        progressPlayView = findViewById(R.id.img_progress_paly);
        // The play animation only starts when the layout has this view and its drawable is
        // non-null; the other views below are used without a null check, so both row layouts must
        // contain them.
        if (progressPlayView != null) {
            AnimationDrawable d = (AnimationDrawable) progressPlayView.getDrawable();
            if (d != null) {
                d.start();
            }
        }
        retryView = findViewById(R.id.id_retry);
        moreView = findViewById(R.id.id_more);
        mp3Layout = findViewById(R.id.id_mp3_ll);
        mp3View = findViewById(R.id.id_mp3);
        pagView = findViewById(R.id.pag_view);
        searchView.setVisibility(View.GONE);
        mp3View.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        moreView.setVisibility(View.GONE);
        pagView.setVisibility(View.GONE);
    }

    /**
     * 初始化布局
     */
    @Override
    public void inflateLayout() {
        // Sent and received rows use different layouts, so the view ids looked up in initViews
        // must exist in both.
        inflater.inflate(isMine ? R.layout.row_send_message : R.layout.row_received_message, this);
    }

    /**
     * 设置将要显示的数据
     */
    @Override
    public void setupContent() {
        if (message == null) {
            return;
        }
        // Labels are cleared on every bind so that a reused row never shows the question labels of
        // a previous message.
        labelsView.setVisibility(View.GONE);
        labelsView.setLabels(new ArrayList<>());
        //设置消息内容
        if(!isMine) {
            bindText(message);
        }else{
            bindLinkText(message);
        }
    }

    @NonNull
    public final SpannableStringBuilder buildContentText(ChatBean message) {
        // Only a message whose whole text equals one of four fixed notices gets spans; any other
        // text comes back unstyled.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(message.getMessage());
        if("当前网络问题，请重试".equals(spannableString.toString()) || "超过访问次数，请重试".equals(spannableString.toString())){
            if (spannableString.toString().lastIndexOf("重试") < spannableString.toString().lastIndexOf("重试") + 2) {
                // 添加可点击的 span
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        notifyResendClick(widget);
                    }
                }, spannableString.toString().lastIndexOf("重试"),
                        spannableString.toString().lastIndexOf("重试") + 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // 添加颜色 span
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00C475")),
                        spannableString.toString().lastIndexOf("重试"),
                        spannableString.toString().lastIndexOf("重试") + 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }else if("您的提问次数已经用完啦，您可以开通会员享受无限提问权益哦~".equals(spannableString.toString())
                || "您的会员已经到期，您可以开通会员享受无限提问权益哦~".equals(spannableString.toString())){
            // The contains check guarantees that lastIndexOf is non-negative, so the
            // four-character span covering "开通会员" always stays inside the text.
            if (spannableString.toString().contains("开通会员")) {
                // 添加可点击的 span
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // rowListener may be null, in which case the tap does nothing.
                        if (ChatRowText.this.rowListener != null) {
                            ChatRowText.this.rowListener.onViewClick(widget);
                        }
                    }
                }, spannableString.toString().lastIndexOf("开通会员"),
                        spannableString.toString().lastIndexOf("开通会员") + 4,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                // 添加颜色 span
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#00C475")),
                        spannableString.toString().lastIndexOf("开通会员"),
                        spannableString.toString().lastIndexOf("开通会员") + 4,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindText(ChatBean message) {
        if (message.getStatus() == ChatHelper.INPROGRESS) {
            // While contentText is still empty, or when the message does not go on from lastMessage
            // (a recycled row bound to another message), the animator is replaced with a new one
            // for the full message.
            if (!TextUtils.isEmpty(contentText.getText().toString()) && typingAnimator != null
                    && message.getMessage().startsWith(lastMessage)) {
                // Only the new suffix goes to the animator; for example, lastMessage "Hel" and
                // message "Hello" append "lo". If the text has not grown, nothing is appended and
                // lastMessage stays as it is.
                if (lastMessage.length() < message.getMessage().length()) {
                    String appendedText = message.getMessage().substring(lastMessage.length());
                    typingAnimator.appendText(appendedText);
                    // 更新 lastMessage
                    lastMessage = message.getMessage();
                }
            } else {
                lastMessage = message.getMessage();
                typingAnimator = new TypingTextAnimator(contentText, message.getMessage(), 40L);
            }
        } else {
            // Non-streaming messages replace the text at once, and typingAnimator is not cleared
            // here.
            SpannableStringBuilder spannableString = buildContentText(message);
            contentText.setText(spannableString);
        }

        // The touch listener is the same TouchLinkMovementMethod instance, so span taps work while
        // the view itself is set neither clickable nor focusable.
        contentText.setMovementMethod(TouchLinkMovementMethod.getInstance());
        contentText.setOnTouchListener(TouchLinkMovementMethod.getInstance());
        contentText.setFocusable(false);
        contentText.setClickable(false);
        contentText.setLongClickable(false);

        // The listener is set on whatever animator the row holds, including one left over from an
        // earlier bind when the current message is not in progress.
        if (typingAnimator != null) {
            typingAnimator.setTextAnimationListener(new TypingTextAnimator.TextAnimationListener() {
                @Override
                public void onFinish(String answer) {
                    // Both callbacks go through post, so their view changes run on the UI thread.
                    ChatRowText.this.post(() -> finishAnimation(answer));
                }

                private void finishAnimation(String result) {
                    // Status is read from the row's current message when typing finishes, not from
                    // the message passed to bindText.
                    if (ChatRowText.this.message.getStatus() == ChatHelper.SUCCESS) {
                        showPlayingViews();
                    } else {
                        hideMediaViews();
                    }
                    notifyLoadingCompleted(result);
                }

                @Override
                public void onUpdate() {
                    ChatRowText.this.post(() -> updateViews());
                }

                private void updateViews() {
                    // While the animator has typed nothing yet, the progress image stands in for
                    // the empty text view.
                    if (TextUtils.isEmpty(contentText.getText().toString())) {
                        progressView.setVisibility(View.VISIBLE);
                        contentText.setVisibility(View.GONE);
                    } else {
                        progressView.setVisibility(View.GONE);
                        contentText.setVisibility(View.VISIBLE);
                    }
                    notifyRowAction();
                }
            });
        }
        // This first toggle uses whatever text contentText holds right now; the animator's
        // onUpdate callbacks adjust it later.
        String initialContent = contentText.getText().toString();
        if (TextUtils.isEmpty(initialContent)) {
            progressView.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.GONE);
        } else {
            progressView.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
        }
        AnimationDrawable progressDrawable = (AnimationDrawable) progressView.getDrawable();
        if (progressDrawable != null) {
            progressDrawable.start();
        }
        if (this.message.getStatus() == ChatHelper.SUCCESS) {
            showPlayingViews();
            // A successful message always shows its text and hides the spinner, overriding the
            // toggle above.
            progressView.setVisibility(View.GONE);
            contentText.setVisibility(View.VISIBLE);
            if(message.getRecQuestion() != null){
                labelsView.setVisibility(View.VISIBLE);
                // Each label's text is the list item itself, and a tap passes that item's string
                // to notifyTextClick.
                labelsView.setLabels(message.getRecQuestion(),
                        (label, position, data) -> {
                            return data;
                        });
                labelsView.setOnLabelClickListener((label, data, position) -> {
                    // 处理标签点击事件的逻辑
                    notifyTextClick(label, data.toString()); // 复用现有的方法通知父组件
                });
            }else{
                labelsView.setVisibility(View.GONE);
            }
            // Play type 1 plays the PAG animation, type 2 shows the frame animation in
            // progressPlayView instead, and any other value loads the same PAG file but leaves it
            // paused.
            if (message.getPlayType() == 1) {
                mp3View.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.icon_message_pa));
                PAGFile pagFile = PAGFile.Load(AppUtil.getApp().getAssets(), "paly_start.pag");
                pagView.setVisibility(View.VISIBLE);
                progressPlayView.setVisibility(View.GONE);
                pagView.setComposition(pagFile);
                pagView.setBackground(AppUtil.getApp().getDrawable(R.drawable.paly_start_1));
                pagView.setRepeatCount(-1);
                pagView.play();
            } else if(message.getPlayType() == 2){
                pagView.setVisibility(View.GONE);
                progressPlayView.setVisibility(View.VISIBLE);
                // 执行动画图
                AnimationDrawable d = (AnimationDrawable) progressPlayView.getDrawable();
                if (d != null) {
                    d.start();
                }
            } else {
                mp3View.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.icon_message_media_act));
                PAGFile pagFile = PAGFile.Load(AppUtil.getApp().getAssets(), "paly_start.pag");
                pagView.setVisibility(View.VISIBLE);
                progressPlayView.setVisibility(View.GONE);
                pagView.setComposition(pagFile);
                pagView.setRepeatCount(-1);
                pagView.setBackground(AppUtil.getApp().getDrawable(R.drawable.paly_start_1));
                pagView.pause();
            }
        }else{
            hideMediaViews();
        }
        // ChatActivity.selectedPosition is a static shared by all rows; -1 means no row is
        // selected, and only the row whose position matches gets the selected background.
        if(ChatActivity.selectedPosition != -1 && ChatActivity.selectedPosition == position){
            itemLayout.setBackground(AppUtil.getApp().getDrawable(R.drawable.chat_txt_item_bg_true));
        }else{
            itemLayout.setBackground(AppUtil.getApp().getDrawable(R.drawable.chat_txt_item_bg_false));
        }
        contentText.setOnClickListener(v -> onBubbleClick(v));
        mp3Layout.setOnClickListener(v->handleMp3Click(message,v));
    }
    private void handleMp3Click(ChatBean message, View v) {
        // Taps on the audio area are ignored while the message text is empty.
        if (TextUtils.isEmpty(message.getMessage())) {
            return;
        }
        notifyMp3Click(v);
    }

    /**
     * Also used by the animator's finish callback, so the same icons show whether the message
     * succeeds during typing or at bind time.
     */
    public final void showPlayingViews() {
        moreView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        mp3View.setVisibility(View.VISIBLE);
        pagView.setVisibility(View.VISIBLE);
    }

    public final void hideMediaViews() {
        moreView.setVisibility(View.GONE);
        retryView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        mp3View.setVisibility(View.GONE);
        pagView.setVisibility(View.GONE);
    }

    public final void bindLinkText(ChatBean message) {
        // Own messages skip the typing, spans, labels and media logic and show the plain text with
        // a link movement method.
        contentText.setText(message.getMessage());
        labelsView.setVisibility(View.GONE);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setOnLongClickListener(v -> onMessageLongClick(message, v));
    }

    private void onBubbleClick(View v){
        notifyBubbleClick(v);
    }

    private boolean onMessageLongClick(ChatBean message, View v) {
        AppUtil.copyToClipboard(message.getMessage());
        // Returning false leaves the long press unconsumed after the text is copied to the
        // clipboard.
        return false;
    }
}
