/*
 * Fetches one page of purchase records through a new MineManager per call, passing page, owner and
 * callback through unchanged.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.net.MineManager;

public class PaymentApiImpl implements PaymentApi {
    @Override
    public void fetchPaymentOrders(int page, LifecycleOwner owner, ICallback<OrderBean> callback) {
        new MineManager().getPaymentList(page, owner, callback);
    }
}
