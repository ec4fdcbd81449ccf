/*
 * Maps a JSON object whose products value is an array of arrays, giving a list of Product groups;
 * each Product holds a deptEn string, a numeric id and an img string.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProDepartModel {

    @SerializedName("products")
    private List<List<Product>> mProducts;

    public List<List<Product>> getProducts() {
        return mProducts;
    }

    public void setProducts(List<List<Product>> products) {
        mProducts = products;
    }


    public class Product {

        /**
         * Carries no SerializedName, so Gson matches it to a departName key by field name; without
         * that key it stays null until setDepartName fills it.
         */
        private String departName;
        @SerializedName("deptEn")
        private String mDeptEn;
        @SerializedName("id")
        private Long mId;
        @SerializedName("img")
        private String mImg;

        public String getDepartName() {
            return departName;
        }

        public void setDepartName(String departName) {
            this.departName = departName;
        }

        public String getDeptEn() {
            return mDeptEn;
        }

        public void setDeptEn(String deptEn) {
            mDeptEn = deptEn;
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

    }
}
