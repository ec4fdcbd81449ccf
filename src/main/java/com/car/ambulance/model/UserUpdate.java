package com.car.ambulance.model;

/**
 * Answer of UserUpdate for a client: the same keys as signup's, with the updated user.
 */
public class UserUpdate extends SignUpUserResponse {
}
