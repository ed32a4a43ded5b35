/*
 * Fetches one page of membership orders through a new MineManager, which delivers the result to
 * the callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.net.MineManager;

public class OrderApiImpl implements OrderApi {
    @Override
    public void fetchVipOrders(int page, LifecycleOwner owner, ICallback<OrderBean> callback) {
        new MineManager().getOrderList(page, owner, callback);
    }
}
