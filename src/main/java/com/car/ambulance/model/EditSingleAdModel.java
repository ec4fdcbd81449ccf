/*
 * Holds the Gson-mapped reply for one ad being edited: a Message string and an AdsDetails object
 * read from the AdsDetails key. AdsDetails holds the ad's text fields and a list of image strings,
 * all kept exactly as the JSON gives them.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EditSingleAdModel {

    /**
     * Message, AdsDetails and Description are capitalised keys while brand, model and the rest are
     * lower case, and Gson matches each key exactly as written.
     */
    @SerializedName("Message")
    private String mMessage;
    @SerializedName("AdsDetails")
    private AdsDetails mAdsDetails;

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

    public class AdsDetails {

        @SerializedName("Description")
        private String mDescription;
        @SerializedName("brand")
        private String mBrand;
        @SerializedName("model")
        private String mModel;
        /**
         * price and pro_date arrive as Strings, so numeric comparison or date handling must parse
         * them first.
         */
        @SerializedName("price")
        private String mPrice;
        @SerializedName("pro_date")
        private String mProDate;
        @SerializedName("color")
        private String mColor;
        /**
         * img is null when the key is missing and an empty list for an empty array, so check both
         * before showing a first image.
         */
        @SerializedName("img")
        private List<String> mImg;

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
