/*
 * Lists the branches of the signed-in center and opens an edit screen or a services screen for the
 * branch the user picks. onCreateView inflates and binds the layout, reads shared preferences,
 * then calls init. init builds the bearer token and language and calls loadData. loadData requests
 * the branches, saves the token from the reply, and installs a new adapter. The adapter's
 * callbacks pass the chosen branch on: through MainActivity.centerBranch for editing, or as a
 * branch id in a bundle for services. isAttached is cleared in onDetach, so replies that arrive
 * later do nothing.
 */
package com.car.ambulance.ui.Center;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.adapter.CenterBranchesAdapter;
import com.car.ambulance.model.CenterBranchesResponse;
import com.car.ambulance.model.CenterProfileResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.MainActivity;
import com.car.ambulance.ui.MyServiceFragment;
import com.car.ambulance.utils.FactoryMethods;
import com.car.ambulance.viewModels.CenterProfileViewModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterBranchesFragment extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private CenterProfileViewModel model;
    private List<CenterProfileResponse.MainBranch> branches;
    private FragmentManager fragmentManager;
    private CenterBranchesAdapter adapter;
    private String shopName;
    private String lang;
    private SharedPreferences mSharedPreferences;
    private String token;
    /**
     * Starts true and becomes false in onDetach. Both callbacks check it first because getString
     * and Toast need an attached fragment with a context.
     */
    private boolean isAttached = true;

    /**
     * Replaced with a new list on each successful, non-empty reply. The adapter callbacks index
     * into it by position.
     */
    private List<CenterBranchesResponse.User> centerBranches;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_profile, container, false);
        ButterKnife.bind(this, view);
        // CAR_PREF is the store that init reads ACCESS_TOKEN from and that loadData writes the
        // refreshed token back to.
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);

        fragmentManager = getActivity().getSupportFragmentManager();
        // Must run after ButterKnife.bind and the preference lookup, because init uses recycler
        // and mSharedPreferences.
        init();


        return view;
    }

    private void init() {

        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        // If no token is stored, this yields "" and the header becomes just "Bearer ".
        token = mSharedPreferences.getString("ACCESS_TOKEN", "");
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setHasFixedSize(true);

        // For example, a stored "abc" becomes "Bearer abc". The stored value itself stays without
        // the prefix.
        token = "Bearer " + token;

        loadData();
    }


    private void loadData() {

        // The request runs asynchronously. Retrofit delivers both callbacks on the main thread,
        // which is why they can touch views directly.
        RetrofitClient.getApi().getCenterBranches(token, lang).enqueue(new Callback<CenterBranchesResponse>() {
            @Override
            public void onResponse(Call<CenterBranchesResponse> call, Response<CenterBranchesResponse> response) {

                if (!isAttached) return;

                // Only status 200 counts as success; any other code, including other 2xx codes,
                // shows the error toast.
                if (response.code() == 200) {

                    // An empty branch list returns quietly. The reply's token is not saved, no
                    // toast is shown, and any earlier adapter stays in place.
                    if (response.body().getUser().size() == 0)
                        return;

                    // Overwrites the stored token with the one from the reply, so later readers of
                    // ACCESS_TOKEN get it. The in-memory token field keeps the old bearer value.
                    mSharedPreferences.edit().putString("ACCESS_TOKEN", response.body().getToken()).apply();

                    // Reading index 0 is possible here only because the size check above has
                    // already returned on an empty list.
                    Log.d("bID", "onResponse: " + response.body().getUser().get(0).getBranchId());

                    // A fresh list per response keeps adapter positions equal to the centerBranches
                    // indexes used by onEdit and onTime.
                    centerBranches = new ArrayList<>();
                    centerBranches.addAll(response.body().getUser());

                    adapter = new CenterBranchesAdapter(getContext(), centerBranches);
                    recycler.setAdapter(adapter);
                    adapter.setListner(new CenterBranchesAdapter.OnEdit() {
                        @Override
                        public void onEdit(int pos) {
                            // The branch is handed over through the shared
                            // MainActivity.centerBranch value, not through fragment arguments.
                            // postValue delivers it to observers asynchronously.
                            MainActivity.centerBranch.postValue(centerBranches.get(pos));
                            FactoryMethods.replaceFragment(new EditCenterBranchesFragment(), fragmentManager, R.id.main_container, EditCenterBranchesFragment.class.getSimpleName(), true);
                        }

                        @Override
                        public void onTime(int pos) {
                            Bundle bundle = new Bundle();
                            // The services screen receives only the branch id, stored as a long
                            // under the key BID.
                            bundle.putLong("BID", centerBranches.get(pos).getBranchId());
                            FactoryMethods.replaceFragmentWithBundle(new MyServiceFragment(), fragmentManager, R.id.main_container, bundle, MyServiceFragment.class.getSimpleName(), true);
                        }
                    });
                } else {
                    Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CenterBranchesResponse> call, Throwable t) {
                if (!isAttached) return;
                Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                Log.d("dddddddddd", "onFailure: " + t.getMessage());
            }
        });

    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach, so any callback that runs after detach sees false.
        isAttached = false;
        super.onDetach();
    }
}
