/*
 * Exposes a paged, lazily loaded list of products for one department id. The constructor wires a
 * ProductsDataSourceFactory to a LivePagedListBuilder, which runs page fetches on a private thread
 * pool. The pool is shut down in onCleared.
 */
package com.car.ambulance.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.car.ambulance.model.ProductsDataSource;
import com.car.ambulance.model.ProductsDataSourceFactory;
import com.car.ambulance.model.ProductsModel;
import com.car.ambulance.remote.APIInterface;
import com.car.ambulance.remote.RetrofitClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ProductListViewModel extends AndroidViewModel {

    private LiveData<PagedList<ProductsModel.Product>> mPagedListLiveData;
    private LiveData<ProductsDataSource> mProductsDataSourceLiveData;


    private ExecutorService mExecutor;

    public ProductListViewModel(Application application, String deptId) {
        super(application);
        APIInterface apiInterface = RetrofitClient.getApi();
        ProductsDataSourceFactory factory = new ProductsDataSourceFactory(apiInterface, application, deptId);
        mProductsDataSourceLiveData = factory.getMutableLiveData();

        // The first load asks for about 10 items and later loads take 20 each. A new page is
        // requested once the user is within 4 items of the loaded end. Placeholders let the list
        // show null entries for positions not yet loaded.
        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(20)
                .setPrefetchDistance(4)
                .build();

        // At most five page fetches run at once. This pool is owned here and must be shut down in
        // onCleared.
        mExecutor = Executors.newFixedThreadPool(5);
        mPagedListLiveData = new LivePagedListBuilder<>(factory, config)
                .setFetchExecutor(mExecutor)
                .build();
    }

    public LiveData<PagedList<ProductsModel.Product>> getPagedListLiveData() {
        return mPagedListLiveData;
    }

    @Override
    protected void onCleared() {
        // Stops new fetch tasks from being accepted once the ViewModel is discarded.
        mExecutor.shutdown();
    }
}
