/*
 * Shows a bottom sheet where the user picks a VIP price package and a payment app, then creates an
 * order on the server and starts payment with the returned URL. onCreate binds the views and fills
 * the package list from a JSON copy cached in ConfigStore. It then asks the server for a fresh
 * list and writes that back to the cache. setPriceList picks the selected package: the adapter
 * highlights it by name, and showPayPrice puts its price on the pay button. The pay button needs
 * the agreement checkbox ticked or confirmed. startPay then checks the payment app, the login
 * state and the selection before requestPayOrder sends payType and the package level.
 */
package com.mp.common.dialog;

import android.content.Context;
import android.graphics.Paint;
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
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mp.common.R;
import com.mp.common.bean.BuyVipBena;
import com.mp.common.bean.VipPriceNumPackage;
import com.mp.common.databinding.ItemBuyVip40Binding;
import com.mp.common.net.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.AgreeListener;
import unnamed.AppUtil;
import unnamed.ConfigStore;
import unnamed.ErrorLogger;
import unnamed.JsonUtils;
import unnamed.LoginHelper;
import com.lxj.xpopup.XPopup;
import unnamed.StatManager;
import unnamed.UserSession;

public class BuyVip40Dialog extends BottomPopupView {

    public AppCompatCheckBox agreeCheck;
    /**
     * 1 means WeChat and 2 means Alipay. The two selectors set it, initViews reads it to draw the
     * icons, and it is sent with the order and the payment call; starting at 1 makes WeChat
     * preselected.
     */
    public int payType = 1;
    public final int defaultIndex = 0;
    /**
     * Set from the server's order response and passed on to the payment flow.
     */
    public String orderNo;
    public TextView payButton;
    public ConstraintLayout wxLayout;
    public ConstraintLayout aliLayout;
    public ImageView wxIcon;
    public ImageView aliIcon;
    /**
     * Null until setPriceList receives a non-empty list. showPayPrice reads it without a null
     * check, and the adapter compares item names against it to pick the highlighted row.
     */
    public VipPriceNumPackage selectedPackage;
    public TextView agreementText;
    public ImageView closeIcon;
    public UserManager userManager;
    public BaseQuickAdapter priceAdapter;
    public RecyclerView priceList;
    /**
     * The adapter is built over this list in onCreate, and setPriceList refills it with clear and
     * addAll.
     */
    public List<VipPriceNumPackage> packageList = new ArrayList<>();

    public BuyVip40Dialog(@NonNull Context context) {
        super(context);

    }

    /**
     * Only the local payType and the two radio icons change; nothing is sent until the pay button
     * is pressed.
     */
    private void selectWechatPay(View v) {
        payType = 1;
        wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
        aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    }

    private void selectAliPay(View v) {
        payType = 2;
        aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
        wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
    }

