/*
 * Carries a new ad's data as a request body; with no getters, its private fields can be read only
 * by reflection, such as by a JSON serializer.
 */
package com.car.ambulance.model;

public class AddAdsBody {
    private String lang;
    private long brand_id;
    private long model_id;
    private long prodate_id;
    private long cc_id;
    private String color;
    private Double price;
    private String description;

    /**
     * proDate is stored in prodate_id and cc in cc_id; price is a boxed Double and may be null,
     * but the ids may not.
     */
    public AddAdsBody(String lang, long brandId, long modelId, long proDate, long cc, String color, Double price, String description) {
        this.lang = lang;
        this.brand_id = brandId;
        this.model_id = modelId;
        this.prodate_id = proDate;
        this.cc_id = cc;
        this.color = color;
        this.price = price;
        this.description = description;
    }

}
