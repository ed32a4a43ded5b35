/*
 * Fetches one page of VIP orders through OrderApi and routes the result back to the attached
 * IOrderView. Success goes to showOrders and failure goes to the view's onFailure.
 */
package com.mc.mine.ui.frag.order.vip;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mp.common.base.BasePresenter;

import unnamed.OrderApi;
import unnamed.OrderApiImpl;

public class OrderPresenter extends BasePresenter<IOrderView> {

    public final OrderApi orderApi = new OrderApiImpl();

    public void loadOrders(int page) {
        // The current view is passed along with the page, and getView() is read again inside each
        // callback when the response arrives.
        orderApi.fetchVipOrders(page, getView(), new ICallback<OrderBean>() {
            @Override
            public void onSuccess(OrderBean bean) {
                getView().showOrders(bean);
            }

            @Override
            public void onFailure(ApiException exception) {
                getView().onFailure(exception);
            }
        });
    }
}
