/*
 * Receives each loaded VIP order page from the presenter.
 */
package com.mc.mine.ui.frag.order.vip;

import com.mc.mine.bean.OrderBean;
import com.mp.common.base.BaseView;

public interface IOrderView extends BaseView {


    void showOrders(OrderBean bean);
}
