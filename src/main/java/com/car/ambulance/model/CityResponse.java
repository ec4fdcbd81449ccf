/*
 * Holds a Gson-mapped list of cities read from the citys key; each City has its id, its name and
 * the id of its country.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityResponse {

    @SerializedName("citys")
    private List<City> mCitys;

    public List<City> getCitys() {
        return mCitys;
    }

    public void setCitys(List<City> citys) {
        mCitys = citys;
    }

    public class City {

        @SerializedName("id")
        private Long mId;
        @SerializedName("city")
        private String mCity;
        @SerializedName("country_id")
        private Long mCountryId;

        /**
         * City is a non-static inner class, so this constructor needs an enclosing instance, as in
         * response.new City(name); it sets only the name and leaves the id and country id null.
         */
        public City(String name) {
            mCity = name;
        }

        public Long getCountryId() {
            return mCountryId;
        }

        public void setCountryId(Long countryId) {
            mCountryId = countryId;
        }

        public String getCity() {
            return mCity;
        }

        public void setCity(String city) {
            mCity = city;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

    }

}
