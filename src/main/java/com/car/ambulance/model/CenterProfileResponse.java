/*
 * Holds the Gson-mapped body of a center profile response: one user record, lists of photos,
 * specials and main branches, and three suffixed shop-name strings, each filled from the JSON key
 * named in its @SerializedName annotation. The nested User, Special, Photo and MainBranch classes
 * each mirror one JSON object and have only getters and setters, so reading data means walking
 * from the top object into the lists and then into each element. User can embed one Special of its
 * own, so the Special shape appears both inside the user and in the top-level list. No method
 * checks or transforms values: callers get whatever the JSON held, or default values where a key
 * was absent.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CenterProfileResponse {

    /**
     * Declared with the simple name User, which inside this class resolves to the nested
     * CenterProfileResponse.User and not to any other User class in the package.
     */
    @SerializedName("user")
    private User mUser;
    /**
     * Starts null and stays null when the JSON has no photos key, so callers must check before
     * iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("photos")
    private List<CenterProfileResponse.Photo> mPhotos = null;
    @SerializedName("specials")
    private List<CenterProfileResponse.Special> mSpecials = null;
    /**
     * The key is spelled mainBranchs, and Gson matches keys exactly, so a response that spells it
     * differently leaves this list null.
     */
    @SerializedName("mainBranchs")
    private List<CenterProfileResponse.MainBranch> mMainBranchs = null;

    private String mShop;

    /**
     * The same shopAr, shopEn and shopUr keys also appear inside User, and each copy is filled
     * only from its own level of the JSON, so the top-level and nested values can differ, or one
     * can be null while the other is set.
     */
    @SerializedName("shopAr")
    private String mShopAr;
    @SerializedName("shopEn")
    private String mShopEn;
    @SerializedName("shopUr")
    private String mShopUr;

    public String getmShop() {
        return mShop;
    }

    public void setmShop(String mShop) {
        this.mShop = mShop;
    }

    /**
     * getmMainBranchs and setmMainBranchs, and getMainBranchs and setMainBranchs below, all read
     * or replace the same mMainBranchs field, so a list set through one pair is returned by the
     * other.
     */
    public List<MainBranch> getmMainBranchs() {
        return mMainBranchs;
    }

    /**
     * Stores the reference as given without copying, so later changes the caller makes to that
     * list show through both getters.
     */
    public void setmMainBranchs(List<MainBranch> mMainBranchs) {
        this.mMainBranchs = mMainBranchs;
    }

    public String getmShopAr() {
        return mShopAr;
    }

    public void setmShopAr(String mShopAr) {
        this.mShopAr = mShopAr;
    }

    public String getmShopEn() {
        return mShopEn;
    }

    public void setmShopEn(String mShopEn) {
        this.mShopEn = mShopEn;
    }

    public String getmShopUr() {
        return mShopUr;
    }

    public void setmShopUr(String mShopUr) {
        this.mShopUr = mShopUr;
    }

    public List<CenterProfileResponse.MainBranch> getMainBranchs() {
        return mMainBranchs;
    }

    public void setMainBranchs(List<CenterProfileResponse.MainBranch> mainBranchs) {
        mMainBranchs = mainBranchs;
    }

    /**
     * Returns the field itself, which may be null; adding to or removing from the returned list
     * changes this object's state.
     */
    public List<CenterProfileResponse.Photo> getPhotos() {
        return mPhotos;
    }

    public void setPhotos(List<CenterProfileResponse.Photo> photos) {
        mPhotos = photos;
    }

    public List<CenterProfileResponse.Special> getSpecials() {
        return mSpecials;
    }

    public void setSpecials(List<CenterProfileResponse.Special> specials) {
        mSpecials = specials;
    }

    public CenterProfileResponse.User getUser() {
        return mUser;
    }

    public void setUser(CenterProfileResponse.User user) {
        mUser = user;
    }

    /**
     * Mirrors the user object in the profile JSON. As a non-static inner class, an instance built
     * in code needs an enclosing CenterProfileResponse, as in response.new User().
     */
    public class User {

        /**
         * mId is a primitive long, so a missing or null id key leaves it at 0 rather than null,
         * unlike the boxed Long ids of Special, Photo and MainBranch.
         */
        @SerializedName("id")
        private long mId;
        @SerializedName("name")
        private String mName;
        @SerializedName("employee_id")
        private String mEmployeeId;
        /**
         * country_id and city_id are primitive ints that default to 0 when absent, while
         * ClientProfileModel.User maps the same keys to Strings.
         */
        @SerializedName("country_id")
        private int mCountryId;
        @SerializedName("city_id")
        private int mCityId;
        @SerializedName("email")
        private String mEmail;
        @SerializedName("mobile")
        private String mMobile;
        @SerializedName("address")
        private String mAddress;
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
         * Timestamps are kept as raw strings and nothing here parses them, so any date arithmetic
         * must parse them first.
         */
        @SerializedName("created_at")
        private String mCreatedAt;
        @SerializedName("updated_at")
        private String mUpdatedAt;
        /**
         * A single Special object under the user's special key, separate from the top-level
         * specials list; it is null when the key is missing.
         */
        @SerializedName("special")
        private CenterProfileResponse.Special mSpecial;

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        public int getCityId() {
            return mCityId;
        }

        public void setCityId(int cityId) {
            mCityId = cityId;
        }

        public int getCountryId() {
            return mCountryId;
        }

        public void setCountryId(int countryId) {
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

        /**
         * Returns 0 for a response without an id, so a missing id cannot be told apart from a real
         * id of 0.
         */
        public long getId() {
            return mId;
        }

        public void setId(long id) {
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

        public CenterProfileResponse.Special getSpecial() {
            return mSpecial;
        }

        public void setSpecial(CenterProfileResponse.Special special) {
            mSpecial = special;
        }

        public String getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            mUpdatedAt = updatedAt;
        }

    }

    /**
     * Mirrors one special entry, used both for elements of the top-level specials list and for
     * User's single special. user_id and special_id are Strings, while id is a boxed Long.
     */
    public class Special {

        @SerializedName("id")
        private Long mId;
        @SerializedName("user_id")
        private String mUserId;
        @SerializedName("special_id")
        private String mSpecialId;
        @SerializedName("created_at")
        private String mCreatedAt;
        @SerializedName("updated_at")
        private String mUpdatedAt;

        public String getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            mCreatedAt = createdAt;
        }

        /**
         * Returns a Long that is null when the id key is missing, and unboxing that into a long
         * throws NullPointerException.
         */
        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getSpecialId() {
            return mSpecialId;
        }

        public void setSpecialId(String specialId) {
            mSpecialId = specialId;
        }

        public String getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

    }

    /**
     * Mirrors one photo entry; img holds the string exactly as the server sent it, and nothing
     * here adds a prefix or checks it.
     */
    public class Photo {

        @SerializedName("id")
        private Long mId;
        @SerializedName("img")
        private String mImg;
        @SerializedName("user_id")
        private String mUserId;
        @SerializedName("created_at")
        private String mCreatedAt;
        @SerializedName("updated_at")
        private String mUpdatedAt;

        public String getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            mCreatedAt = createdAt;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getImg() {
            return mImg;
        }

        public void setImg(String img) {
            mImg = img;
        }

        public String getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

    }

    /**
     * Mirrors one main branch entry: suffixed street and technician names, ids for country, city
     * and spec, a phone number and coordinates.
     */
    public class MainBranch {

        @SerializedName("id")
        private Long mId;
        @SerializedName("user_id")
        private String mUserId;
        @SerializedName("streetAr")
        private String mStreetAr;
        @SerializedName("streetEn")
        private String mStreetEn;
        @SerializedName("streetUr")
        private String mStreetUr;
        private String street;

        private String technical;

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getTechnical() {
            return technical;
        }

        public void setTechnical(String technical) {
            this.technical = technical;
        }

        @SerializedName("technicianAr")
        private String mTechnicianAr;
        @SerializedName("technicianEn")
        private String mTechnicianEn;
        @SerializedName("technicianUr")
        private String mTechnicianUr;
        @SerializedName("country_id")
        private int mCountryId;
        @SerializedName("city_id")
        private int mCityId;
        /**
         * spec_id is a primitive int, like country_id and city_id, so each of them reads 0 when
         * its key is absent.
         */
        @SerializedName("spec_id")
        private int mSpecId;
        @SerializedName("phone")
        private String mPhone;
        /**
         * lat and longe are Strings, so map or distance code must parse them, e.g.
         * Double.parseDouble(getLat()), which throws NumberFormatException on a non-numeric value
         * and NullPointerException on null.
         */
        @SerializedName("lat")
        private String mLat;
        @SerializedName("longe")
        private String mLonge;
        @SerializedName("created_at")
        private String mCreatedAt;
        @SerializedName("updated_at")
        private String mUpdatedAt;

        public int getCityId() {
            return mCityId;
        }

        public void setCityId(int cityId) {
            mCityId = cityId;
        }

        public int getCountryId() {
            return mCountryId;
        }

        public void setCountryId(int countryId) {
            mCountryId = countryId;
        }

        public String getCreatedAt() {
            return mCreatedAt;
        }

        public void setCreatedAt(String createdAt) {
            mCreatedAt = createdAt;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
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

        public String getPhone() {
            return mPhone;
        }

        public void setPhone(String phone) {
            mPhone = phone;
        }

        public int getSpecId() {
            return mSpecId;
        }

        public void setSpecId(int specId) {
            mSpecId = specId;
        }

        public String getStreetAr() {
            return mStreetAr;
        }

        public void setStreetAr(String streetAr) {
            mStreetAr = streetAr;
        }

        public String getStreetEn() {
            return mStreetEn;
        }

        public void setStreetEn(String streetEn) {
            mStreetEn = streetEn;
        }

        public String getStreetUr() {
            return mStreetUr;
        }

        public void setStreetUr(String streetUr) {
            mStreetUr = streetUr;
        }

        public String getTechnicianAr() {
            return mTechnicianAr;
        }

        public void setTechnicianAr(String technicianAr) {
            mTechnicianAr = technicianAr;
        }

        public String getTechnicianEn() {
            return mTechnicianEn;
        }

        public void setTechnicianEn(String technicianEn) {
            mTechnicianEn = technicianEn;
        }

        public String getTechnicianUr() {
            return mTechnicianUr;
        }

        public void setTechnicianUr(String technicianUr) {
            mTechnicianUr = technicianUr;
        }

        public String getUpdatedAt() {
            return mUpdatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            mUpdatedAt = updatedAt;
        }

        public String getUserId() {
            return mUserId;
        }

        public void setUserId(String userId) {
            mUserId = userId;
        }

    }


}
