/*
 * Connects the customer screen to CustomerModel. Each fetch passes the view and a callback to the
 * model. The callback forwards a result to the matching ICustomerView method, or passes the
 * ApiException to the view's onFailure.
 */
package com.mc.mine.ui.act.customer;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mp.common.base.BasePresenter;

import java.util.List;

import unnamed.CustomerModel;
import unnamed.ICustomerModel;

public class CustomerPresenter extends BasePresenter<ICustomerView> {

    /**
     * One model instance per presenter, shared by both fetch methods.
     */
    public final ICustomerModel customerApi = new CustomerModel();

    public void fetchCustomer() {
        customerApi.getCustomer(getView(), new ICallback<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean customerBean) {
                getView().showCustomerService(customerBean);
            }

            @Override
            public void onFailure(ApiException ex) {
                getView().onFailure(ex);
            }
        });
    }

    public void fetchQuestions() {
        customerApi.getQuestions(getView(), new ICallback<List<CommonQuestionBean>>() {
            @Override
            public void onSuccess(List<CommonQuestionBean> questionBeans) {
                getView().showQuestions(questionBeans);
            }

            @Override
            public void onFailure(ApiException ex) {
                getView().onFailure(ex);
            }
        });
    }
}
