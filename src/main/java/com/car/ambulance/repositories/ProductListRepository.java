/*
 * Holds a LiveData list of products for callers to observe; getAllProd returns the same instance
 * on each call, and nothing in this class gives it a value.
 */
package com.car.ambulance.repositories;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.car.ambulance.model.ProductsModel;

import java.util.List;

public class ProductListRepository {
    private List<ProductsModel.Product> mProductListItem;
    private Application mApplication;
    private MutableLiveData<List<ProductsModel.Product>> mutableLiveData = new MutableLiveData<>();
    private String mLang;

    public ProductListRepository(Application application) {
        this.mApplication = application;

    }

    /**
     * Returns the mutable instance itself, so any caller can set the list that every other
     * observer of this repository sees.
     */
    public MutableLiveData<List<ProductsModel.Product>> getAllProd() {
        return mutableLiveData;
    }
}
