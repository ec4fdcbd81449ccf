/*
 * Lets ViewModelProvider build a ProductListViewModel for a given department id, which the default
 * factory cannot pass because it only uses no-argument or Application-only constructors.
 */
package com.car.ambulance.viewModels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class ProductsListViewModelFactory implements ViewModelProvider.Factory {

    private Application mApplication;
    private String mDeptId;

    public ProductsListViewModelFactory (Application application, String deptId) {
        mApplication = application;
        mDeptId = deptId;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so every request gets a ProductListViewModel built from the
        // stored values.
        return (T) new ProductListViewModel(mApplication, mDeptId);
    }
}
