/*
 * Fetches a center's profile from the show endpoint and exposes it as LiveData. getBranches reads
 * the token field when it is called, so setToken has to run first for the request to carry a
 * token.
 */
package com.car.ambulance.repositories;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.car.ambulance.model.CenterProfileResponse;
import com.car.ambulance.remote.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterProfileRepository {
    /**
     * Created once per repository and returned by every getBranches call, so observers all watch
     * this one instance.
     */
    private MutableLiveData<CenterProfileResponse> centerData = new MutableLiveData<>();
    private String token;
    /**
     * Stored by setToken alongside the token; the request in getBranches sends only the token.
     */
    private String lang;

    private Application application;

    public CenterProfileRepository(Application application) {
        this.application = application;
    }

    /**
     * Starts an asynchronous request and returns immediately, so the LiveData stays without a
     * value until a successful reply arrives.
     */
    public LiveData<CenterProfileResponse> getBranches() {

        RetrofitClient.getApi().showCenterData(token).enqueue(new Callback<CenterProfileResponse>() {
            @Override
            public void onResponse(Call<CenterProfileResponse> call, Response<CenterProfileResponse> response) {
                // A failed status or an empty body leaves the previously posted profile in place.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("Repository", "onResponse: onResponse");

                    // postValue can be called from any thread and hands the profile to observers
                    // on the main thread.
                    centerData.postValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<CenterProfileResponse> call, Throwable t) {
                // Network errors are only logged; observers receive nothing and keep any earlier
                // value.
                Log.d("Repository", "onResponse: onFail");

            }
        });
        return centerData;
    }

    public void setToken(String token, String lang) {
        this.token = token;
        this.lang = lang;

    }
}
