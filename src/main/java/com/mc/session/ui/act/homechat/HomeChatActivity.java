/*
 * Runs the home chat screen. It shows common questions in a horizontal list and lets the user type
 * a question, optionally with a picked or captured photo. It switches between mode 3 and mode 4,
 * two text modes that use version 3.5 or 4.0, and mode 5, a voice-start layout with tag labels;
 * each mode has its own layout, intro text and intro audio. A send passes the gates in
 * sendMessage, builds a SessionBean with the current version and asks the presenter to save it;
 * onSessionSaved then picks the jump type and opens ChatActivity. Question taps, history picks and
 * the text/image entries open ChatActivity directly, without a save. The fields mode, version,
 * currentSession, photoUri and tags are shared by click handlers and lifecycle callbacks, and
 * onResume re-applies mode 3 or 4 each time the screen returns.
 */
package com.mc.session.ui.act.homechat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.widget.view.AnimationListener;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.HistoryBean;
import com.mc.session.bean.TagBean;
import com.mc.session.databinding.ActHomeChatBinding;
import com.mc.session.databinding.ItemHomeChatMsgBinding;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.ui.dialog.ChatHistoryDialog;
import com.mc.session.ui.dialog.SelectPictureDialog;
import com.mp.common.base.BaseActivity;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.db.bean.SessionBean;
import com.mp.common.dialog.BindEmailDialog;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVip40Dialog;
import com.mp.common.dialog.UpdateApkDialog;
import com.mp.common.utils.SelectPhotoContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtil;
import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import unnamed.FileUtil;
import unnamed.ImageLoader;
import unnamed.KeyboardObserver;
import unnamed.LoginHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import com.lxj.xpopup.enums.PopupPosition;
import unnamed.SessionFactory;
import unnamed.StatManager;
import unnamed.UserSession;

@Route(path = "/session/HomeChatActivity")
public class HomeChatActivity extends BaseActivity<ActHomeChatBinding, IHomeChatView, HomeChatPresenter> implements IHomeChatView {

    private BasePopupView extraPopup;
    private BasePopupView buyVip40Popup;

    /**
     * Created lazily by playVideo on first use, stopped on every mode switch and in onPause, and
     * released and set to null in onDestroy.
     */
    private SimpleExoPlayer player;
    /**
     * Intro audio URL for the active text mode, reassigned by switchToMode35, switchToMode40 and
     * onResume before any playback.
     */
    private String mediaUrl;

    /**
     * Created in initView, so initEvent, which registers its click listener, would throw if it ran
     * first.
     */
    private BaseQuickAdapter<CommonQuestionBean, DataBindingHolder<ItemHomeChatMsgBinding>> questionAdapter;
    private BasePopupView updateApkPopup;

    /**
     * 拍照
     */
    private Uri photoUri;


    /**
     * Registered as a field initializer because androidx requires result launchers to be
     * registered before the activity is started; the output file URI is stored in photoUri by
     * PictureDialogListener.onCamera just before launch.
     */
    ActivityResultLauncher<Uri> takePictureLauncher = registerForActivityResult(
            new ActivityResultContracts.TakePicture(), isSaved -> {
                // The contract reports only whether the camera saved into the given URI, so the
                // preview is loaded from photoUri itself.
                if (isSaved && photoUri != null) {
                    //拍照成功
                    binding.stayLayout.setVisibility(View.VISIBLE);

                    ImageLoader.with(this)
                            .load(photoUri)
                            .thumbnail(0.2f)
                            .into(binding.staySendImgButton);
                } else {
                    // photoUri already names the new, empty file, so no photo is kept.
                    hidePhotoPreview(null);
                }
            }
    );

    /**
     * A null result means the picker was cancelled, and the previous photoUri and preview are then
     * left unchanged.
     */
    ActivityResultLauncher<String> selectPhotoLauncher = registerForActivityResult(
            new SelectPhotoContract(), resultUri -> {
                if (resultUri != null) {
                    // Replaces any earlier camera or gallery photo, so only one image travels with
                    // the next send.
                    photoUri = resultUri;

                    binding.stayLayout.setVisibility(View.VISIBLE);

                    ImageLoader.with(this)
                            .load(resultUri)
                            .thumbnail(0.2f)
                            .into(binding.staySendImgButton);
                }
            }
    );

