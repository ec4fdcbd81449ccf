/*
 * Maps a reply with a Message string and an AdsDetails array of AdsDetail entries. Each entry
 * holds plain text values, a list of image strings and four lookup lists whose elements are small
 * id-and-value objects. The nested types are non-static inner classes, two levels deep for the
 * lookup elements, and every accessor only reads or replaces one field.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAdsModel {

    /**
     * The key is AdsDetails with capital letters; a reply spelling it otherwise leaves the list
     * null.
     */
    @SerializedName("AdsDetails")
    private List<AdsDetail> mAdsDetails;
    /**
     * Message is a separate top-level key, read whether or not AdsDetails is present.
     */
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

    public class AdsDetail {

        /**
         * AdDate is kept as the raw string; no date parsing happens here.
         */
        @SerializedName("AdDate")
        private String mAdDate;
        /**
         * brand, Cc, model and pro_date must each be JSON arrays; a caller wanting one value takes
         * an element and must handle a null or empty list.
         */
        @SerializedName("brand")
        private List<Brand> mBrand;
        @SerializedName("Cc")
        private List<Cc> mCc;
        /**
         * Unlike the product models, colour here is one string, not a list.
         */
        @SerializedName("color")
        private String mColor;
        @SerializedName("Description")
        private String mDescription;
        /**
         * Boxed Long id, null when the key is absent.
         */
        @SerializedName("id")
        private Long mId;
        /**
         * Images are a list of strings in the order received.
         */
        @SerializedName("img")
        private List<String> mImg;
        /**
         * lat and longe are strings; a caller needing coordinates must parse them, e.g.
         * Double.parseDouble on "30.5" gives 30.5, while it throws on an empty string or null.
         */
        @SerializedName("lat")
        private String mLat;
        @SerializedName("longe")
        private String mLonge;
        /**
         * mobile is a string, so leading zeros or a plus sign survive.
         */
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("model")
        private List<Model> mModel;
        /**
         * Price is text as received.
         */
        @SerializedName("price")
        private String mPrice;
        @SerializedName("pro_date")
        private List<ProDate> mProDate;

        public String getAdDate() {
            return mAdDate;
        }

        public void setAdDate(String adDate) {
            mAdDate = adDate;
        }

        public List<Brand> getBrand() {
            return mBrand;
        }

        public void setBrand(List<Brand> brand) {
            mBrand = brand;
        }

        public List<Cc> getCc() {
            return mCc;
        }

        public void setCc(List<Cc> cc) {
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

        public List<Model> getModel() {
            return mModel;
        }

        public void setModel(List<Model> model) {
            mModel = model;
        }

        public String getPrice() {
            return mPrice;
        }

        public void setPrice(String price) {
            mPrice = price;
        }

        public List<ProDate> getProDate() {
            return mProDate;
        }

        public void setProDate(List<ProDate> proDate) {
            mProDate = proDate;
        }


        /**
         * Brand and Model have the same id and titleUr shape but are separate types, so one cannot
         * stand in for the other.
         */
        public class Brand {

            @SerializedName("id")
            private Long mId;
            @SerializedName("titleUr")
            private String mTitleUr;

            public Long getId() {
                return mId;
            }

            public void setId(Long id) {
                mId = id;
            }

            public String getTitleUr() {
                return mTitleUr;
            }

            public void setTitleUr(String titleUr) {
                mTitleUr = titleUr;
            }

        }


        /**
         * The cc value is a string, read as given.
         */
        public class Cc {

            @SerializedName("cc")
            private String mCc;
            @SerializedName("id")
            private Long mId;

            public String getCc() {
                return mCc;
            }

            public void setCc(String cc) {
                mCc = cc;
            }

            public Long getId() {
                return mId;
            }

            public void setId(Long id) {
                mId = id;
            }

        }


        public class Model {

            @SerializedName("id")
            private Long mId;
            @SerializedName("titleUr")
            private String mTitleUr;

            public Long getId() {
                return mId;
            }

            public void setId(Long id) {
                mId = id;
            }

            public String getTitleUr() {
                return mTitleUr;
            }

            public void setTitleUr(String titleUr) {
                mTitleUr = titleUr;
            }

        }

        /**
         * date is kept as a string, like AdDate above.
         */
        public class ProDate {

            @SerializedName("date")
            private String mDate;
            @SerializedName("id")
            private Long mId;

            public String getDate() {
                return mDate;
            }

            public void setDate(String date) {
                mDate = date;
            }

            public Long getId() {
                return mId;
            }

            public void setId(Long id) {
                mId = id;
            }

        }
    }
}
