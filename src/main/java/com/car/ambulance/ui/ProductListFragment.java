/*
 * Shows one department's products in a paged, vertically scrolling list and opens an item screen
 * when a product is tapped. onCreateView binds the views, reads the department id from the
 * arguments and gets a ProductListViewModel through a factory that receives that id. It then
 * observes the view model's paged LiveData. Each emitted PagedList hides the spinner and goes to
 * initRecAndAdapter, which builds a new adapter, submits the list and attaches it to the
 * RecyclerView. Taps pass the product id to ItemFragment through the fragment manager captured at
 * creation.
 */
package com.car.ambulance.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.adapter.ProductListAdapter;
import com.car.ambulance.model.ProductsModel;
import com.car.ambulance.utils.FactoryMethods;
import com.car.ambulance.viewModels.ProductListViewModel;
import com.car.ambulance.viewModels.ProductsListViewModelFactory;
import com.github.ybq.android.spinkit.SpinKitView;

public class ProductListFragment extends Fragment {

    @BindView(R.id.Item_recycler_view)
    RecyclerView mProItemRV;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progress_bar)
    SpinKitView mProgressBar;

    private ProductListViewModel mProductListViewModel;
    private ProductListAdapter mProductListAdapter;
    /**
     * Latest list from the view model, kept so initRecAndAdapter can submit it.
     */
    private PagedList<ProductsModel.Product> mProductPagedList;
    private String mDeptId;
    private FragmentManager mFragmentManager;

    public ProductListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);

        ButterKnife.bind(this, view);

        mProgressBar.setVisibility(View.VISIBLE);
        // Arguments holding "DEPT_ID" must be set before the fragment is shown, because
        // getArguments() is dereferenced directly.
        mDeptId = getArguments().getString("DEPT_ID");
        // Pull-to-refresh is switched off and no refresh listener is set anywhere in this class.
        mSwipeRefreshLayout.setEnabled(false);
        mFragmentManager = getFragmentManager();

        // ViewModelProviders calls the factory only when no instance exists yet for this fragment,
        // so the department id takes effect only on first creation.
        mProductListViewModel = ViewModelProviders.of(this, new ProductsListViewModelFactory(getActivity().getApplication(), mDeptId)).get(ProductListViewModel.class);
        // The observer follows the fragment's lifecycle, and every emission builds a fresh adapter
        // rather than reusing the old one.
        mProductListViewModel.getPagedListLiveData().observe(this, productsModelPagedList -> {
            mProgressBar.setVisibility(View.GONE);
            mProductPagedList = productsModelPagedList;
            initRecAndAdapter();
        });

        return view;
    }

    private void initRecAndAdapter() {
        mProductListAdapter = new ProductListAdapter(getActivity(), product -> {
            Bundle b = new Bundle();
            // The product id is narrowed with intValue() before it goes into the bundle that
            // ItemFragment receives.
            b.putInt("PRODUCT_ITEM_ID", product.getId().intValue());
            //Item Frag
            FactoryMethods.hideFragmentWithBundle(ProductListFragment.class.getSimpleName(), new ItemFragment(), mFragmentManager, R.id.main_container, b, ItemFragment.class.getSimpleName(), true);
        });
        // The list is handed over before the adapter is attached, so the first layout pass already
        // has data.
        mProductListAdapter.submitList(mProductPagedList);
        mProItemRV.setAdapter(mProductListAdapter);
        mProItemRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fixed size tells RecyclerView that content changes never alter its own bounds, so it can
        // skip a full relayout.
        mProItemRV.setHasFixedSize(true);
    }
}
