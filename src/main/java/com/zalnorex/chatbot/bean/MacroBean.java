/*
 * Plain holder for six android.graphics.Point values, a start and end time, and a price, with a
 * getter and setter for each field. It does no computation and does not implement Serializable,
 * unlike the ad beans.
 */
package com.zalnorex.chatbot.bean;

import android.graphics.Point;

public class MacroBean {
    /**
     * Points are stored by reference and Point's coordinates are public and mutable. A caller that
     * later changes x or y changes what this bean reports.
     */
    private Point downPoint;
    private Point upPoint;
    private Point rawDownPoint;
    private Point rawUpPoint;
    private Point requestPoint;
    private Point responsePoint;
    /**
     * The two times default to 0 and are never compared here, so nothing stops endTime from being
     * less than startTime.
     */
    private long startTime;
    private long endTime;

    /**
     * Reads 0.0f until setPrice runs.
     */
    private float price;

    public Point getDownPoint() {
        return downPoint;
    }

    public long getEndTime() {
        return endTime;
    }

    public float getPrice() {
        return price;
    }

    public Point getRawDownPoint() {
        return rawDownPoint;
    }

    public Point getRawUpPoint() {
        return rawUpPoint;
    }

    public Point getRequestPoint() {
        return requestPoint;
    }

    public Point getResponsePoint() {
        return responsePoint;
    }

    public long getStartTime() {
        return startTime;
    }

    public Point getUpPoint() {
        return upPoint;
    }

    public void setDownPoint(Point downPoint) {
        this.downPoint = downPoint;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRawDownPoint(Point rawDownPoint) {
        this.rawDownPoint = rawDownPoint;
    }

    public void setRawUpPoint(Point rawUpPoint) {
        this.rawUpPoint = rawUpPoint;
    }

    public void setRequestPoint(Point requestPoint) {
        this.requestPoint = requestPoint;
    }

    public void setResponsePoint(Point responsePoint) {
        this.responsePoint = responsePoint;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Last setter; like the others it stores the given reference, and null is accepted.
     */
    public void setUpPoint(Point upPoint) {
        this.upPoint = upPoint;
    }
}
