/*
 * Pairs an int icon id with a Drawable through getters and setters; the two are stored
 * independently and neither is checked against the other, so the id starts at 0 and the drawable
 * at null.
 */
package com.mc.session.bean;

import android.graphics.drawable.Drawable;

public class NewSessionIconBean {
    private int iconId;
    private Drawable iconDrawable;

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
