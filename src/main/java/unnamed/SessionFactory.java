package unnamed;

import com.mp.common.db.bean.SessionBean;

import java.util.Date;

/**
 * Makes new, not yet saved sessions of the current user (type 1: a user's own chat).
 */
public class SessionFactory {
    private static final SessionFactory INSTANCE = new SessionFactory();

    public static SessionFactory getInstance() {
        return INSTANCE;
    }

    public SessionBean createSession(String title, double version) {
        SessionBean bean = new SessionBean();
        bean.setUid(UserSession.getInstance().getUserId());
        bean.setTitle(title);
        bean.setType(1);
        bean.setVersion(version);
        Date now = new Date();
        bean.setCreationTime(now);
        bean.setUpdateTime(now);
        return bean;
    }
}
