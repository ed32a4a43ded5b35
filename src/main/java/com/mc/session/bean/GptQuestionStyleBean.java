package com.mc.session.bean;

/**
 * A re-ask style: the label shown and the instruction sent.
 */
public class GptQuestionStyleBean {
    private String title;
    private String content;

    public String getTitle() { return title; }
    public String getContent() { return content; }
}
