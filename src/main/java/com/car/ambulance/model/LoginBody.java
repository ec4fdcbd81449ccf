/*
 * Carries a login's mobile, password and lang strings, all set once by the constructor, with no
 * accessors.
 */
package com.car.ambulance.model;

public class LoginBody {

    private String mobile;
    private String password;
    private String lang;

    public LoginBody(String mobile, String password, String lang) {
        this.mobile = mobile;
        this.password = password;
        this.lang = lang;
    }

}
