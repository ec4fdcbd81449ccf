package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of UserUpdate for a client.
 */
public class UserUpdate {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("token")
    private String mToken;
    @SerializedName("user")
    private User mUser;

    public String getMessage() {
        return mMessage;
    }

    public String getToken() {
        return mToken;
    }

    public User getUser() {
        return mUser;
    }

    public class User {

        @SerializedName("id")
        private Long mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("email")
        private String mEmail;
        @SerializedName("image")
        private String mImage;

        public Long getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }

        public String getMobile() {
            return mMobile;
        }

        public String getEmail() {
            return mEmail;
        }

        public String getImage() {
            return mImage;
        }
    }
}
