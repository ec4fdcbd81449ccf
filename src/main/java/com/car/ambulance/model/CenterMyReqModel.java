/*
 * Plain value holder for one request row: service type, date and total price as text, and the
 * client rating as an int. It has no Gson annotations and gets its values through its constructor
 * or setters.
 */
package com.car.ambulance.model;

public class CenterMyReqModel {

    private String mServicesType;
    private String mDate;
    private String mTotalPrice;
    /**
     * The rating is a primitive int, so it can never be null. There is no range check, so any int
     * is stored as given.
     */
    private int mClientRate;

    public CenterMyReqModel(String servicesType, String date, String totalPrice, int clientRate) {
        this.mServicesType = servicesType;
        this.mDate = date;
        this.mTotalPrice = totalPrice;
        this.mClientRate = clientRate;
    }

    public String getServicesType() {
        return mServicesType;
    }

    public void setServicesType(String mServicesType) {
        this.mServicesType = mServicesType;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public void setTotalPrice(String mTotalPrice) {
        this.mTotalPrice = mTotalPrice;
    }

    public int getClientRate() {
        return mClientRate;
    }

    public void setClientRate(int mClientRate) {
        this.mClientRate = mClientRate;
    }
}
