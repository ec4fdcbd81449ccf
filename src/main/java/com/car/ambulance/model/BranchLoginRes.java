/*
 * Maps the JSON reply to a branch login: a message, a Special string, a token and one nested User
 * object. That User carries the branch and center names, the logo, an id and the technician's
 * contact. Unlike in BranchDetailsResponse, "user" here is a single object, so the same key maps
 * to different types depending on the reply.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

public class BranchLoginRes {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Special")
    private String mSpecial;
    /**
     * The token is held only as a value; storing it or sending it with later requests is left to
     * callers.
     */
    @SerializedName("token")
    private String mToken;
    /**
     * A single object; if the reply sends an array under "user", Gson fails with a
     * JsonSyntaxException.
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
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    public class User {

        @SerializedName("BranchName")
        private String mBranchName;
        @SerializedName("CenterName")
        private String mCenterName;
        /**
         * The key is "Centerlogo" with a lower-case l, which differs from "CenterLogo" in the
         * branch replies; Gson matches it exactly.
         */
        @SerializedName("Centerlogo")
        private String mCenterlogo;
        /**
         * Keyed "id" rather than "branch_id"; it is a boxed Long, so it is null when the key is
         * absent.
         */
        @SerializedName("id")
        private Long mId;
        @SerializedName("TechnicalMobile")
        private String mTechnicalMobile;
        @SerializedName("TechnicalName")
        private String mTechnicalName;

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String centerName) {
            mCenterName = centerName;
        }

        public String getCenterlogo() {
            return mCenterlogo;
        }

        public void setCenterlogo(String centerlogo) {
            mCenterlogo = centerlogo;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getTechnicalMobile() {
            return mTechnicalMobile;
        }

        public void setTechnicalMobile(String technicalMobile) {
            mTechnicalMobile = technicalMobile;
        }

        public String getBranchName() {
            return mBranchName;
        }

        public void setBranchName(String branchName) {
            mBranchName = branchName;
        }

        public String getTechnicalName() {
            return mTechnicalName;
        }

        public void setTechnicalName(String technicalName) {
            mTechnicalName = technicalName;
        }

    }
}
