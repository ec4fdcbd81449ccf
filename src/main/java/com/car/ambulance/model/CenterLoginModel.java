/*
 * Gson binding for a login response: message, special and token strings plus a single User object
 * under "user" holding the center's id, names, logo and mobile. It mirrors CenterDetailsResponse,
 * but its User has no Employee_id and is a non-static inner class. That User also has no
 * constructor of its own and does not implement Serializable.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

public class CenterLoginModel {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Special")
    private String mSpecial;
    /**
     * The token is only stored as plain text here; keeping or sending it is left to callers.
     */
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
     * Being an inner class, a User built in Java code needs an existing CenterLoginModel, as in
     * login.new User(). Its id is a boxed Long and stays null when the "id" key is missing.
     */
    public class User {

        @SerializedName("CenterName")
        private String mCenterName;
        @SerializedName("id")
        private Long mId;
        @SerializedName("logo")
        private String mLogo;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("OwnerName")
        private String mOwnerName;

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String mCenterName) {
            this.mCenterName = mCenterName;
        }

        public String getOwnerName() {
            return mOwnerName;
        }

        public void setOwnerName(String mOwnerName) {
            this.mOwnerName = mOwnerName;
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

    }
}
