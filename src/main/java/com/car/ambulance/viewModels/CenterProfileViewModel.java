/*
 * Holds center profile data for a screen so it survives configuration changes: the constructor
 * builds a CenterProfileRepository and asks it once for its LiveData, which observers read through
 * getData.
 */
package com.car.ambulance.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.car.ambulance.model.CenterProfileResponse;
import com.car.ambulance.repositories.CenterProfileRepository;

public class CenterProfileViewModel extends AndroidViewModel {
    private LiveData<CenterProfileResponse> centerData;
    public CenterProfileRepository centerProfileRepository;

    public CenterProfileViewModel(@NonNull Application application) {
        super(application);
        centerProfileRepository = new CenterProfileRepository(application);
        // The LiveData is requested during construction, so setToken always reaches the repository
        // after this request has been made.
        centerData = centerProfileRepository.getBranches();
    }

    public void setToken(String token, String lang){
        centerProfileRepository.setToken(token, lang);
    }

    public LiveData<CenterProfileResponse> getData() {
        return centerData;
    }
}
