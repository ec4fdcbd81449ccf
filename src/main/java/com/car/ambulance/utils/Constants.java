/*
 * String names shared across the app: keys for stored user data and passed objects, plus the
 * values that tell the three user types apart. Each key equals its own constant name except
 * GEOFENCE_REQ_ID and the three TYPE_ values.
 */
package com.car.ambulance.utils;

public class Constants {
    public static final String CAR_PREF = "CAR_PREF";
    public static final String ID = "ID";
    public static final String EMP_ID = "EMP_ID";
    public static final String DEPT_ID = "DEPT_ID";
    public static final String USER_NAME = "USER_NAME";
    public static final String EMAIL = "EMAIL";
    public static final String IMAGE = "IMAGE";
    public static final String ACCESS_TOKEN = "ACCESS_TOKEN";
    public static final String MOBILE_NUM = "MOBILE_NUM";
    public static final String VERIFY_NUM_CODE = "VERIFY_NUM_CODE";
    public static final String PRODUCT_ITEM_ID = "PRODUCT_ITEM_ID";
    public static final String CENTER_NAME = "CENTER_NAME";
    public static final String BRANCH_NAME = "BRANCH_NAME";
    public static final String TECH_NAME= "TECH_NAME";
    public static final String PSW= "PSW";
    public static final String USER_INFORMATION_OBJECT = "USER_INFORMATION_OBJECT";
    public static final String EDIT_ADS_OBJECT = "EDIT_ADS_OBJECT";
    /**
     * A fixed request id of "1", not a key name.
     */
    public static final String GEOFENCE_REQ_ID = "1";
    public static final String USER_TYPE = "USER_TYPE";
    /**
     * Lowercase values compared against a stored USER_TYPE, unlike the key constants above.
     */
    public static final String TYPE_CLIENT = "user";
    public static final String TYPE_CENTER = "center";
    public static final String TYPE_BRANCH = "branch";

}
