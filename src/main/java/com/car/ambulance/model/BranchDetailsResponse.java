/*
 * Maps the JSON reply for one branch's details: a top-level message, a Special string and a token.
 * Alongside them, Gson reads "user" as a list of User objects carrying the center, contact,
 * location, hours and specialty data. Even though the reply concerns one branch, the key holds an
 * array, so callers must pick an element and guard against an empty or null list. The nested
 * CityId, CountryId and Special classes repeat those in AllBranchesResponse but are separate
 * types.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchDetailsResponse {

    @SerializedName("Message")
    private String mMessage;
    /**
     * At this level Special is a single string, while each User also carries a Specials list of
     * objects.
     */
    @SerializedName("Special")
    private String mSpecial;
    /**
     * The token is stored as sent; this class does nothing else with it.
     */
    @SerializedName("token")
    private String mToken;
    /**
     * This is a list even for one branch, and calling get(0) on an empty list throws an
     * IndexOutOfBoundsException.
     */
    @SerializedName("user")
    private List<User> mUser;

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

    public List<User> getUser() {
        return mUser;
    }

    public void setUser(List<User> user) {
        mUser = user;
    }

    /**
     * Has the same keys as AllBranchesResponse.Branch but is a different type, so code that
     * handles both must copy values or repeat its logic.
     */
    public class User {

        /**
         * A boxed Long, unlike the String branch_id in AllBranchesResponse. A missing key gives
         * null, and unboxing that to long throws a NullPointerException.
         */
        @SerializedName("branch_id")
        private Long mBranchId;
        @SerializedName("BranchName")
        private String mBranchName;
        /**
         * The key "CenterLogo" has a capital L; the login reply uses "Centerlogo", and Gson
         * matches keys case-sensitively.
         */
        @SerializedName("CenterLogo")
        private String mCenterLogo;
        @SerializedName("CenterMobile")
        private String mCenterMobile;
        @SerializedName("CenterName")
        private String mCenterName;
        /**
         * Despite the key, this is a list of CityId objects, not a single id.
         */
        @SerializedName("city_id")
        private List<CityId> mCityId;
        /**
         * A list of CountryId objects, each holding an id and the country text.
         */
        @SerializedName("country_id")
        private List<CountryId> mCountryId;
        @SerializedName("DayType")
        private String mDayType;
        /**
         * Days is a list of strings and DayType a separate string; the two are stored
         * independently.
         */
        @SerializedName("Days")
        private List<String> mDays;
        /**
         * Holds the image strings for the branch: null if the key is missing, empty if the array
         * is empty.
         */
        @SerializedName("images")
        private List<String> mImages;
        /**
         * Coordinates are kept as text and need parsing: for example, Double.parseDouble("31.2")
         * gives 31.2. It throws a NumberFormatException on non-numeric text.
         */
        @SerializedName("lat")
        private String mLat;
        @SerializedName("longe")
        private String mLonge;
        /**
         * Specials holds full objects and specials_id holds bare id strings; nothing here keeps
         * the two in step.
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
         * Opening hours are plain strings, and their TypeTime companions are kept apart; no time
         * arithmetic happens in this class.
         */
        @SerializedName("TimeFrom")
        private String mTimeFrom;
        @SerializedName("TimeTo")
        private String mTimeTo;
        @SerializedName("TypeTimeFrom")
        private String mTypeTimeFrom;
        @SerializedName("TypeTimeTo")
        private String mTypeTimeTo;

        public List<String> getDays() {
            return mDays;
        }

        public void setDays(List<String> days) {
            mDays = days;
        }

        public String getDayType() {
            return mDayType;
        }

        public void setDayType(String dayType) {
            mDayType = dayType;
        }

        public String getTypeTimeTo() {
            return mTypeTimeTo;
        }

        public void setTypeTimeTo(String typeTimeTo) {
            mTypeTimeTo = typeTimeTo;
        }

        public String getTypeTimeFrom() {
            return mTypeTimeFrom;
        }

        public void setTypeTimeFrom(String typeTimeFrom) {
            mTypeTimeFrom = typeTimeFrom;
        }

        public String getTimeTo() {
            return mTimeTo;
        }

        public void setTimeTo(String timeTo) {
            mTimeTo = timeTo;
        }

        public String getTimeFrom() {
            return mTimeFrom;
        }

        public void setTimeFrom(String timeFrom) {
            mTimeFrom = timeFrom;
        }

        public String getCenterLogo() {
            return mCenterLogo;
        }

        public void setCenterLogo(String centerLogo) {
            mCenterLogo = centerLogo;
        }

        public String getCenterName() {
            return mCenterName;
        }

        public void setCenterName(String centerName) {
            mCenterName = centerName;
        }

        public String getCenterMobile() {
            return mCenterMobile;
        }

        public void setCenterMobile(String centerMobile) {
            mCenterMobile = centerMobile;
        }

        public Long getBranchId() {
            return mBranchId;
        }

        public void setBranchId(Long branchId) {
            mBranchId = branchId;
        }

        public String getBranchName() {
            return mBranchName;
        }

        public void setBranchName(String branchName) {
            mBranchName = branchName;
        }

        public List<CityId> getCityId() {
            return mCityId;
        }

        public void setCityId(List<CityId> cityId) {
            mCityId = cityId;
        }

        public List<CountryId> getCountryId() {
            return mCountryId;
        }

        public void setCountryId(List<CountryId> countryId) {
            mCountryId = countryId;
        }

        public List<String> getImages() {
            return mImages;
        }

        public void setImages(List<String> images) {
            mImages = images;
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

        public List<Special> getSpecials() {
            return mSpecials;
        }

        public void setSpecials(List<Special> specials) {
            mSpecials = specials;
        }

        public List<String> getSpecialsId() {
            return mSpecialsId;
        }

        public void setSpecialsId(List<String> specialsId) {
            mSpecialsId = specialsId;
        }

        public String getStreet() {
            return mStreet;
        }

        public void setStreet(String street) {
            mStreet = street;
        }

        public String getTechnicalMobile() {
            return mTechnicalMobile;
        }

        public void setTechnicalMobile(String technicalMobile) {
            mTechnicalMobile = technicalMobile;
        }

        public String getTechnicalName() {
            return mTechnicalName;
        }

        public void setTechnicalName(String technicalName) {
            mTechnicalName = technicalName;
        }

    }



    /**
     * A city entry whose country_id is a String. Comparing it with CountryId's Long id needs a
     * conversion first: for example, Long.parseLong("3") gives 3.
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

        public void setCity(String city) {
            mCity = city;
        }

        public String getCountryId() {
            return mCountryId;
        }

        public void setCountryId(String countryId) {
            mCountryId = countryId;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

    }
    /**
     * One entry of the country_id list.
     */
    public class CountryId {

        @SerializedName("country")
        private String mCountry;
        @SerializedName("id")
        private Long mId;

        public String getCountry() {
            return mCountry;
        }

        public void setCountry(String country) {
            mCountry = country;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

    }
    /**
     * One specialty entry, holding a Long id and the specialty text.
     */
    public class Special {

        @SerializedName("id")
        private Long mId;
        @SerializedName("special")
        private String mSpecial;

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getSpecial() {
            return mSpecial;
        }

        public void setSpecial(String special) {
            mSpecial = special;
        }

    }
}
