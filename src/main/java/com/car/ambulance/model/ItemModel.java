/*
 * Holds a single int under the name itemPhotos, set by the constructor and replaceable through the
 * setter.
 */
package com.car.ambulance.model;

public class ItemModel {
    private int mItemPhotos;

    public ItemModel(int itemPhotos) {
        mItemPhotos = itemPhotos;
    }

    public int getItemPhotos() {
        return mItemPhotos;
    }

    public void setItemPhotos(int itemPhotos) {
        mItemPhotos = itemPhotos;
    }
}
