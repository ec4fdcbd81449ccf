/*
 * Maps one JSON reply into eleven fields, each tied to its key by exact spelling and case, so
 * Blocked and blocked are different keys to Gson. The five number fields are boxed Long and the
 * six text fields are String; every getter and setter only reads or replaces its own field.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

public class SMSResModel {

    /**
     * Blocked, nvalid, Repeated and valid are kept as text; nothing here turns them into numbers
     * or booleans.
     */
    @SerializedName("Blocked")
    private String mBlocked;
    @SerializedName("Code")
    private String mCode;
    /**
     * Boxed Long: an absent key leaves null rather than 0, so unboxing a missing value throws
     * NullPointerException.
     */
    @SerializedName("currentuserpoints")
    private Long mCurrentuserpoints;
    @SerializedName("lastuserpoints")
    private Long mLastuserpoints;
    @SerializedName("MessageIs")
    private String mMessageIs;
    @SerializedName("nvalid")
    private String mNvalid;
    @SerializedName("Repeated")
    private String mRepeated;
    /**
     * SMSNUmber is matched with its mixed case exactly; a reply spelling it differently leaves
     * this field null.
     */
    @SerializedName("SMSNUmber")
    private Long mSMSNUmber;
    /**
     * totalcout and totalsentnumbers are separate keys and are never compared or combined here.
     */
    @SerializedName("totalcout")
    private Long mTotalcout;
    @SerializedName("totalsentnumbers")
    private Long mTotalsentnumbers;
    @SerializedName("valid")
    private String mValid;

    public String getBlocked() {
        return mBlocked;
    }

    public void setBlocked(String blocked) {
        mBlocked = blocked;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public Long getCurrentuserpoints() {
        return mCurrentuserpoints;
    }

    public void setCurrentuserpoints(Long currentuserpoints) {
        mCurrentuserpoints = currentuserpoints;
    }

    public Long getLastuserpoints() {
        return mLastuserpoints;
    }

    public void setLastuserpoints(Long lastuserpoints) {
        mLastuserpoints = lastuserpoints;
    }

    public String getMessageIs() {
        return mMessageIs;
    }

    public void setMessageIs(String messageIs) {
        mMessageIs = messageIs;
    }

    public String getNvalid() {
        return mNvalid;
    }

    public void setNvalid(String nvalid) {
        mNvalid = nvalid;
    }

    public String getRepeated() {
        return mRepeated;
    }

    public void setRepeated(String repeated) {
        mRepeated = repeated;
    }

    public Long getSMSNUmber() {
        return mSMSNUmber;
    }

    public void setSMSNUmber(Long SMSNUmber) {
        mSMSNUmber = SMSNUmber;
    }

    public Long getTotalcout() {
        return mTotalcout;
    }

    public void setTotalcout(Long totalcout) {
        mTotalcout = totalcout;
    }

    public Long getTotalsentnumbers() {
        return mTotalsentnumbers;
    }

    public void setTotalsentnumbers(Long totalsentnumbers) {
        mTotalsentnumbers = totalsentnumbers;
    }

    public String getValid() {
        return mValid;
    }

    public void setValid(String valid) {
        mValid = valid;
    }

}
