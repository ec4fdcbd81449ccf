/*
 * Maps a JSON object whose depts array becomes a list of Dept entries, each pairing a dept string
 * with a numeric id.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDeptResponse {

    @SerializedName("depts")
    private List<Dept> mDepts;

    public List<Dept> getDepts() {
        return mDepts;
    }

    public void setDepts(List<Dept> depts) {
        mDepts = depts;
    }


    /**
     * The id is a boxed Long, so an entry without an id key holds null, not 0.
     */
    public class Dept {

        @SerializedName("dept")
        private String mDept;
        @SerializedName("id")
        private Long mId;

        public String getDept() {
            return mDept;
        }

        public void setDept(String dept) {
            mDept = dept;
        }

        public Long getId() {
            return mId;
        }

        public void setId(Long id) {
            mId = id;
        }

    }
}
