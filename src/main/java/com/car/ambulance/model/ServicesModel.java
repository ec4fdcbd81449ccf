/*
 * Gson fills the "services" array into a list of nested entries, each carrying an id, a title and
 * an image string, each read by its own key.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of services: the home screen's service tiles, in the order money, time, effort.
 */
public class ServicesModel {

    @SerializedName("services")
    private List<services> mServices;

    /**
     * Returns the list as Gson left it, so it is null when the answer has no "services" key.
     */
    public List<services> getServices() {
        return mServices;
    }

    public class services {

        @SerializedName("id")
        private Long mId;
        @SerializedName("title")
        private String mTitle;
        @SerializedName("img")
        private String mImg;

        public Long getId() {
            return mId;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getImg() {
            return mImg;
        }
    }
}
