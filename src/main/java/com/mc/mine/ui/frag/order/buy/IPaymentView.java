/*
 * Receives each loaded payment-order page from the presenter.
 */
package com.mc.mine.ui.frag.order.buy;

import com.mc.mine.bean.OrderBean;
import com.mp.common.base.BaseView;

public interface IPaymentView extends BaseView {


    void showOrders(OrderBean bean);
}
