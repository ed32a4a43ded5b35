/*
 * Shows the account screen: the user's name, phone and email, VIP balances and promo texts, an
 * optional server-driven menu list, cache size and update status. Each row tap goes to login, a
 * purchase dialog, a web page or another screen. Data arrives through MyPresenter: initParams
 * requests the menus, and onResume requests the user on every resume. The presenter answers
 * through showMenus, onUserUpdated, refreshStatus and onEmailUnbound. The refresh methods read
 * everything from the UserSession and ConfigBiz singletons, so the views reflect whatever those
 * hold at call time. menuAdapter is used by initEvent and showMenus, so initView must build it
 * before either runs.
 */
package com.mc.mine.ui.act.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.R;
import com.mc.mine.bean.MenuUseBean;
import com.mc.mine.databinding.ActMyBinding;
import com.mc.mine.databinding.ItemMenuUesBinding;
import com.mc.mine.ui.act.AboutActivity;
import com.mc.mine.ui.act.LogOffActivity;
import com.mc.mine.ui.act.SelfHelpActivity;
import com.mc.mine.ui.act.UpdateApkActivity;
import com.mc.mine.ui.act.customer.CustomerActivity;
import com.mc.mine.ui.act.login.LoginActivity;
import com.mc.mine.ui.act.order.MyOrderActivity;
import com.mc.mine.ui.act.suggest.SuggestActivity;
import com.mc.mine.ui.dialog.UnBindEmailDialog;
import com.mp.common.base.BaseActivity;
import com.mp.common.bean.User;
import com.mp.common.dialog.BindEmailDialog;
import com.mp.common.dialog.BuyVip35Dialog;
import com.mp.common.dialog.BuyVip40Dialog;
import com.mp.common.dialog.BuyVipMoveUpDialog;
import com.mp.common.dialog.BuyVipVoiceDialog;
import com.mp.common.dialog.SimpleTwoButtonDialog;
import com.mp.common.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreeListener;
import unnamed.ThreadPool;
import unnamed.CacheUtils;
import unnamed.ConfigBiz;
import unnamed.LoadingHelper;
import unnamed.LoginHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionUtils;
import unnamed.StatManager;
import unnamed.UserSession;

/**
 * 描述:我的
 */
@Route(path = "/mine/MyActivity")
public class MyActivity extends BaseActivity<ActMyBinding, IMyView, MyPresenter> implements IMyView {
    /**
     * Backing list given to menuAdapter when it is built; showMenus refills this same object in
     * place so the adapter sees the new items.
     */
    public List<MenuUseBean> menuList = new ArrayList<>();
    /**
     * Built in initView and kept raw, so the item-click lambda casts items back to MenuUseBean.
     */
    public BaseQuickAdapter menuAdapter;
    /**
     * Handles to the last purchase popups shown, kept so onActivityResult can dismiss any that are
     * still open; each show method overwrites its own field, so only the latest popup of each kind
     * is reachable.
     */
    public BasePopupView buyVip35Popup;
    public BasePopupView buyVip40Popup;
    public BasePopupView buyVoicePopup;

    @Override
    public void refreshStatus() {
        refreshStatusViews();
    }

    @Override
    public void onUserUpdated(User user) {
        this.refreshStatusViews();
        this.refreshUserInfo();
    }

