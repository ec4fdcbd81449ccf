/*
 * Maps a JSON object whose specials array becomes a list of Special entries, each an id with a
 * special string.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialsResponse {

    @SerializedName("specials")
    private List<Special> mSpecials;

    public List<Special> getSpecials() {
        return mSpecials;
    }

    public void setSpecials(List<Special> specials) {
        mSpecials = specials;
    }


    /**
     * A missing id leaves the boxed Long null, and a missing special leaves its string null.
     */
    public class Special {

        @SerializedName("id")
        private Long mId;
        @SerializedName("special")
        private String mSpecial;

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

        public String getSpecial() {
            return mSpecial;
        }

        public void setSpecial(String special) {
            mSpecial = special;
        }

    }
}
