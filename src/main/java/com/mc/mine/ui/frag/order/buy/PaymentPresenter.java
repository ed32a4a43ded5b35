/*
 * Fetches one page of payment orders through PaymentApi and routes the result back to the attached
 * IPaymentView. Success goes to showOrders and failure goes to the view's onFailure.
 */
package com.mc.mine.ui.frag.order.buy;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mp.common.base.BasePresenter;

import unnamed.PaymentApi;
import unnamed.PaymentApiImpl;

public class PaymentPresenter extends BasePresenter<IPaymentView> {

    public final PaymentApi paymentApi = new PaymentApiImpl();

    public void loadOrders(int page) {
        // The current view is passed along with the page, and getView() is read again inside each
        // callback when the response arrives.
        paymentApi.fetchPaymentOrders(page, getView(), new ICallback<OrderBean>() {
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
