package com.mc.mine.bean;

/**
 * A common question with its answer (HTML). show is the screen's own flag: whether the answer is
 * expanded; it never comes from the server.
 */
public class CommonQuestionBean {
    private String answer;
    private String question;
    private transient boolean show;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
