/*
 * Gson binding for a payload from which only the "logo" string is read; Gson ignores any other
 * keys.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

public class CenterByIdModel {

    @SerializedName("logo")
    private String mLogo;

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String mLogo) {
        this.mLogo = mLogo;
    }
}
