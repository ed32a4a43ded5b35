/*
 * Callbacks the customer presenter uses to hand service settings and the question list back to the
 * screen.
 */
package com.mc.mine.ui.act.customer;

import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mp.common.base.BaseView;

import java.util.List;

public interface ICustomerView extends BaseView {

    void showCustomerService(CustomerBean customerBean);

    void showQuestions(List<CommonQuestionBean> questionBeans);
}