    /**
     * With the box unticked, a confirmation dialog opens that back press or an outside touch
     * cannot close. Confirming ticks the box and carries on to startPay with the same clicked
     * view. Cancelling leaves the box unticked and sends nothing.
     */
    private void onPayClick(View v) {
        if (!agreeCheck.isChecked()) {
            new XPopup.Builder(getContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new AgreeBuyVipDialog(getContext(), new AgreeListener() {

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            agreeCheck.setChecked(true);
                            startPay(v);
                        }
                    }))
                    .show();

        } else {
            startPay(v);
        }
    }

    /**
     * The tapped item becomes the selection and the button price is updated. The whole list is
     * then rebound, so the old row loses its highlight and the new one gains it.
     */
    private void onPriceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The event records the package this click selects.
        StatManager.getInstance().trackClick(view, "购买VIP-选择套餐-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入", JsonUtils.getGson().toJson(adapter.getItem(position)));
        selectedPackage = (VipPriceNumPackage) adapter.getItem(position);
        showPayPrice();
        priceAdapter.notifyDataSetChanged();
    }

    /**
     * Checks run in order: the app for the chosen payType must be installed, then the login route,
     * then a package must be selected. Any failing check returns before an order is requested. A
     * payType other than 1 or 2 skips the install check.
     */
    public final void startPay(View v) {
        if (payType == 1) {
            if (!AppUtil.isWechatInstalled()) {
                ErrorLogger.show("未安装微信客户端");
                return;
            }
        } else if (payType == 2) {
            if (!AppUtil.isAlipayInstalled()) {
                ErrorLogger.show("未安装支付宝客户端");
                return;
            }
        }

        // When this returns true, the login page is shown instead of paying, and the user has to
        // press pay again afterwards.
        if (UserSession.getInstance().supportsLegacyLogin()) {
            LoginHelper.showLoginPage();
            return;
        }

        if (selectedPackage == null) {
            return;
        }

        StatManager.getInstance().trackClick(v, "购买VIP-立即支付-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入-支付方式-"+(payType == 2 ? "支付宝" : "微信"), JsonUtils.getGson().toJson(selectedPackage));
        // The order identifies the package only by its level.
        requestPayOrder(selectedPackage.getLevel());
    }

    /**
     * Must run before any other method touches the view fields, which is why onCreate calls it
     * first.
     */
    public final void initViews() {
        closeIcon = findViewById(R.id.id_iv_clone);
        priceList = findViewById(R.id.id_rv_price);
        payButton = findViewById(R.id.id_tv_btn);
        agreementText = findViewById(R.id.id_tv_xy);
        agreeCheck = findViewById(R.id.id_buy_check);
        wxLayout = findViewById(R.id.idWx);
        wxIcon = findViewById(R.id.idWxIv);
        aliLayout = findViewById(R.id.idAli);
        aliIcon = findViewById(R.id.idAliIv);
        // The icons are redrawn from the current payType. Because it starts at 1, WeChat is shown
        // as chosen unless payType was changed before onCreate.
        if (payType == 1){
            payType = 1;
            wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        } else {
            payType = 2;
            aliIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_true));
            wxIcon.setImageDrawable(AppUtil.getResources().getDrawable(R.drawable.buy_vip_pay_but_false));
        }
        wxLayout.setOnClickListener((v) -> { selectWechatPay(v); });
        aliLayout.setOnClickListener((v) -> { selectAliPay(v);});

        agreementText.setLineSpacing(8f, 1f);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        // Clearing first stops the text from piling up if this runs again. The LinkMovementMethod
        // set above is what makes the appended link span respond to taps.
        agreementText.setText("");
        agreementText.append("支付购买即同意");
        agreementText.append(AppUtil.createLinkSpan("【会员服务协议】", "https://h5.vendor.example/gpt_vip_pr2.html"));
    }

    /**
     * A null or empty list changes nothing, so the old packages and selection stay. Otherwise the
     * list is replaced, and the selection is the first non-null package whose isDefault is 1, or
     * else element 0. For example, with isDefault values 0, 1, 1 the second package is selected.
     * The adapter is not notified here; the server callback does that itself.
     */
    public final void setPriceList(List<VipPriceNumPackage> list) {
        if (list != null && list.size() > 0) {
            if (packageList == null) {
                packageList = new ArrayList<>();

            }
            packageList.clear();
            packageList.addAll(list);
            if (packageList != null && packageList.size() > 0) {
                // 优先选中默认套餐，没有则选第一个
                selectedPackage = packageList.stream()
                        .filter(Objects::nonNull)
                        .filter(BuyVip40Dialog::isDefaultPackage)
                        .findFirst()
                        .orElse(packageList.get(0));
                showPayPrice();
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initViews();
        // Read before the adapter exists, so a cached list is already in packageList when the
        // adapter is built, and no notify is needed on this path.
        String priceListStr = ConfigStore.getInstance().getString("BUY_VIP_40");
        if (!TextUtils.isEmpty(priceListStr)) {
            setPriceList(JsonUtils.fromJson(priceListStr, new TypeToken<List<VipPriceNumPackage>>() {
            }.getType()));
        }

        priceAdapter = new BaseQuickAdapter<VipPriceNumPackage, DataBindingHolder<ItemBuyVip40Binding>>(packageList) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemBuyVip40Binding> holder, int i, @Nullable VipPriceNumPackage item) {
                ItemBuyVip40Binding binding = holder.getBinding();
                if (binding == null) {
                    return;
                }
                if (item == null) {
                    return;
                }
                binding.tvName.setText(item.getName());
                // When the original price is "0" the struck-through price is hidden, but as
                // INVISIBLE, so the row keeps its layout space.
                if (item.getOriginalPrice().equals("0")){
                    binding.tvOriginalPrice.setVisibility(View.INVISIBLE);
                } else {
                    binding.tvOriginalPrice.setVisibility(View.VISIBLE);
                }
                // Price and unit are joined with nothing in between, for example "68" followed by
                // the unit string.
                binding.tvOriginalPrice.setText(item.getOriginalPrice() + item.getPriceUnit());
                // setFlags replaces all other paint flags, so anti-aliasing is set again below.
                binding.tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvOriginalPrice.getPaint().setAntiAlias(true);
                // Only isHot == 1 shows the badge, which uses the item's getCHot text; any other
                // value hides it.
                if (item.getIsHot() == 1){
                    binding.tvHot.setVisibility(View.VISIBLE);
                    binding.tvHot.setText(item.getCHot());
                } else {
                    binding.tvHot.setVisibility(View.INVISIBLE);
                }
                binding.tvPrice.setText(item.getShowPrice());
                binding.tvUnit.setText(item.getPriceUnit());
                // Rows are matched by name, so two packages with the same name would both be
                // highlighted. With no selection, no colours are set and a recycled row keeps
                // whatever it last showed.
                if (selectedPackage != null) {
                    if (item.getName().equals(selectedPackage.getName())) {
                        binding.layoutItem.setBackground(getContext().getDrawable(R.drawable.bg_price_40_type_true));
                        binding.tvName.setTextColor(getContext().getColor(R.color.buy_4_color));
                        binding.tvPrice.setTextColor(getContext().getColor(R.color.buy_4_color));
                        binding.tvUnit.setTextColor(getContext().getColor(R.color.buy_4_color));
                    } else {
                        binding.layoutItem.setBackground(getContext().getDrawable(R.drawable.bg_price_40_type_false));
                        binding.tvName.setTextColor(getContext().getColor(R.color.white));
                        binding.tvPrice.setTextColor(getContext().getColor(R.color.white));
                        binding.tvUnit.setTextColor(getContext().getColor(R.color.white));
                        binding.layoutItem.setSelected(false);
                    }
                }
            }

            @Override
            public DataBindingHolder<ItemBuyVip40Binding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DataBindingHolder<>(R.layout.item_buy_vip_4_0, parent);
            }
        };
        // Packages scroll sideways in a single row.
        priceList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        priceList.setAdapter(priceAdapter);

        userManager = new UserManager();
        closeIcon.setOnClickListener((v) -> { onCloseClick(v); });
        // On success the list is cached under the same key read above, so the next open shows it
        // at once, and then it replaces the list and rebinds. On failure nothing happens, so the
        // cached list, if there was one, stays on screen.
        userManager.getNumPlanInfo(this, new ICallback<List<VipPriceNumPackage>>() {
            @Override
            public void onSuccess(List<VipPriceNumPackage> data) {
                ConfigStore.getInstance().putString("BUY_VIP_40", JsonUtils.toJson(data));
                setPriceList(data);
                priceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ApiException exception) {
            }
        });
        payButton.setOnClickListener((v) -> { onPayClick(v); });
        priceAdapter.setOnItemClickListener((adapter, view, position) -> { onPriceItemClick(adapter, view, position); });
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    // isDefault 为 1 的套餐为默认选中的套餐
    public static boolean isDefaultPackage(VipPriceNumPackage pkg) {
        return pkg.getIsDefault() == 1;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_buy_vip_40;
    }

    /**
     * Needs both selectedPackage and payButton to be set. A price of "30" gives "确定协议并支付  ￥30".
     */
    public final void showPayPrice() {
        payButton.setText("确定协议并支付  ￥" + selectedPackage.getPrice());
    }

    /**
     * The order request carries the chosen payType and the package level. On success the order
     * number is kept, the response's Referer goes into a header map, and that map and the pay URL
     * are handed to LoginHelper.startPayment. On failure the server's error message is shown.
     */
    public final void requestPayOrder(int level){
        userManager.buyVip(4.0, 0, payType, level, 0, this, new ICallback<BuyVipBena>() {
            @Override
            public void onSuccess(BuyVipBena data) {
                orderNo = data.getOrderNo();
                Map<String, String> header = new HashMap<>();
                header.put("Referer", data.getReferer());
                StatManager.getInstance().trackPageEvent(getClass().getName(), "购买VIP-拉起支付-从" + com.blankj.utilcode.util.ActivityUtils.getTopActivity() + "页面进入", JsonUtils.getGson().toJson(selectedPackage));
                LoginHelper.startPayment(getActivity(), header, data.getPayUrl(), orderNo, 2, 4.0, 0, payType, level);
            }

            @Override
            public void onFailure(ApiException exception) {
                ErrorLogger.show("购买错误:" + exception.getErrorMsg());
            }
        });
    }


}
