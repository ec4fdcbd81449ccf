/*
 * Maps the JSON reply to adding an ad. Gson fills each field from the key named in its
 * @SerializedName: a top-level message plus one nested AdsDetails object with the ad's display
 * values. Keys absent from the reply leave their fields null, and keys with no matching field are
 * ignored.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddAdsModel {

    /**
     * Gson matches this key case-sensitively, so its capitals must match the reply; here it holds
     * one object, unlike the array under the same key in AllAdsResponse.
     */
    @SerializedName("AdsDetails")
    private AdsDetails mAdsDetails;
    @SerializedName("Message")
    private String mMessage;

    public AdsDetails getAdsDetails() {
        return mAdsDetails;
    }

    public void setAdsDetails(AdsDetails adsDetails) {
        mAdsDetails = adsDetails;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }


    /**
     * A non-static inner class, so each instance belongs to an enclosing AddAdsModel; its price is
     * declared as a String, not as the Double sent in AddAdsBody.
     */
    public class AdsDetails {

        @SerializedName("brand")
        private String mBrand;
        @SerializedName("color")
        private String mColor;
        /**
         * The "Description" key is capitalised, unlike the lower-case keys around it, and must be
         * spelled exactly that way.
         */
        @SerializedName("Description")
        private String mDescription;
        /**
         * A list of image strings: null if the key is missing and empty if the reply sends an
         * empty array.
         */
        @SerializedName("img")
        private List<String> mImg;
        @SerializedName("model")
        private String mModel;
        @SerializedName("price")
        private String mPrice;
        @SerializedName("pro_date")
        private String mProDate;

        public String getBrand() {
            return mBrand;
        }

        public void setBrand(String brand) {
            mBrand = brand;
        }

        public String getColor() {
            return mColor;
        }

        public void setColor(String color) {
            mColor = color;
        }

        public String getDescription() {
            return mDescription;
        }

        public void setDescription(String description) {
            mDescription = description;
        }

        public List<String> getImg() {
            return mImg;
        }

        public void setImg(List<String> img) {
            mImg = img;
        }

        public String getModel() {
            return mModel;
        }

        public void setModel(String model) {
            mModel = model;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String price) {
            mPrice = price;
        }

        public String getProDate() {
            return mProDate;
        }

        public void setProDate(String proDate) {
            mProDate = proDate;
        }

    }
}
