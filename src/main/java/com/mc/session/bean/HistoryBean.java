package com.mc.session.bean;

import com.mp.common.db.bean.SessionBean;

import java.util.Objects;

/**
 * A row of the history and search lists: a date header (time set) or a session (time "", bean
 * set). Rows are equal when their time is, which is how a list finds its existing headers.
 */
public class HistoryBean {
    private String time;
    private String title;
    private long id;
    private double version;
    private String describe;
    private SessionBean bean;

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public double getVersion() { return version; }
    public void setVersion(double version) { this.version = version; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public SessionBean getBean() { return bean; }
    public void setBean(SessionBean bean) { this.bean = bean; }

    @Override
    public boolean equals(Object o) {
        return o instanceof HistoryBean && Objects.equals(time, ((HistoryBean) o).time);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(time);
    }
}
