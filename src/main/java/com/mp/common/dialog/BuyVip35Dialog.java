/*
 * Runs a bottom sheet for buying a membership package, with a countdown to the end of the day, a
 * horizontal list of price packages, two payment options and an agreement checkbox. Prices come
 * first from a JSON copy cached under BUY_VIP_35 and then from the server, which also refreshes
 * that cache; loadPrices refills the one list the adapter shows and picks the selected package.
 * Paying needs the box ticked, otherwise AgreeBuyVipDialog asks first. startPay then checks the
 * chosen client and the login state before createOrder requests an order and hands its pay URL to
 * LoginHelper.startPayment.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPricePackage;
import com.mp.common.databinding.ItemBuyVip35Binding;
import com.mp.common.net.user.UserManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AppUtil;
import unnamed.ConfigStore;
import unnamed.ErrorLogger;
import unnamed.JsonUtils;
import unnamed.LoginHelper;
import com.lxj.xpopup.XPopup;
import unnamed.StatManager;
import unnamed.UserSession;

public class BuyVip35Dialog extends BottomPopupView {

    /**
     * Passed unchanged as the second argument of buyVip and again to startPayment.
     */
    public final int reserved = 0;
    /**
     * 1 selects the wx option and 2 the ali option; startPay checks the matching client, and
     * buyVip receives the value.
     */
    public int payType = 1;
    public ImageView closeImage;
    public RecyclerView priceList;
    public BaseQuickAdapter priceAdapter;
    public TextView timeText;
    public TextView payButton;
    public TextView agreementText;
    public ImageView wxIcon;
    public ImageView aliIcon;
    public AppCompatCheckBox agreeCheck;
    public ConstraintLayout wxLayout;
    public ConstraintLayout aliLayout;

    /**
     * The package that the pay button and the highlighted row refer to; it stays null until
     * loadPrices runs with a non-empty list.
     */
    public VipPricePackage.PriceConfigBean selectedPrice;
    /**
     * End of the countdown in epoch milliseconds; while it is 0 the handler draws nothing.
     */
    public long endTime = 0;
    /**
     * The adapter is built over this same list object, so loadPrices must change it in place for
     * the rows to follow.
     */
    public List<VipPricePackage.PriceConfigBean> priceConfigs = new ArrayList<>();

    /**
     * Created in onCreate; the price request and createOrder both depend on it.
     */
    public UserManager userManager;

    /**
     * Set only when an order request succeeds.
     */
    public String orderNo;

    public Handler handler;


    public BuyVip35Dialog(@NonNull Context context) {
        super(context);
        // 刷新距当天结束的剩余时间
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                // Each message redraws the countdown and posts the next one, so updates continue
                // until endTime passes or the dialog is dismissed; after that nothing is posted
                // and the last text stays.
                if (endTime != 0) {
                    // Worked example: 3,723,500 ms left gives sec 3723, hour 1, minute 2 and
                    // second 3, shown as "1 : 02 : 03"; only minutes and seconds are zero-padded.
                    long ms = endTime - System.currentTimeMillis();
                    if (ms > 0) {
                        long sec = ms / 1000;
                        long hour = sec / 3600;
                        long minute = (sec % 3600) / 60;
                        long second = sec % 60;
                        String minuteStr = minute < 10 ? "0" + minute : String.valueOf(minute);
                        String secondStr = second < 10 ? "0" + second : String.valueOf(second);
                        timeText.setText("限时特惠 " + hour + " : " + minuteStr + " : " + secondStr);
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }

                // Returning false lets the Handler's own handleMessage run as well, and it adds
                // nothing here because Handler is not subclassed.
                return false;
            }
        });
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_vip_35;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Order matters: initViews must find timeText and payButton before the first countdown
        // message and before loadPrices calls refreshPayButton.
        initViews();
        setCountdownToEndOfDay();

        // Draws the countdown at once instead of waiting a second; the handler keeps it going from
        // there.
        handler.sendEmptyMessage(1);

        // A cached copy from an earlier successful request fills the list straight away, before
        // the adapter exists. An empty value or a null parse result leaves the list empty until
        // the server answers.
        String price3_5 = ConfigStore.getInstance().getString("BUY_VIP_35");
        if (!TextUtils.isEmpty(price3_5)) {
            VipPricePackage vipPricePackage = JsonUtils.fromJson(price3_5, VipPricePackage.class);
            if (vipPricePackage != null) {
                if (vipPricePackage.getPriceConfig() != null) {
                    loadPrices(vipPricePackage);
                }
            }
        }

        priceAdapter = new BaseQuickAdapter<VipPricePackage.PriceConfigBean, DataBindingHolder<ItemBuyVip35Binding>>(this.priceConfigs) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemBuyVip35Binding> holder, int i, @Nullable VipPricePackage.PriceConfigBean priceConfigBean) {
                ItemBuyVip35Binding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (priceConfigBean == null) {

                    return;
                }
                binding.tvName.setText(priceConfigBean.getName());
                // An original price of exactly "0" hides the struck-through field with INVISIBLE,
                // which keeps its space in the layout.
                if (priceConfigBean.getOriginalPrice().equals("0")) {
                    binding.tvOriginalPrice.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                }

                binding.tvOriginalPrice.setText(priceConfigBean.getOriginalPrice());
                binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // 防止出现锯齿
                binding.tvOriginalPrice.getPaint().setAntiAlias(true);

                binding.tvPrice.setText(priceConfigBean.getPrice());
                // Rows are compared with the selection by getName() rather than by identity; with
                // no selection yet, neither style branch runs.
                if (selectedPrice!=null){
                    if (priceConfigBean.getName().equals(selectedPrice.getName())) {
                        binding.layoutItem.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_true));
                        binding.tvName.setTextColor(getContext().getColor(R.color.buy_3_color));
                        binding.tvPrice.setTextColor(getContext().getColor(R.color.buy_3_color));
                        binding.tvUnit.setTextColor(getContext().getColor(R.color.buy_3_color));
                    } else {
                        binding.layoutItem.setBackground(getContext().getDrawable(R.drawable.bg_price_35_type_false));
                        binding.tvName.setTextColor(getContext().getColor(R.color.white));
                        binding.tvPrice.setTextColor(getContext().getColor(R.color.white));
                        binding.tvUnit.setTextColor(getContext().getColor(R.color.white));
                        binding.layoutItem.setSelected(false);
                    }
                }
            }

            @NonNull
            @Override
            public DataBindingHolder<ItemBuyVip35Binding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int i) {
                return new DataBindingHolder<>(R.layout.item_buy_vip_3_5, viewGroup);
            }
        };
        priceList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        priceList.setAdapter(priceAdapter);

        userManager = new UserManager();
        // On success the package is cached as JSON under the same key read above, loaded into the
        // shared list and the whole list rebound. On failure only a message appears, and any
        // cached prices stay.
        userManager.getPlanInfo(0, this, new ICallback<VipPricePackage>() {
            @Override
            public void onSuccess(VipPricePackage vipPricePackage) {

                ConfigStore.getInstance().putString("BUY_VIP_35", JsonUtils.toJson(vipPricePackage));
                loadPrices(vipPricePackage);
                priceAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(ApiException e) {
                ErrorLogger.show("获取价格失败");
            }
        });
        closeImage.setOnClickListener(v -> onCloseClicked(v));
        payButton.setOnClickListener(v -> onBuyClicked(v));
        priceAdapter.setOnItemClickListener((adapter, view, position) -> onPriceItemClicked(adapter, view, position));

    }

    /**
     * Only an isDefault value of 1 marks the default package.
     */
    public static boolean isDefaultPrice(VipPricePackage.PriceConfigBean bean) {
        return bean.getIsDefault() == 1;
    }

    public final void initViews() {
        closeImage = findViewById(R.id.id_iv_clone);
        priceList = findViewById(R.id.id_rv_price);
        timeText = findViewById(R.id.id_tv_time);
        payButton = findViewById(R.id.id_tv_btn);
        agreementText = findViewById(R.id.id_tv_xy);
        agreeCheck = findViewById(R.id.id_buy_check);
        wxLayout = findViewById(R.id.idWx);
        wxIcon = findViewById(R.id.idWxIv);
        aliLayout = findViewById(R.id.idAli);
        aliIcon = findViewById(R.id.idAliIv);

        // payType is 1 at construction, so the wx option starts marked; the other branch marks ali
        // and sets payType to 2 when it held any other value first.
        if (payType == 1) {
            payType = 1;
            wxIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_true));
            aliIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_false));
        } else {
            payType = 2;
            aliIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_true));
            wxIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_false));
        }


        wxLayout.setOnClickListener(v -> onWxSelected(v));
        aliLayout.setOnClickListener(v -> onAliSelected(v));
        // LinkMovementMethod is what makes the appended link span respond to taps.
        agreementText.setLineSpacing(8, 1);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText("");
        agreementText.append("支付购买即同意");
        agreementText.append(AppUtil.createLinkSpan(
                "【会员服务协议】",
                "https://docs.example/gpt_vip_pr2.html"));

    }

    public final void loadPrices(VipPricePackage vipPricePackage) {
        if (this.priceConfigs == null) {
            this.priceConfigs = new ArrayList<>();
        }
        // Clearing and refilling keeps the list object the adapter holds; the caller must notify
        // the adapter afterwards, as onSuccess does.
        this.priceConfigs.clear();
        this.priceConfigs.addAll(vipPricePackage.getPriceConfig());
        // 选中默认套餐，没有则选第一个
        if (this.priceConfigs != null && this.priceConfigs.size() > 0) {
            // Takes the first non-null package with isDefault 1, or else the first entry: [A(0),
            // B(1), C(1)] selects B and [A(0), B(0)] selects A. An empty result leaves
            // selectedPrice and the button text as they were.
            this.selectedPrice = this.priceConfigs.stream()
                    .filter(Objects::nonNull)
                    .filter(BuyVip35Dialog::isDefaultPrice)
                    .findFirst()
                    .orElse(this.priceConfigs.get(0));
            refreshPayButton();
        }
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    /**
     * Stops the countdown, so the message loop no longer runs and holds the dialog once closed.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        handler.removeMessages(1);
    }

    private void onWxSelected(View v) {
        payType = 1;
        wxIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_true));
        aliIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_false));

    }

    private void onAliSelected(View v) {
        payType = 2;
        aliIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_true));
        wxIcon.setImageDrawable(AppUtil.getApp().getDrawable(R.drawable.buy_vip_pay_but_false));
    }

    private void onBuyClicked(View v) {
        if (!agreeCheck.isChecked()) {
            // Back press and outside taps are disabled, so the consent popup closes only through
            // its buttons; confirming ticks the box and calls startPay with this same view.
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AgreeBuyVipDialog(getContext(), new AgreeCallback(this, v)))
                    .show();
            return;
        }
        startPay(v);
    }

    public final void startPay(View v) {
        // Checks run in order: the installed client for the chosen payType, then the login state,
        // then a selected package.
        if ((payType == 1) && !AppUtil.isWechatInstalled()) {
            ErrorLogger.show("未安装微信客户端");
            return;
        }
        if ((payType == 2) && !AppUtil.isAlipayInstalled()) {
            ErrorLogger.show("未安装支付宝客户端");
            return;
        }
        // When supportsLegacyLogin() is true no order is made, and the login page opens instead.
        if (!UserSession.getInstance().supportsLegacyLogin()) {
            // no package yet (no cached prices and none from the server): nothing to order
            if (selectedPrice == null) {
                return;
            }
            // The click event records the chosen payment option and the selected package as JSON
            // before the order request.
            StatManager.getInstance().trackClick(v, "购买VIP-立即支付-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入-支付方式-" + (payType == 2 ? "支付宝" : "微信"), JsonUtils.getGson().toJson(selectedPrice));
            createOrder(selectedPrice.getLevel());

        } else {
            LoginHelper.showLoginPage();
        }
    }


    private void onPriceItemClicked(BaseQuickAdapter adapter, View v, int position) {
        // The event records the package this tap selects.
        StatManager.getInstance().trackClick(v, "购买VIP-选择套餐-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入", JsonUtils.getGson().toJson(adapter.getItem(position)));
        // Selection changes before refreshPayButton, which reads selectedPrice, and the full
        // rebind moves the highlight from the old row to the new one.
        selectedPrice = (VipPricePackage.PriceConfigBean) adapter.getItem(position);
        refreshPayButton();
        priceAdapter.notifyDataSetChanged();
    }

    public final void refreshPayButton() {
        // Needs selectedPrice to be non-null; both callers set it just before calling.
        payButton.setText("确定协议并支付  ￥" + selectedPrice.getPrice());
    }

    /**
     * Keeps today's date and the current millisecond and moves the clock to 23:59:59; opened at
     * 22:00:00, for example, the countdown starts near 1 : 59 : 59.
     */
    private void setCountdownToEndOfDay() {
        Calendar todayEnd = Calendar.getInstance();
        todayEnd.set(Calendar.HOUR_OF_DAY, 23);
        todayEnd.set(Calendar.MINUTE, 59);
        todayEnd.set(Calendar.SECOND, 59);
        endTime = todayEnd.getTimeInMillis();
    }

    public final void createOrder(int level) {
        // 3.5, reserved and payType go to buyVip and are passed again to startPayment with the
        // same level, so the request and the payment launch describe the same order.
        userManager.buyVip(3.5, reserved, payType, level, 0, this, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena response) {
                orderNo = response.getOrderNo();
                Map<String, String> map = new HashMap<>();
                // The server's referer value reaches the payment launch as a Referer header in
                // this map.
                map.put("Referer", response.getReferer());
                StatManager.getInstance().trackPageEvent(getClass().getName(), "购买VIP-拉起支付-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入", JsonUtils.getGson().toJson(selectedPrice));
                LoginHelper.startPayment(getActivity(), map, response.getPayUrl(), orderNo, 1, 3.5, reserved, payType, level);

            }

            @Override
            public void onFailure(ApiException e) {
                // Failure shows the server's message and leaves orderNo from any earlier order
                // unchanged.
                ErrorLogger.show("购买错误:" + e.getErrorMsg());
            }
        });

    }
}
