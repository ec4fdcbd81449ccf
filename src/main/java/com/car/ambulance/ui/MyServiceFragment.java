/*
 * Shows a branch's specialities in a list and saves a changed status back to the server, one
 * speciality at a time. onCreateView must bind the views and set the token and branch id before
 * loadSpecials runs, since both requests read them. The list comes from getAllBranSpec in the
 * activity's current language. Each tap in MyServiceAdapter calls saveStatus, which sends
 * updateSpec and only then records the new status on that speciality. All callbacks share the
 * isAttached flag, so answers that come after onDetach are dropped.
 */
package com.car.ambulance.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.car.ambulance.R;
import com.car.ambulance.adapter.MyServiceAdapter;
import com.car.ambulance.model.BranchesSpecialisModel;
import com.car.ambulance.model.UpdateSpec;
import com.car.ambulance.remote.RetrofitClient;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.Collections;

import butterknife.BindView;
import butterknife.ButterKnife;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A branch's specialities, each with its status: "1" on, "0" off, "2" based on request. The
 * branch is the "BID" argument (a center's branch row) or, without it, the logged-in branch. A
 * tap saves that speciality's new status.
 */
public class MyServiceFragment extends Fragment {

    @BindView(R.id.my_services_rv)
    RecyclerView mServicesRV;
    @BindView(R.id.my_services_pb)
    SpinKitView mProgressBar;

    /**
     * "Bearer " plus the stored token; with no token stored it is "Bearer " alone.
     */
    private String mToken;
    private long mBranchId;
    /**
     * Set true in onCreateView and false in onDetach; every callback checks it first, because
     * getActivity returns null after detach.
     */
    private boolean isAttached;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_service, container, false);
        ButterKnife.bind(this, view);
        isAttached = true;
        SharedPreferences preferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mToken = "Bearer " + preferences.getString("ACCESS_TOKEN", "");
        // Any arguments Bundle wins here: if one exists but has no BID, getLong gives 0 rather
        // than falling back to the stored ID.
        mBranchId = getArguments() != null ? getArguments().getLong("BID") : preferences.getLong("ID", 0);
        mServicesRV.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The cast means this fragment must sit in MainActivity; the language code, for example
        // "en", is sent with the request.
        loadSpecials(((MainActivity) getActivity()).getCurrentLanguage().getLanguage());
        return view;
    }

    private void loadSpecials(String lang) {
        mProgressBar.setVisibility(View.VISIBLE);
        RetrofitClient.getApi().getAllBranSpec(mToken, mBranchId, lang).enqueue(new Callback<BranchesSpecialisModel>() {
            @Override
            public void onResponse(Call<BranchesSpecialisModel> call, Response<BranchesSpecialisModel> response) {
                if (!isAttached) return;
                mProgressBar.setVisibility(View.GONE);
                if (response.code() == 200) {
                    // The answer's list is copied into a new ArrayList and a new adapter is made
                    // on each load; the adapter's callback passes the speciality and its chosen
                    // status on to saveStatus.
                    mServicesRV.setAdapter(new MyServiceAdapter(getActivity(),
                            new ArrayList<>(response.body().getSpecial()), (special, status) -> saveStatus(special, status)));
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BranchesSpecialisModel> call, Throwable t) {
                if (!isAttached) return;
                mProgressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Sends one part, named after the speciality's id, whose value is the new status.
     */
    private void saveStatus(BranchesSpecialisModel.Special special, String status) {
        // For a speciality with id 7 set to "0", the part is named "spec[7]" and its value is "0".
        MultipartBody.Part part = MultipartBody.Part.createFormData("spec[" + special.getId() + "]", status);
        // The branch id goes as a string: the same id that loaded the list.
        RetrofitClient.getApi().updateSpec(mToken, String.valueOf(mBranchId), Collections.singletonList(part)).enqueue(new Callback<UpdateSpec>() {
            @Override
            public void onResponse(Call<UpdateSpec> call, Response<UpdateSpec> response) {
                if (!isAttached) return;
                if (response.code() == 200) {
                    // The model's status changes only after a 200, so a failed save leaves the old
                    // status in place.
                    special.setSpecialStatus(status);
                } else {
                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<UpdateSpec> call, Throwable t) {
                if (!isAttached) return;
                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }
}
