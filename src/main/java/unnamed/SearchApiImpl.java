/*
 * Serves the search screen from the local database. search pages through sessions whose titles
 * contain the keyword and turns them into date-header and session rows. delete and rename write
 * through the DAOs. SessionRepository.run executes each database task and hands its result to the
 * callback.
 */
package unnamed;

import com.mc.session.bean.HistoryBean;
import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.List;

public class SearchApiImpl implements SearchApi {
    public static final int PAGE_SIZE = 10;

    /**
     * Sessions whose title contains the keyword, page by page, as rows under date headers; a
     * header already in current (the rows shown so far) is not repeated.
     */
    @Override
    public void search(String keyword, int page, List<HistoryBean> current, ResultCallback<List<HistoryBean>> callback) {
        // Pages are zero-based: page 2 with PAGE_SIZE 10 reads offset 20, which is rows 21 to 30.
        SessionRepository.run(AppDatabase.getInstance().sessionDao().searchSessions(keyword, PAGE_SIZE, page * PAGE_SIZE)
                .map(sessions -> toRows(sessions, current)), callback);
    }

    public static List<HistoryBean> toRows(List<SessionBean> sessions, List<HistoryBean> current) {
        List<HistoryBean> rows = new ArrayList<>();
        for (SessionBean bean : sessions) {
            HistoryBean header = new HistoryBean();
            header.setTime(DateFormatter.format(bean.getUpdateTime()));
            // A header is added only when no equal row is already shown or added on this page, so
            // sessions whose update times format to the same date share one header.
            if (!current.contains(header) && !rows.contains(header)) {
                rows.add(header);
            }
            HistoryBean row = new HistoryBean();
            row.setId(bean.getId());
            row.setTitle(bean.getTitle());
            // Session rows carry an empty time; only header rows carry the formatted date.
            row.setTime("");
            row.setVersion(bean.getVersion());
            row.setDescribe(bean.getDescribe());
            row.setBean(bean);
            rows.add(row);
        }
        return rows;
    }

    /**
     * Removes the session and its chat rows.
     */
    @Override
    public void delete(SessionBean bean, ResultCallback<String> callback) {
        // The chat rows are deleted only after the session delete completes, and the callback
        // receives the id as text.
        SessionRepository.run(AppDatabase.getInstance().sessionDao().deleteById(bean.getId())
                .andThen(AppDatabase.getInstance().chatDao().deleteBySid(bean.getId())), String.valueOf(bean.getId()), callback);
    }

    @Override
    public void rename(SessionBean bean, ResultCallback<String> callback) {
        // The callback receives the title as text, which is "null" when the title is null.
        SessionRepository.run(AppDatabase.getInstance().sessionDao().update(bean), String.valueOf(bean.getTitle()), callback);
    }
}
