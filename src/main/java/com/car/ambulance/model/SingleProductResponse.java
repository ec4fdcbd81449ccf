/*
 * Maps a reply whose product key holds an array of products, each with the same keys as
 * ProductsModel.Product: a name, two string prices, a description, a department id and colour and
 * image lists. Product here is a non-static inner class with no diff callback and a distinct type,
 * so its objects cannot be passed where ProductsModel.Product is expected.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SingleProductResponse {

    /**
     * The key must be a JSON array; readers take products from the list, and an absent key leaves
     * the list null.
     */
    @SerializedName("product")
    private List<Product> mProduct;

    public List<Product> getProduct() {
        return mProduct;
    }

    public void setProduct(List<Product> product) {
        mProduct = product;
    }


    public class Product {

        @SerializedName("color")
        private List<String> mColor;
        @SerializedName("dept_id")
        private String mDeptId;
        @SerializedName("descrition")
        private String mDescrition;
        /**
         * Boxed Long, null when the reply has no id.
         */
        @SerializedName("id")
        private Long mId;
        /**
         * Image entries and colours are lists of strings kept in the order received.
         */
        @SerializedName("img")
        private List<String> mImg;
        /**
         * Prices stay strings; nothing here parses them.
         */
        @SerializedName("priceA")
        private String mPriceA;
        @SerializedName("priceB")
        private String mPriceB;
        @SerializedName("ProName")
        private String mProName;

        public List<String> getColor() {
            return mColor;
        }

        public void setColor(List<String> color) {
            mColor = color;
        }

        public String getDeptId() {
            return mDeptId;
        }

        public void setDeptId(String deptId) {
            mDeptId = deptId;
        }

        public String getDescrition() {
            return mDescrition;
        }

        public void setDescrition(String descrition) {
            mDescrition = descrition;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public List<String> getImg() {
            return mImg;
        }

        public void setImg(List<String> img) {
            mImg = img;
        }

        public String getPriceA() {
            return mPriceA;
        }

        public void setPriceA(String priceA) {
            mPriceA = priceA;
        }

        public String getPriceB() {
            return mPriceB;
        }

        public void setPriceB(String priceB) {
            mPriceB = priceB;
        }

        public String getProName() {
            return mProName;
        }

        public void setProName(String proName) {
            mProName = proName;
        }
    }
}
