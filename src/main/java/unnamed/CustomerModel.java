/*
 * Fetches the customer-service contact config and the common-question list, each through a new
 * MineManager with the caller's lifecycle owner and callback.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;
import com.mc.mine.net.MineManager;

import java.util.List;

public class CustomerModel implements ICustomerModel {
    @Override
    public void getCustomer(LifecycleOwner owner, ICallback<CustomerBean> callback) {
        new MineManager().getKefuConfig(owner, callback);
    }

    @Override
    public void getQuestions(LifecycleOwner owner, ICallback<List<CommonQuestionBean>> callback) {
        new MineManager().gptCommonQuestion(owner, callback);
    }
}
