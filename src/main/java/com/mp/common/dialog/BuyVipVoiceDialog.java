/*
 * Shows a bottom popup for buying a VIP voice package, in one of two views: a price list with a
 * countdown and a choice of pay method, or a "thinking" PAG animation followed by a voice clip.
 * onCreate must run first, because initViews fills the view fields that every later method uses.
 * It then shows any cached prices and picks a view from the user's GPT authorization. The single
 * handler drives three loops through message codes: 1 ticks the countdown, 2 swaps the animation
 * for a static image, and 3 polls the media volume. selectedPrice and payType are shared by the
 * list, the pay button and the order request, and dismiss releases the player and stops the loops.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.databinding.ItemBuyVipVoiceBinding;
import com.mp.common.net.user.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import unnamed.AgreeListener;
import unnamed.AppUtil;
import unnamed.ConfigBiz;
import unnamed.ConfigStore;
import unnamed.ErrorLogger;
import unnamed.JsonUtils;
import unnamed.LoginHelper;
import com.lxj.xpopup.XPopup;
import unnamed.StatManager;
import unnamed.UserSession;
import com.blankj.utilcode.util.VolumeUtils;

/**
 * Holds the views, the player and the shared state for both views; the fields are public, so
 * nested listeners and the agreement callback can reach them.
 */
public class BuyVipVoiceDialog extends BottomPopupView {
    public ImageView closeImage;
    public ConstraintLayout animationLayout, buyViewLayout;
    public LinearLayout contentLayout;
    public RecyclerView priceList;
    public SimpleExoPlayer player;
    public TextView timeText, buyButton, activateNowButton, agreementText, replayText, voiceAgreementText;
    public ConstraintLayout wxLayout, aliLayout;
    public ImageView wxIcon, aliIcon;
    /**
     * Pay method: 1 selects WeChat and 2 selects Alipay, as the install checks in startPayment
     * show; it is passed unchanged to the order request and to the payment launch.
     */
    public int payType = 1;
    /**
     * Rebuilt on every showBuyView call; it is bound to priceConfigs, so it sees that list's
     * contents.
     */
    public BaseQuickAdapter priceAdapter;
    /**
     * The adapter's backing list; applyPriceConfig clears and refills this same instance, so the
     * adapter only needs a notifyDataSetChanged.
     */
    public List<VipPricePackage.PriceConfigBean> priceConfigs = new ArrayList<>();
    /**
     * The package currently chosen; it decides which card is highlighted, the amount on the pay
     * button and the level sent with the order; it stays null until some price config is applied.
     */
    public VipPricePackage.PriceConfigBean selectedPrice;
    /**
     * End of the countdown in epoch milliseconds; 0 means no countdown has been set, and message 1
     * then does nothing.
     */
    public long countdownEnd = 0;
    public UserManager userManager;
    public AppCompatCheckBox agreeCheckBox;
    /**
     * Order number returned by the server when an order is created; it is passed on to the payment
     * launch.
     */
    public String orderNo;

    /**
     * A package counts as the default only when its flag equals exactly 1; any other value is
     * treated as non-default.
     */
    public static boolean isDefaultPrice(VipPricePackage.PriceConfigBean b) {
        return b.getIsDefault() == 1;
    }

    /**
     * Created lazily and reused, so repeated message-2 swaps do not build new image views.
     */
    public ImageView voiceImageView;
    /**
     * Lazily created image shown after the voice clip ends, reused across replays.
     */
    public ImageView endImageView;
    // 未使用
    public final int mode = 0;

