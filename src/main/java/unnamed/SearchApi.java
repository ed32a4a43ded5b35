package unnamed;

import com.mc.session.bean.HistoryBean;
import com.mp.common.db.bean.SessionBean;

import java.util.List;

/**
 * Session search of the search screen, with its rename and delete.
 */
public interface SearchApi {
    void search(String keyword, int page, List<HistoryBean> current, ResultCallback<List<HistoryBean>> callback);

    void delete(SessionBean bean, ResultCallback<String> callback);

    void rename(SessionBean bean, ResultCallback<String> callback);
}