    /**
     * Updated in place by showCommonQuestions rather than replaced, so the list the adapter was
     * built with stays the one that gets refreshed.
     */
    private List<CommonQuestionBean> commonQuestions = new ArrayList<>();  // 常见问题
    /**
     * Tracks the last state pushed to sendIcon, so the selected state is set only on the change
     * from empty to non-empty, not on every keystroke.
     */
    private boolean hasInputText = false;  // 输入框是否有文字
    /**
     * Copied into every session this screen creates. switchToMode35 sets it to 3.5, switchToMode40
     * sets it to 4.0, and onSessionSaved forces 3.5 while mode is 5; mode 5 itself leaves it as it
     * was.
     */
    private double version = 3.5;
    // 默认3.5开启
    private int mode = 3;
    /**
     * Set just before a session is saved or started; onSessionSaved fills in the returned id and
     * reads it to decide the jump type.
     */
    private SessionBean currentSession;
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public HomeChatPresenter createPresenter() {
        return new HomeChatPresenter();
    }

    @Override
    public void showUpdate(UpdateApkBean bean) {
        //判断开关强制更新是否打开
        int hasOpen = ConfigBiz.getInstance().getForceUpdate();
        // A zero or negative switch value turns the prompt off entirely, whatever the version
        // check would say.
        if (hasOpen <= 0) {
            return;
        }
        //判断版本
        boolean hasNewVersion = ConfigBiz.getInstance().hasNewVersion();
        if (hasNewVersion) {
            //弹窗通知
            if (updateApkPopup == null) {
                // Built once and kept; later calls reuse the same popup and only show it again if
                // it is not already showing.
                updateApkPopup = showPopup().asCustom(new UpdateApkDialog(this)).show();
            }

            if (!updateApkPopup.isShow()) {
                updateApkPopup.show();
            }
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.act_home_chat;
    }

    @Override
    public void initParams() {
        // Only the common questions are requested at start; tags are requested later by
        // checkPermissionAndStart.
        mPresenter.loadCommonQuestions();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // bottomLayout works as a spacer whose height follows the soft keyboard, so the input area
        // is pushed up by exactly the keyboard height and collapses back to zero when it hides.
        KeyboardObserver.attach(this)
                .setListener(new KeyboardObserver.KeyboardListener() {
                    @Override
                    public void onKeyboardHidden() {
                        ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                        params.height = 0;
                        binding.bottomLayout.setLayoutParams(params);
                    }

                    @Override
                    public void onKeyboardShown(int keyboardHeight) {
                        ViewGroup.LayoutParams params = binding.bottomLayout.getLayoutParams();
                        params.height = keyboardHeight;
                        binding.bottomLayout.setLayoutParams(params);
                    }
                });

        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextUtils.isEmpty treats both null and zero length as empty, so deleting the
                // last character deselects the send icon.
                if (!TextUtils.isEmpty(s)) {
                    if (binding.sendIcon != null && !hasInputText) {
                        hasInputText = true;
                        binding.sendIcon.setSelected(true);
                    }
                } else {
                    hasInputText = false;
                    binding.sendIcon.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 常见问题点击事件
        questionAdapter.setOnItemClickListener(this::onQuestionItemClick);

        // 最近历史记录
        binding.historyIcon.setOnClickListener(this::showHistoryDialog);
        // 发送信息
        binding.sendIcon.setOnClickListener(this::onSendClick);

        binding.userIcon.setOnClickListener(HomeChatActivity::onSettingsClick);
        binding.svRightLayout.setOnClickListener(this::onMode40Click);
        binding.svLeftLayout.setOnClickListener(this::onMode35Click);
        // 不带AI的功能
        binding.svMediaLayout.setOnClickListener(this::onNoGptClick);

        binding.sendRecordButton.setOnClickListener(this::onStartClick);
        // 图片选择
        binding.sendImgButton.setOnClickListener(this::showPictureChooser);
        // 移除图片选择
        binding.sendImgCloseButton.setOnClickListener(this::hidePhotoPreview);

        binding.startLayout.setOnClickListener(HomeChatActivity::onMode3Click);
        binding.txtToImgLayout.setOnClickListener(this::onTxtToImgClick);
        binding.imgToImgLayout.setOnClickListener(HomeChatActivity::onImgToImgClick);
        binding.imgToTxtLayout.setOnClickListener(this::onImgToTxtClick);

        // 打字动画结束后追加教学视频链接
        binding.chatContentText.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(TextView view) {
                appendLearnVideoLink(binding.chatContentText);
                binding.chatContentText.append(" ");
            }

            @Override
            public void onAnimationStart(TextView view) {

            }
        });
    }


