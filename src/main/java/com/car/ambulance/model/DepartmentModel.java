/*
 * Holds a Gson-mapped list of departments read from the depts key; each Dept pairs an int id with
 * a name.
 */
package com.car.ambulance.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DepartmentModel {

    @SerializedName("depts")
    private List<Dept> mDepts;

    public List<Dept> getDepts() {
        return mDepts;
    }

    public void setDepts(List<Dept> depts) {
        mDepts = depts;
    }

    public class Dept {

        /**
         * id is a primitive int, so a missing id key leaves it at 0 rather than null.
         */
        @SerializedName("id")
        private int mId;
        @SerializedName("dept")
        private String mDept;

        public String getDept() {
            return mDept;
        }

        public void setDept(String dept) {
            mDept = dept;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

    }

}
