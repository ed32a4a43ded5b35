/*
 * Models a question result that is read from JSON with Gson. Each @SerializedName maps a
 * snake_case key, such as rec_question or is_image_answer, to a camelCase field, and the getters
 * and setters read and write those fields unchanged. Keys missing from the JSON leave the int
 * fields at 0 and the String and List fields null, so the lists need a null check before
 * iteration.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuestionResultBean implements Serializable {
    @SerializedName(value = "answer")
    private String answer;

    @SerializedName(value = "rec_question")
    private List<String> recQuestion;

    @SerializedName(value = "tts_url")
    private List<String> ttsUrl;

    @SerializedName(value ="schedule")
    private int schedule;

    /**
     * is_image_answer arrives as an int and is stored as given; no conversion to boolean happens
     * here.
     */
    @SerializedName(value ="is_image_answer")
    private int isImageAnswer;

    @SerializedName(value ="image_path")
    private String imagePath;

    @SerializedName(value ="small_image_path")
    private String smallImagePath;

    /**
     * status and schedule are passed through as raw ints, with no range check.
     */
    @SerializedName(value ="status")
    private int status;
    public String getAnswer() {
        return answer;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getIsImageAnswer() {
        return isImageAnswer;
    }

    public List<String> getRecQuestion() {
        return recQuestion;
    }

    public int getSchedule() {
        return schedule;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public int getStatus() {
        return status;
    }

    public List<String> getTtsUrl() {
        return ttsUrl;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setIsImageAnswer(int isImageAnswer) {
        this.isImageAnswer = isImageAnswer;
    }

    public void setRecQuestion(List<String> recQuestion) {
        this.recQuestion = recQuestion;
    }

    public void setSchedule(int schedule) {
        this.schedule = schedule;
    }

    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTtsUrl(List<String> ttsUrl) {
        this.ttsUrl = ttsUrl;
    }
}
