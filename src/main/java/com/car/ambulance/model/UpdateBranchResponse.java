package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of updateBranch; the status code is what the app reads.
 */
public class UpdateBranchResponse {

    @SerializedName("Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
