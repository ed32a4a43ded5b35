package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.CommonQuestionBean;
import com.mc.mine.bean.CustomerBean;

import java.util.List;

/**
 * Customer service: the contact config and the common questions.
 */
public interface ICustomerModel {
    void getCustomer(LifecycleOwner owner, ICallback<CustomerBean> callback);

    void getQuestions(LifecycleOwner owner, ICallback<List<CommonQuestionBean>> callback);
}
