/*
 * Builds a fresh ProductsDataSource for one department each time the Paging library calls create,
 * keeps the newest in a field and posts it to a LiveData that getMutableLiveData exposes.
 */
package com.car.ambulance.model;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.car.ambulance.remote.APIInterface;

public class ProductsDataSourceFactory extends DataSource.Factory {

    private ProductsDataSource mProductsDataSource;
    private APIInterface mAPIInterface;
    private Application mApplication;
    private MutableLiveData<ProductsDataSource> mMutableLiveData;
    private String mDeptId;

    public ProductsDataSourceFactory(APIInterface apiInterface
            , Application application, String deptId) {

        this.mAPIInterface = apiInterface;
        this.mApplication = application;
        this.mMutableLiveData = new MutableLiveData<>();
        this.mDeptId = deptId;
    }

    @NonNull
    @Override
    public DataSource create() {
        mProductsDataSource = new ProductsDataSource(mAPIInterface
                , mApplication, mDeptId);
        // postValue can be called from any thread, and create may run off the main thread;
        // observers receive the new source once the post runs on the main thread.
        mMutableLiveData.postValue(mProductsDataSource);
        return mProductsDataSource;
    }

    public MutableLiveData<ProductsDataSource> getMutableLiveData() {
        return mMutableLiveData;
    }

}
