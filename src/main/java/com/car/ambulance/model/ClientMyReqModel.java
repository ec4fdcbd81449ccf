/*
 * Holds one client request row as five display strings passed in together through the constructor,
 * with a getter and setter for each; it has no Gson annotations and does no parsing or validation.
 */
package com.car.ambulance.model;

public class ClientMyReqModel {

    /**
     * All five values are Strings, including the client number and the service date, so sorting or
     * date math needs conversion by the caller.
     */
    private String mClientNum;
    private String mClientName;
    private String mMobileNum;
    private String mServicesDate;
    private String mCenterLocation;

    /**
     * Stores each argument as given, null included. The order of arguments matters, and because
     * all five parameters are Strings, swapped arguments still compile.
     */
    public ClientMyReqModel(String clientNum, String clientName, String mobileNum, String servicesDate, String centerLocation) {
        mClientNum = clientNum;
        mClientName = clientName;
        mMobileNum = mobileNum;
        mServicesDate = servicesDate;
        mCenterLocation = centerLocation;
    }

    public String getClientNum() {
        return mClientNum;
    }

    public void setClientNum(String clientNum) {
        mClientNum = clientNum;
    }

    public String getClientName() {
        return mClientName;
    }

    public void setClientName(String clientName) {
        mClientName = clientName;
    }

    public String getMobileNum() {
        return mMobileNum;
    }

    public void setMobileNum(String mobileNum) {
        mMobileNum = mobileNum;
    }

    public String getServicesDate() {
        return mServicesDate;
    }

    public void setServicesDate(String servicesDate) {
        mServicesDate = servicesDate;
    }

    public String getCenterLocation() {
        return mCenterLocation;
    }

    public void setCenterLocation(String centerLocation) {
        mCenterLocation = centerLocation;
    }
}
