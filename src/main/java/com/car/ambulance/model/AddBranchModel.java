package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of AddBranch; the status code is what the app reads (401 mobile in use, 400 token no longer valid).
 */
public class AddBranchModel {

    @SerializedName("Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }
}
