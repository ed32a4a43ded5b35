package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;

/**
 * One page of the purchase records (all orders).
 */
public interface PaymentApi {
    void fetchPaymentOrders(int page, LifecycleOwner owner, ICallback<OrderBean> callback);
}
