/*
 * Shows a list of common questions whose answers expand one at a time, and a button that opens a
 * customer-service web page. The presenter is asked for the questions in initParams and returns
 * them through showQuestions, which refills the questions list the adapter was built on. A button
 * tap asks the presenter for service settings, which come back through showCustomerService. Each
 * question's isShow flag is the only expand state, and the adapter reads it every time a row is
 * bound.
 */
package com.mc.mine.ui.act.customer;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mc.mine.R;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.databinding.ActCustomerBinding;
import com.mc.mine.databinding.ItemCommonQuestionBinding;
import com.mp.common.base.BaseActivity;
import com.mp.common.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginHelper;
import unnamed.StatManager;
import unnamed.UserSession;

@Route(path = "/mine/CustomerActivity")
public class CustomerActivity extends BaseActivity<ActCustomerBinding, ICustomerView, CustomerPresenter> implements ICustomerView {

    /**
     * Created in initData over the questions list; initEvent registers its item click listener, so
     * it must already be set when initEvent runs.
     */
    public BaseQuickAdapter questionAdapter;

    /**
     * Backing list shared with the adapter: showQuestions refills it in place, toggleQuestion
     * changes its items' flags, and both then notify the adapter.
     */
    public List<CommonQuestionBean> questions = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.act_customer;
    }

    /**
     * Opens this screen through LoginHelper with the same path as the Route annotation.
     */
    public static void navigate() {
        LoginHelper.navigateTo("/mine/CustomerActivity");
    }

    @Override
    public CustomerPresenter createPresenter() {
        return new CustomerPresenter();
    }

    @Override
    public void initParams() {
        // Starts the question request; the result arrives in showQuestions, and errors go to
        // onFailure.
        mPresenter.fetchQuestions();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        questionAdapter = new BaseQuickAdapter<CommonQuestionBean, DataBindingHolder<ItemCommonQuestionBinding>>(questions) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemCommonQuestionBinding> dataBindingHolder, int position,
                           @Nullable CommonQuestionBean commonQuestionBean) {
                ItemCommonQuestionBinding binding = dataBindingHolder.getBinding();
                if (binding == null) {
                    return;
                }
                if (commonQuestionBean == null) {
                    return;
                }
                binding.titleText.setText(commonQuestionBean.getQuestion());
                // Answers are rendered as HTML in legacy mode; a null or empty answer skips this
                // call and leaves the text view as it is.
                if (!TextUtils.isEmpty(commonQuestionBean.getAnswer())) {
                    binding.commonText.setText(Html.fromHtml(commonQuestionBean.getAnswer(), Html.FROM_HTML_MODE_LEGACY));
                }
                // GONE rather than INVISIBLE, so a collapsed answer takes no space in the row.
                if (commonQuestionBean.isShow()) {
                    binding.commonText.setVisibility(View.VISIBLE);
                } else {
                    binding.commonText.setVisibility(View.GONE);
                }
            }

            @NonNull
            @Override
            public DataBindingHolder<ItemCommonQuestionBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
                return new DataBindingHolder<>(R.layout.item_common_question, viewGroup);
            }
        };
        binding.customerRecycler.setAdapter(questionAdapter);
    }

    @Override
    public void initEvent() {
        setOnClickListener(binding.customerButton);
        questionAdapter.setOnItemClickListener((adapter, view, position) -> toggleQuestion(adapter, view, position));
    }

    // Expands or collapses the tapped question and collapses all the others.
    private void toggleQuestion(BaseQuickAdapter adapter, View view, int position) {
        // Example: with three items and item 0 open, tapping item 2 opens 2 and closes 0; tapping
        // item 2 again closes it and leaves none open.
        for (int i = 0; i < questions.size(); i++) {
            CommonQuestionBean item = questions.get(i);
            if (i == position) {
                item.setShow(!item.isShow());
            } else {
                item.setShow(false);
            }
            questions.set(i, item);
        }
        // A full refresh is used because up to two rows change: the previously open item and the
        // tapped one.
        questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.customerButton) {
            // Logs the click, then asks the presenter for service settings, which arrive in
            // showCustomerService.
            StatManager.getInstance().trackClick(v, "联系客服-联系客服", null);
            mPresenter.fetchCustomer();
        }
    }

    @Override
    public void showCustomerService(CustomerBean customerBean) {
        if (customerBean != null) {
            String url;
            // A switch value of 1 builds the support page address from the bean's app id and app
            // secret plus the current user id; any other value uses the bean's customerUrl as
            // given.
            if (customerBean.getSwitchX() == 1) {
                url = "https://h5.support.example/web/index.html?app_id=" + customerBean.getAppId() + "&app_secret=" + customerBean.getAppSecret() + "&uid=" + UserSession.getInstance().getUserId();
            } else {
                url = customerBean.getCustomerUrl();
            }
            // Only a non-empty address opens the web view, and this screen then closes; an empty
            // address shows a failure toast. A null bean does nothing at all.
            if (!TextUtils.isEmpty(url)) {
                WebViewActivity.launch("联系客服", url);
                finish();
            } else {
                showToast("获取客户失败");
            }
        }
    }

    @Override
    public void showQuestions(List<CommonQuestionBean> questionBeans) {
        // A null or empty result leaves the current items untouched, but the adapter is still
        // refreshed.
        if (questionBeans != null && questionBeans.size() > 0) {
            if (questions == null) {
                questions = new ArrayList<>();
            }
            questions.clear();
            questions.addAll(questionBeans);
        }
        questionAdapter.notifyDataSetChanged();
    }
}
