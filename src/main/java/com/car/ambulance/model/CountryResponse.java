/*
 * Holds a Gson-mapped list of countries read from the countrys key; each Country has an id and a
 * name.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CountryResponse {

    @SerializedName("countrys")
    private List<Country> mCountrys;

    public List<Country> getCountrys() {
        return mCountrys;
    }

    public void setCountrys(List<Country> countrys) {
        mCountrys = countrys;
    }

    public static class Country {

        @SerializedName("id")
        private Long mId;
        @SerializedName("country")
        private String mCountry;

        /**
         * Country is a static nested class, so new CountryResponse.Country(name) works without an
         * outer instance, unlike CityResponse.City; the id stays null until setId is called.
         */
        public Country(String name) {
            mCountry = name;
        }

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

}