    /**
     * handler:
     * 1：刷新倒计时
     * 2：显示语音图片
     * 3：检测音量
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Each message code is a separate loop or one-shot step; only codes 1 and 3 reschedule
            // themselves.
            switch (message.what) {
                case 1:
                    if (countdownEnd != 0) {
                        // Example: diff 3,725,400 ms gives secondsLeft 3725, so h = 1, m = 125 /
                        // 60 = 2 and s = 5, shown as "1 : 02 : 05"; minutes and seconds are
                        // zero-padded to two digits, hours are not.
                        long diff = countdownEnd - System.currentTimeMillis();
                        if (diff > 0) {
                            long secondsLeft = diff / 1000;
                            long h = secondsLeft / 3600;
                            long m = (secondsLeft % 3600) / 60;
                            long s = secondsLeft % 60;
                            String mStr = String.valueOf(m);
                            if (m < 10) {
                                mStr = "0" + m;
                            }
                            String sStr = String.valueOf(s);
                            if (s < 10) {
                                sStr = "0" + s;
                            }
                            timeText.setText("限时特惠 " + h + " : " + mStr + " : " + sStr);
                            // Posts the next tick one second later; once diff reaches zero no tick
                            // is posted, so the last shown time stays on screen.
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }
                    }
                    break;
                case 2:
                    // Removing the children drops the finished PAGView before the static voice
                    // image is added.
                    contentLayout.removeAllViews();
                    if (voiceImageView == null) {
                        voiceImageView = new ImageView(getContext());
                        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        voiceImageView.setLayoutParams(linearParams);
                    }
                    com.bumptech.glide.Glide.with(getContext()).asDrawable()
                            .load(R.drawable.ic_play_voice).placeholder(null)
                            .into(voiceImageView);
                    contentLayout.addView(voiceImageView);
                    break;
                case 3: // 检测音量
                    // A music-stream volume below 1 means the stream is muted, so the voice clip
                    // would be silent.
                    if (VolumeUtils.getVolume(AudioManager.STREAM_MUSIC) < 1) {
                        // 提示用户打开背景音
                        if (lastToastTime == 0 || System.currentTimeMillis() - lastToastTime > 10 * 1000) {
                            lastToastTime = System.currentTimeMillis();
                            ErrorLogger.show("请放大音量体验");
                        }
                    } else {
                        handler.removeMessages(3);
                    }
                    // Always posts another check 2 seconds later, so polling continues while
                    // audible too and stops only when playback ends or the dialog is dismissed,
                    // both of which remove code 3.
                    scheduleVoiceCheck();
                    break;
            }
            // Returning false passes the message on to the Handler's own handleMessage, which is
            // empty for a plain Handler.
            return false;
        }
    });
    /**
     * Time of the last volume hint in epoch milliseconds, used only to throttle the hint.
     */
    public long lastToastTime = 0;

