/*
 * Maps a product-list response whose product array becomes Product objects with a name, two
 * prices, a description, a department id and colour and image lists. Product is static and carries
 * a DiffUtil callback, so paged lists of it, such as those ProductsDataSource loads, can work out
 * which rows are the same item and which need rebinding.
 */
package com.car.ambulance.model;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ProductsModel {

    @SerializedName("product")
    private List<Product> mProduct;

    public List<Product> getProduct() {
        return mProduct;
    }

    public void setProduct(List<Product> product) {
        mProduct = product;
    }


    public static class Product {

        public static final DiffUtil.ItemCallback<Product> CALLBACK = new DiffUtil.ItemCallback<Product>() {
            // Items match by id; Objects.equals counts two null ids as equal, so products that all
            // lack an id are all taken for the same item.
            @Override
            public boolean areItemsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                return Objects.equals(oldItem.mId, newItem.mId);
            }

            // Colour and dept id are left out, so a change only in them keeps the old row as
            // drawn; img is compared with List.equals, element by element in order, e.g. [a, b]
            // against [b, a] counts as changed.
            @Override
            public boolean areContentsTheSame(@NonNull Product oldItem, @NonNull Product newItem) {
                // The fields a row shows: a change in any of them rebinds the row.
                return Objects.equals(oldItem.mProName, newItem.mProName) && Objects.equals(oldItem.mPriceA, newItem.mPriceA)
                        && Objects.equals(oldItem.mPriceB, newItem.mPriceB) && Objects.equals(oldItem.mDescrition, newItem.mDescrition)
                        && Objects.equals(oldItem.mImg, newItem.mImg);
            }
        };
        @SerializedName("color")
        private List<String> mColor;
        @SerializedName("dept_id")
        private String mDeptId;
        @SerializedName("descrition")
        private String mDescrition;
        /**
         * Boxed, so a missing id leaves null.
         */
        @SerializedName("id")
        private Long mId;
        /**
         * A list of strings, so the img key must be a JSON array.
         */
        @SerializedName("img")
        private List<String> mImg;
        /**
         * Both prices stay strings as received; nothing here parses them into numbers.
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
