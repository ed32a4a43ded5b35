/*
 * Reads a version entry from JSON with Gson, keeping the version as text and an is_default flag as
 * an int.
 */
package com.mc.session.bean;

import com.google.gson.annotations.SerializedName;

public class ReissueVersionBean {
    @SerializedName(value = "is_default")
    private int isDefault;
    @SerializedName(value = "version")
    private String version;

    public int getIsDefault() {
        return isDefault;
    }

    /**
     * The string is parsed on each call; "1.2" gives 1.2, null throws NullPointerException, and
     * non-numeric text throws NumberFormatException.
     */
    public double getVersion() {
        return Double.parseDouble(version);
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