    public BuyVipVoiceDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_voice;
    }

    /**
     * Must run before any other method, because every view field is null until it is looked up
     * here.
     */
    public final void initViews() {
        closeImage = findViewById(R.id.id_iv_clone);
        animationLayout = findViewById(R.id.idAnimationCl);
        buyViewLayout = findViewById(R.id.idBuyViewCl);
        contentLayout = findViewById(R.id.fl_content);
        priceList = findViewById(R.id.id_rv_price);
        replayText = findViewById(R.id.idPlayAgain);
        timeText = findViewById(R.id.id_tv_time);
        buyButton = findViewById(R.id.id_tv_btn);
        activateNowButton = findViewById(R.id.idActivatNow);
        agreementText = findViewById(R.id.id_tv_xy);
        voiceAgreementText = findViewById(R.id.id_tv_voice_xy);
        agreeCheckBox = findViewById(R.id.id_buy_check);
        wxLayout = findViewById(R.id.idWx);
        wxIcon = findViewById(R.id.idWxIv);
        aliLayout = findViewById(R.id.idAli);
        aliIcon = findViewById(R.id.idAliIv);
        // payType starts at 1, so on a first open WeChat is highlighted; the branch repaints both
        // icons to match whatever value payType holds.
        if (payType == 1) {
            payType = 1;
            wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        } else {
            payType = 2;
            aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        }
        // Each pay-method click updates payType and swaps the two icons so only the chosen one
        // shows as selected.
        wxLayout.setOnClickListener(v -> selectWechatPay(v));
        aliLayout.setOnClickListener(v -> selectAlipay(v));

        // 改变行距
        agreementText.setLineSpacing(8, 1);
        // LinkMovementMethod is needed for the clickable link span to react to taps.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing before appending keeps the text from doubling if this setup ever runs again.
        agreementText.setText("");
        agreementText.append("支付购买即同意");
        agreementText.append(AppUtil.createLinkSpan(
                "【会员服务协议】",
                "https://agreement.example/gpt_vip_pr2.html"));

        // Same link setup for the voice agreement line shown under the animation view.
        voiceAgreementText.setLineSpacing(8, 1);
        voiceAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        voiceAgreementText.setText("");
        voiceAgreementText.append("开通即同意");
        voiceAgreementText.append(AppUtil.createLinkSpan(
                "【语音服务协议】",
                "https://agreement.example/gpt_vip_pr2.html"));
    }

    private void selectWechatPay(View v) {
        payType = 1;
        wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
        aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    }

    private void selectAlipay(View v) {
        payType = 2;
        aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
        wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    }

    /**
     * In the animation view the close button stops the voice and moves on to the price list; only
     * in the price view does it close the dialog.
     */
    private void onCloseClick(View v) {
        // 位于动画页面时切换到购买页面，否则关闭本窗口
        if (animationLayout.getVisibility() == View.VISIBLE) {
            if (player != null) {
                player.stop();
            }
            showBuyView();
        } else {
            dismiss();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        closeImage.setOnClickListener(v -> onCloseClick(v));
        // Reads prices saved by a previous successful request, so the list can show at once while
        // showBuyView fetches fresh ones.
        String simpleCache = ConfigStore.getInstance().getString("BUY_VIP_VOICE");
        if (!TextUtils.isEmpty(simpleCache)) {
            VipPricePackage vipPricePackage = JsonUtils.fromJson(simpleCache, VipPricePackage.class);
            if (vipPricePackage != null
                    && vipPricePackage.getPriceConfig() != null) {
                // Runs before any view is chosen, so selectedPrice and the button text are ready
                // when the price list appears.
                applyPriceConfig(vipPricePackage);
            }
        }
        // 有权限显示套餐界面，否则显示“正在深度思考”动画
        boolean gptAuth = UserSession.getInstance().isGptModuleAuthorized();
        // Authorized users go straight to the prices; others first see the animation, which leads
        // to the voice clip.
        if (gptAuth) {
            showBuyView();
        } else {
            showThinkingAnimation();
        }
    }

    /**
     * Reached from onCreate, the close button and the activate button; each call builds a new
     * adapter and UserManager and fires a new price request.
     */
    public final void showBuyView() {
        animationLayout.setVisibility(View.GONE);
        buyViewLayout.setVisibility(View.VISIBLE);
        // Aims the countdown at the end of today, and message 1 starts the once-a-second display.
        setCountdownToEndOfDay();
        handler.sendEmptyMessage(1);
        priceAdapter = new BaseQuickAdapter<VipPricePackage.PriceConfigBean, DataBindingHolder<ItemBuyVipVoiceBinding>>(priceConfigs) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemBuyVipVoiceBinding> holder, int position, @Nullable VipPricePackage.PriceConfigBean item) {
                ItemBuyVipVoiceBinding binding = holder.getBinding();
                // Items lacking a binding or a bean are left as they are, without text or styling.
                if (binding == null) {
                    return;
                }
                if (item == null) {
                    return;
                }
                binding.nameText.setText(item.getName());
                // A "0" original price is hidden with INVISIBLE, which keeps its space, so all
                // cards keep the same layout.
                if (item.getOriginalPrice().equals("0")) {
                    binding.originalPriceText.setVisibility(View.INVISIBLE);
                } else {
                    binding.originalPriceText.setVisibility(View.VISIBLE);
                }
                binding.originalPriceText.setText((item.getOriginalPrice()));
                // setFlags replaces every paint flag, so anti-aliasing has to be switched on again
                // on the next line.
                binding.originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.originalPriceText.getPaint().setAntiAlias(true);
                binding.priceText.setText((item.getPrice()));
                // Cards are matched to the selection by name; while nothing is selected no card is
                // restyled.
                if (selectedPrice != null) {
                    if (item.getName().equals(selectedPrice.getName())) {
                        binding.itemLayout.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_true));
                        binding.nameText.setTextColor(getContext().getColor(R.color.buy_3_color));
                        binding.priceText.setTextColor(getContext().getColor(R.color.buy_3_color));
                        binding.labelText.setTextColor(getContext().getColor(R.color.buy_3_color));
                    } else {
                        binding.itemLayout.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_false));
                        binding.nameText.setTextColor(getContext().getColor(R.color.white));
                        binding.priceText.setTextColor(getContext().getColor(R.color.white));
                        binding.labelText.setTextColor(getContext().getColor(R.color.white));
                        binding.itemLayout.setSelected(false);
                    }
                }
            }

            @NonNull
            @Override
            public DataBindingHolder<ItemBuyVipVoiceBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_buy_vip_voice, parent);
            }
        };
        // Packages scroll side by side in one horizontal row.
        priceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        priceList.setAdapter(priceAdapter);
        userManager = new UserManager();
        // On success the reply is cached, replaces the list and repaints it; on failure the cached
        // or empty list stays and a hint is shown.
        userManager.getPlanInfo(1, this, new ICallback<VipPricePackage>() {

            @Override
            public void onSuccess(VipPricePackage data) {
                // Stores the latest reply under the same key that onCreate reads, so the next opening
                // starts from these prices.
                ConfigStore.getInstance().putString("BUY_VIP_VOICE", JsonUtils.toJson(data));
                // applyPriceConfig picks the default package again, so a choice the user made
                // before the reply arrived is replaced.
                applyPriceConfig(data);
                priceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException e) {
                ErrorLogger.show("获取价格失败");
            }
        });
        // A tap logs the chosen package, selects it and repaints all cards so only it is
        // highlighted.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> onPriceItemClick(adapter, view, position));

        buyButton.setOnClickListener(v -> onPayClick(v));
    }

    /**
     * Shows the animation view, plays the PAG file, and leads on to the voice clip when it
     * finishes.
     */
    public final void showThinkingAnimation() {
        animationLayout.setVisibility(View.VISIBLE);
        buyViewLayout.setVisibility(View.GONE);
        contentLayout.removeAllViews();
        PAGView pagView = new PAGView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pagView.setLayoutParams(params);
        // A finite repeat count lets the animation end, and onAnimationEnd starts the next step.
        pagView.setRepeatCount(1);
        PAGFile pagFile = PAGFile.Load(getContext().getAssets(), "gpt_think_deeply1.pag");
        pagView.setComposition(pagFile);
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView view) {
            }

            @Override
            public void onAnimationEnd(PAGView view) {
                // 播放语音
                playVoice(ConfigBiz.getInstance().getYuyinMp3Url());
                handler.sendEmptyMessage(2);
            }

            @Override
            public void onAnimationCancel(PAGView view) {
            }

            @Override
            public void onAnimationRepeat(PAGView view) {
            }

            @Override
            public void onAnimationUpdate(PAGView view) {
            }
        });
        contentLayout.addView(pagView);
        // Replay stays hidden until the player reports STATE_ENDED.
        replayText.setVisibility(View.INVISIBLE);
        pagView.play();
        replayText.setOnClickListener(v -> onReplayClick(v));
        activateNowButton.setOnClickListener(v -> onActivateNowClick(v));
    }

    /**
     * Clears and refills the shared list in place, then selects a package and updates the pay
     * button; an empty config leaves selectedPrice and the button as they were.
     */
    public final void applyPriceConfig(VipPricePackage vipPricePackage) {
        if (priceConfigs == null) {
            priceConfigs = new ArrayList<>();
        }
        priceConfigs.clear();
        priceConfigs.addAll(vipPricePackage.getPriceConfig());
        if (priceConfigs != null && priceConfigs.size() > 0) {
            // 优先选中默认套餐，没有则选第一个
            selectedPrice = priceConfigs.stream().filter(Objects::nonNull)
                    .filter(bean -> isDefaultPrice(bean)).findFirst()
                    .orElse(priceConfigs.get(0));
            updatePayButtonText();
        }
    }

    private void onPriceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击后价格也替换了，确定协议并支付
        StatManager.getInstance().trackClick(view,
                "购买VIP-选择套餐-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入", JsonUtils.getGson().toJson(adapter.getItem(position)));
        // Repainting every card after the change moves the highlight to the tapped card.
        selectedPrice = (VipPricePackage.PriceConfigBean) adapter.getItem(position);
        updatePayButtonText();
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Expects selectedPrice to be set; it is called only right after a selection is made.
     */
    public final void updatePayButtonText() {
        buyButton.setText("确定协议并支付  " + "￥" + selectedPrice.getPrice());
    }

    private void onPayClick(View v) {
        // Without the checkbox ticked, an agreement dialog is shown that back presses and outside
        // taps do not close; confirming it ticks the box and resumes payment.
        if (!agreeCheckBox.isChecked()) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                    .asCustom(new AgreeBuyVipDialog(getContext(), new AgreeConfirmListener(BuyVipVoiceDialog.this, v)))
                    .show();
            return;
        }
        startPayment(v);
    }

    /**
     * Checks that the chosen pay app is installed, then either creates an order or, when the
     * session reports legacy-login support, opens the login page instead.
     */
    public final void startPayment(View v) {
        // 微信检测,和支付宝检测
        if (payType == 1 && !AppUtil.isWechatInstalled()) {
            ErrorLogger.show("未安装微信客户端");
            return;
        }
        if (payType == 2 && !AppUtil.isAlipayInstalled()) {
            ErrorLogger.show("未安装支付宝客户端");
            return;
        }
        boolean b = UserSession.getInstance().supportsLegacyLogin();
        if (!b) {
            // no package yet (no cached prices and none from the server): nothing to order
            if (selectedPrice == null) {
                return;
            }
            StatManager.getInstance().trackClick(v,
                    "购买VIP-立即支付-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入-支付方式-" + (payType == 2 ? "支付宝" : "微信"), JsonUtils.getGson().toJson(selectedPrice));
            // The package level tells the server which plan is being ordered.
            requestBuyVip(selectedPrice.getLevel());
        } else {
            LoginHelper.showLoginPage();
        }
    }

    /**
     * Does nothing until a player exists; otherwise it restarts the clip from the configured URL
     * and hides replay until the clip ends again.
     */
    private void onReplayClick(View v) {
        if (player != null) {
            player.stop();
            playVoice(ConfigBiz.getInstance().getYuyinMp3Url());
            replayText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stops any playing voice and switches to the price view.
     */
    private void onActivateNowClick(View v) {
        if (player != null) {
            player.stop();
        }
        showBuyView();
    }

    /**
     * Sets hour, minute and second to 23:59:59 of today in local time but keeps the current
     * milliseconds; opened at 22:00:00.300, the end is 23:59:59.300, about two hours away.
     */
    private void setCountdownToEndOfDay() {
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, 23);
        instance.set(Calendar.MINUTE, 59);
        instance.set(Calendar.SECOND, 59);
        countdownEnd = instance.getTimeInMillis();
    }

    /**
     * Releases the player and stops the volume polling and the countdown, so no volume hints are
     * logged and no loop holds the dialog after closing.
     */
    @Override
    public void dismiss() {
        // Removing codes 1 and 3 ends both self-rescheduling loops, so no tick or volume check
        // fires after closing.
        super.dismiss();
        if (player != null) {
            player.release();
        }
        handler.removeMessages(3);
        handler.removeMessages(1);
    }

    /**
     * An empty URL returns before any player is made; otherwise one player and one listener are
     * created on first use, and later calls only prepare a new source on the same player.
     */
    public final void playVoice(String voiceUrl) {
        if (TextUtils.isEmpty(voiceUrl)) {
            return;
        }
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getContext()).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerError(@NonNull PlaybackException error) {

                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // The volume poll starts only once media is ready, and it is stopped again
                    // when the clip ends.
                    if (playbackState == Player.STATE_READY) {
                        // 准备就绪 开始检测
                        scheduleVoiceCheck();
                    } else if (playbackState == Player.STATE_ENDED) {
                        // At the end of the clip the poll stops, replay appears and the content
                        // area shows the end image.
                        handler.removeMessages(3);
                        replayText.setVisibility(View.VISIBLE);
                        contentLayout.removeAllViews();
                        if (endImageView == null) {
                            endImageView = new ImageView(getContext());
                            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            endImageView.setLayoutParams(linearParams);
                        }
                        com.bumptech.glide.Glide.with(getContext())
                                .load("R.drawable.ic_play_voice")
                                .placeholder(R.drawable.ic_play_voice)
                                .error(R.drawable.ic_play_voice)
                                .into(endImageView);
                        contentLayout.addView(endImageView);
                    }
                }
            });
        }
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(getContext(), Util.getUserAgent(getContext(), AppUtil.getPackageName()));
        // This is the MediaSource representing the media to be played.
        MediaSource voiceSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory())
                .createMediaSource(MediaItem.fromUri(voiceUrl));
        // Prepare the player with the source.
        player.prepare(voiceSource);
        // Playback starts as soon as the source has buffered enough.
        player.setPlayWhenReady(true);
    }

    /**
     * 购买VIP
     */
    public final void requestBuyVip(int level) {
        // On success the returned pay URL, the Referer header, the order number, payType and level
        // go to LoginHelper.startPayment; on failure the server's message is shown.
        userManager.buyVip(3.5, 0, payType, level, 0, this, new ICallback<BuyVipBena>() {

            @Override
            public void onSuccess(BuyVipBena buyVipBena) {
                // 服务器创建支付订单成功后进行支付调起，
                orderNo = buyVipBena.getOrderNo();
                Map<String, String> header = new HashMap<>();
                header.put("Referer", buyVipBena.getReferer());
                StatManager.getInstance().trackPageEvent(getClass().getName(), "购买VIP-拉起支付-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入",
                        JsonUtils.getGson().toJson(selectedPrice));
                LoginHelper.startPayment(getActivity(), header, buyVipBena.getPayUrl(), orderNo, 1, 3.5, 0, payType, level);
            }

            @Override
            public void onFailure(ApiException e) {
                ErrorLogger.show("购买错误:" + e.getErrorMsg());
            }
        });
    }

    /**
     * Each run of code 3 calls this again, giving a check every 2 seconds until code 3 is removed.
     */
    public final void scheduleVoiceCheck() {
        handler.sendEmptyMessageDelayed(3, 2000);
    }

    /**
     * Static class that holds the dialog and the clicked view, so confirming can resume the same
     * payment.
     */
    private static class AgreeConfirmListener implements AgreeListener {
        private final BuyVipVoiceDialog dialog;
        private final View view;

        public AgreeConfirmListener(BuyVipVoiceDialog buyVipVoiceDialog, View view) {
            this.dialog = buyVipVoiceDialog;
            this.view = view;
        }

        @Override
        public void onConfirm() {
            // Ticking the box first means later pay clicks skip the agreement dialog.
            dialog.agreeCheckBox.setChecked(true);
            dialog.startPayment(view);
        }

        @Override
        public void onCancel() {
        }
    }
}
