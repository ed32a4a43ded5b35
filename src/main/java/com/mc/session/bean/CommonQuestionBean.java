/*
 * Carries an answer, a question and a product number as plain strings through getters and setters;
 * nothing is computed or checked, and any field not set reads as null.
 */
package com.mc.session.bean;

public class CommonQuestionBean {
    private String answer;
    private String product_num;
    private String question;

    public String getAnswer() {
        return answer;
    }

    public String getProduct_num() {
        return product_num;
    }

    public String getQuestion() {
        return question;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setProduct_num(String product_num) {
        this.product_num = product_num;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
