/*
 * Shows the list of ads in a RecyclerView, loaded once each time the view is created. onCreateView
 * binds the views, reads the saved preferences and the language from MainActivity, then loadData()
 * picks the signed-in or the anonymous endpoint by the stored user type and enqueues the request.
 * On success an adapter is built from the response, and its click callbacks dial an ad's phone
 * number or start navigation to its coordinates; other results show an error toast. The isAttached
 * flag, cleared in onDetach, stops the callbacks from working on a fragment that has left its
 * activity.
 */
package com.car.ambulance.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.car.ambulance.R;
import com.car.ambulance.adapter.AllAdsAdapter;
import com.car.ambulance.model.AllAdsResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.utils.FactoryMethods;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllAdsFragment extends Fragment {
    /**
     * Set by ButterKnife.bind in onCreateView and nulled by the unbinder in onDestroyView.
     */
    @BindView(R.id.all_ads_rv)
    RecyclerView allAdsRv;

    private String lang;
    /**
     * Starts true and turns false only in onDetach; the async callbacks check it because a reply
     * can arrive after detach.
     */
    private boolean isAttached = true;

    private AllAdsAdapter adapter;
    private Unbinder unbinder;
    private SharedPreferences mSharedPref;

    public AllAdsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_ads, container, false);

        // Binding has to come before loadData(), which uses allAdsRv right away.
        unbinder = ButterKnife.bind(this, view);

        mSharedPref = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);

        // Assumes the host activity is MainActivity; the language is sent with the request.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();

        loadData();

        return view;
    }

    private void loadData() {
        allAdsRv.setLayoutManager(new LinearLayoutManager(getContext()));
        allAdsRv.setHasFixedSize(true);

        // With no saved USER_TYPE the default " " is not "user", so the anonymous getAllAds(lang)
        // endpoint is used.
        String userType = mSharedPref.getString("USER_TYPE", " ");

        Call<AllAdsResponse> call;

        if (userType.equals("user")) {
            // The header value is "Bearer " followed by the stored access token.
            String token = "Bearer " + mSharedPref.getString("ACCESS_TOKEN", " ");
            call = RetrofitClient.getApi().getAllAdsUser(token, lang);
        } else {
            call = RetrofitClient.getApi().getAllAds(lang);
        }

        call.enqueue(new Callback<AllAdsResponse>() {
            @Override
            public void onResponse(Call<AllAdsResponse> call, Response<AllAdsResponse> response) {
                // getView() is null after onDestroyView, when allAdsRv has already been nulled by
                // the unbinder.
                if (!isAttached || getView() == null)
                    return;

                // Only HTTP 200 with a body whose message is "Success" fills the list; every other
                // reply shows the error toast.
                if (response.code() == 200 && response.body() != null) {
                    if (response.body().getMessage().equals("Success")) {
                        adapter = new AllAdsAdapter(getActivity(), response.body().getAdsDetails());
                        allAdsRv.setAdapter(adapter);

                        // The index in each callback refers to the same getAdsDetails() list the
                        // adapter was built from.
                        adapter.setListner(new AllAdsAdapter.Clicks() {
                            @Override
                            public void onCall(int index) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                // ACTION_DIAL opens the dialer with the number filled in; it does
                                // not place the call itself.
                                intent.setData(Uri.parse("tel:"+response.body().getAdsDetails().get(index).getMobile()));
                                startActivity(intent);
                            }

                            @Override
                            public void onBuy(int index) {
                                Toast.makeText(getContext(), "buy", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onMap(int index) {
                                // Navigation is skipped when either coordinate string is empty;
                                // non-empty values go through Double.parseDouble, which throws
                                // NumberFormatException on text that is not a number.
                                if (response.body().getAdsDetails().get(index).getLat().length() != 0
                                        && response.body().getAdsDetails().get(index).getLonge().length() != 0) {
                                    FactoryMethods.startNavigation(getActivity(),
                                            Double.parseDouble(response.body().getAdsDetails().get(index).getLat()),
                                            Double.parseDouble(response.body().getAdsDetails().get(index).getLonge()));
                                }
                            }
                        });
                    } else {
                        Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllAdsResponse> call, Throwable t) {
                // Only the attach state is checked here, since this path touches no bound views.
                if (!isAttached)
                    return;

                Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this allAdsRv is null, which is why onResponse checks getView() first.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // The flag is cleared before super.onDetach(), so pending callbacks stop from this point
        // on.
        isAttached = false;
        super.onDetach();
    }
}
