/*
 * Gson binding for a catalogue JSON tree four levels deep: a top-level "brands" array of brands,
 * each brand holding models, each model holding production dates, and each date holding CC
 * entries. Every class only stores and returns values, with no logic. @SerializedName ties each
 * field to a case-sensitive JSON key, so a key missing from the payload leaves its field null.
 * Readers walk the tree through the list getters, which hand back the stored list objects
 * themselves.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrandsModel {
    @SerializedName("brands")
    private List<Brand> mBrands;

    public List<Brand> getBrands() {
        return mBrands;
    }

    public void setBrands(List<Brand> mBrands) {
        this.mBrands = mBrands;
    }

    /**
     * Brand and the classes nested in it are non-static inner classes. Java code that builds one
     * needs an enclosing instance, for example brandsModel.new Brand(), and each inner object
     * stays tied to the outer object that created it.
     */
    public class Brand {

        @SerializedName("Brand")
        private String mBrand;
        @SerializedName("id")
        private Long mId;
        @SerializedName("Models")
        private List<Model> mModels;

        public String getBrand() {
            return mBrand;
        }

        public void setBrand(String mBrand) {
            this.mBrand = mBrand;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long mId) {
            this.mId = mId;
        }

        public List<Model> getModels() {
            return mModels;
        }

        public void setModels(List<Model> mModels) {
            this.mModels = mModels;
        }

        public class Model {

            @SerializedName("id")
            private Long mId;
            @SerializedName("Model")
            private String mModel;
            /**
             * The key here is lowercase "productionDate", while the date text inside each entry
             * uses "ProductionDate". Changing either spelling breaks the mapping without an error
             * and leaves the field null.
             */
            @SerializedName("productionDate")
            private List<ProductionDate> mProductionDate;

            public Long getId() {
                return mId;
            }

            public void setId(Long mId) {
                this.mId = mId;
            }

            public String getModel() {
                return mModel;
            }

            public void setModel(String mModel) {
                this.mModel = mModel;
            }

            public List<ProductionDate> getProductionDate() {
                return mProductionDate;
            }

            public void setProductionDate(List<ProductionDate> mProductionDate) {
                this.mProductionDate = mProductionDate;
            }

            public class ProductionDate {

                /**
                 * The same key "CC" names this list and, one level down, the string field of each
                 * CC entry.
                 */
                @SerializedName("CC")
                private List<CC> mCC;
                @SerializedName("id")
                private Long mId;
                @SerializedName("ProductionDate")
                private String mProductionDate;

                public List<CC> getCC() {
                    return mCC;
                }

                public void setCC(List<CC> mCC) {
                    this.mCC = mCC;
                }

                public Long getId() {
                    return mId;
                }

                public void setId(Long mId) {
                    this.mId = mId;
                }

                public String getProductionDate() {
                    return mProductionDate;
                }

                public void setProductionDate(String mProductionDate) {
                    this.mProductionDate = mProductionDate;
                }

                public class CC {

                    @SerializedName("CC")
                    private String mCC;
                    /**
                     * Every other id in this tree is a Long, but this one is held as a String, so
                     * comparing it with the others needs a conversion.
                     */
                    @SerializedName("id")
                    private String mId;

                    public String getId() {
                        return mId;
                    }

                    public void setId(String mId) {
                        this.mId = mId;
                    }

                    public String getCC() {
                        return mCC;
                    }

                    public void setCC(String mCC) {
                        this.mCC = mCC;
                    }
                }
            }
        }
    }

}
