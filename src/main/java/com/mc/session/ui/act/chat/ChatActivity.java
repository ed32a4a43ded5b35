/*
 * Runs one chat conversation: it shows stored history page by page, sends typed, photographed or
 * picked questions, and streams each answer into a placeholder row by polling. A send goes from
 * sendMessage (login and email gates, chat creation on first use) to doSend, which appends the
 * question. A handler message 350 ms later adds an empty reply row and calls requestAnswer;
 * onPostResult then starts polling, and onQuestionResult feeds handleTextResult or
 * handleImageResult until the server status is 2. replyFlag, replyStopped, currentPosition and the
 * messages list are shared by the handler, the result callbacks and the static nested listeners,
 * which all reach back into the activity. A reply becomes final only when its finishing step saves
 * the row; pausing or tapping stop marks the last row finished instead.
 */
package com.mc.session.ui.act.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.net.exception.ApiException;
import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.databinding.ActChatBinding;
import com.mc.session.ui.act.chat.adapter.MessageAdapter;
import com.mc.session.ui.dialog.ChatEditSessionDialog;
import com.mc.session.ui.dialog.DeleteDialog;
import com.mc.session.ui.dialog.LargeImageDialog;
import com.mc.session.ui.dialog.MessageMoreDialog;
import com.mc.session.ui.dialog.ReissueDialog;
import com.mc.session.ui.dialog.RenameDialog;
import com.mc.session.ui.dialog.SelectPictureDialog;
import com.mc.session.ui.dialog.SendImgDialog;
import com.mp.common.base.BaseActivity;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BindEmailDialog;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVip40Dialog;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.ui.WebViewActivity;
import com.mp.common.utils.SelectPhotoContract;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppUtil;
import unnamed.ChatMessageCallback;
import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.ErrorLogger;
import com.blankj.utilcode.util.UriUtils;
import unnamed.ImageDelegate;
import unnamed.ImageLoader;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import unnamed.JsonUtils;
import unnamed.KeyboardObserver;
import unnamed.LoginHelper;
import unnamed.MessageListenerWrapper;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.SessionFactory;
import unnamed.StatManager;
import unnamed.TextDelegate;
import unnamed.UserSession;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Chat screen for one session. `messages` is the adapter's backing list, and the last item is the
 * one a running reply writes into. Status 4 marks a reply that is waiting and 3 one that is being
 * filled; isReplying treats both as busy. Status 1 is finished and 2 is failed. showError and the
 * stop branch of onSendOrStop read the last item without checking, so they assume the list is
 * never empty.
 */
@Route(path = "/session/ChatActivity")
public class ChatActivity extends BaseActivity<ActChatBinding, IChatView, ChatPresenter> implements IChatView {

    /**
     * Row whose more-menu is open, set in onMoreClick before the adapter is redrawn; -1 means
     * none. It is static, so every ChatActivity instance shares it, and PopupDismissListener
     * resets it when the menu closes.
     */
    public static int selectedPosition = -1;
    /**
     * History page last requested, where 0 is the newest. Each load-more adds 1, and showChats
     * treats an empty page 0 as a new chat.
     */
    public int pageNo = 0;
    /**
     * Task id from onPostResult; pollAnswer sends it back on every poll of the same reply.
     */
    public String taskId;
    /**
     * Reference context for the next postQuestion: the earlier question's text, plus a style title
     * in refTitle. The message-menu callbacks set it, and it is cleared when a reply finishes or a
     * question fails.
     */
    public String refMessage = null;
    /**
     * Mode pair passed to postQuestion and writeAnswer. requestAnswer sets 3/1 for an
     * image-to-text question with a photo and 3/2 for text-to-image. Nothing here sets them back,
     * so they keep those values for the rest of the screen.
     */
    public int chatMode = 1;
    public int chatSubMode = 0;
    public String refTitle = null;


    // 输入框有无数据
    public boolean inputNotEmpty = false;
    //防止焦点没有到last
    public boolean shouldScroll = true;
    /**
     * 1 for an ordinary send and 2 for the stored COMMONQUESTION answer. With 2, onReplyReady
     * finishes the row directly instead of waiting for replyStatus.
     */
    public int titleState = 0;
    /**
     * Server status of the current reply, reset to 1 before each send. Status 2 ends text polling
     * in handleTextResult and lets onReplyReady finish the row; a stop forces it to 2.
     */
    public int replyStatus;
    @Autowired
    public SessionBean session;
    //预备插入数据库的bean
    public ChatBean pendingBean;
    public MessageAdapter messageAdapter;
    /**
     * Question text from onPostResult, resent with taskId on every poll.
     */
    public String question;
    /**
     * Image attached to the next question. requestAnswer turns it into a File and clears it, so it
     * goes with one request only. openCamera sets it before the camera launches.
     */
    public Uri imageUri;
    /**
     * Lets addSendMessage show the question as an image row. It only takes effect in IMGTOTXT
     * sessions, and the re-ask paths set it false.
     */
    public boolean useImage = true;
    /**
     * Index of the reply row that results, status changes and scrolling target. It is set to the
     * last row when a placeholder is added, or to the row being retried.
     */
    public int currentPosition = 0;
    /**
     * While true, handler message 1 is dropped, which ends the poll chain. onPause and the stop
     * button set it, resetReplyState clears it, and being static it is shared across instances.
     */
    public static boolean replyStopped;

