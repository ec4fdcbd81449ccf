package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of login for a client; Special holds the account's type.
 */
public class ClientLoginModel {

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

    public String getSpecial() {
        return mSpecial;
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

        public String getEmail() {
            return mEmail;
        }

        public String getImage() {
            return mImage;
        }
    }
}