    public void showBuyVip35() {
        // Each call builds a new popup and overwrites the field, so onActivityResult can dismiss
        // only the most recent one.
        buyVip35Popup = showPopup().asCustom(new BuyVip35Dialog(this)).show();
    }

    public void showBuyVip40() {
        buyVip40Popup = showPopup().asCustom(new BuyVip40Dialog(this)).show();
    }

    private BasePopupView buyVip35Popup;

    @Override
    public void initView() {
        // Common questions scroll sideways in a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.chatRecycler.setLayoutManager(layoutManager);
        questionAdapter = new BaseQuickAdapter<CommonQuestionBean, DataBindingHolder<ItemHomeChatMsgBinding>>(commonQuestions) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemHomeChatMsgBinding> holder, int i, @Nullable CommonQuestionBean bean) {
                ItemHomeChatMsgBinding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                binding.titleText.setText(bean.getQuestion());
                binding.contentText.setText(bean.getAnswer());
            }

            @NonNull
            @Override
            public DataBindingHolder<ItemHomeChatMsgBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new DataBindingHolder<>(R.layout.item_home_chat_msg, viewGroup);
            }
        };
        binding.chatRecycler.setAdapter(questionAdapter);
    }

    @Override
    public void onSessionSaved(Long id) {
        // currentSession is null only if nothing was created before the save came back, which ends
        // in the failure toast instead of opening the chat.
        if (currentSession != null) {
            currentSession.setId(id);

            // Type 0 marks a system session, which always gets the current version and the system
            // jump type regardless of the mode.
            if (currentSession.getType() == 0) {
                // 系统对话这里
                currentSession.setVersion(version);
                currentSession.setJumpType(ChatType.jump.SYSTEMNEW.getType());
            } else if (currentSession.getJumpType() == ChatType.jump.DIALOGNEWIN.getType()) {
                // 新对话入口
                // 在 startNewDialogSession() 设置
            } else {
                // This also changes the field itself, so after a send in mode 5 every later
                // session on this screen uses 3.5 until a mode switch sets it again.
                if (mode == 5) {
                    // 无AI模式下
                    version = 3.5;
                }

                // 发送入口
                currentSession.setVersion(version);
                currentSession.setJumpType(ChatType.jump.SENDIN.getType());
            }
            // Every non-null branch ends here, including the new-dialog branch whose jump type was
            // already set when the session was created.
            ChatActivity.start(currentSession);
        } else {
            showToast("创建会话失败");
        }
    }

    @Override
    public void showCommonQuestions(List<CommonQuestionBean> questions) {
        if (questions != null) {
            // A null argument keeps the existing list, but the adapter is still told to refresh
            // below.
            if (commonQuestions == null) {
                commonQuestions = new ArrayList<>();
            }
            commonQuestions.clear();
            commonQuestions.addAll(questions);
        }
        questionAdapter.notifyDataSetChanged();
    }

    private void onQuestionItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        // When the legacy-login check passes, the tap is treated as unauthenticated and the login
        // page opens instead of the chat.
        if (!UserSession.getInstance().supportsLegacyLogin()) {
            StatManager.getInstance().trackClick(view, "首页-常见问题", null);
            CommonQuestionBean bean = (CommonQuestionBean) baseQuickAdapter.getItem(i);
            if (bean != null) {
                // Built locally and started without going through the presenter save, so
                // onSessionSaved never sees it and currentSession is untouched.
                SessionBean sessionBean = new SessionBean();
                sessionBean.setJumpType(ChatType.jump.COMMONQUESTION.getType());
                sessionBean.setId(-1L);  // 常见问题的id默认-1
                sessionBean.setAnswer(bean.getAnswer());
                sessionBean.setQuestion(bean.getQuestion());
                sessionBean.setVersion(version);
                ChatActivity.start(sessionBean);
            }
        } else {
            LoginHelper.showLoginPage();
        }
    }

    /**
     * The history popup slides in from the left; the tapped view goes to the listener only so
     * later item clicks can be tracked against it.
     */
    private void showHistoryDialog(View view) {
        showPopup()
                .popupPosition(PopupPosition.Left)
                .asCustom(new ChatHistoryDialog(this, new HistoryDialogListener(this, view)))
                .show();
    }

    private void onTxtToImgClick(View view) {
        // Without the module right the 3.5 purchase dialog opens; with it an empty-text session
        // with the text-to-image jump type is started directly, skipping the save.
        if (UserSession.getInstance().isGptModuleAuthorized()) {
            currentSession = SessionFactory.getInstance().createSession("", version);
            currentSession.setJumpType(ChatType.jump.TXTTOIMG.getType());
            ChatActivity.start(currentSession);
        } else {
            showBuyVip35();
        }

    }

    private void onImgToTxtClick(View view) {
        // Same flow as onTxtToImgClick but with the image-to-text jump type.
        if (UserSession.getInstance().isGptModuleAuthorized()) {
            currentSession = SessionFactory.getInstance().createSession("", version);
            currentSession.setJumpType(ChatType.jump.IMGTOTXT.getType());
            ChatActivity.start(currentSession);
        } else {
            showBuyVip35();
        }

    }

    private void onSendClick(View view) {
        // The keyboard is hidden first so the spacer in bottomLayout collapses even when
        // sendMessage stops at a gate.
        hideKeyboard(view);
        sendMessage(view);

    }

    private void onMode40Click(View view) {
        // Case by case: a non-VIP gets a toast and the 3.5 purchase dialog; a VIP with the 4.0
        // right switches to mode 4; a VIP without it gets the 4.0 purchase dialog.
        if (UserSession.getInstance().isVip()) {
            // 是普通会员
            boolean hasGptFourVip = UserSession.getInstance().hasGptFourVip();
            if (hasGptFourVip) {
                // 有gpt4模块的权益
                // 切换为 4.0模式
                switchToMode40();
            } else {
                // 没有gpt4模块的权益
                // 判断是否是普通会员，如果不是普通会员-->弹出35，如果是普通会员-->弹出40
                if (UserSession.getInstance().isVip()) {
                    showBuyVip40();
                } else {
                    showToast("您还不是VIP会员，请先购买");
                    showBuyVip35();
                }
            }
        } else {
            // 不是普通会员
            showToast("您还不是VIP会员，请先购买");
            showBuyVip35();
        }
    }


    /**
     * 检查权限并启动
     */
    public final void checkPermissionAndStart() {
        // Tags are requested on every start attempt, so the labels shown in mode 5 can be
        // refreshed by showTags even if the voice path is taken.
        mPresenter.loadTags();

        String[] permissions = PermissionUtils.AUDIO_PERMISSIONS;
        // The same authorized-or-not choice runs whether the audio permission was already held or
        // is granted in the callback; on denial only a toast is shown and the mode is not changed.
        if (isGranted(permissions)) {
            if (UserSession.getInstance().isGptModuleAuthorized()) {
                // The module-authorized path goes straight to voice and never enters mode 5.
                LoginHelper.startVoice(0, "");
            } else {
                switchToNoGptMode();
            }
        } else {
            permission(new PermissionCallback() {
                @Override
                public void onGranted() {
                    if (UserSession.getInstance().isGptModuleAuthorized()) {
                        LoginHelper.startVoice(0, "");
                    } else {
                        switchToNoGptMode();
                    }
                }

                @Override
                public void onDenied() {
                    showToast("权限申请失败");
                }
            }, permissions);
        }

    }

    /**
     * 选择第三种模式：无AI模式
     */
    public final void switchToNoGptMode() {
        // version is left as it was; onSessionSaved later forces 3.5 for sessions created while in
        // this mode.
        mode = 5;
        binding.sendRecordButton.setVisibility(View.GONE);
        binding.startLayout.setVisibility(View.VISIBLE);

        // 隐藏文字输入框等
        binding.sendTextLayout.setVisibility(View.GONE);
        binding.txtToImgContainer.setVisibility(View.GONE);

        binding.svLeftLayout.setBackground(getDrawable(R.drawable.sel_no_gpt_type_bg));
        binding.svRightLayout.setBackground(getDrawable(R.drawable.sel_no_gpt_type_bg));
        binding.svMediaLayout.setBackground(getDrawable(R.drawable.sel_gpt_type_bg));

        binding.icon3.setImageResource(R.drawable.ic_flash);
        binding.icon4.setImageResource(R.drawable.ic_start_act);

        // The welcome text is shown at once without animation, so the animation-end listener does
        // not add the tutorial link here.
        binding.chatContentText.setText(ConfigBiz.getInstance().getWelcomeTxtYuyin());
        binding.chatContentText.stopAnimation();
        // 显示标签
        binding.labelsView.setVisibility(View.VISIBLE);
        // Labels are built from the current tags list, which may still be empty if the tag request
        // has not answered yet.
        binding.labelsView.setLabels(tags, (textView, position, tagBean) -> {
            return tagBean.getTitle();
        });
        binding.labelsView.setOnLabelClickListener((textView, data, position) -> {
            // The index is checked against the list at click time, because showTags can refill the
            // list after these labels were bound.
            if (position >= 0 && position < tags.size()) {
                TagBean tagBean = tags.get(position);
                if (tagBean != null) {
                    // The URL is passed on as it is; the listener set in showTags adds a toast for
                    // an empty URL instead.
                    LoginHelper.startVoice(2, tagBean.getUrl());
                }
            }
        });
    }


    /**
     * 默认的3.5模式
     *
     */
    public final void switchToMode35() {
        version = 3.5;
        // 切换为 3.5模式
        mode = 3;
        binding.startLayout.setVisibility(View.GONE);
        binding.sendTextLayout.setVisibility(View.VISIBLE);
        binding.txtToImgContainer.setVisibility(View.VISIBLE);

        binding.svRightLayout.setBackground(getDrawable(R.drawable.sel_no_gpt_type_bg));
        binding.svLeftLayout.setBackground(getDrawable(R.drawable.sel_gpt_type_bg));
        binding.svMediaLayout.setBackground(getDrawable(R.drawable.sel_no_gpt_type_bg));

        binding.icon3.setImageResource(R.drawable.ic_flash_act);
        binding.icon4.setImageResource(R.drawable.ic_start_act);

        binding.labelsView.setVisibility(View.GONE);

        binding.sendRecordButton.setVisibility(View.VISIBLE);

        // The text is cleared and any running animation and audio stopped before the intro is
        // chosen, so switching modes mid-intro leaves nothing from the previous mode.
        binding.chatContentText.setText("");
        binding.chatContentText.stopAnimation();
        if (player != null) {
            player.stop();
        }
        mediaUrl = ConfigBiz.getInstance().getOpenMp3Url();

        // 获取是否播放过动画
        int animShow = ConfigStore.getInstance().getInt("OPEN_35_DISPLAY_STATUS", 1);
        // 1未显示，2显示过
        switch (animShow) {
            case 1: {
                binding.chatContentText.animateText(ConfigBiz.getInstance().getOpenTxt());
                ConfigStore.getInstance().putInt("OPEN_35_DISPLAY_STATUS", 2);
                playVideo(mediaUrl);
                break;
            }
            case 2: {
                binding.chatContentText.setText(ConfigBiz.getInstance().getOpenTxt());
                // No animation runs in this branch, so the link is added directly instead of by
                // the animation-end listener.
                appendLearnVideoLink(binding.chatContentText);
                break;
            }
        }
    }

    /**
     * 切换为3.5模式
     */
    private void onMode35Click(View view) {
        switchToMode35();
    }

    /**
     * 不带gpt的交互模式
     */
    private void onNoGptClick(View view) {
        checkPermissionAndStart();
    }

    /**
     * 点击开始
     */
    private void onStartClick(View view) {
        checkPermissionAndStart();
    }

    private void hidePhotoPreview(View view) {
        binding.stayLayout.setVisibility(View.GONE);
        // Clearing photoUri is what stops the next send from attaching the image; hiding the
        // layout alone would not.
        photoUri = null;
    }

    // 选择图片预览
    private void showPictureChooser(View view) {
        showPopup().asCustom(new SelectPictureDialog(this, new PictureDialogListener(this))).show();
    }


    @Override
    public void showTags(List<TagBean> rsp) {
        // The field starts non-null, so this only guards a later reset; the list is refilled in
        // place so listeners that read tags at click time see the new entries.
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.clear();
        tags.addAll(rsp);

        binding.labelsView.setLabels(tags, (textView, position, tagBean) -> {
            return tagBean.getTitle();
        });

        // Both label listeners read tags at click time, and this one toasts on an empty URL
        // instead of starting voice.
        binding.labelsView.setOnLabelClickListener((textView, data, position) -> {
            if (position >= 0 && position < tags.size()) {
                TagBean tagBean = tags.get(position);
                if (tagBean != null) {
                    if (!TextUtils.isEmpty(tagBean.getUrl())) {
                        LoginHelper.startVoice(2, tagBean.getUrl());
                    } else {
                        showToast("获取资源失败");
                    }
                }
            }
        });
    }


    /**
     * Shared by showTags and switchToNoGptMode; filled only through showTags.
     */
    private List<TagBean> tags = new ArrayList<>();


    public final void playVideo(String url) {
        // An empty or null URL returns before the player exists, so no player is created just to
        // play nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
            player.addListener(new Player.Listener() {

                @Override
                public void onPlaybackStateChanged(int state) {
                    LogUtils.dTag("LOGTAG:::", "HomeChatActivity.onPlaybackStateChanged: " + state);
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    LogUtils.dTag("LOGTAG:::", "HomeChatActivity.onPlayerError: " + error.toString());
                }
            });
        }
        // A new progressive source is built on every call, using a user agent derived from the
        // package name, and it replaces whatever the player held before.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, AppUtil.getPackageName()));
        // Create the MediaSource
        ProgressiveMediaSource source = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(url));
        // Set it and prepare to start playing.
        player.prepare(source);

        // Start the playback.
        player.setPlayWhenReady(true);
    }

    /**
     * Called from onResume and onActivityResult so the badges follow purchases: the 4.0 badge
     * hides once the 4.0 right is held, and the media lock hides once the module is authorized.
     */
    public final void updateVipVisibility() {
        // 显示vip标签
        boolean hasFourVip = UserSession.getInstance().hasGptFourVip();
        if (hasFourVip) {
            binding.rightIcon.setVisibility(View.GONE);
        } else {
            binding.rightIcon.setVisibility(View.VISIBLE);
        }

        boolean module = UserSession.getInstance().isGptModuleAuthorized();
        if (module) {
            binding.mediaLockIcon.setVisibility(View.GONE);
        } else {
            binding.mediaLockIcon.setVisibility(View.VISIBLE);
        }
    }

    public final void switchToMode40() {
        mode = 4;
        version = 4.0;
        binding.labelsView.setVisibility(View.GONE);

        binding.txtToImgContainer.setVisibility(View.GONE);
        binding.startLayout.setVisibility(View.GONE);

        binding.sendRecordButton.setVisibility(View.VISIBLE);
        binding.sendTextLayout.setVisibility(View.VISIBLE);
        binding.svLeftLayout.setBackground(getDrawable(R.drawable.sel_no_gpt_type_bg));
        binding.svRightLayout.setBackground(getDrawable(R.drawable.sel_gpt_type_bg));
        binding.svMediaLayout.setBackground(getDrawable(R.drawable.sel_no_gpt_type_bg));

        binding.icon3.setImageResource(R.drawable.ic_flash);
        binding.icon4.setImageResource(R.drawable.ic_start_act);

        binding.chatContentText.setText("");
        binding.chatContentText.stopAnimation();
        if (player != null) {
            player.stop();
        }
        mediaUrl = ConfigBiz.getInstance().getOpenMp3UrlFour();
        // Same once-only intro rule as mode 3, with its own flag; the non-animated branch here
        // does not append the tutorial link.
        if (ConfigStore.getInstance().getInt("OPEN_40_DISPLAY_STATUS", 1) == 1) {
            binding.chatContentText.animateText(ConfigBiz.getInstance().getOpenTxtFour());
            ConfigStore.getInstance().putInt("OPEN_40_DISPLAY_STATUS", 2);
            playVideo(mediaUrl);
        } else {
            binding.chatContentText.setText(ConfigBiz.getInstance().getOpenTxtFour());
        }
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Example: a press at 10000 ms with the previous one at 0 differs by 10000 > 2000, so a
        // toast shows and 10000 is stored; a press at 11500 differs by 1500, so the activity
        // closes.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            showToast("再按一次退出应用");
            lastBackPressTime = currentTimeMillis;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The update check runs on every resume while the stored flag is true, and showUpdate then
        // applies its own config checks.
        boolean isUpdateForm = ConfigStore.getInstance().getBoolean("IS_UPDATA_DIALOG");
        if (isUpdateForm) {
            mPresenter.checkUpdate();
        }

        updateVipVisibility();

        // Exact double comparison works here because version is only ever assigned the literals
        // 3.5 and 4.0.
        if (version == 3.5) {
            mediaUrl = ConfigBiz.getInstance().getOpenMp3Url();
        } else if (version == 4.0) {
            mediaUrl = ConfigBiz.getInstance().getOpenMp3UrlFour();
        }

        // Returning in mode 3 or 4 reruns the mode switch, which clears the text, stops audio and
        // shows the intro without animation once it has been seen; mode 5 has no branch and keeps
        // its layout.
        if (mode == 3) {
            // 3.5模型
            if (version == 3.5) {
                switchToMode35();
            }
        } else if (mode == 4) {
            if (version == 4.0) {
                switchToMode40();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops whenever the screen leaves the foreground; the player itself is kept for
        // reuse until onDestroy releases it.
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Released and nulled, so any later playVideo call would build a fresh player.
            player.release();
            player = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Popups are closed only for this exact request and result pair, while the badges are
        // refreshed for every result.
        if (requestCode == 100001 && resultCode == 100002) {
            // 关闭购买4.0弹窗
            if (buyVip40Popup != null && buyVip40Popup.isShow()) {
                buyVip40Popup.dismiss();
            }
            // 关闭购买3.5弹窗
            if (buyVip35Popup != null && buyVip35Popup.isShow()) {
                buyVip35Popup.dismiss();
            }
            if (extraPopup != null && extraPopup.isShow()) {
                extraPopup.dismiss();
            }
        }

        updateVipVisibility();
    }

    /**
     * Static, with an explicit activity reference, so it can write currentSession and read version
     * directly.
     */
    static class HistoryDialogListener implements ChatHistoryDialog.SessionListener {
        private final HomeChatActivity activity;
        private final View view;

        HistoryDialogListener(HomeChatActivity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void onNewSession() {
            // The new session opens 250 ms later through the activity's postDelayed.
            activity.postDelayed(this::startNewDialogSession, 250);
        }

        private void startNewDialogSession() {
            activity.currentSession = SessionFactory.getInstance().createSession("", activity.version);
            // The new-dialog jump type is set here, which is why onSessionSaved leaves it
            // unchanged.
            activity.currentSession.setJumpType(ChatType.jump.DIALOGNEWIN.getType());

            ChatActivity.start(activity.currentSession);
        }

        @Override
        public void onSessionSelected(HistoryBean sessionBean) {
            if (!UserSession.getInstance().supportsLegacyLogin()) {
                StatManager.getInstance().trackClick(view, "历史记录-点击item", null);
                if (sessionBean != null) {
                    // Only records with an empty time, a non-zero id and an attached SessionBean
                    // open a chat; any other record is ignored without feedback.
                    if (TextUtils.isEmpty(sessionBean.getTime())) {
                        if (sessionBean.getId() != 0) {
                            if (sessionBean.getBean() != null) {
                                SessionBean db = sessionBean.getBean();
                                // Example: a record of type 1 whose txtToImg equals the
                                // image-to-text value gets the IMGTOTXT jump type; type 0 always
                                // gets SYSTEMNEW.
                                if (db.getType() == 0) {
                                    // 系统通知
                                    db.setJumpType(ChatType.jump.SYSTEMNEW.getType());
                                } else {
                                    // 历史会话进入(需要分为图片入口和普通入口)
                                    if (db.getTxtToImg() == ChatType.interactivity.TXT_TO_IMG.getType()) {
                                        db.setJumpType(ChatType.jump.TXTTOIMG.getType());
                                    } else if (db.getTxtToImg() == ChatType.interactivity.IMG_TO_TXT.getType()) {
                                        db.setJumpType(ChatType.jump.IMGTOTXT.getType());
                                    } else {
                                        db.setJumpType(ChatType.jump.HISTORYORSEARCHIN.getType());
                                    }
                                }
                                // The version comes from the history record, not from this
                                // screen's current version.
                                db.setVersion(sessionBean.getVersion());
                                activity.postDelayed(() -> sendSession(db), 250);
                            }
                        }
                    }

                }
            } else {
                LoginHelper.showLoginPage();
            }
        }

        private static void sendSession(SessionBean db) {
            ChatActivity.start(db);
        }
    }

    static class PictureDialogListener implements SelectPictureDialog.PickListener {
        private final HomeChatActivity activity;

        PictureDialogListener(HomeChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPhoto(View view) {
            // The picker is filtered to images by MIME type; the chosen URI arrives in
            // selectPhotoLauncher.
            activity.selectPhotoLauncher.launch("image/*");
        }

        @Override
        public void onCamera(View view) {
            String[] permissions = PermissionUtils.CAMERA_PERMISSIONS;
            if (PermissionUtils.isGranted(activity, permissions)) {
                // Create a photo file in the public Pictures directory
                // with a name based on the current time
                String photoFileName = String.format("img_%s.jpg", System.currentTimeMillis());
                File photoFile = new File(FileUtil.getPublicDir(Environment.DIRECTORY_PICTURES), photoFileName);

                // Create a new file provider URI for the photo file
                LogUtils.dTag("LOGTAG:::", "HomeChatActivity.camera: " + AppUtil.getPackageName());
                // FileProvider needs this authority to match a provider declared in the manifest;
                // photoUri is set before launch so the result callback can load it.
                activity.photoUri = FileProvider.getUriForFile(
                        activity,
                        AppUtil.getPackageName() + ".provider",
                        photoFile
                );

                // Launch the camera activity with the provider URI as the output destination
                activity.takePictureLauncher.launch(activity.photoUri);
            } else {
                // 授权相机权限
                PermissionUtils.request(activity, new CameraPermissionCallback(this), permissions);
            }

        }
    }

    static class CameraPermissionCallback implements PermissionCallback {
        private final PictureDialogListener listener;

        CameraPermissionCallback(PictureDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onGranted() {
            // 授权后重新创建照片文件并启动相机
            listener.onCamera(null);
        }

        @Override
        public void onDenied() {
            listener.activity.showToast("授权失败");
        }
    }

    private static void onImgToImgClick(View view) {
        LogUtils.dTag("LOGTAG:::", "HomeChatActivity.initEvent: idImgToImg");
    }

    /**
     * Used by the dialog shown when email binding is required; bindEmailOnTip is its counterpart
     * for the optional tip, and both make the same call.
     */
    private void bindEmailForced(String email) {
        UserSession.getInstance().bindEmail(email, this, null);
    }

    private void bindEmailOnTip(String email) {
        UserSession.getInstance().bindEmail(email, this, null);
    }

    public final void sendMessage(View view) {
        StatManager.getInstance().trackClick(view, "首页-点击发送", null);
        String input = binding.contentEditText.getText().toString();
        // Gates run in order and each stops the send: empty input, then the daily login rule for
        // login types other than 1, then required email binding while the email reads as the
        // unbound marker.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort("输入关键词提问");
            return;
        }

        if (ConfigBiz.getInstance().isDayLoginForced() && UserSession.getInstance().getLoginType() != 1) {
            LoginHelper.showLoginPage();
            return;
        }

        if (ConfigBiz.getInstance().isNeedBindEmailForced()) {
            if ("未绑定".equals(UserSession.getInstance().getEmail())) {
                // 未绑定邮箱，弹出绑定邮箱弹窗
                showPopup().asCustom(new BindEmailDialog(this, this::bindEmailForced)).show();
                return;
            }
        }

        // The login and email tips take priority over sending; in those branches the input and
        // photo are kept, so the user can send again afterwards.
        if (ConfigBiz.getInstance().shouldShowLoginTip()) {
            // 点击--显示登录提示
            LoginHelper.showLoginPage();
        } else if (ConfigBiz.getInstance().shouldShowEmailBindTip()) {
            // 绑定邮箱提示
            showPopup().asCustom(new BindEmailDialog(this, this::bindEmailOnTip)).show();
        } else {
            // 发送信息（去创建会话）
            if (currentSession != null) {
                currentSession = null;
            }
            // Every send creates a new session with the current version, then onSessionSaved gives
            // it its id and opens the chat.
            currentSession = SessionFactory.getInstance().createSession(input, version);
            currentSession.setJumpType(ChatType.jump.SENDIN.getType());
            // The picked photo goes with the question and leaves the preview.
            currentSession.setImageUri(photoUri != null ? photoUri.toString() : null);

            mPresenter.saveSession(currentSession);
            // The input and the photo are cleared right after the save is requested, without
            // waiting for the result.
            binding.contentEditText.setText("");
            hidePhotoPreview(view);
        }
    }

    /**
     * Static because it only hands voice mode 3 to LoginHelper and uses no activity state.
     */
    private static void onMode3Click(View view) {
        LoginHelper.startVoice(3, "");
    }

    private static void onSettingsClick(View view) {
        LoginHelper.navigateTo("/mine/MyActivity");
    }

    public void appendLearnVideoLink(TextView textView) {
        // A link movement method is needed for the appended link span to respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The listener removes itself first, so it runs on exactly one layout pass, after
                // the view's width is known.
                textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                double height = textView.getHeight();//文本显示的高度
                double width = textView.getWidth();
                String text = textView.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                // The link is skipped when the label is already present, which prevents a second
                // copy when both the animation end and switchToMode35 call this.
                if (text.contains("查看教学视频")) {
                    return;
                }
                // Example: in a 600 px wide view, text plus label measuring 640 px goes past the
                // width, so the link starts on a new line; at 500 px it stays on the same line.
                if (textView.getPaint().measureText(textView.getText().toString() + "查看教学视频") > width) {
                    textView.append(AppUtil.createLinkSpan("\n查看教学视频", ConfigBiz.getInstance().getTeachingVideo()));
                } else {
                    textView.append(AppUtil.createLinkSpan("查看教学视频", ConfigBiz.getInstance().getTeachingVideo()));
                }
            }
        });
    }

}
