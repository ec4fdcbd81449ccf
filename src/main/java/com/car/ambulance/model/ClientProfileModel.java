/*
 * Holds a Gson-mapped client profile response whose only content is the nested User read from the
 * user key. User mirrors the profile object field by field: every id except its own is kept as a
 * String, and shop and owner names each come in three suffixed variants. Nothing here converts,
 * validates or combines values, and missing keys leave fields null.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientProfileModel {

    @SerializedName("user")
    private User mUser;

    public User getUser() {
        return mUser;
    }

    public void setUser(User user) {
        mUser = user;
    }

    /**
     * Implements Serializable but is a non-static inner class, so each instance refers to its
     * enclosing ClientProfileModel, and code that creates one directly needs model.new User().
     */
    public class User implements Serializable {

        /**
         * id is a boxed Long that is null when the key is absent, and unboxing it into a long then
         * throws NullPointerException.
         */
        @SerializedName("id")
        private Long mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("email")
        private String mEmail;
        @SerializedName("address")
        private String mAddress;
        /**
         * country_id and city_id are Strings here, while CenterProfileResponse.User maps the same
         * keys to ints, so comparing the two needs a conversion such as Integer.parseInt, which
         * throws NumberFormatException on non-digits.
         */
        @SerializedName("country_id")
        private String mCountryId;
        @SerializedName("city_id")
        private String mCityId;
        @SerializedName("employee_id")
        private String mEmployeeId;
        /**
         * logo holds the string exactly as the server sent it; this class adds no base address.
         */
        @SerializedName("logo")
        private String mLogo;
        @SerializedName("shopAr")
        private String mShopAr;
        @SerializedName("shopEn")
        private String mShopEn;
        @SerializedName("shopUr")
        private String mShopUr;
        @SerializedName("ownerAr")
        private String mOwnerAr;
        @SerializedName("ownerEn")
        private String mOwnerEn;
        @SerializedName("ownerUr")
        private String mOwnerUr;
        /**
         * special is a plain String in this model, whereas CenterProfileResponse.User maps the
         * same key to a Special object.
         */
        @SerializedName("special")
        private String mSpecial;
        /**
         * Timestamps stay raw strings, and nothing here parses them.
         */
        @SerializedName("created_at")
        private String mCreatedAt;
        @SerializedName("updated_at")
        private String mUpdatedAt;

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        public String getCityId() {
            return mCityId;
        }

        public void setCityId(String cityId) {
            mCityId = cityId;
        }

        public String getCountryId() {
            return mCountryId;
        }

        public void setCountryId(String countryId) {
            mCountryId = countryId;
        }

        public String getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            mCreatedAt = createdAt;
        }

        public String getEmail() {
            return mEmail;
        }

        public void setEmail(String email) {
            mEmail = email;
        }

        public String getEmployeeId() {
            return mEmployeeId;
        }

        public void setEmployeeId(String employeeId) {
            mEmployeeId = employeeId;
        }

        public Long getId() {
            return mId;
        }

        /**
         * Accepts null, which leaves the object in the same state as a response that had no id.
         */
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

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public String getOwnerAr() {
            return mOwnerAr;
        }

        public void setOwnerAr(String ownerAr) {
            mOwnerAr = ownerAr;
        }

        public String getOwnerEn() {
            return mOwnerEn;
        }

        public void setOwnerEn(String ownerEn) {
            mOwnerEn = ownerEn;
        }

        public String getOwnerUr() {
            return mOwnerUr;
        }

        public void setOwnerUr(String ownerUr) {
            mOwnerUr = ownerUr;
        }

        public String getShopAr() {
            return mShopAr;
        }

        public void setShopAr(String shopAr) {
            mShopAr = shopAr;
        }

        public String getShopEn() {
            return mShopEn;
        }

        public void setShopEn(String shopEn) {
            mShopEn = shopEn;
        }

        public String getShopUr() {
            return mShopUr;
        }

        public void setShopUr(String shopUr) {
            mShopUr = shopUr;
        }

        public String getSpecial() {
            return mSpecial;
        }

        public void setSpecial(String special) {
            mSpecial = special;
        }

        public String getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            mUpdatedAt = updatedAt;
        }

    }

}
