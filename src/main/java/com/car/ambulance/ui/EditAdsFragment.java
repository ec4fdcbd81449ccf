/*
 * Shows the signed-in user's ads in a vertical list and opens an editor for the one tapped.
 * onCreateView binds the views, shows the spinner, reads the "CAR_PREF" preferences and the
 * activity's language, then starts the request in initRecyclerAndAdapter. The Retrofit callback
 * hides the spinner and installs a UserAdsAdapter. The adapter's edit click posts the chosen ad to
 * MainActivity.userAds and then swaps EditSingleAdFragment into main_container. isAttached is
 * cleared in onDetach and checked first in both callbacks, so a late response returns without
 * touching views or the activity.
 */
package com.car.ambulance.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.adapter.EditAdsAdapter;
import com.car.ambulance.adapter.UserAdsAdapter;
import com.car.ambulance.model.UserAdsModel;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.utils.FactoryMethods;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAdsFragment extends Fragment {
    public static final String TAG = "EditAdsFragment";

    /**
     * Both annotated fields stay null until ButterKnife.bind runs in onCreateView, through
     * EditAdsFragment_ViewBinding.
     */
    @BindView(R.id.edit_recycler)
    RecyclerView mEditRV;
    @BindView(R.id.progress_bar)
    SpinKitView mProgressBar;

    private EditAdsAdapter mEditAdsAdapter;
    private FragmentManager mFragmentManager;
    private SharedPreferences mSharedPreferences;
    private String mLang;
    private UserAdsAdapter adapter;
    private List<UserAdsModel.AdsDetail> mUserAdsList;

    public EditAdsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_ads, container, false);

        // Must come before any use of mProgressBar or mEditRV, which are null until bound.
        ButterKnife.bind(this,view);
        mProgressBar.setVisibility(View.VISIBLE);
        mFragmentManager = getActivity().getSupportFragmentManager();
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        // The cast means the host activity must be MainActivity, or a ClassCastException is thrown
        // here.
        mLang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        mEditRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEditRV.setHasFixedSize(true);
        initRecyclerAndAdapter();
        return view;
    }


    private void initRecyclerAndAdapter() {
        // With no stored token the default "" gives the header "Bearer " with nothing after it.
        String accessToken = mSharedPreferences.getString("ACCESS_TOKEN", "");
        Call<UserAdsModel> call = RetrofitClient.getApi().showUserAds("Bearer " + accessToken, mLang);
        call.enqueue(new Callback<UserAdsModel>() {
            @Override
            public void onResponse(@NonNull Call<UserAdsModel> call, @NonNull Response<UserAdsModel> response) {
                if (!isAttached)return;
                mProgressBar.setVisibility(View.GONE);
                // A 200 passes both this check and isSuccessful. Any other 2xx, for example 201,
                // is neither 200 nor 401, so it reaches the final else and shows the error toast.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        // The server marks an empty result with this exact, case-sensitive
                        // message, which shows the No_ads toast instead of building an adapter.
                        if(!response.body().getMessage().equals("Data Not Found")){
                            mProgressBar.setVisibility(View.GONE);
                            adapter = new UserAdsAdapter(getActivity(),response.body().getAdsDetails());
                            mEditRV.setAdapter(adapter);
                            adapter.setListner(new UserAdsAdapter.Clicks() {
                                @Override
                                public void onEdit(int position) {
                                    // position indexes the same getAdsDetails list the adapter was
                                    // given, so the tapped ad is posted. The post happens before
                                    // the replacement is requested.
                                    MainActivity.userAds.postValue(response.body().getAdsDetails().get(position));
                                    // The replacement is tagged with EditSingleAdFragment's simple
                                    // class name.
                                    FactoryMethods.replaceFragment(new EditSingleAdFragment(),
                                            getActivity().getSupportFragmentManager(),
                                            R.id.main_container, EditSingleAdFragment.class.getSimpleName(),true);
                                }
                            });
                        }else{
                            Toast.makeText(getActivity(),getString(R.string.No_ads),Toast.LENGTH_SHORT).show();
                        }
                    }
                }else if (response.code() == 401) {
                    // An unauthorized response gets the same generic error toast as every other
                    // failure code.
                    mProgressBar.setVisibility(View.GONE);
                    Log.d(TAG, "onResponse: " + mUserAdsList);
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    mProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(@NonNull Call<UserAdsModel> call, @NonNull Throwable t) {
                // Network or parsing failures use the same attachment guard as onResponse, then
                // show a long error toast.
                if (!isAttached)return;
                mProgressBar.setVisibility(View.GONE);
                Log.d(TAG, "onFailure: " + t.getMessage());
                Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Starts true and is never set back to true. A response arriving after onDetach is always
     * dropped.
     */
    boolean isAttached = true;

    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }
}