    /**
     * Kept so onActivityResult can dismiss the purchase popups when the matching result arrives.
     */
    public BasePopupView buyVip35Popup;
    public BasePopupView buyVip40Popup;
    public BasePopupView buyVipVoicePopup;
    /**
     * 0 is idle with a send button and 1 is replying with a stop button; 2 is only set back to 0
     * on the next tap. The text watcher and resetSendState act only at 0.
     */
    public int replyFlag = 0;
    /**
     * Backing list of the adapter, oldest first. Older pages are inserted at index 0, and new rows
     * are appended at the end.
     */
    public List<ChatBean> messages = new ArrayList<>();
    /**
     * Static model version and voice, copied from the session in onResume. onNewChat uses
     * defaultVersion for new image sessions.
     */
    public static double defaultVersion =3.5;
    public static double defaultVoice =0;
    /**
     * Main-thread handler for the delayed steps. what 0 scrolls to the bottom, 1 polls the answer,
     * 2 adds a reply placeholder and posts the question, and 3 adds a reply row and writes a
     * stored answer into it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    binding.chatRecycler.scrollToPosition(messages.size() - 1);
                    break;
                case 1:
                    // Skipping schedulePoll here is what ends polling after a stop or a pause.
                    if (!replyStopped) {
                        schedulePoll();
                    }
                    break;
                case 2:
                    String questionText = (String)msg.obj;
                    if (!TextUtils.isEmpty(questionText)) {
                        //iv_loading_img
                        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                            addImageReceiveMessage();
                        } else {
                            addTextReceiveMessage();
                        }
                        // The new placeholder is the last row, so it becomes the reply target
                        // before the question is posted.
                        currentPosition = messages.size() - 1;
                        refreshItem(currentPosition);
                        requestAnswer(questionText);
                    }
                    break;
                case 3:
                    String text = (String)msg.obj;
                    // Used for COMMONQUESTION only. The stored answer is shown as INPROGRESS after
                    // 500 ms, and onReplyReady later marks it SUCCESS because titleState is 2.
                    if (!TextUtils.isEmpty(text)) {
                        addTextReceiveMessage();
                        currentPosition = messages.size() - 1;
                        refreshItem(currentPosition);
                        ChatActivity.this.postDelayed(() -> {
                            this.updateStatus(text);
                        }, 500L);
                    }
            }

        }

        private void updateStatus(String text) {
            updateMessageStatus(text, ChatHelper.INPROGRESS);
        }
    };
    /**
     * Registered as a field, so the launcher exists before the activity starts. On success
     * imageUri still holds the file set by openCamera. Confirming the dialog puts its text in the
     * input box and sends it through sendMessage's gates.
     */
    public ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
            isSuccess -> {
                if (isSuccess) {
                    if (imageUri != null && !isReplying()) {
                        SendImgDialog sendImgDialog = new SendImgDialog(ChatActivity.this, imageUri.toString(), text -> {
                            // useImage is true only in IMGTOTXT. In other sessions the question
                            // row is plain text, although requestAnswer still uploads imageUri.
                            replyFlag = 0;
                            if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                                useImage = true;
                            } else {
                                useImage = false;
                            }
                            binding.contentEditText.setText(text);
                            sendMessage(binding.contentEditText);
                        });

                        showPopup()
                                .asCustom(sendImgDialog).show();
                    }
                }
            });

    /**
     * Same flow as the camera launcher, except that the picked uri becomes imageUri here. A null
     * uri or a running reply does nothing.
     */
    public ActivityResultLauncher<String> pickPhotoLauncher = registerForActivityResult(new SelectPhotoContract(), uri -> {
        if (uri != null && !isReplying()) {
            imageUri = uri;
            SendImgDialog sendImgDialog = new SendImgDialog(ChatActivity.this, imageUri.toString(), text -> {
                replyFlag = 0;
                if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                    useImage = true;
                } else {
                    useImage = false;
                }
                binding.contentEditText.setText(text);
                sendMessage(binding.contentEditText);
            });
            showPopup().asCustom(sendImgDialog).show();
        }
    });

    /**
     * Adapter row callbacks; initView installs them on messageAdapter.
     */
    public final MessageListenerWrapper messageCallback = new MessageListenerWrapper(new MessageListener(this));

    /**
     * Pull-to-refresh loads the next older page. During a reply it only closes the refresh header.
     * Otherwise shouldScroll false stops showChats from jumping to the bottom when it prepends the
     * page.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (isReplying()) {
            binding.refreshLayout.finishRefresh();
        } else {
            binding.refreshLayout.setEnableRefresh(true);
            shouldScroll = false;
            pageNo += 1;
            //加载
            mPresenter.loadChats(pageNo, session.getId());
        }
    }

    public List<GptQuestionStyleBean> questionStyles = new ArrayList<>();


    /**
     * On ACTION_DOWN the keyboard is hidden when the touch falls outside the focused EditText.
     * Every other action goes to the window first and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            return super.dispatchTouchEvent(event);
        }
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle. Bounds are strict, so a touch exactly on an edge counts as outside. For example,
     * with left 40, top 1800 and size 600x120, x=300,y=1850 is inside but y=1920 is outside. An
     * outside touch drops the field's focus while leaving it focusable for the next tap.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            //获取窗口坐标
            v.getLocationInWindow(l);
            //获取View的顶部坐标
            int top = l[1];
            //获取View的底部坐标
            int bottom = top + v.getHeight();
            //获取View的左部坐标
            int left = l[0];
            //获取View的右部坐标
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Called when the presenter has created the chat asked for by sendMessage or sendNewQuestion.
     * The new id and title are stored, and the title is then sent as the first question.
     */
    @Override
    public void onChatCreated(String title, long id) {
        if (session != null) {
            session.setId(id);
            session.setTitle(title);
            titleState = 1;
            replyStatus = 1;
            resetReplyState();
            doSend(session.getTitle());
        }
    }


    /**
     * Clears the reference context and branches on the error code. 10001 reloads the user, whose
     * callback sends any text still in the input box. 300003 or 300000 offers a purchase popup
     * chosen by version and tier, and 12005 shows the device-lock dialog. Every branch ends in
     * showError, which marks the last row failed.
     */
    @Override
    public void onQuestionError(ApiException error) {
        replyFlag = 0;
        refMessage = null;
        refTitle = null;
        if ("10001".equals(error.getCode())) {
            loadUser();
        } else if ("300003".equals(error.getCode()) || "300000".equals(error.getCode())) {
            StatManager.getInstance().trackPageEvent(getClass().getName(), "会话页面-触发开通会员", null);
            resetSendState();
            // For GPT40, a non-VIP is offered the basic tier and a VIP without the higher tier is
            // offered that tier; a user with both tiers gets no popup.
            if (session.getVersion() == ChatType.version.GPT40.getType()) {
                if (!UserSession.getInstance().isVip()) {
                    showBuyVip35();
                } else if (!UserSession.getInstance().hasGptFourVip()) {
                    showBuyVip40();
                }
            } else {
                showBuyVip35();
            }
        } else if ("12005".equals(error.getCode())) {
            resetSendState();
            this.showLockDeviceDialog();
        }
        showError(error.getErrorMsg());

    }

    /**
     * replyFlag 1 turns the send button into a stop button. The first poll follows after 350 ms
     * plus the 200 ms in schedulePoll, about 550 ms in total.
     */
    @Override
    public void onPostResult(PostQuestionResultBean bean) {
        if (bean != null) {
            replyFlag = 1;
            taskId = bean.getTask_id();
            question = bean.getQuestion();
            // With replyFlag already 1, resetReplyState swaps in the stop icon and also clears
            // replyStopped, so the first poll is not dropped.
            resetReplyState();
            this.postDelayedMessage(1, "");
        } else {
            showError("");
        }
    }

    /**
     * One poll for taskId. The session creation time is sent in milliseconds, or 0 when it is
     * unset.
     */
    private void pollAnswer() {
        mPresenter.writeAnswer(taskId, question, session.getVersion(), session != null && session.getCreationTime() != null ? session.getCreationTime().getTime() : 0, chatMode, chatSubMode);
    }

    /**
     * isImageAnswer 1 goes to the image handler and any other value to the text handler; a null
     * result fails the last row.
     */
    @Override
    public void onQuestionResult(QuestionResultBean bean) {
        if (bean != null) {
            if (bean.getIsImageAnswer() == 1) {
                this.handleImageResult(bean);
            } else {
                this.handleTextResult(bean);
            }
        } else {
            showError("");
        }
    }

    /**
     * Posting the question failed, so replyFlag returns to 0. Code 10001 reloads the user and
     * 12005 shows the device-lock dialog; every path fails the last row through showError.
     */
    @Override
    public void onPostError(ApiException error) {
        replyFlag = 0;
        if ("10001".equals(error.getCode())) {
            loadUser();
            showError(error.getErrorMsg());
        } else if ("12005".equals(error.getCode())) {
            resetSendState();
            showError("");
            this.showLockDeviceDialog();
        } else {
            showError(error.getErrorMsg());
        }
    }

    /**
     * Redraws one row, then scrolls to the bottom 350 ms later through handler message 0.
     */
    public final void refreshItem(int currentPosition) {
        messageAdapter.notifyItemChanged(currentPosition);
        this.postDelayedMessage(0, "");
    }

    /**
     * Rebuilds the notice flipper with one page per ad. Each image's tags carry the title and link
     * for onNoticeClick, and each close button hides the whole strip. Flipping starts only with
     * two or more pages; a null or empty list leaves the flipper empty.
     */
    public final void showNotices(List<OwnAdBean> list) {
        binding.chatNoticeFlipper.removeAllViews();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.chat_notice_item, null);
                view.findViewById(R.id.idNoticeClose).setOnClickListener(v -> {
                    onCloseNotice(v);
                });
                ImageView ivNotice = view.findViewById(R.id.idNotice);
                OwnAdBean bean = list.get(i);
                ImageLoader.with(this).load(bean.getImageUrl()).roundCorners(8).into(ivNotice);
                ivNotice.setTag(R.id.chat_notice_title, bean.getTitle());
                ivNotice.setTag(R.id.chat_notice_url, bean.getLinkUrl());
                ivNotice.setOnClickListener(v -> {
                    onNoticeClick(v);
                });
                binding.chatNoticeFlipper.addView(view);
            }
            if (binding.chatNoticeFlipper.getChildCount() > 1) {
                binding.chatNoticeFlipper.startFlipping();
            } else {
                binding.chatNoticeFlipper.stopFlipping();
            }
        }
    }

    /**
     * Re-asks the question above a reply row. The reply is emptied and set to CREATE, which makes
     * isReplying report busy. The row above is taken as the question, and its local image, if any,
     * is reattached so requestAnswer uploads it again. Callers check that position - 1 >= 0 and
     * position < size.
     */
    public final void resendFrom(int position) {
        currentPosition = position;
        ChatBean bean = messages.get(position);
        bean.setStatus(ChatHelper.CREATE);
        bean.setMessage("");

        messageAdapter.notifyItemChanged(position);

        pendingBean = messages.get(position - 1);
        if (pendingBean != null && !TextUtils.isEmpty(pendingBean.getLocalPath())) {
            imageUri = UriUtils.file2Uri(new File(pendingBean.getLocalPath()));
        }
        requestAnswer(pendingBean.getMessage());
    }

    /**
     * Runs when loadUser returns. Any text still in the input box is sent, so a send that stopped
     * at loadUser can go through.
     */
    @Override
    public void onUserLoaded(User user) {
        //登录接口返回结果后调用
        String content = binding.contentEditText.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            doSend(content);
        }
    }

    /**
     * Opens a fresh empty session of the same kind and finishes this screen. Image sessions take
     * the static defaultVersion; any other kind keeps this session's version and becomes
     * DIALOGNEWIN.
     */
    private void onNewChat(View v) {
        SessionBean sessionBean = null;
        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            //图片生成
            sessionBean = SessionFactory.getInstance().createSession("", defaultVersion);
            sessionBean.setJumpType(ChatType.jump.TXTTOIMG.getType());
        } else if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
            //图片转文字
            sessionBean = SessionFactory.getInstance().createSession("", defaultVersion);
            sessionBean.setJumpType(ChatType.jump.IMGTOTXT.getType());
        } else {
            sessionBean = SessionFactory.getInstance().createSession("", session.getVersion());
            sessionBean.setJumpType(ChatType.jump.DIALOGNEWIN.getType());
        }

        ChatActivity.start(sessionBean);
        finish();
    }

    /**
     * Shows the login page when supportsLegacyLogin is true. Otherwise it opens the session popup
     * anchored under the new-session icon, 8 dp below it.
     */
    private void onEditSession(View v) {
        if (UserSession.getInstance().supportsLegacyLogin()) {
            LoginHelper.showLoginPage();
        } else {
            StatManager.getInstance().trackPageEvent(getClass().getName(), "对话-顶部详情", null);
            showPopup().atView(binding.newSessionIcon)
                    .offsetY(SizeUtils.dp2px(8.0F))
                    .asCustom(new ChatEditSessionDialog(ChatActivity.this, new EditSessionListener(ChatActivity.this)))
                    .show();

        }
    }

    /**
     * 按顺序发送对话问题
     *
     * @param text
     */
    public final void doSend(String text) {
        // Sends only when supportsLegacyLogin is false; otherwise the login page opens. A
        // non-empty question is appended and saved, handler message 2 adds the reply row 350 ms
        // later, and the input is cleared. Empty text only shows a prompt. Both session branches
        // do the same apart from logging.
        if (!UserSession.getInstance().supportsLegacyLogin()) {
            StatManager.getInstance().trackClick(binding.sendIcon, "会话页面-发送消息", text);
            if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                if (!TextUtils.isEmpty(text)) {
                    LogUtils.d("ChatActivity.sendMessage: " + imageUri);
                    LogUtils.d("ChatActivity.sendMessage: " + (pendingBean != null && !TextUtils.isEmpty(pendingBean.getThumbnailRemotePath()) && !TextUtils.isEmpty(pendingBean.getImagePath())));
                    addSendMessage(text);
                    this.postDelayedMessage(2, text);
                    binding.contentEditText.setText("");
                } else {
                    ErrorLogger.show("输入关键词提问");
                }
            } else {
                if (!TextUtils.isEmpty(text)) {
                    addSendMessage(text);
                    this.postDelayedMessage(2, text);
                    binding.contentEditText.setText("");
                } else {
                    ErrorLogger.show("输入关键词提问");
                }
            }
        } else {
            LoginHelper.showLoginPage();
        }
    }

    /**
     * Every delayed step shares this 350 ms delay. For example, doSend at t=0 posts the question
     * at 350 ms, and after onPostResult the first poll runs about 350 + 200 ms later.
     */
    public final void postDelayedMessage(int what, String obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        handler.sendMessageDelayed(message, 350L);
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initEvent() {
        // 监听软键盘弹出 关闭
        KeyboardObserver.attach(ChatActivity.this).setListener(new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardHidden() { //处理键盘弹下去的操作
                //设置输入框高度，防止自动重叠
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                // The spacer under the input takes the keyboard's height, so the input sits above
                // the keyboard; its height is 0 while the keyboard is hidden.
                params.height = 0;
                binding.bottomLayout.setLayoutParams(params);
            }

            @Override
            public void onKeyboardShown(int keyboardHeight) {//处理键盘弹出的操作
                //设置输入框高度，防止自动重叠
                ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                params.height = keyboardHeight;
                binding.bottomLayout.setLayoutParams(params);
                // Scrolls to the bottom 250 ms later so the latest row stays visible above the
                // keyboard.
                handler.sendEmptyMessageDelayed(0, 250);
            }
        });

        //隐藏键盘
        binding.chatRecycler.setOnTouchListener(this::onTouchHideKeyboard);
        // Tapping the input also scrolls to the bottom after 250 ms.
        binding.contentEditText.setOnClickListener(this::onInputClick);
        // 监听输入框变化
        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 文本变化：
             * 无字    -> 有字，更新发送状态
             * 有字    -> 无字，更新发送状态
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only while idle; during a reply the send icon shows the stop image and is
                // left alone. inputNotEmpty avoids reselecting the icon on every keystroke.
                if (replyFlag == 0) {
                    if (!TextUtils.isEmpty(s)) {
                        if (!inputNotEmpty) {
                            inputNotEmpty = true;
                            binding.sendIcon.setSelected(true);
                        }
                    } else {
                        inputNotEmpty = false;
                        binding.sendIcon.setSelected(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.refreshLayout.setOnRefreshListener(this::onLoadMore);
        //停止回复或者发送
        binding.sendIcon.setOnClickListener(this::onSendOrStop);
        //新建对话
        binding.newSessionIcon.setOnClickListener(this::onNewChat);
        binding.infoIcon.setOnClickListener(this::onEditSession);
        binding.sendRecordButton.setOnClickListener(this::onVoiceClick);
        //添加图片
        binding.sendImageButton.setOnClickListener(this::onAddPictureClick);
        //清空图片
        binding.sendImageCloseButton.setOnClickListener(this::onCloseImagePreview);
        // When scrolling comes to rest with index 1 as the first visible row, the next page loads
        // the same way as in onLoadMore.
        binding.chatRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                RecyclerView.LayoutManager lm = binding.chatRecycler.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    int firstVisibleItemPosition = ((LinearLayoutManager) lm).findFirstVisibleItemPosition();
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItemPosition == 1) {
                        if (isReplying()) {
                            binding.refreshLayout.finishRefresh();
                        } else {
                            binding.refreshLayout.setEnableRefresh(true);
                            shouldScroll = false;
                            pageNo += 1;
                            //加载
                            mPresenter.loadChats(pageNo, session.getId());
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Returns false, so the RecyclerView still gets the touch and can scroll.
     */
    private boolean onTouchHideKeyboard(View view, MotionEvent event) {
        hideKeyboard(binding.contentEditText);
        return false;
    }

    private void onInputClick(View view) {
        handler.sendEmptyMessageDelayed(0, 250);
    }


    /**
     * Restores the send icon and pull-to-refresh only when replyFlag is 0, so callers that end a
     * reply set the flag to 0 first.
     */
    public final void resetSendState() {
        if (replyFlag == 0) {
            binding.refreshLayout.setEnableRefresh(true);
            binding.sendIcon.setBackground(getDrawable(R.drawable.selector_send_bg));
        }
    }

    /**
     * 最后一条消息仍在生成中时提示并返回 true
     */
    public final boolean isReplying() {
        // Busy means the last row is CREATE or INPROGRESS. A busy result also shows a toast, so
        // each guard that calls this tells the user why nothing happened.
        if (messages.size() > 0) {
            int lastStatus = messages.get(messages.size() - 1).getStatus();
            if (lastStatus == ChatHelper.CREATE || lastStatus == ChatHelper.INPROGRESS) {
                ErrorLogger.show("正在回复中...");
                return true;
            }
        }
        return false;
    }

    @Override
    public void initParams() {
        // Three requests whose answers come back through onUserLoaded, showQuestionStyles and
        // showOwnAds.
        this.loadUser();
        mPresenter.loadQuestionStyles();
        mPresenter.loadOwnAds();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        LogUtils.dTag("LOGTAG:::", "ChatActivity.initView: " + JsonUtils.toJson(session));
        // The item animator is removed, so the frequent notifyItemChanged calls while an answer
        // streams redraw rows without animation.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.chatRecycler.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        binding.chatRecycler.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Rows stack from the bottom, so a short conversation sits next to the input.
        layoutManager.setStackFromEnd(true);
        //RecyclerView设置为LinearLayoutManager
        binding.chatRecycler.setLayoutManager(layoutManager);
        //下拉刷新
        ClassicsHeader classicsHeader = new ClassicsHeader(this).setPrimaryColor(Color.parseColor("#00000000"));
        // Transparent header. Only pull-to-refresh is used; load-more at the bottom is turned off.
        binding.refreshLayout.setRefreshHeader(classicsHeader);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setEnableLoadMore(false);
        ConcatAdapter concatAdapter = new ConcatAdapter();
        messageAdapter = new MessageAdapter();
        concatAdapter.addAdapter(messageAdapter);
        messageAdapter.setMessageListener(messageCallback);

        messageAdapter.addDelegate(new TextDelegate());
        messageAdapter.addDelegate(new ImageDelegate());
        messageAdapter.setData(messages);
        binding.chatRecycler.setAdapter(messageAdapter);
        binding.infoIcon.setVisibility(View.VISIBLE);

        // Startup depends on the jump type. SYSTEMNEW loads history with the info icon hidden.
        // COMMONQUESTION shows the welcome text, the question and its stored answer without any
        // request. Every other type loads history, and IMGTOTXT also shows the image button.
        if (session.getJumpType() == ChatType.jump.SYSTEMNEW.getType()) {
            //进入对话页面
            binding.infoIcon.setVisibility(View.GONE);
            mPresenter.loadChats(pageNo, session.getId());
        } else if (session.getJumpType() == ChatType.jump.COMMONQUESTION.getType()) {
            //常见问题 需要手动再append一个 欢迎语
            this.addWelcomeMessage();
            titleState = 2;
            // replyFlag 1 and titleState 2 make the stored answer behave like a running reply
            // until onReplyReady finishes it.
            replyFlag = 1;
            this.resetReplyState();
            this.addSendMessage(session.getQuestion());
            messageAdapter.notifyDataSetChanged();
            this.postDelayedMessage(3, session.getAnswer());
        } else {
            if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                binding.sendImageButton.setVisibility(View.VISIBLE);
            }

            mPresenter.loadChats(pageNo, session.getId());
        }
    }

    @Override
    public void showOwnAds(List<OwnAdBean> list) {
        // NOTICE_IS_SHOW defaults to true, and onCloseNotice sets it false. While it is false the
        // strip stays hidden whatever ads arrive.
        if(ConfigStore.getInstance().getBoolean("NOTICE_IS_SHOW", true)) {
            if (list != null && list.size() > 0) {
                this.showNotices(list);
                binding.chatNoticeFlipper.setVisibility(View.VISIBLE);
            } else {
                binding.chatNoticeFlipper.setVisibility(View.GONE);
            }
        } else {
            binding.chatNoticeFlipper.setVisibility(View.GONE);
        }

    }

    @Override
    public void showQuestionStyles(List<GptQuestionStyleBean> list) {
        //短语
        if (list != null && list.size() > 0) {
            // Styles are appended and later handed to ReissueDialog; a second load would add them
            // again.
            questionStyles.addAll(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the pair 100001 and 100002 dismisses the purchase popups that are still showing.
        if (requestCode == 100001 && resultCode == 100002) {
            if (buyVip35Popup != null) {
                if (buyVip35Popup.isShow()) {
                    buyVip35Popup.dismiss();
                }
            }
            if (buyVip40Popup != null) {
                if (buyVip40Popup.isShow()) {
                    buyVip40Popup.dismiss();
                }
            }
            if (buyVipVoicePopup != null) {
                if (buyVipVoicePopup.isShow()) {
                    buyVipVoicePopup.dismiss();
                }
            }
        }
    }


    /**
     * Runs on every pause, not only during a reply. The last row, if any, is marked status 1 with
     * the current time and saved again. In TXTTOIMG, incomplete image paths are blanked. For text,
     * an empty message gets a fixed notice.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Setting replyStopped drops the next poll, so a reply running at pause time is not picked
        // up again.
        replyStopped = true;
        this.resetSendState();
        int lastIndex = this.messages.size() - 1;
        if (lastIndex < 0) {
            return;
        }

        ChatBean bean = messages.get(lastIndex);
        bean.setStatus(ChatHelper.SUCCESS);
        bean.setCreationTime(new Date());
        // TXTTOIMG rows are saved with storeMessage and blank image paths; text rows use
        // updateMessage.
        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            if (TextUtils.isEmpty(bean.getThumbnailRemotePath()) || TextUtils.isEmpty(bean.getImagePath())) {
                bean.setImagePath("");
                bean.setThumbnailRemotePath("");
            }
            mPresenter.storeMessage(bean);
        } else {
            if (TextUtils.isEmpty(bean.getMessage())) {
                bean.setMessage("由于你终止回复,暂无回复内容!");
            }

            mPresenter.updateMessage(bean);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The session's version and voice become the static defaults that onNewChat uses.
        if (session != null) {
            defaultVersion = session.getVersion();
            defaultVoice = session.getVoice();
        }
    }

    /**
     * A page is prepended as older history. An empty first page shows the welcome message, and
     * SENDIN then sends the session title at once, with the photo picked on the home screen if
     * any. shouldScroll always returns to true after a load.
     */
    @Override
    public void showChats(List<ChatBean> chatBeans) {
        // Closes the pull-to-refresh header, whichever branch follows.
        this.binding.refreshLayout.finishRefresh();
        if (chatBeans.size() == 0 && pageNo == 0) {
            //添加一条欢迎语的消息
            this.addWelcomeMessage();
            if (session.getJumpType() == ChatType.jump.SENDIN.getType()) {
                titleState = 1;
                replyStatus = 1;
                this.resetReplyState();
                imageUri = session.getImageUri() != null ? Uri.parse(session.getImageUri()) : null;
                this.doSend(session.getTitle());
            }
        } else {
            // An older page goes in front of the existing rows, which keeps the list oldest first.
            messages.addAll(0, chatBeans);
        }
        messageAdapter.setData(messages);
        if (shouldScroll) {
            this.postDelayedMessage(0, "");
        }
        // Reset after every load, so only the one load-more that cleared it skips the scroll.
        shouldScroll = true;

    }


    /**
     * Fails the last row. It gets FAIL, the current time and the text, or a default network
     * message when the text is empty, and is then saved and redrawn. Because the reply placeholder
     * is appended last, this is the reply being waited for.
     */
    public final void showError(String text) {
        showToast(text);
        resetSendState();
        //更新状态到数据库
        ChatBean bean = messages.get(messages.size() - 1);
        bean.setStatus(ChatHelper.FAIL);
        bean.setCreationTime(new Date());
        bean.setMessage(TextUtils.isEmpty(text) ? "当前网络问题，请重试" : text);
        mPresenter.updateMessage(bean);
        messageAdapter.notifyItemChanged(messages.size() - 1);
        this.postDelayedMessage(0, "");

    }

    /**
     * 添加欢迎语，只保留一条
     */
    public final void addWelcomeMessage() {
        // The jump type is checked before the version. For example, a GPT40 session of type
        // TXTTOIMG still gets the image welcome text.
        String welcomeTxt = ConfigBiz.getInstance().getWelcomeTxt();
        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            welcomeTxt = ConfigBiz.getInstance().getWelcomeImageTxt();
        } else if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
            welcomeTxt = ConfigBiz.getInstance().getWelcomeTextTxt();
        } else if (session.getVersion() == ChatType.version.GPT40.getType()) {
            welcomeTxt = ConfigBiz.getInstance().getWelcomeTxtFour();
        }
        ChatBean bean = ChatHelper.createTextReceiveMessage(welcomeTxt, session.getId());
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // Any rows already in the list are removed, so callers use this only for a chat with no
        // history shown.
        messages.clear();
        bean.setStatus(ChatHelper.SUCCESS);
        messages.add(bean);
    }

    /**
     * Bounds-checked lookup for the menus. An out-of-range position or a null row gives an empty
     * string, which callers treat as nothing to copy, share or search.
     */
    public final String getMessageText(int position) {
        if (position >= 0 && position < messages.size()) {
            ChatBean chatBean = messages.get(position);
            if (chatBean != null) {
                return chatBean.getMessage();
            }
        }
        return "";
    }

    /**
     * Appends and saves the question row. It is an image row only in IMGTOTXT with imageUri set
     * and useImage true, and then the local file path fills all three image paths. pendingBean
     * points at the new row afterwards.
     */
    public final void addSendMessage(String text) {
        if (session != null) {
            pendingBean = null;
            LogUtils.d("ChatActivity.createSendTxt: " + imageUri);
            if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType() && imageUri != null && useImage) {
                LogUtils.d("ChatActivity.createSendTxt: 11111111111111111111");
                String path = UriUtils.uri2File(imageUri).getAbsolutePath();
                pendingBean = ChatHelper.createImageSendMessage(text, path, path, path, session.getId());
            } else {
                pendingBean = ChatHelper.createTextSendMessage(text, session.getId());
            }
            if (messages == null) {
                messages = new ArrayList<>();
            }
            messages.add(pendingBean);
            // 更新到数据库
            mPresenter.saveChat(pendingBean);
        } else {
            showToast("发送消息失败");
        }
    }

    /**
     * Empty text reply placeholder for this session, saved and then appended as the last row.
     */
    public final void addTextReceiveMessage() {
        if (session != null) {
            ChatBean bean = ChatHelper.createTextReceiveMessage("", session.getId());
            if (messages == null) {
                messages = new ArrayList<>();
            }
            mPresenter.saveChat(bean);
            messages.add(bean);
        }
    }

    /**
     * Same as addTextReceiveMessage, but with an empty image reply row; handler message 2 uses it
     * for text-to-image.
     */
    public final void addImageReceiveMessage() {
        if (session != null) {
            ChatBean bean = ChatHelper.createImageReceiveMessage("", "", session.getId());
            if (messages == null) {
                messages = new ArrayList<>();
            }
            mPresenter.saveChat(bean);
            messages.add(bean);
        }
    }

    /**
     * Posts the question with the reference context. A pending image is turned into a File, the
     * preview strip is hidden, and imageUri and pendingBean are cleared, so the image goes with
     * this request only. For example, IMGTOTXT with a photo sends mode 3 with sub-mode 1, and
     * TXTTOIMG sends 3 with 2.
     */
    public void requestAnswer(String question) {
        LogUtils.d("ChatActivity.gptTask: " + JsonUtils.toJson(pendingBean));

        File file = null;
        if (imageUri != null) {
            String path = UriUtils.uri2File(imageUri).getAbsolutePath();
            file = new File(path);
            binding.stayLayout.setVisibility(View.GONE);

            //图片转文字
            if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                chatMode = 3;
                chatSubMode = 1;
            }
            imageUri = null;
            pendingBean = null;
        }

        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            //文字生成图片
            chatMode = 3;
        }

        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
            chatSubMode = 2;
        }

        mPresenter.postQuestion(question, session.getVersion(), refMessage, refTitle, session != null && session.getCreationTime() != null ? session.getCreationTime().getTime() : 0, chatMode, chatSubMode, file);
    }


    /**
     * Applies one poll of a text reply. Unless the reply was stopped, the row becomes INPROGRESS
     * with the answer so far and replyStatus takes the server status. A stop forces replyStatus to
     * 2 and leaves the text as it is. Any status but 2 polls again through message 1 after 500 ms,
     * plus 200 ms in schedulePoll; status 2 runs updateTextAnswer after 250 ms.
     */
    public final void handleTextResult(QuestionResultBean bean) {
        String text = bean.getAnswer();
        // This fixed server error answer is replaced by the default network message.
        if ("其它异常：HTTP 500".equals(text)) {
            text = "当前网络问题，请重试";
        }
        //更新状态
        if (!replyStopped) {
            replyStatus = bean.getStatus();
        }
        ChatBean chatBean = messages.get(currentPosition);
        if (!replyStopped) {
            chatBean.setStatus(ChatHelper.INPROGRESS);
            chatBean.setMessage(text);
        } else {
            replyStatus = 2;
        }
        String finalText = text;
        if (replyStatus != 2) {
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            this.postDelayed(() -> {
                updateTextAnswer(bean, chatBean, finalText);
            }, 250);
        }

        messageAdapter.notifyItemChanged(currentPosition, chatBean);
        binding.chatRecycler.scrollToPosition(currentPosition);
    }

    /**
     * Finishing step of a text reply. Recommended questions are copied when present and the
     * reference context ends. In IMGTOTXT the question row above gets the server's image paths,
     * but only when it has a local file and both paths came back. The session text and the reply
     * row are then saved. replyFlag is not changed here; onReplyReady and resumeReply reset it.
     */
    private void updateTextAnswer(QuestionResultBean bean, ChatBean chatBean, String finalText) {
        if (bean.getRecQuestion() != null && bean.getRecQuestion().size() > 0) {
            chatBean.setRecQuestion(bean.getRecQuestion());
        }
        chatBean.setType(ChatHelper.TXT);
        // The reference context of a re-ask ends with its reply, as in updateImageAnswer.
        refMessage = null;
        refTitle = null;
        if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
            int index = currentPosition - 1;
            if (index >= 0 && index < messages.size()) {
                ChatBean tempBean = messages.get(currentPosition - 1);
                if (tempBean != null) {
                    if (!TextUtils.isEmpty(tempBean.getLocalPath())) {
                        if (!TextUtils.isEmpty(bean.getSmallImagePath()) && !TextUtils.isEmpty(bean.getImagePath())) {
                            tempBean.setThumbnailRemotePath(bean.getSmallImagePath());
                            tempBean.setImagePath(bean.getImagePath());
                            tempBean.setStatus(ChatHelper.SUCCESS);
                            mPresenter.storeMessage(tempBean);
                        }

                    }
                }
            }
        }

        // 更新到数据库
        mPresenter.updateChat(session.getId(), finalText);

        mPresenter.updateMessage(chatBean);
        messageAdapter.notifyItemChanged(currentPosition, chatBean);

        binding.chatRecycler.scrollToPosition(currentPosition);
    }





    /**
     * Image version of handleTextResult. Unless stopped, the row is INPROGRESS with progress from
     * getSchedule and no thumbnail. Here the server status is checked directly, so after a stop
     * message 1 may still be queued, and the handler drops it because replyStopped is set.
     */
    public final void handleImageResult(QuestionResultBean bean) {
        //更新状态
        if (!replyStopped) {
            replyStatus = bean.getStatus();
        }
        ChatBean chatBean = messages.get(currentPosition);
        if (!replyStopped) {
            chatBean.setStatus(ChatHelper.INPROGRESS);
            chatBean.setThumbnailRemotePath("");
            chatBean.setProgress(bean.getSchedule());
        } else {
            replyStatus = 2;
        }
        if (bean.getStatus() != 2) {
            handler.sendEmptyMessageDelayed(1, 500);
        } else {
            this.postDelayed(() -> {
                updateImageAnswer(chatBean, bean);
            }, 250);
        }
        messageAdapter.notifyItemChanged(currentPosition, chatBean);
        binding.chatRecycler.scrollToPosition(currentPosition);
    }

    /**
     * 更新状态到数据和view
     *
     * @param status
     */
    public final void updateMessageStatus(String text, int status) {
        // Only SUCCESS is saved; other statuses just redraw, as when message 3 shows a stored
        // answer as INPROGRESS.
        ChatBean bean = messages.get(currentPosition);
        bean.setStatus(status);
        bean.setCreationTime(new Date());
        bean.setMessage(text);
        if (ChatHelper.SUCCESS == status) {
            mPresenter.updateMessage(bean);
        }
        messageAdapter.notifyItemChanged(currentPosition, bean);
        binding.chatRecycler.scrollToPosition(currentPosition);
    }

    /**
     * Finishing step of an image reply. It resets the send button, ends the reference context,
     * stores the server's thumbnail and full image paths, and marks the row as a successful IMAGE.
     */
    private void updateImageAnswer(ChatBean chatBean, QuestionResultBean bean) {
        replyFlag = 0;
        this.resetSendState();
        refMessage = null;
        refTitle = null;
        chatBean.setThumbnailRemotePath(bean.getSmallImagePath());
        chatBean.setImagePath(bean.getImagePath());
        chatBean.setStatus(ChatHelper.SUCCESS);
        chatBean.setType(ChatHelper.IMAGE);
        chatBean.setProgress(bean.getSchedule());
        mPresenter.storeMessage(chatBean);
        messageAdapter.notifyItemChanged(currentPosition, chatBean);
        binding.chatRecycler.scrollToPosition(currentPosition);
    }

    /**
     * Re-ask path from ReissueCallback. The chosen label replaces the session version first, and
     * without a token the user is reloaded instead. An untitled COMMONQUESTION or DIALOGNEWIN chat
     * is created with the text as title, and onChatCreated sends it; otherwise the text goes
     * straight to doSend.
     */
    public final void sendNewQuestion(String text, double version) {
        session.setVersion(version);
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            if (session.getJumpType() == ChatType.jump.COMMONQUESTION.getType() || session.getJumpType() == ChatType.jump.DIALOGNEWIN.getType()) {
                if (TextUtils.isEmpty(session.getTitle())) {
                    //创建对话
                    session.setTitle(text);
                    mPresenter.createChat(text, session.getVersion(), 0);
                    return;
                }
            }


            titleState = 1;
            replyStatus = 1;
            this.doSend(text);
        } else {
            loadUser();
        }
    }

    /**
     * Acts by replyFlag. 0 sends unless a reply is running, 1 stops the reply, and 2 is only reset
     * to 0. Stopping marks the last row SUCCESS at once, writes a fixed notice into an empty text
     * reply and saves it; replyStopped makes the handler drop the next poll.
     */
    private void onSendOrStop(View view) {
        if (replyFlag == 0) {
            if (!isReplying()) {
                replyFlag = 0;
                if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                    useImage = true;
                } else {
                    useImage = false;
                }
                this.sendMessage(view);
            }
        } else if (replyFlag == 1) {
            replyFlag = 0;
            this.resetSendState();
            replyStopped = true;
            int lastIndex = messages.size() - 1;
            ChatBean bean = messages.get(lastIndex);
            bean.setStatus(ChatHelper.SUCCESS);
            //更新到数据库
            if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                mPresenter.storeMessage(bean);
            } else {
                if (TextUtils.isEmpty(bean.getMessage())) {
                    bean.setMessage("由于你终止回复,暂无回复内容!");
                }
                mPresenter.updateMessage(bean);
            }
            messageAdapter.notifyItemChanged(currentPosition, bean);
            binding.chatRecycler.scrollToPosition(currentPosition);
        } else if (replyFlag == 2) {
            replyFlag = 0;
        }
    }

    /**
     * Gates run in order, and the first match wins: forced daily login, forced email binding,
     * login tip, email-binding tip, then the send. A missing token reloads the user instead.
     */
    public final void sendMessage(View v) {
        if (!TextUtils.isEmpty(UserSession.getInstance().getToken())) {
            // A forced daily login is satisfied only by login type 1.
            if (ConfigBiz.getInstance().isDayLoginForced() && UserSession.getInstance().getLoginType() != 1) {
                LoginHelper.showLoginPage();
            } else if (ConfigBiz.getInstance().isNeedBindEmailForced() && "未绑定".equals(UserSession.getInstance().getEmail())) {
                this.showPopup().asCustom(new BindEmailDialog(this, text -> {
                    bindEmailForced(text);
                })).show();
            } else if (ConfigBiz.getInstance().shouldShowLoginTip()) {
                LoginHelper.showLoginPage();
            } else if (ConfigBiz.getInstance().shouldShowEmailBindTip()) {
                this.showPopup().asCustom(new BindEmailDialog(this, text -> {
                    bindEmailOnTip(text);
                })).show();
            } else {
                StatManager.getInstance().trackClick(v, "Chat-点击发送", null);

                String text = binding.contentEditText.getText().toString();
                // Only these types create their chat on first send; any other type sends into the
                // existing session id.
                if (session.getJumpType() == ChatType.jump.COMMONQUESTION.getType() || session.getJumpType() == ChatType.jump.DIALOGNEWIN.getType() || session.getJumpType() == ChatType.jump.TXTTOIMG.getType() || session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                    // The chat is created with the input text and an interactivity type:
                    // text-to-image, image-to-text, or 0 for the rest. Then the method returns,
                    // and onChatCreated does the send.
                    if (TextUtils.isEmpty(session.getTitle())) {
                        //创建对话
                        if (session.getJumpType() == ChatType.jump.TXTTOIMG.getType()) {
                            mPresenter.createChat(text, session.getVersion(), ChatType.interactivity.TXT_TO_IMG.getType());
                        } else if (session.getJumpType() == ChatType.jump.IMGTOTXT.getType()) {
                            mPresenter.createChat(text, session.getVersion(), ChatType.interactivity.IMG_TO_TXT.getType());
                        } else {
                            mPresenter.createChat(text, session.getVersion(), 0);
                        }
                        return;
                    }
                }
                titleState = 1;
                replyStatus = 1;

                this.doSend(text);
            }
        } else {
            loadUser();
        }
    }

    /**
     * Both email-binding paths make the same bindEmail call with no callback.
     */
    private void bindEmailForced(String email) {
        UserSession.getInstance().bindEmail(email, ChatActivity.this, null);
    }

    private void bindEmailOnTip(String email) {
        UserSession.getInstance().bindEmail(email, ChatActivity.this, null);
    }

    public final void loadUser() {
        mPresenter.loadUser();
    }


    /**
     * Start of a reply, which clears replyStopped so polls run. The stop icon and the disabled
     * refresh apply only when replyFlag is 1 or 2; with the flag at 0 only the stop flag changes.
     */
    public final void resetReplyState() {
        replyStopped = false;
        if (replyFlag == 1 || replyFlag == 2) {
            binding.refreshLayout.setEnableRefresh(false);
            binding.sendIcon.setBackground(getDrawable(R.drawable.icon_stop_btn));
        }
    }

    /**
     * Does nothing while a reply is running. An authorized user opens voice mode 0; others get the
     * voice purchase popup.
     */
    private void onVoiceClick(View v) {
        if (!this.isReplying()) {
            if (UserSession.getInstance().isGptModuleAuthorized()) {
                LoginHelper.startVoice(0, "");
            } else {
                this.showBuyVipVoice();
            }
        }
    }

    private void onAddPictureClick(View v) {
        if (!this.isReplying()) {
            this.showPopup().asCustom(new SelectPictureDialog(
                    ChatActivity.this, new PictureSourceListener(ChatActivity.this)
            )).show();
        }
    }


    /**
     * Reads a row aloud through startVoice mode 1; positions at or past the end are ignored.
     */
    public final void playText(View v, int position) {
        StatManager.getInstance().trackClick(v, "会话-播放文字", null);
        if (position < messages.size()) {
            ChatBean chatBean = messages.get(position);
            if (chatBean != null) {
                LoginHelper.startVoice(1, chatBean.getMessage());
            }
        }
    }

    /**
     * Dropping imageUri means the next question goes without the photo.
     */
    private void onCloseImagePreview(View view) {
        binding.stayLayout.setVisibility(View.GONE);
        imageUri = null;
    }

    /**
     * Each purchase popup is kept in its field so onActivityResult can close it.
     */
    public void showBuyVip35() {
        buyVip35Popup = this.showPopup()
                .asCustom(new BuyVip35Dialog(this)).show();
    }

    public void showBuyVip40() {
        buyVip40Popup = this.showPopup()
                .asCustom(new BuyVip40Dialog(this)).show();
    }

    public void showBuyVipVoice() {
        buyVipVoicePopup = this.showPopup()
                .asCustom(new BuyVipVoiceDialog(this)).show();
    }

    @Override
    public int bindLayout() {
        return R.layout.act_chat;
    }

    /**
     * Static, so it needs no activity instance. The title and link come from the tags set in
     * showNotices, and both must be non-empty.
     */
    public static void onNoticeClick(View view) {
        String title = (String) view.getTag(R.id.chat_notice_title);
        String url = (String) view.getTag(R.id.chat_notice_url);
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(url)) {
            WebViewActivity.launch(title, url);
        }
    }

    /**
     * Hides the strip and stores NOTICE_IS_SHOW false, which showOwnAds then honours.
     */
    private void onCloseNotice(View view) {
        ConfigStore.getInstance().putBoolean("NOTICE_IS_SHOW", false);
        binding.chatNoticeFlipper.setVisibility(View.GONE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFailure(ApiException error) {
        super.onFailure(error);
    }

    @Override
    public ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    /**
     * Launches the screen with the session as the sBean object extra, which the generated injector
     * parses back into the session field.
     */
    public static void start(SessionBean sBean) {
        ARouter.getInstance().build("/session/ChatActivity").withObject("sBean", sBean).navigation();
    }

    ///----------------------------------------------------------------

    private static class ReissueCallback implements ReissueDialog.ReissueListener {
        /**
         * Menu of the reply row being re-asked; its position and listener lead back to the
         * activity.
         */
        private final MessageMoreActions parent;

        public ReissueCallback(MessageMoreActions parent) {
            this.parent = parent;
        }

        /**
         * Re-ask with edited text. Label 4 needs both isVip and hasGptFourVip, other labels only
         * isVip, and a missing tier shows the matching purchase popup. When allowed, the question
         * row above becomes refMessage and pendingBean with its local image reattached, useImage
         * is set false, and sendNewQuestion runs with the label as the version.
         */
        @Override
        public void onTextConfirmed(View v, String text, double labelItem) {
            parent.listener.chat.hideKeyboard(v);
            if (labelItem == 4) {
                if (!UserSession.getInstance().isVip()) {
                    parent.listener.chat.showBuyVip35();
                } else if (!UserSession.getInstance().hasGptFourVip()) {
                    parent.listener.chat.showBuyVip40();
                } else {
                    int index = parent.position - 1;
                    if (index >= 0 && index < parent.listener.chat.messages.size()) {
                        parent.listener.chat.refMessage = parent.listener.chat.getMessageText(parent.position - 1);
                        parent.listener.chat.pendingBean = parent.listener.chat.messages.get(parent.position - 1);
                        if (parent.listener.chat.pendingBean != null && !TextUtils.isEmpty(parent.listener.chat.pendingBean.getLocalPath())) {
                            parent.listener.chat.imageUri = UriUtils.file2Uri(new File(parent.listener.chat.pendingBean.getLocalPath()));
                        }
                    }
                    parent.listener.chat.useImage = false;
                    parent.listener.chat.sendNewQuestion(text, labelItem);
                }
            } else {
                if (!UserSession.getInstance().isVip()) {
                    parent.listener.chat.showBuyVip35();
                } else {
                    int index = parent.position - 1;
                    if (index >= 0 && index < parent.listener.chat.messages.size()) {
                        parent.listener.chat.refMessage = parent.listener.chat.getMessageText(parent.position - 1);
                        parent.listener.chat.pendingBean = parent.listener.chat.messages.get(parent.position - 1);
                        if (parent.listener.chat.pendingBean != null && !TextUtils.isEmpty(parent.listener.chat.pendingBean.getLocalPath())) {
                            parent.listener.chat.imageUri = UriUtils.file2Uri(new File(parent.listener.chat.pendingBean.getLocalPath()));
                        }
                    }
                    parent.listener.chat.useImage = false;
                    parent.listener.chat.sendNewQuestion(text, labelItem);
                }
            }
        }

        /**
         * Re-ask with a preset style. The question row above is the reference, the style title
         * becomes refTitle, and the style content is the new question. It calls doSend directly,
         * so the token and VIP checks of onTextConfirmed do not run here.
         */
        @Override
        public void onStyleSelected(View v, double labelItem, GptQuestionStyleBean bean) {
            int index = parent.position - 1;
            if (index >= 0 && index < parent.listener.chat.messages.size()) {
                parent.listener.chat.refMessage = parent.listener.chat.getMessageText(parent.position - 1);
                parent.listener.chat.pendingBean = parent.listener.chat.messages.get(parent.position - 1);
                LogUtils.d("ChatActivity.onLabel: " + JsonUtils.toJson(parent.listener.chat.pendingBean));
                if (parent.listener.chat.pendingBean != null && !TextUtils.isEmpty(parent.listener.chat.pendingBean.getLocalPath())) {
                    parent.listener.chat.imageUri = UriUtils.file2Uri(new File(parent.listener.chat.pendingBean.getLocalPath()));
                }
            }
            parent.listener.chat.refTitle = bean.getTitle();
            parent.listener.chat.useImage = false;

            parent.listener.chat.doSend(bean.getContent());
        }
    }

    /**
     * Actions of the more-menu for one row. position is the tapped row, and anchorView is used for
     * click statistics.
     */
    private static class MessageMoreActions implements MessageMoreDialog.ActionListener {
        private final MessageListener listener;
        private final int position;
        private final View anchorView;

        public MessageMoreActions(MessageListener listener, int position, View v) {
            this.listener = listener;
            this.position = position;
            this.anchorView = v;
        }

        /**
         * Copies the row text; an empty or out-of-range row copies nothing.
         */
        @Override
        public void onCopy() {
            String text = listener.chat.getMessageText(position);
            if (!TextUtils.isEmpty(text)) {
                AppUtil.copyToClipboard(text);
            }
        }

        /**
         * Opens the re-ask dialog with the loaded question styles, unless a reply is running.
         */
        @Override
        public void onEdit() {
            StatManager.getInstance().trackClick(anchorView, "会话-编辑", null);
            if (!listener.chat.isReplying()) {
                listener.chat.showPopup()
                        .autoOpenSoftInput(true)
                        .asCustom(new ReissueDialog(listener.chat, listener.chat.questionStyles, new ReissueCallback(this)))
                        .show();
            }
        }

        @Override
        public void onVoice() {
            listener.chat.playText(anchorView, position);
        }

        /**
         * Shares the row text as plain text through the system chooser.
         */
        @Override
        public void onShareChat() {
            String text = listener.chat.getMessageText(position);
            if (!TextUtils.isEmpty(text)) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                listener.chat.startActivity(Intent.createChooser(intent, "分享"));
            }
        }

        /**
         * Retry needs a row above the tapped one and the tapped row in range; otherwise the user
         * is asked to ask a question first.
         */
        @Override
        public void onRetry() {
            StatManager.getInstance().trackClick(anchorView, "会话-重新发起", null);
            if (!listener.chat.isReplying()) {
                int index = position - 1;
                if (index >= 0 && position < listener.chat.messages.size()) {
                    listener.chat.resendFrom(position);
                } else {
                    listener.chat.showToast("请先提问");
                }
            }
        }

        /**
         * Opens a web search for the question above the tapped row, with the text URL-encoded.
         */
        @Override
        public void onSearch() {
            int index = position - 1;
            if (index >= 0 && position < listener.chat.messages.size()) {
                String text = listener.chat.getMessageText(position - 1);
                if (!TextUtils.isEmpty(text)) {
                    WebViewActivity.launch("", "https://www.baidu.com/s?ie=utf-8&wd=" + Uri.encode(text));
                }
            } else {
                listener.chat.showToast("请先提问");
            }
        }
    }

    /**
     * Clears the highlight when the menu closes and redraws every row.
     */
    private static class PopupDismissListener extends SimpleCallback {
        private final MessageListener listener;

        public PopupDismissListener(MessageListener listener) {
            this.listener = listener;
        }

        @Override
        public void onDismiss(BasePopupView popupView) {
            ChatActivity.selectedPosition = -1;
            listener.chat.messageAdapter.notifyDataSetChanged();
        }
    }

    private static class PictureSourceListener implements SelectPictureDialog.PickListener {
        private final ChatActivity chat;

        public PictureSourceListener(ChatActivity activity) {
            this.chat = activity;
        }

        @Override
        public void onCamera(View view) {
            String[] permissions = PermissionUtils.CAMERA_PERMISSIONS;
            if (PermissionUtils.isGranted(chat, permissions)) {
                chat.openCamera();
            } else {
                PermissionUtils.request(chat, new CameraPermissionCallback(this), permissions);
            }
        }

        @Override
        public void onPhoto(View view) {
            chat.pickPhotoLauncher.launch("image/*");
        }
    }

    /**
     * Delete and rename for this chat. Delete asks for confirmation, then deletes by session id
     * and closes the screen; rename sends the new title to the presenter. Neither does anything
     * without a session.
     */
    private static class EditSessionListener implements ChatEditSessionDialog.ActionListener {
        private final ChatActivity chat;

        public EditSessionListener(ChatActivity activity) {
            this.chat = activity;
        }

        @Override
        public void onDelete(View v) {
            chat.showPopup()
                    .asCustom(new DeleteDialog(chat, EditSessionListener.this::onDeleteSession))
                    .show();
        }

        private void onDeleteSession(View view) {
            if (chat.session != null) {
                chat.mPresenter.deleteChat(chat.session.getId());
                chat.finish();
            }
        }

        @Override
        public void onRename(View v) {
            chat.showPopup()
                    .autoOpenSoftInput(Boolean.TRUE)
                    .asCustom(new RenameDialog(chat, EditSessionListener.this::onRenameSession))
                    .show();
        }

        private void onRenameSession(String text) {
            if (chat.session != null) {
                chat.mPresenter.renameChat(chat.session.getId(), text);
            }
        }

    }

    /**
     * Row callbacks from the adapter. It holds the activity, so each action works on the
     * activity's fields.
     */
    private static class MessageListener implements ChatMessageCallback {
        private final ChatActivity chat;

        public MessageListener(ChatActivity activity) {
            this.chat = activity;
        }

        /**
         * No menu while a reply runs or in text-to-image chats. Otherwise the row is highlighted
         * through selectedPosition and the menu opens.
         */
        @Override
        public void onMoreClick(View v, int position) {
            if (!chat.isReplying()) {
                if (chat.session.getJumpType() != ChatType.jump.TXTTOIMG.getType()) {
                    selectedPosition = position;
                    chat.messageAdapter.notifyDataSetChanged();
                    chat.showPopup()
                            .setPopupCallback(new PopupDismissListener(MessageListener.this))
                            .asCustom(new MessageMoreDialog(chat, new MessageMoreActions(MessageListener.this, position, v)))
                            .show();
                }
            }
        }
        /**
         * Only successful rows react. A row whose text is the fixed teaching-video marker opens
         * the configured video page. Other rows open the full image in a viewer that ignores
         * outside touches and the back key.
         */
        @Override
        public void onImageClick(View v, int position) {
            if (position < chat.messages.size()) {
                ChatBean chatBean = chat.messages.get(position);
                if (chatBean != null) {
                    if (chatBean.getStatus() == ChatHelper.SUCCESS) {
                        if ("这是教学视频".equals(chatBean.getMessage())) {
                            WebViewActivity.launch("教学视频", ConfigBiz.getInstance().getTeachingVideo());
                        } else {
                            LargeImageDialog largeImageDialog = new LargeImageDialog(chat, new ImageViewerCallback(MessageListener.this));
                            largeImageDialog.setSingleSrcView((ImageView) v, chatBean.getImagePath());
                            largeImageDialog.setBgColor(Color.parseColor("#000000"));
                            largeImageDialog.setXPopupImageLoader(new SmartGlideImageLoader(true, com.mp.common.R.drawable.icon_image_error));
                            largeImageDialog.isShowIndicator(false);
                            largeImageDialog.isShowPlaceholder(false);
                            largeImageDialog.isShowSaveButton(false);
                            chat.showPopup()
                                    .dismissOnTouchOutside(false)
                                    .dismissOnBackPressed(false)
                                    .isDestroyOnDismiss(true)
                                    .asCustom(largeImageDialog).show();
                        }

                    }
                }
            }
        }

        /**
         * GPT40 chats offer the higher tier to VIPs and tell others to buy the basic tier first;
         * every other version offers the basic tier.
         */
        @Override
        public void onVipClick(View v) {
            StatManager.getInstance().trackClick(v, "会话-点击开通会员", null);
            if (chat.session.getVersion() == ChatType.version.GPT40.getType()) {
                if (UserSession.getInstance().isVip()) {
                    chat.showBuyVip40();
                } else {
                    chat.showToast("您还不是VIP会员，请先购买");
                    chat.showBuyVip35();
                }

            } else {
                chat.showBuyVip35();
            }
        }

        /**
         * Sends edited text as a new question straight through doSend, without sendMessage's
         * gates.
         */
        @Override
        public void onEditConfirm(View v, int position, String text) {
            if (!TextUtils.isEmpty(text)) {
                chat.replyFlag = 0;
                chat.titleState = 1;
                chat.replyStatus = 1;
                chat.doSend(text);
            }
        }

        @Override
        public void onPlayClick(View v, int position) {
            chat.playText(v, position);
        }

        /**
         * Same bounds rule as the menu's retry, but without the busy check.
         */
        @Override
        public void onRetry(View v, int position) {
            int index = position - 1;
            if (index >= 0 && position < chat.messages.size()) {
                chat.resendFrom(position);
                StatManager.getInstance().trackClick(v, "会话-重试", null);
            } else {
                chat.showToast("请先提问");
            }
        }

        /**
         * The position argument is ignored. The scroll to currentPosition is posted to the main
         * thread.
         */
        @Override
        public void onScrollToPosition(int position) {
            chat.post(this::scrollToLast);
        }

        private void scrollToLast() {
            chat.binding.chatRecycler.scrollToPosition(chat.currentPosition);
        }

        /**
         * Posted to the main thread once the adapter reports a reply row as done.
         */
        @Override
        public void onReplyFinished(String title, int position) {
            chat.post(() -> onReplyReady(position, title));
        }

        /**
         * With titleState 2 the stored answer is finished at once with the given text. Otherwise
         * it acts only when replyStatus is 2, finishing the row 250 ms later; any other status
         * does nothing.
         */
        private void onReplyReady(int position, String title) {
            if (chat.titleState == 2) {
                chat.replyFlag = 0;
                chat.resetSendState();
                chat.currentPosition = position;
                chat.updateMessageStatus(title, ChatHelper.SUCCESS);
            } else if (chat.replyStatus == 2) {
                chat.postDelayed(this::resumeReply, 250);
            }
        }

        /**
         * Finishing step for streamed text: the send button returns, and the reply row at
         * currentPosition is saved as SUCCESS.
         */
        private void resumeReply() {
            chat.replyFlag = 0;
            ChatBean chatBean = chat.messages.get(chat.currentPosition);
            chat.resetSendState();
            //更新到数据库
            chatBean.setStatus(ChatHelper.SUCCESS);
            chat.mPresenter.updateMessage(chatBean);
            chat.messageAdapter.notifyItemChanged(chat.currentPosition, chatBean);
            chat.binding.chatRecycler.scrollToPosition(chat.currentPosition);
        }
    }

    /**
     * Viewer callback holding the row listener; it adds no behaviour of its own.
     */
    private static class ImageViewerCallback implements LargeImageDialog.ImageCallback {
        private final MessageListener listener;

        public ImageViewerCallback(MessageListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Camera permission result: granted opens the camera, denied shows a toast.
     */
    private static class CameraPermissionCallback implements PermissionCallback {
        public final PictureSourceListener parent;

        public CameraPermissionCallback(PictureSourceListener parent) {
            this.parent = parent;
        }

        @Override
        public void onGranted() {
            parent.chat.openCamera();
        }

        @Override
        public void onDenied() {
            parent.chat.showToast("授权失败");
        }
    }


    /**
     * Each poll runs 200 ms after it is scheduled; with the handler's 500 ms that gives about 700
     * ms between polls.
     */
    public final void schedulePoll() {
        this.postDelayed(() -> {
            this.pollAnswer();
        }, 200);
    }

    /**
     * Creates a target file in the public DCIM folder, named by the current milliseconds, and
     * shares it through the app's FileProvider authority. imageUri is set before the launch so the
     * camera callback can show the photo.
     */
    public final void openCamera() {
        String filename = System.currentTimeMillis() + ".png";
        File outputImage = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), filename);
        imageUri = FileProvider.getUriForFile(this, AppUtil.getPackageName() + ".provider", outputImage);
        takePictureLauncher.launch(imageUri);
    }

}
