/*
 * Maps a JSON object whose centers array becomes a list of Center entries, each with a numeric id
 * and its logo and mobile values as strings.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageCentersModel {

    @SerializedName("centers")
    private List<Center> mCenters;

    public List<Center> getCenters() {
        return mCenters;
    }

    public void setCenters(List<Center> centers) {
        mCenters = centers;
    }


    /**
     * Every field is a reference type, so a key absent from an entry leaves that field null;
     * mobile stays a string and keeps any leading zeros or plus sign.
     */
    public class Center {

        @SerializedName("id")
        private Long mId;
        @SerializedName("logo")
        private String mLogo;
        @SerializedName("mobile")
        private String mMobile;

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

    }
}
