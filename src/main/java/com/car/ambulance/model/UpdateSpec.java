/*
 * Gson maps the answer's "Message" key to one string, read through getMessage.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UpdateBranchSpecials.
 */
public class UpdateSpec {

    @SerializedName("Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
