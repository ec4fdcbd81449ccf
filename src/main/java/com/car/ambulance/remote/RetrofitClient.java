package com.car.ambulance.remote;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit client for the backend and one for the SMS gateway. Their base URLs are settings,
 * the system properties car.ambulance.api_url and car.ambulance.sms_url; by default both point at
 * the backend replacement on this machine's loopback.
 */
public class RetrofitClient {
    public static final String API_URL_SETTING = "car.ambulance.api_url";
    public static final String SMS_URL_SETTING = "car.ambulance.sms_url";
    private static final String DEFAULT_API_URL = "http://localhost:8765/api/";
    private static final String DEFAULT_SMS_URL = "http://localhost:8765/sms/";

    private static APIInterface sApi;
    private static APIInterface sSMSApi;

    public static synchronized APIInterface getApi() {
        if (sApi == null) {
            sApi = create(System.getProperty(API_URL_SETTING, DEFAULT_API_URL));
        }
        return sApi;
    }

    public static synchronized APIInterface getSMSAPI() {
        if (sSMSApi == null) {
            sSMSApi = create(System.getProperty(SMS_URL_SETTING, DEFAULT_SMS_URL));
        }
        return sSMSApi;
    }

    private static APIInterface create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(APIInterface.class);
    }
}
