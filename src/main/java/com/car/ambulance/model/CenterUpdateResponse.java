/*
 * Holds the Gson-mapped reply to a center update: a user summary, a token, and Special and Message
 * strings, with a nested User that mirrors the returned user object. Its keys use mixed case, such
 * as Special, Message, CenterName and Employee_id, and because Gson matches keys exactly, a
 * response spelling them special or message leaves those fields null.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

public class CenterUpdateResponse {

    @SerializedName("user")
    private User mUser;
    @SerializedName("token")
    private String mToken;
    /**
     * Special is a plain String here, unlike the Special object type in CenterProfileResponse.
     */
    @SerializedName("Special")
    private String mSpecial;
    @SerializedName("Message")
    private String mMessage;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getSpecial() {
        return mSpecial;
    }

    public void setSpecial(String special) {
        mSpecial = special;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    /**
     * A different shape from CenterProfileResponse.User: one CenterName and one OwnerName instead
     * of suffixed variants, and a boxed Long id that is null when missing.
     */
    public class User {

        @SerializedName("id")
        private Long mId;
        @SerializedName("CenterName")
        private String mCenterName;
        @SerializedName("OwnerName")
        private String mOwnerName;
        @SerializedName("logo")
        private String mLogo;
        @SerializedName("Employee_id")
        private String mEmployeeId;
        @SerializedName("mobile")
        private String mMobile;

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String centerName) {
            mCenterName = centerName;
        }

        public String getEmployeeId() {
            return mEmployeeId;
        }

        public void setEmployeeId(String employeeId) {
            mEmployeeId = employeeId;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getLogo() {
            return mLogo;
        }

        public void setLogo(String logo) {
            mLogo = logo;
        }

        public String getMobile() {
            return mMobile;
        }

        public void setMobile(String mobile) {
            mMobile = mobile;
        }

        public String getOwnerName() {
            return mOwnerName;
        }

        public void setOwnerName(String ownerName) {
            mOwnerName = ownerName;
        }

    }

}
