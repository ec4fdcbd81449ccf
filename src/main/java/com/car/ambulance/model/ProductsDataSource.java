/*
 * Loads a department's products page by page for the Paging library, using page numbers as keys.
 * loadInitial fetches page 1 synchronously and passes key 2 on; each loadAfter fetches the page
 * its key names asynchronously and passes the key plus one. A failure on either path shows a toast
 * through showError and calls no callback.
 */
package com.car.ambulance.model;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.car.ambulance.R;
import com.car.ambulance.remote.APIInterface;
import com.car.ambulance.remote.RetrofitClient;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsDataSource extends PageKeyedDataSource<Long, ProductsModel.Product> {

    private APIInterface mAPIInterface;
    private Application mApplication;
    /**
     * Department id sent with every page request; it is fixed for the life of this source.
     */
    private String mDeptId;

    public ProductsDataSource(APIInterface apiInterface
            , Application application, String deptId) {

        this.mAPIInterface = apiInterface;
        this.mApplication = application;
        this.mDeptId = deptId;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Long> params,
                            @NonNull LoadInitialCallback<Long, ProductsModel.Product> callback) {
        //start page
        mAPIInterface = RetrofitClient.getApi();
        // Page 1 is fetched synchronously with execute(). A failure or an answer without a body
        // shows the error, and onResult is not called.
        Call<ProductsModel> proList = mAPIInterface.getProList(mDeptId, "ar", 1);
        try {
            Response<ProductsModel> response = proList.execute();
            if (response.body() == null) throw new IOException("HTTP " + response.code());
            List<ProductsModel.Product> products = response.body().getProduct();
            // A null previous key tells the library there is nothing before page 1, so loadBefore
            // is never asked for; 2L is the key loadAfter receives next.
            callback.onResult(products, null, 2L);
        } catch (IOException e) {
            e.printStackTrace();
            showError();
        }
    }


    @Override
    public void loadAfter(@NonNull LoadParams<Long> params,
                          @NonNull LoadCallback<Long, ProductsModel.Product> callback) {
        // The interface passed to the constructor is replaced by RetrofitClient.getApi() before
        // each request, as in loadInitial.
        mAPIInterface = RetrofitClient.getApi();
        // The Long key is narrowed to int for the request; the first call here after page 1 asks
        // for page 2.
        mAPIInterface.getProList(mDeptId, "ar", params.key.intValue())
                .enqueue(new Callback<ProductsModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ProductsModel> call,
                                           @NonNull Response<ProductsModel> response) {

                        if (response.isSuccessful() && response.body() != null) {
                            List<ProductsModel.Product> products =
                                    response.body().getProduct();
                            // The next key is the current one plus one, e.g. page 3 hands on key
                            // 4; a null next key is never passed here.
                            callback.onResult(products, params.key + 1);
                        } else {
                            // An error status or empty body shows the toast without calling
                            // onResult, so this page's load gets no answer.
                            showError();
                        }

                    }

                    @Override
                    public void onFailure(@NonNull Call<ProductsModel> call,
                                          @NonNull Throwable t) {
                        showError();
                    }
                });
    }

    /** Tells the user that a page could not be loaded (this may run off the main thread). */
    private void showError() {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(mApplication, R.string.error, Toast.LENGTH_SHORT).show());
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Long> params,
                           @NonNull LoadCallback<Long, ProductsModel.Product> callback) {

    }
}
