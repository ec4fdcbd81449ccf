/*
 * Gson binding for a response that carries message, special and token strings plus a list of
 * branch records under "user". Each User entry describes one branch and its center: names, phone
 * numbers, street, coordinates, working days and hours, images, and nested lists of city, country
 * and special objects. The classes only store and return values, with no validation or conversion.
 * Number-like values that arrive as text, such as coordinates and times, stay text, and any key
 * missing from the JSON leaves its field null.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterBranchesResponse {

    @SerializedName("Message")
    private String mMessage;
    @SerializedName("Special")
    private String mSpecial;
    @SerializedName("token")
    private String mToken;
    /**
     * Here "user" is a JSON array mapped to a List, while the detail and login responses map the
     * same key to a single object. A payload shaped for one of them fails to parse as the other.
     */
    @SerializedName("user")
    private List<User> mUser;

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public String getSpecial() {
        return mSpecial;
    }

    public void setSpecial(String mSpecial) {
        this.mSpecial = mSpecial;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String mToken) {
        this.mToken = mToken;
    }

    public List<User> getUser() {
        return mUser;
    }

    public void setUser(List<User> mUser) {
        this.mUser = mUser;
    }

    /**
     * Non-static inner class, so creating one outside Gson needs an enclosing response instance,
     * as in response.new User().
     */
    public class User {

        /**
         * branch_id is a boxed Long, so an absent key gives null rather than 0, and unboxing that
         * null into a long throws NullPointerException.
         */
        @SerializedName("branch_id")
        private Long mBranchId;
        @SerializedName("BranchName")
        private String mBranchName;
        @SerializedName("CenterLogo")
        private String mCenterLogo;
        @SerializedName("CenterMobile")
        private String mCenterMobile;
        @SerializedName("CenterName")
        private String mCenterName;
        /**
         * Both city_id and country_id hold lists of objects rather than plain ids. A caller reads
         * an id through a call such as getCityId().get(0).getId(), which needs the list to be
         * non-null and non-empty.
         */
        @SerializedName("city_id")
        private List<CityId> mCityId;
        @SerializedName("country_id")
        private List<CountryId> mCountryId;
        @SerializedName("DayType")
        private String mDayType;
        /**
         * Days and images are lists of raw strings, stored exactly as received with no parsing.
         */
        @SerializedName("Days")
        private List<String> mDays;
        @SerializedName("images")
        private List<String> mImages;
        /**
         * Coordinates are kept as strings under the keys "lat" and "longe". Any map or distance
         * use must parse them, for example Double.parseDouble(getLat()), which throws on null or
         * non-numeric text.
         */
        @SerializedName("lat")
        private String mLat;
        @SerializedName("longe")
        private String mLonge;
        /**
         * Specials holds full objects with an id and a name, while specials_id holds bare ids as
         * strings. Nothing in this class keeps the two lists in step.
         */
        @SerializedName("Specials")
        private List<Special> mSpecials;
        @SerializedName("specials_id")
        private List<String> mSpecialsId;
        @SerializedName("street")
        private String mStreet;
        @SerializedName("TechnicalMobile")
        private String mTechnicalMobile;
        @SerializedName("TechnicalName")
        private String mTechnicalName;
        /**
         * Working hours are four separate strings: TimeFrom and TimeTo, with TypeTimeFrom and
         * TypeTimeTo beside them. Nothing here combines, orders or checks them, so any parsing
         * falls to the caller.
         */
        @SerializedName("TimeFrom")
        private String mTimeFrom;
        @SerializedName("TimeTo")
        private String mTimeTo;
        @SerializedName("TypeTimeFrom")
        private String mTypeTimeFrom;
        @SerializedName("TypeTimeTo")
        private String mTypeTimeTo;

        public Long getBranchId() {
            return mBranchId;
        }

        public void setBranchId(Long mBranchId) {
            this.mBranchId = mBranchId;
        }

        public String getBranchName() {
            return mBranchName;
        }

        public void setBranchName(String mBranchName) {
            this.mBranchName = mBranchName;
        }

        public String getCenterLogo() {
            return mCenterLogo;
        }

        public void setCenterLogo(String mCenterLogo) {
            this.mCenterLogo = mCenterLogo;
        }

        public String getCenterMobile() {
            return mCenterMobile;
        }

        public void setCenterMobile(String mCenterMobile) {
            this.mCenterMobile = mCenterMobile;
        }

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String mCenterName) {
            this.mCenterName = mCenterName;
        }

        public List<CityId> getCityId() {
            return mCityId;
        }

        public void setCityId(List<CityId> mCityId) {
            this.mCityId = mCityId;
        }

        public List<CountryId> getCountryId() {
            return mCountryId;
        }

        public void setCountryId(List<CountryId> mCountryId) {
            this.mCountryId = mCountryId;
        }

        public String getDayType() {
            return mDayType;
        }

        public void setDayType(String mDayType) {
            this.mDayType = mDayType;
        }

        public List<String> getDays() {
            return mDays;
        }

        public void setDays(List<String> mDays) {
            this.mDays = mDays;
        }

        public List<String> getImages() {
            return mImages;
        }

        public void setImages(List<String> mImages) {
            this.mImages = mImages;
        }

        public String getLat() {
            return mLat;
        }

        public void setLat(String mLat) {
            this.mLat = mLat;
        }

        public String getLonge() {
            return mLonge;
        }

        public void setLonge(String mLonge) {
            this.mLonge = mLonge;
        }

        public List<Special> getSpecials() {
            return mSpecials;
        }

        public void setSpecials(List<Special> mSpecials) {
            this.mSpecials = mSpecials;
        }

        public List<String> getSpecialsId() {
            return mSpecialsId;
        }

        public void setSpecialsId(List<String> mSpecialsId) {
            this.mSpecialsId = mSpecialsId;
        }

        public String getStreet() {
            return mStreet;
        }

        public void setStreet(String mStreet) {
            this.mStreet = mStreet;
        }

        public String getTechnicalMobile() {
            return mTechnicalMobile;
        }

        public void setTechnicalMobile(String mTechnicalMobile) {
            this.mTechnicalMobile = mTechnicalMobile;
        }

        public String getTechnicalName() {
            return mTechnicalName;
        }

        public void setTechnicalName(String mTechnicalName) {
            this.mTechnicalName = mTechnicalName;
        }

        public String getTimeFrom() {
            return mTimeFrom;
        }

        public void setTimeFrom(String mTimeFrom) {
            this.mTimeFrom = mTimeFrom;
        }

        public String getTimeTo() {
            return mTimeTo;
        }

        public void setTimeTo(String mTimeTo) {
            this.mTimeTo = mTimeTo;
        }

        public String getTypeTimeFrom() {
            return mTypeTimeFrom;
        }

        public void setTypeTimeFrom(String mTypeTimeFrom) {
            this.mTypeTimeFrom = mTypeTimeFrom;
        }

        public String getTypeTimeTo() {
            return mTypeTimeTo;
        }

        public void setTypeTimeTo(String mTypeTimeTo) {
            this.mTypeTimeTo = mTypeTimeTo;
        }

        /**
         * CityId carries its country_id as a String, while CountryId.id is a Long. Matching a city
         * to its country needs a conversion such as Long.parseLong(city.getCountryId()).
         */
        public class CityId {

            @SerializedName("city")
            private String mCity;
            @SerializedName("country_id")
            private String mCountryId;
            @SerializedName("id")
            private Long mId;

            public String getCity() {
                return mCity;
            }

            public void setCity(String mCity) {
                this.mCity = mCity;
            }

            public String getCountryId() {
                return mCountryId;
            }

            public void setCountryId(String mCountryId) {
                this.mCountryId = mCountryId;
            }

            public Long getId() {
                return mId;
            }

            public void setId(Long mId) {
                this.mId = mId;
            }
        }

        public class CountryId {

            @SerializedName("country")
            private String mCountry;
            @SerializedName("id")
            private Long mId;

            public String getCountry() {
                return mCountry;
            }

            public void setCountry(String mCountry) {
                this.mCountry = mCountry;
            }

            public Long getId() {
                return mId;
            }

            public void setId(Long mId) {
                this.mId = mId;
            }
        }

        /**
         * Special pairs a Long id with name text under the lowercase key "special". That key is
         * distinct from the capitalised top-level "Special" string in the response.
         */
        public class Special {

            @SerializedName("id")
            private Long mId;
            @SerializedName("special")
            private String mSpecial;

            public Long getId() {
                return mId;
            }

            public void setId(Long mId) {
                this.mId = mId;
            }

            public String getSpecial() {
                return mSpecial;
            }

            public void setSpecial(String mSpecial) {
                this.mSpecial = mSpecial;
            }
        }
    }
}
