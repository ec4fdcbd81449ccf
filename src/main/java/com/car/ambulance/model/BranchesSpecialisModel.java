/*
 * Maps a JSON reply that holds the list of specialties under "Special". Each Special has an id,
 * its text and a status, all kept as strings.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BranchesSpecialisModel {

    @SerializedName("Special")
    private List<Special> mSpecial;

    public List<Special> getSpecial() {
        return mSpecial;
    }

    public void setSpecial(List<Special> special) {
        mSpecial = special;
    }

    public class Special {

        /**
         * A String id, so matching it against the Long ids of Special in the branch replies needs
         * a conversion: for example, "4" becomes 4L.
         */
        @SerializedName("id")
        private String mId;
        @SerializedName("special")
        private String mSpecial;
        /**
         * special_status stays raw text, and its values are not checked here.
         */
        @SerializedName("special_status")
        private String mSpecialStatus;

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            mId = id;
        }

        public String getSpecial() {
            return mSpecial;
        }

        public void setSpecial(String special) {
            mSpecial = special;
        }

        public String getSpecialStatus() {
            return mSpecialStatus;
        }

        public void setSpecialStatus(String specialStatus) {
            mSpecialStatus = specialStatus;
        }

    }
}
