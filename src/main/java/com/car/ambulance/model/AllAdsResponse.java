/*
 * Maps the JSON reply that lists ads. Gson reads the "AdsDetails" key as an array of AdsDetail
 * objects, each carrying the ad itself, its location and the posting user's contact data. Every
 * value is a string except the id and the image list. The message sits beside the list at the top
 * level. Absent keys leave fields null, so the list is null if its key is missing and empty if the
 * array is empty.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllAdsResponse {

    /**
     * The same key as in AddAdsModel, but here it is an array, so the two classes cannot stand in
     * for each other on one reply.
     */
    @SerializedName("AdsDetails")
    private List<AdsDetail> mAdsDetails;
    @SerializedName("Message")
    private String mMessage;

    public List<AdsDetail> getAdsDetails() {
        return mAdsDetails;
    }

    public void setAdsDetails(List<AdsDetail> adsDetails) {
        mAdsDetails = adsDetails;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * A non-static inner class; Gson creates one instance for each element of the array.
     */
    public class AdsDetail {

        /**
         * AdDate is kept as raw text, and nothing here parses it into a date.
         */
        @SerializedName("AdDate")
        private String mAdDate;
        @SerializedName("brand")
        private String mBrand;
        /**
         * The "Cc" and "Description" keys start with capitals in the JSON and must match exactly.
         */
        @SerializedName("Cc")
        private String mCc;
        @SerializedName("color")
        private String mColor;
        @SerializedName("Description")
        private String mDescription;
        /**
         * A boxed Long, so a missing id reads as null rather than 0; unboxing it without a null
         * check throws a NullPointerException.
         */
        @SerializedName("id")
        private Long mId;
        @SerializedName("img")
        private List<String> mImg;
        /**
         * Coordinates stay strings, so callers must parse them: for example,
         * Double.parseDouble("30.5") gives 30.5. Callers must also handle null or non-numeric
         * text.
         */
        @SerializedName("lat")
        private String mLat;
        /**
         * The key is spelled "longe" and must stay that way to match the reply.
         */
        @SerializedName("longe")
        private String mLonge;
        /**
         * mobile and user_mobile are separate keys, and each is stored as sent; this class does
         * not reconcile them.
         */
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("model")
        private String mModel;
        @SerializedName("price")
        private String mPrice;
        @SerializedName("pro_date")
        private String mProDate;
        @SerializedName("user_email")
        private String mUserEmail;
        /**
         * user_id is declared as a String, whereas the id field of this class is a Long.
         */
        @SerializedName("user_id")
        private String mUserId;
        @SerializedName("user_mobile")
        private String mUserMobile;
        @SerializedName("user_name")
        private String mUserName;
        @SerializedName("user_photo")
        private String mUserPhoto;

        public String getAdDate() {
            return mAdDate;
        }

        public void setAdDate(String adDate) {
            mAdDate = adDate;
        }

        public String getBrand() {
            return mBrand;
        }

        public void setBrand(String brand) {
            mBrand = brand;
        }

        public String getCc() {
            return mCc;
        }

        public void setCc(String cc) {
            mCc = cc;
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

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public List<String> getImg() {
            return mImg;
        }

        public void setImg(List<String> img) {
            mImg = img;
        }

        public String getLat() {
            return mLat;
        }

        public void setLat(String lat) {
            mLat = lat;
        }

        public String getLonge() {
            return mLonge;
        }

        public void setLonge(String longe) {
            mLonge = longe;
        }

        public String getMobile() {
            return mMobile;
        }

        public void setMobile(String mobile) {
            mMobile = mobile;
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

        public String getUserEmail() {
            return mUserEmail;
        }

        public void setUserEmail(String userEmail) {
            mUserEmail = userEmail;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

        public String getUserMobile() {
            return mUserMobile;
        }

        public void setUserMobile(String userMobile) {
            mUserMobile = userMobile;
        }

        public String getUserName() {
            return mUserName;
        }

        public void setUserName(String userName) {
            mUserName = userName;
        }

        public String getUserPhoto() {
            return mUserPhoto;
        }

        public void setUserPhoto(String userPhoto) {
            mUserPhoto = userPhoto;
        }

    }
}
