package com.car.ambulance.model;

/**
 * Answer of login for a client: the same keys as signup's (Special holds the account's type).
 */
public class ClientLoginModel extends SignUpUserResponse {
}
