package com.car.ambulance.model;

/**
 * One slide of the home slider, built in HomeFragment; not a JSON model.
 */
public class SliderModel {

    private String mImageUrl;
    private String mTitle;

    public SliderModel(String imageUrl, String title) {
        this.mImageUrl = imageUrl;
        this.mTitle = title;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getTitle() {
        return mTitle;
    }
}