    @Override
    public void initEvent() {
        setOnClickListener(binding.userNameItem, binding.phoneItem, binding.emailItem, binding.vipMoveUpItem, binding.vipBuyCard, binding.vipBuyButton,
                binding.vipPlanItem, binding.voiceItem, binding.orderItem, binding.selfHelpItem, binding.customerItem,
                binding.suggestItem, binding.agreementItem, binding.privacyItem, binding.accountAgreementItem, binding.cacheItem, binding.updateItem, binding.aboutItem, binding.logoutItem,binding.logoffItem);

        // Menu rows open their link in the web view, titled with the item's title rather than the
        // menu name shown in the row; a null item is ignored.
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuUseBean menuUseBean = (MenuUseBean) adapter.getItem(position);
            if (menuUseBean != null) {
                WebViewActivity.launch(menuUseBean.getTitle(), menuUseBean.getLinkUrl());
            }
        });
    }

    @Override
    public void initView() {
        // Adapter over menuList; each row binds only the menu name into its setting bar and skips
        // rows whose binding or item is missing.
        menuAdapter = new BaseQuickAdapter<MenuUseBean, DataBindingHolder<ItemMenuUesBinding>>(menuList) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemMenuUesBinding> holder, int position, @Nullable MenuUseBean menuUseBean) {
                ItemMenuUesBinding itemBinding = holder.getBinding();
                if (itemBinding == null) {
                    return;
                }
                if (menuUseBean == null) {
                    return;
                }
                itemBinding.settingBar.setTitle(menuUseBean.getMenuName());

            }

            @NonNull
            @Override
            public DataBindingHolder<ItemMenuUesBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                // Every view type inflates the same item layout.
                return new DataBindingHolder<>(R.layout.item_menu_ues, parent);
            }
        };
        binding.menuRecycler.setAdapter(menuAdapter);
    }

    @Override
    public int bindLayout() {
        return R.layout.act_my;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }

    @Override
    public void initData() {
        // The cache size is set once here and again only after a clear, through updateCacheSize.
        binding.cacheItem.setValue(CacheUtils.getSize(this));
    }

    @Override
    public void initParams() {
        // Menus are requested once per creation, while user data is reloaded on every onResume.
        mPresenter.loadMenus();

    }

    /**
     * Rebuilds the status rows from UserSession and ConfigBiz. Throughout, "logged in" means
     * isLoggedIn is true and the login type is above zero.
     */
    public final void refreshStatusViews() {
        binding.userNameItem.setValue(UserSession.getInstance().getDisplayName());
        // With a newer build, the update row shows its version name in the alert color; otherwise
        // it shows the up-to-date text in the muted color.
        if (ConfigBiz.getInstance().hasNewVersion()) {
            binding.updateItem.setValue("发现新版本:" + ConfigBiz.getInstance().getUpdateApkBean().getVersionName());
            binding.updateItem.setValueColor(Color.parseColor("#FF534A"));
        } else {
            binding.updateItem.setValue("已是最新版本");
            binding.updateItem.setValueColor(Color.parseColor("#8D9198"));
        }
        // The phone value gets the alert color only for a VIP who is not logged in by the rule
        // above; every other combination gets the muted color.
        if (UserSession.getInstance().isVip()) {
            if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getLoginType() > 0) {
                binding.phoneItem.setValueColor(Color.parseColor("#8D9198"));
            } else {
                binding.phoneItem.setValueColor(Color.parseColor("#FF534A"));
            }
        } else {
            binding.phoneItem.setValueColor(Color.parseColor("#8D9198"));
        }
        binding.phoneItem.setValue(UserSession.getInstance().getMaskedPhone());
        binding.emailItem.setValue(UserSession.getInstance().getEmail());
        // Logout and logoff are visible only under the same test; for example, isLoggedIn true
        // with login type 0 hides both rows.
        if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getLoginType() > 0) {
            binding.logoutItem.setVisibility(View.VISIBLE);
            binding.logoffItem.setVisibility(View.VISIBLE);
        } else {
            binding.logoutItem.setVisibility(View.GONE);
            binding.logoffItem.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the VIP panel from UserSession. Remaining days and the VIP name are set as given,
     * while each promo text view is hidden when its text is null or empty (TextUtils.isEmpty
     * covers both) and shown with the text otherwise.
     */
    public final void refreshUserInfo() {
        binding.vipRemainDayText.setText(UserSession.getInstance().getVipRemainDay());
        if (TextUtils.isEmpty(UserSession.getInstance().getOpenVipContent())) {
            binding.vipContentText.setVisibility(View.GONE);
        } else {
            binding.vipContentText.setVisibility(View.VISIBLE);
            binding.vipContentText.setText(UserSession.getInstance().getOpenVipContent());
        }
        // The second tier mirrors the first, with its own remaining-days text and promo text.
        binding.gptRemainDayText.setText(UserSession.getInstance().getGptFourVipRemainDay());
        if (TextUtils.isEmpty(UserSession.getInstance().getOpenVipFourContent())) {
            binding.vipFourContentText.setVisibility(View.GONE);
        } else {
            binding.vipFourContentText.setVisibility(View.VISIBLE);
            binding.vipFourContentText.setText(UserSession.getInstance().getOpenVipFourContent());
        }
        // The voice row shows its module text as its value.
        binding.voiceItem.setValue(UserSession.getInstance().getOpenVipModuleContent());
        binding.vipNameText.setText(UserSession.getInstance().getVipName());
    }

    @Override
    public void showMenus(List<MenuUseBean> menusBeans) {
        // A null or empty list hides both the container and the recycler and leaves menuList
        // untouched, so earlier items stay in the adapter but are not visible.
        if (menusBeans != null && menusBeans.size() > 0) {
            binding.menuContainer.setVisibility(View.VISIBLE);
            binding.menuRecycler.setVisibility(View.VISIBLE);
            if (menuList == null) {
                menuList = new ArrayList<>();
            }
            // Clearing, refilling and notifying the whole list makes the adapter's contents match
            // menusBeans exactly.
            menuList.clear();
            menuList.addAll(menusBeans);
            menuAdapter.notifyDataSetChanged();
        } else {
            binding.menuContainer.setVisibility(View.GONE);
            binding.menuRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * 邮箱绑定
     *
     * @param email
     */
    private void submitBindEmail(String email) {
        // Used as the BindEmailDialog callback; on success the presenter calls refreshStatus.
        mPresenter.bindEmail(email);
    }

    /**
     * 邮箱解绑确认
     *
     * @param email
     */
    private void confirmUnbindEmail(String email) {
        // Used as the UnBindEmailDialog callback; on success the presenter calls onEmailUnbound.
        mPresenter.unbindEmail();
    }

    private void updateCacheSize() {
        // Touches a view, so clearCache reaches it through post rather than calling it from its
        // worker thread.
        binding.cacheItem.setValue(CacheUtils.getSize(this));
    }

    @Override
    public void onEmailUnbound() {
        // Only the status rows show the email, so the VIP panel is not redrawn.
        refreshStatusViews();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when both the request code and the result code equal these values are open purchase
        // popups dismissed before the refresh.
        if (requestCode == 100001 && 100002 == resultCode) {
            // close any purchase dialog that is still showing
            if (buyVip35Popup != null && buyVip35Popup.isShow()) {
                buyVip35Popup.dismiss();
            }
            if (buyVip40Popup != null && buyVip40Popup.isShow()) {
                buyVip40Popup.dismiss();
            }
            if (buyVoicePopup != null && buyVoicePopup.isShow()) {
                buyVoicePopup.dismiss();
            }
        }
        // Runs for every result, matching or not, so both sections pick up whatever UserSession
        // now holds.
        refreshUserInfo();
        this.refreshStatusViews();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.userNameItem) {
            // the user name row has no action
        } else if (view == binding.phoneItem) {
            // The phone row acts only when the user is not logged in by the type rule; a logged-in
            // user gets no response.
            if (!UserSession.getInstance().isLoggedIn() || UserSession.getInstance().getLoginType() <= 0) {
                StatManager.getInstance().trackClick(view, "我的-手机号-未登录", UserSession.getInstance().serializeUser());
                LoginActivity.navigate();
            }
        } else if (view == binding.emailItem) {
            // Email changes are allowed only for login type 1. An email equal to the unbound
            // placeholder text opens the bind dialog; any other value opens the unbind dialog.
            if (UserSession.getInstance().getLoginType() == 1) {//手机登录
                if ("未绑定".equals(UserSession.getInstance().getEmail())) {
                    showPopup()
                            .asCustom(new BindEmailDialog(this, this::submitBindEmail))
                            .show();
                } else {
                    showPopup()
                            .asCustom(new UnBindEmailDialog(this, this::confirmUnbindEmail))
                            .show();
                }
            } else {
                showToast("请先手机号登录");
            }
        } else if (view == binding.vipMoveUpItem) {
            // Confirming the upgrade prompt leads into the same first-tier purchase dialog;
            // cancelling does nothing.
            showPopup()
                    .asCustom(new BuyVipMoveUpDialog(this, new AgreeListener() {
                        @Override
                        public void onConfirm() {
                            showBuyVip35Dialog();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }))
                    .show();

        } else if (view == binding.vipBuyButton || view == binding.vipBuyCard) {
            showBuyVip35Dialog();
        } else if (view == binding.vipPlanItem) {
            // The second-tier plan requires VIP; non-VIPs get a toast and are sent to the
            // first-tier purchase instead.
            if (UserSession.getInstance().isVip()) {
                showBuyVip40Dialog();
            } else {
                showToast("您还不是VIP会员，请先购买");
                showBuyVip35Dialog();
            }
        } else if (view == binding.voiceItem) {
            // The voice purchase needs audio permissions: if they are already granted the dialog
            // opens at once; otherwise it opens only after the runtime request succeeds, and a
            // denial shows a toast.
            String[] permissions = PermissionUtils.AUDIO_PERMISSIONS;

            if (isGranted(permissions)) {
                showBuyVipVoiceDialog();
            } else {
                permission(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showBuyVipVoiceDialog();
                    }

                    @Override
                    public void onDenied() {
                        showToast("权限申请失败");
                    }
                }, permissions);

            }
        } else if (view == binding.orderItem) {
            // Login is demanded only from users who hold either VIP; a user with neither opens the
            // orders directly, without a login check.
            if (UserSession.getInstance().isVip() || UserSession.getInstance().hasGptFourVip()) {
                if (UserSession.getInstance().isLoggedIn() && UserSession.getInstance().getLoginType() > 0) {//已经登录
                    StatManager.getInstance().trackClick(view, "我的-我的订单", null);
                    MyOrderActivity.openMyOrder();
                } else {
                    LoginHelper.showLoginPage();
                }
            } else {
                StatManager.getInstance().trackClick(view, "我的-我的订单", null);
                MyOrderActivity.openMyOrder();
            }
        } else if (view == binding.selfHelpItem) {
            // The self-help, customer-service and suggestion rows open only when
            // supportsLegacyLogin is false. When it is true, the user is sent to login instead:
            // through LoginHelper for the first two and through LoginActivity for suggestions.
            if (!UserSession.getInstance().supportsLegacyLogin()) {
                StatManager.getInstance().trackClick(view, "我的-自助服务", null);
                SelfHelpActivity.launch();
            } else {
                LoginHelper.showLoginPage();
            }
        } else if (view == binding.customerItem) {
            if (!UserSession.getInstance().supportsLegacyLogin()) {
                StatManager.getInstance().trackClick(view, "我的-联系客服", null);
                CustomerActivity.navigate();
            } else {
                LoginHelper.showLoginPage();
            }
        } else if (view == binding.suggestItem) {
            if (!UserSession.getInstance().supportsLegacyLogin()) {
                StatManager.getInstance().trackClick(view, "我的-投诉和建议", null);
                SuggestActivity.navigate();
            } else {
                StatManager.getInstance().trackClick(view, "我的-投诉和建议-未登录", UserSession.getInstance().serializeUser());
                LoginActivity.navigate();
            }
        } else if (view == binding.agreementItem) {
            // Each agreement row opens a fixed page in the in-app web view under a fixed title.
            StatManager.getInstance().trackClick(view, "我的-用户服务协议", null);
            WebViewActivity.launch("用户服务协议", "https://h5.example/gpt_majia_service_agreement.html");
        } else if (view == binding.privacyItem) {//用户隐私政策
            StatManager.getInstance().trackClick(view, "我的-用户隐私政策", null);
            WebViewActivity.launch("用户隐私政策", "https://h5.example/gpt_majia_privacy_agreement.html");
        } else if (view == binding.accountAgreementItem) {//账号使用协议
            StatManager.getInstance().trackClick(view, "我的-账号使用协议", null);
            WebViewActivity.launch("账号使用协议", "https://h5.example/gpt_majia_account_greement.html");
        } else if (view == binding.cacheItem) {//清理缓存
            StatManager.getInstance().trackClick(view, "我的-清理缓存", null);
            // The clear runs on a pool thread so it stays off the main thread; clearCache posts
            // the size update back.
            ThreadPool.getExecutor().execute(() -> MyActivity.this.clearCache());
        } else if (view == binding.updateItem) {
            // The tracked value is the update flag as text, for example "true", logged before the
            // branch.
            StatManager.getInstance().trackClick(view, "我的-更新版本", String.valueOf(ConfigBiz.getInstance().hasNewVersion()));
            if (ConfigBiz.getInstance().hasNewVersion()) {
                UpdateApkActivity.launch();
            } else {
                showToast("当前已是最新版本");
            }
        } else if (view == binding.aboutItem) {//关于我们
            StatManager.getInstance().trackClick(view, "我的-关于我们", null);
            AboutActivity.launch();
        } else if (view == binding.logoutItem) {

            // Unlike the visibility rule, only isLoggedIn is checked here. After confirmation the
            // activity finishes whether the logout call succeeds or fails.
            if (UserSession.getInstance().isLoggedIn()) {//已经登录
                showPopup()
                        .asCustom(
                                new SimpleTwoButtonDialog(this, "", "确认要退出登录吗？", new AgreeListener() {
                                    @Override
                                    public void onConfirm() {
                                        StatManager.getInstance().trackClick(view, "我的-退出帐号-" + UserSession.getInstance().serializeUser(), null);
                                        UserSession.getInstance().logout(MyActivity.this, new ICallback<User>() {
                                            @Override
                                            public void onSuccess(User data) {
                                                finish();
                                            }

                                            @Override
                                            public void onFailure(@NonNull ApiException e) {
                                                finish();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                })
                        )
                        .show();
            }
        }else if (view==binding.logoffItem){
            // Logoff puts the serialized user in the tracking label and opens the logoff screen;
            // it does nothing when not logged in.
            if (UserSession.getInstance().isLoggedIn()) {//已经登录
                StatManager.getInstance().trackClick(view, "我的-注销帐号-" + UserSession.getInstance().serializeUser(), null);
                LogOffActivity.launch();
            }
        }
    }


    private void clearCache() {
        // Runs on the pool thread: it clears the cache, dismisses the loading helper, then posts
        // updateCacheSize so the size row is set on the UI thread.
        CacheUtils.clear(this);
        LoadingHelper.of(this).dismiss();
        post(this::updateCacheSize);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume keeps the VIP data current after returning from other screens;
        // the result arrives in onUserUpdated.
        mPresenter.loadUser();
    }

    public void showBuyVip35Dialog() {
        // Storing the returned handle lets onActivityResult close this dialog later.
        buyVip35Popup = showPopup().asCustom(new BuyVip35Dialog(this))
                .show();
    }

    public void showBuyVip40Dialog() {
        buyVip40Popup = showPopup().asCustom(new BuyVip40Dialog(this))
                .show();
    }

    public void showBuyVipVoiceDialog() {
        buyVoicePopup = showPopup().asCustom(new BuyVipVoiceDialog(this))
                .show();
    }


}
