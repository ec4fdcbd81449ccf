/*
 * Maps the JSON reply that lists branches. Gson reads "branchs" into a list of Branch, and each
 * Branch nests lists of CityId, CountryId and Special objects. Opening hours come as plain strings
 * and a list of day names, with no parsing into times. The nested types declared here are distinct
 * from the same-named classes in BranchDetailsResponse, so values can pass between the two only by
 * copying them field by field.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllBranchesResponse {

    /**
     * The key is spelled "branchs" and must match exactly; a missing key leaves the list null.
     */
    @SerializedName("branchs")
    private List<Branch> mBranchs;
    @SerializedName("Message")
    private String mMessage;

    public List<Branch> getBranchs() {
        return mBranchs;
    }

    public void setBranchs(List<Branch> branchs) {
        mBranchs = branchs;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    /**
     * A non-static inner class with one instance per array element. Its keys are the same as those
     * of BranchDetailsResponse.User, except that branch_id is a String here and a Long there.
     */
    public class Branch {

        /**
         * Kept as a String, so comparing it with a numeric id needs a parse: for example,
         * Long.parseLong("12") yields 12.
         */
        @SerializedName("branch_id")
        private String mBranchId;
        @SerializedName("BranchName")
        private String mBranchName;
        /**
         * The key "CenterLogo" has a capital L, unlike "Centerlogo" in BranchLoginRes; Gson needs
         * it to match the reply exactly.
         */
        @SerializedName("CenterLogo")
        private String mCenterLogo;
        @SerializedName("CenterMobile")
        private String mCenterMobile;
        @SerializedName("CenterName")
        private String mCenterName;
        /**
         * Despite the key name, city_id carries a list of CityId objects, each with its own id,
         * city and country_id, not a bare id.
         */
        @SerializedName("city_id")
        private List<CityId> mCityId;
        /**
         * Likewise a list of CountryId objects rather than a single id.
         */
        @SerializedName("country_id")
        private List<CountryId> mCountryId;
        /**
         * DayType and Days are each stored as sent; nothing here links the type to the list.
         */
        @SerializedName("DayType")
        private String mDayType;
        @SerializedName("Days")
        private List<String> mDays;
        /**
         * Holds the image strings; null when the key is absent.
         */
        @SerializedName("images")
        private List<String> mImages;
        /**
         * lat and longe stay strings for callers to parse, and "longe" is the exact key.
         */
        @SerializedName("lat")
        private String mLat;
        @SerializedName("longe")
        private String mLonge;
        /**
         * Specials holds full objects while specials_id holds bare id strings; the class does not
         * check that the two agree.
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
         * TimeFrom and TimeTo are raw text, with TypeTimeFrom and TypeTimeTo as separate strings
         * beside them; combining them into a time is left to callers.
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

        public String getBranchId() {
            return mBranchId;
        }

        public void setBranchId(String branchId) {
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
     * The type of the city_id entries. Its country_id is a String while CountryId's id is a Long,
     * so matching the two needs a conversion.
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
     * One entry of the country_id list, with a Long id and the country text.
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
     * One entry of Specials. Its id is a Long, whereas BranchesSpecialisModel.Special keeps its id
     * as a String.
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
