/*
 * Phone-number login screen: the user enters a number, requests a code, and logs in with it. Taps
 * are validated in onClick, and confirmThenRun then makes sure the terms box is ticked, asking
 * through a dialog if it is not, before calling LoginPresenter. confirmThenRun also has a type 2
 * path for one-key login. Results come back as onLoginSuccess, onCodeSent or onFailure. A keyboard
 * observer is attached half a second after initData; it slides the form up while the keyboard is
 * open and back down when it closes.
 */
package com.mc.mine.ui.act.login;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.databinding.ActLoginBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.dialog.AgreeLoginDialog;
import com.mp.common.dialog.LockDeviceDialog;

import unnamed.AgreeListener;
import unnamed.AppUtil;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.InputTextHelper;
import unnamed.KeyboardObserver;
import unnamed.LoginHelper;
import com.lxj.xpopup.XPopup;
import unnamed.StatManager;

@Route(path = "/mine/LoginActivity")
public class LoginActivity extends BaseActivity<ActLoginBinding, ILoginView, LoginPresenter> implements ILoginView, KeyboardObserver.KeyboardListener {

    /**
     * Length in milliseconds of both keyboard slide animations.
     */
    public final int animDuration = 300;

    /**
     * Set by the ARouter injector from the launch extras; when non-empty it replaces the
     * presenter's message in the login success toast.
     */
    @Autowired
    public String updataMsg;

    @Override
    public int bindLayout() {
        return R.layout.act_login;
    }

    public static void navigate() {
        LoginHelper.navigateTo("/mine/LoginActivity");
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initParams() {

    }

    @Override
    public void initData() {
        // Attaching is deferred by 500 ms; once attached, the observer calls onKeyboardShown and
        // onKeyboardHidden.
        postDelayed(() -> attachKeyboardObserver(), 500);
    }

    private void attachKeyboardObserver() {
        KeyboardObserver.attach(LoginActivity.this).setListener(LoginActivity.this);
    }

    /**
     * Rebuilds the agreement text from scratch: it clears the text, then appends plain text and
     * two link spans; LinkMovementMethod is what makes the spans respond to taps.
     */
    public final void setAgreementText(TextView tv) {
        tv.setLineSpacing(8, 1.0F);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText("");
        tv.append("已阅读并同意");
        tv.append(AppUtil.createLinkSpan("《服务条款》", "https://h5.legal.example/gpt_majia_service_agreement.html"));
        tv.append("及");
        tv.append(AppUtil.createLinkSpan("《隐私条款》", "https://h5.legal.example/gpt_majia_privacy_agreement.html"));
    }

    @Override
    public void onKeyboardHidden() {
        // Animates from wherever the form currently sits back to zero, so it also settles
        // correctly if the keyboard hides in the middle of the upward slide.
        ObjectAnimator restore = ObjectAnimator.ofFloat(binding.loginBodyLayout, "translationY", binding.loginBodyLayout.getTranslationY(), 0);
        restore.setDuration(animDuration);
        restore.setInterpolator(new AccelerateDecelerateInterpolator());
        restore.start();

    }

    @Override
    public void initView() {
        setAgreementText(binding.loginCheckText);
        InputTextHelper.with(this).addView(binding.phoneEdit).addView(binding.codeEdit).setMainView(binding.phoneLoginText).build();
        // Taps on both the login button and the countdown view go to onClick.
        setOnClickListener(binding.phoneLoginText, binding.sendCodeCountdown);
    }

    // Whether the entered phone number currently looks valid; avoids recoloring on every keystroke.
    public boolean phoneValid = false;

    @Override
    public void initEvent() {
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Green when the number is valid, gray otherwise. The flag means green is set only
                // on the change into valid, while the gray branch runs on every invalid edit.
                if (!TextUtils.isEmpty(s) && AppUtil.isValidPhone(s)) {
                    if (!phoneValid) {
                        phoneValid = true;
                        binding.sendCodeCountdown.setTextColor(Color.parseColor("#00C475"));
                    }
                } else {
                    phoneValid = false;
                    binding.sendCodeCountdown.setTextColor(Color.parseColor("#54575C"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Type 1 logs in with phone and code, type 2 starts one-key login, and any other type does
     * nothing. If the agreement box is unchecked, a dialog that ignores back presses and outside
     * taps asks first. Confirming ticks the box and runs the same action; cancelling does nothing.
     */
    public final void confirmThenRun(int type, String phone, String code) {
        if (!binding.loginCheck.isChecked()) {
            new XPopup.Builder(LoginActivity.this).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new AgreeLoginDialog(LoginActivity.this, new AgreeListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    binding.loginCheck.setChecked(true);
                    if (type == 1) {
                        hideKeyboard(getCurrentFocus());
                        mPresenter.loginWithCode(phone, code);
                    } else if (type == 2) {
                        mPresenter.loginWithThirdParty();
                    }
                }
            })).show();
        } else {
            if (type == 1) {
                hideKeyboard(getCurrentFocus());
                mPresenter.loginWithCode(phone, code);
            } else if (type == 2) {
                mPresenter.loginWithThirdParty();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.phoneLoginText) {
            // Checks run in order: phone format, then a non-empty code. Each failure shows its own
            // toast and sends nothing. The click is tracked after confirmThenRun returns, even
            // while the agreement dialog is still open.
            String phone = binding.phoneEdit.getText().toString().trim();
            if (AppUtil.isValidPhone(phone)) {
                String code = binding.codeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    confirmThenRun(1, phone, code);
                    StatManager.getInstance().trackClick(v, "登录-点击登录", phone);
                } else {
                    showToast("请输入验证码");
                }
            } else {
                showToast("请输入正确的手机号");
            }
        } else if (v == binding.sendCodeCountdown) {
            String phone = binding.phoneEdit.getText().toString().trim();
            if (AppUtil.isValidPhone(phone)) {
                // The countdown starts at once, before the send request answers, so it also runs
                // when sending fails.
                mPresenter.sendCode(phone);
                binding.sendCodeCountdown.startCountdown();
                StatManager.getInstance().trackClick(v, "登录-发送验证码", phone);
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }

    @Override
    public void onLoginSuccess(String msg) {
        // A non-empty updataMsg replaces the presenter's message; the keyboard is then hidden and
        // the screen closes.
        if (TextUtils.isEmpty(updataMsg)) {
            showToast(msg);
        } else {
            showToast(updataMsg);
        }
        hideKeyboard(getCurrentFocus());
        finish();
    }

    @Override
    public void onCodeSent(String msg) {
        showToast(msg);
    }

    @Override
    public void onFailure(ApiException ex) {
        super.onFailure(ex);
        // The base handling runs first. Code 12005 also shows a LockDeviceDialog, and confirming
        // it hands off to LoginHelper.handleDeviceLocked.
        if (ex.getCode().equals("12005")) {
            new XPopup.Builder(LoginActivity.this).asCustom(new LockDeviceDialog(LoginActivity.this, new AgreeListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    LoginHelper.handleDeviceLocked();
                }
            })).show();
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // Slides the form up by the login button height plus the agreement text height plus 50 dp,
        // always starting from 0. Example: a 48 px button and 40 px text at density 3, where 50 dp
        // is 150 px, move the form up 238 px.
        ObjectAnimator translation = ObjectAnimator.ofFloat(binding.loginBodyLayout, "translationY", 0, -(binding.phoneLoginText.getHeight()+binding.loginCheckText.getHeight()+SizeUtils.dp2px(50)));
        translation.setDuration(animDuration);
        translation.setInterpolator(new AccelerateDecelerateInterpolator());
        translation.start();
    }
}
