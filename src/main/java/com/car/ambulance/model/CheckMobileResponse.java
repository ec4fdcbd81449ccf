package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of checkmobile; the status code (200 free, 401 in use) is what the app reads.
 */
public class CheckMobileResponse {

    @SerializedName("Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
