/*
 * Maps a sign-up reply holding a message, a special value, a token and a nested user. The user's
 * special accessors reach back into the enclosing model, so getUser records the model in the user
 * before returning it; the user has no special of its own and shares the model's.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

public class SignUpCenterModel {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Special")
    private String mSpecial;
    @SerializedName("token")
    private String mToken;
    /**
     * Filled by Gson; it holds no link to this model until getUser is called.
     */
    @SerializedName("user")
    private User mUser;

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
        // Setting the back link on every call also covers a user stored with setUser, and re-links
        // a user last read through another model to this one.
        if (mUser != null) mUser.mOuter = this;
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }


    /**
     * Gson builds it without an enclosing instance, so getUser links it to the model whose
     * special its accessors below reach.
     */
    public static class User {

        /**
         * transient keeps the link out of Gson's reading and writing; it is null until getUser
         * runs, and getSpecial or setSpecial throw NullPointerException before then.
         */
        private transient SignUpCenterModel mOuter;

        @SerializedName("id")
        private Long mId;
        @SerializedName("logo")
        private String mLogo;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("CenterName")
        private String mCenterName;
        @SerializedName("OwnerName")
        private String mOwnerName;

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

        // Reads and writes the enclosing model's special
        public String getSpecial() {
            return mOuter.mSpecial;
        }

        /**
         * Writes straight into the linked model, so the model's getSpecial sees the new value at
         * once.
         */
        public void setSpecial(String special) {
            mOuter.mSpecial = special;
        }

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String centerName) {
            mCenterName = centerName;
        }

        public String getOwnerName() {
            return mOwnerName;
        }

        public void setOwnerName(String ownerName) {
            mOwnerName = ownerName;
        }

    }
}
