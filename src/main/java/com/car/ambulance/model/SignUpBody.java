/*
 * Groups sign-up values: an array of File lists, a logo File and seven strings, without a declared
 * constructor or accessors.
 */
package com.car.ambulance.model;

import java.io.File;
import java.util.List;

public class SignUpBody {

    private List<File>[] img;

    private File logo;

    private String type;
    private String mobile;
    private String password;
    private String ownerName;
    private String shopName;
    private String employee_id;
    private String lang;
}
