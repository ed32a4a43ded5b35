/*
 * Holds a task id and a question string and is Serializable, so instances can be written out
 * whole.
 */
package com.mc.session.bean;

import java.io.Serializable;

/**
 * 提交问题后返回的结果
 */
public class PostQuestionResultBean implements Serializable {
    private String task_id;
    private String question;
    public String getQuestion() {
        return question;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    @Override
    public String toString() {
        // Both fields print quoted; for example, task_id "a1" and question "hi" give
        // PostQuestionResultBean{task_id='a1', question='hi'}, and a null field prints as null.
        return "PostQuestionResultBean{" +
                "task_id='" + task_id + '\'' +
                ", question='" + question + '\'' +
                '}';
    }
}
