/*
 * Gson binding for a center-details response: message, special and token strings plus one User
 * object under "user". Unlike the other user models here, this User is a static nested class that
 * implements Serializable and has its own constructor. It can therefore be built directly, without
 * a response object, and passed around as a Serializable value.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CenterDetailsResponse {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Special")
    private String mSpecial;
    @SerializedName("token")
    private String mToken;
    @SerializedName("user")
    private User mUser;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getSpecial() {
        return mSpecial;
    }

    public void setSpecial(String mSpecial) {
        this.mSpecial = mSpecial;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

    /**
     * Being static, User needs no enclosing response. All its fields are Long or String, both of
     * which are themselves Serializable.
     */
    public static class User implements Serializable {

        @SerializedName("id")
        private Long mId;
        @SerializedName("CenterName")
        private String mCenterName;
        /**
         * Employee_id is kept as a String, unlike the Long id above.
         */
        @SerializedName("Employee_id")
        private String mEmployeeId;
        @SerializedName("logo")
        private String mLogo;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("OwnerName")
        private String mOwnerName;

        /**
         * The constructor sets every field except the id. The id stays null until setId is called
         * or Gson fills it from the "id" key.
         */
        public User(String centerName, String employeeId, String logo, String mobile, String ownerName) {
            this.mCenterName = centerName;
            this.mEmployeeId = employeeId;
            this.mLogo = logo;
            this.mMobile = mobile;
            this.mOwnerName = ownerName;
        }

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String mCenterName) {
            this.mCenterName = mCenterName;
        }

        public String getEmployeeId() {
            return mEmployeeId;
        }

        public void setEmployeeId(String mEmployeeId) {
            this.mEmployeeId = mEmployeeId;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long mId) {
            this.mId = mId;
        }

        public String getLogo() {
            return mLogo;
        }

        public void setLogo(String mLogo) {
            this.mLogo = mLogo;
        }

        public String getMobile() {
            return mMobile;
        }

        public void setMobile(String mMobile) {
            this.mMobile = mMobile;
        }

        public String getOwnerName() {
            return mOwnerName;
        }

        public void setOwnerName(String mOwnerName) {
            this.mOwnerName = mOwnerName;
        }
    }

}
