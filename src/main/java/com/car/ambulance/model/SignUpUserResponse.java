package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of signup and show for a client (login and UserUpdate answer the same keys). User is
 * static and Serializable because the profile screen hands it to the edit screen in a Bundle.
 */
public class SignUpUserResponse {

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

    public static class User implements Serializable {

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
