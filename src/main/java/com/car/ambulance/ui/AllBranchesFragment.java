/*
 * Shows branches within 5100 meters of the device, optionally narrowed to chosen specialities,
 * with actions to dial a branch, navigate to it, view its working days or specialities, or open
 * SendCurrentLocationFragment. On creation it loads every branch through init and fetches the
 * speciality list for a multi-select spinner. Choosing specialities switches to loadBranches,
 * which searches the server with the selected IDs and the stored position. Both paths filter the
 * server's result against the device location, rebuild the adapter, and set the loading, list,
 * empty and error views through toggle. The isAttached flag is cleared in onDetach, and the
 * network callbacks return early once it is false.
 */
package com.car.ambulance.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.car.ambulance.adapter.AllBranchesAdapter;
import com.car.ambulance.model.AllBranchesResponse;
import com.car.ambulance.model.SpecialsResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.Center.SendCurrentLocationFragment;
import com.car.ambulance.utils.FactoryMethods;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import jrizani.jrspinner.JRSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBranchesFragment extends Fragment {
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private AllBranchesAdapter adapter;
    @BindView(R.id.branchRV)
    RecyclerView branchRV;
    @BindView(R.id.spinner_specialist)
    JRSpinner spinnerSpecialist;
    /**
     * Server IDs of the specialities picked in the spinner, rebuilt on each multi-selection; it
     * stays null until the first selection is made.
     */
    private List<Integer> specialsID;
    /**
     * Language code of MainActivity's current locale, sent with each API request.
     */
    private String mLang;
    @BindView(R.id.progress_bar)
    SpinKitView progressBar;
    @BindView(R.id.noData_tv)
    TextView noDataTv;
    @BindView(R.id.error_tv)
    TextView errorTv;
    /**
     * Branches that passed the distance filter, in the order given to the adapter, so a click
     * position from the adapter indexes straight into this list.
     */
    private List<AllBranchesResponse.Branch> nearBranches;
    /**
     * Last known device position; null until the location source first reports, then replaced on
     * each update seen by the list observers.
     */
    private LatLng location;
    /**
     * Every speciality loaded for the spinner; the specials handler looks branch speciality IDs up
     * here, so it yields nothing until that request has succeeded.
     */
    private List<SpecialsResponse.Special> specials = new ArrayList<>();
    /**
     * Cleared in onDetach; network callbacks check it so they do not touch views or resources of a
     * detached fragment.
     */
    private boolean isAttached=true;

    public AllBranchesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_all_branches, container, false);
        ButterKnife.bind(this, view);

        // The host activity must be MainActivity, or this cast throws.
        mLang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is hidden at once; loading progress is shown through toggle
                // instead.
                refresh.setRefreshing(false);
                // Falls back to the full list when no speciality text is set or no position is
                // known yet, and runs the speciality search only when at least one ID was picked.
                if (spinnerSpecialist.getText().toString().isEmpty()){
                    init();
                }else if (location==null){
                    init();
                }
                else if(specialsID.size() > 0)
                    loadBranches();
                else
                    init();
            }
        });
        // The full list starts loading before the specialities are requested, and the two requests
        // complete independently.
        init();
        initSpecialistsSpinner();

        return view;
    }

    /**
     * Fetches the specialities, fills the spinner with their names and wires the selection so that
     * picking any of them runs a filtered search.
     */
    private void initSpecialistsSpinner() {
        RetrofitClient.getApi().getSpecials(mLang).enqueue(new Callback<SpecialsResponse>() {
            @Override
            public void onResponse(Call<SpecialsResponse> call, Response<SpecialsResponse> response) {
                if(!isAttached){
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    // Kept for the specials dialog, which maps branch speciality IDs back to
                    // names.
                    specials.clear();
                    specials.addAll(response.body().getSpecials());
                    spinnerSpecialist.setVisibility(View.VISIBLE);
                    // Names and IDs are built in the same order, so a spinner index picks the
                    // matching ID from specialIDList.
                    final List<String> specialList = new ArrayList<>();
                    final List<Integer> specialIDList=new ArrayList<>();
                    for (SpecialsResponse.Special special : response.body().getSpecials()) {
                        specialList.add(special.getSpecial());
                        specialIDList.add(special.getId().intValue());
                    }
                    spinnerSpecialist.setItems(specialList.toArray(new String[specialList.size()]));
                    spinnerSpecialist.setTitle(getString(R.string.choose_special));
                    spinnerSpecialist.setExpandTint(R.color.jrspinner_color_default);
                    // Example: with names [A, B, C] and selected indices [0, 2], specialsID
                    // becomes the IDs of A and C and the spinner shows "A - C".
                    spinnerSpecialist.setOnSelectMultipleListener(new JRSpinner.OnSelectMultipleListener() {
                        @Override
                        public void onMultipleSelected(List<Integer> viewsIDs) {
                            // A fresh list each time, so the previous selection is replaced rather
                            // than added to.
                            specialsID = new ArrayList<>();
                            StringBuilder builder=new StringBuilder();
                            int counter=0;
                            for (int index : viewsIDs) {
                                specialsID.add(specialIDList.get(index));
                                if(counter==0)
                                    builder.append(specialList.get(index));
                                else
                                    builder.append(" - ").append(specialList.get(index));
                                counter++;
                            }
                            spinnerSpecialist.setText(builder);
                            // An empty selection returns to the full, unfiltered list.
                            if (specialsID.size() > 0)
                                loadBranches();
                            else
                                init();
                        }
                    });
                    // Tapping the spinner resets its selection and text first, so onRefresh sees
                    // empty text until a new choice is made.
                    spinnerSpecialist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            spinnerSpecialist.clear();
                            spinnerSpecialist.setText("");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SpecialsResponse> call, Throwable t) {
                // On failure nothing is shown, and the spinner is never made visible, since only
                // the success path sets that.
                if (!isAttached)
                    return;
            }
        });

    }

    /**
     * Searches branches by speciality around the last known location. Without a position yet, it
     * waits for the device's first one and then searches.
     */
    private void loadBranches() {
        // Shows the progress view while the position or the search is pending.
        toggle(View.VISIBLE, View.GONE, View.GONE, View.GONE);
        if (location==null) {
            FactoryMethods.getCurrentLocation(getActivity()).observe(getViewLifecycleOwner(), latLng -> {
                // The inner check lets only the first reported position start the search; later
                // updates find location already set and do nothing, so no extra requests are sent.
                if (location == null) {
                    location = latLng;
                    loadBranches();
                }
            });
            return;
        }
        // Coordinates are sent as decimal strings together with the language and the selected
        // speciality IDs.
        RetrofitClient.getApi().searchBranches(
                String.valueOf(location.latitude),
                String.valueOf(location.longitude), mLang, specialsID)
                .enqueue(new Callback<AllBranchesResponse>() {
                    @Override
                    public void onResponse(Call<AllBranchesResponse> call, final Response<AllBranchesResponse> response) {
                        // getView() is also checked because the response can arrive after the view
                        // is destroyed while the fragment is still attached.
                        if (!isAttached || getView() == null)
                            return;
                        if (response.isSuccessful() && response.body() != null) {
                            // An empty server result shows the no-data text; a non-empty one shows
                            // the list even if the distance filter below leaves nothing in it.
                            if (response.body().getBranchs().size() < 1) {
                                toggle(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                            } else {
                                toggle(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                                // The filter uses each live position, not only the one sent to the
                                // server; every update rebuilds the list and adapter from the same
                                // response, and observing through the view lifecycle owner stops
                                // the updates once the view is destroyed.
                                FactoryMethods.getCurrentLocation(getActivity()).observe(getViewLifecycleOwner(), new Observer<LatLng>() {
                                    @Override
                                    public void onChanged(LatLng latLng) {
                                        location=latLng;
                                        List<AllBranchesResponse.Branch> branches = response.body().getBranchs();

                                        nearBranches = new ArrayList<>();
                                        for (AllBranchesResponse.Branch b : branches) {
                                            // Null entries and branches without a longitude are
                                            // skipped.
                                            if (b!=null && b.getLonge()!=null){
                                                float[] results = new float[1];
                                                // distanceBetween writes the distance in meters
                                                // between the two points into results[0].
                                                Location.distanceBetween(latLng.latitude, latLng.longitude, Double.parseDouble(b.getLat()), Double.parseDouble(b.getLonge()), results);
                                                float distanceInMeters = results[0];
                                                // Example: a branch 3200 m away is kept, while one
                                                // at 5100 m or farther is dropped.
                                                if (distanceInMeters < 5100) {
                                                    nearBranches.add(b);
                                                }
                                            }

                                        }
                                        // A new adapter per update, so the list always shows
                                        // nearBranches for the latest position.
                                        adapter = new AllBranchesAdapter(getContext(), nearBranches);
                                        branchRV.setAdapter(adapter);
                                        adapter.setListner(new AllBranchesAdapter.OnClick() {
                                            @Override
                                            public void onCall(int pos) {
                                                // ACTION_DIAL only opens the dialer with the number
                                                // filled in; the user still places the call.
                                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                callIntent.setData(Uri.parse("tel:" + nearBranches.get(pos).getTechnicalMobile()));
                                                startActivity(callIntent);
                                            }

                                            @Override
                                            public void onNavigate(int pos) {
                                                // Parses the branch's latitude and longitude strings
                                                // and hands them to FactoryMethods.startNavigation.
                                                FactoryMethods.startNavigation(getActivity(), Double.parseDouble(nearBranches.get(pos).getLat()), Double.parseDouble(nearBranches.get(pos).getLonge()));
                                            }

                                            @Override
                                            public void days(int pos) {
                                                // Maps each three-letter day code to its localized
                                                // name, in the branch's order; any other code is
                                                // dropped without a message.
                                                List<String> daysCol = new ArrayList<>();
                                                for (String day : nearBranches.get(pos).getDays()) {
                                                    switch (day) {
                                                        case "sat":
                                                            daysCol.add(getResources().getString(R.string.sat));
                                                            break;
                                                        case "sun":
                                                            daysCol.add(getResources().getString(R.string.sun));
                                                            break;
                                                        case "mon":
                                                            daysCol.add(getResources().getString(R.string.mon));
                                                            break;
                                                        case "tue":
                                                            daysCol.add(getResources().getString(R.string.tue));
                                                            break;
                                                        case "wed":
                                                            daysCol.add(getResources().getString(R.string.wed));
                                                            break;
                                                        case "thu":
                                                            daysCol.add(getResources().getString(R.string.thu));
                                                            break;
                                                        case "fri":
                                                            daysCol.add(getResources().getString(R.string.fri));
                                                            break;
                                                    }
                                                }
                                                dialog(daysCol);
                                            }

                                            @Override
                                            public void specials(int pos) {
                                                List<String> specialsCol = new ArrayList<>();
                                                // This local list of string IDs shadows the field
                                                // holding the selected IDs.
                                                List<String> specialsID = nearBranches.get(pos).getSpecialsId();
                                                for (String id : specialsID) {
                                                    for (SpecialsResponse.Special special : specials) {
                                                        // IDs are compared as strings. Example: branch IDs
                                                        // ["3", "7"] with loaded specialities 3 and 5 give
                                                        // only the name of speciality 3.
                                                        if (id.equals(special.getId().toString())) {
                                                            specialsCol.add(special.getSpecial());
                                                        }
                                                    }
                                                }
                                                dialog(specialsCol);
                                            }

                                            @Override
                                            public void onSend(int pos) {
                                                // Opens SendCurrentLocationFragment in
                                                // main_container through
                                                // FactoryMethods.replaceFragment; the clicked
                                                // position is not used.
                                                FactoryMethods.replaceFragment(new SendCurrentLocationFragment(), getActivity().getSupportFragmentManager(),
                                                        R.id.main_container, SendCurrentLocationFragment.class.getSimpleName(), true);
                                            }
                                        });
                                    }
                                });

                            }

                        } else {
                            // A non-success status or an empty body shows the error text and a
                            // toast.
                            toggle(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                            Log.d("error", "onResponse: innnnnnnn");
                            Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllBranchesResponse> call, Throwable t) {
                        if (!isAttached || getView() == null)
                            return;
                        toggle(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                        Log.d("error", "onResponse: " + t.getMessage());
                        Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads every branch regardless of speciality, then applies the same distance filter and click
     * handling as loadBranches.
     */
    private void init() {
        toggle(View.VISIBLE, View.GONE, View.GONE, View.GONE);
        // Sets a new layout manager on each call; loadBranches sets none itself and uses the one
        // set here by the first call in onCreateView.
        branchRV.setLayoutManager(new LinearLayoutManager(getContext()));
        // Only the language is sent, so the position matters only in the local filter below.
        RetrofitClient.getApi().getAllBranches(mLang)
                .enqueue(new Callback<AllBranchesResponse>() {
                    @Override
                    public void onResponse(Call<AllBranchesResponse> call, final Response<AllBranchesResponse> response) {
                        if (!isAttached || getView() == null)
                            return;
                        if (response.isSuccessful() && response.body() != null) {
                            // An empty server list shows the no-data text before any position is
                            // awaited.
                            if (response.body().getBranchs().size() < 1) {
                                toggle(View.GONE, View.GONE, View.VISIBLE, View.GONE);
                            } else {
                                toggle(View.GONE, View.VISIBLE, View.GONE, View.GONE);
                                // Each position update refilters the stored response and replaces
                                // the adapter, as in loadBranches.
                                FactoryMethods.getCurrentLocation(getActivity()).observe(getViewLifecycleOwner(), new Observer<LatLng>() {
                                    @Override
                                    public void onChanged(LatLng latLng) {
                                        location=latLng;
                                        List<AllBranchesResponse.Branch> branches = response.body().getBranchs();

                                        nearBranches = new ArrayList<>();
                                        for (AllBranchesResponse.Branch b : branches) {
                                                if (b!=null && b.getLonge()!=null){
                                                    float[] results = new float[1];
                                                    Location.distanceBetween(latLng.latitude, latLng.longitude, Double.parseDouble(b.getLat()), Double.parseDouble(b.getLonge()), results);
                                                    float distanceInMeters = results[0];
                                                    if (distanceInMeters < 5100) {
                                                        nearBranches.add(b);
                                                    }
                                                }

                                        }
                                        adapter = new AllBranchesAdapter(getContext(), nearBranches);
                                        branchRV.setAdapter(adapter);
                                        adapter.setListner(new AllBranchesAdapter.OnClick() {
                                            @Override
                                            public void onCall(int pos) {
                                                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                                                callIntent.setData(Uri.parse("tel:" + nearBranches.get(pos).getTechnicalMobile()));
                                                startActivity(callIntent);
                                            }

                                            @Override
                                            public void onNavigate(int pos) {
                                                FactoryMethods.startNavigation(getActivity(), Double.parseDouble(nearBranches.get(pos).getLat()), Double.parseDouble(nearBranches.get(pos).getLonge()));
                                            }

                                            @Override
                                            public void days(int pos) {
                                                List<String> daysCol = new ArrayList<>();
                                                // Unknown day codes are skipped, so the dialog can
                                                // have fewer rows than the branch has days.
                                                for (String day : nearBranches.get(pos).getDays()) {
                                                    switch (day) {
                                                        case "sat":
                                                            daysCol.add(getResources().getString(R.string.sat));
                                                            break;
                                                        case "sun":
                                                            daysCol.add(getResources().getString(R.string.sun));
                                                            break;
                                                        case "mon":
                                                            daysCol.add(getResources().getString(R.string.mon));
                                                            break;
                                                        case "tue":
                                                            daysCol.add(getResources().getString(R.string.tue));
                                                            break;
                                                        case "wed":
                                                            daysCol.add(getResources().getString(R.string.wed));
                                                            break;
                                                        case "thu":
                                                            daysCol.add(getResources().getString(R.string.thu));
                                                            break;
                                                        case "fri":
                                                            daysCol.add(getResources().getString(R.string.fri));
                                                            break;
                                                    }
                                                }
                                                dialog(daysCol);
                                            }

                                            @Override
                                            public void specials(int pos) {
                                                List<String> specialsCol = new ArrayList<>();
                                                // Matches the branch's string IDs against the loaded
                                                // specialities; before those load, the dialog is
                                                // empty.
                                                List<String> specialsID = nearBranches.get(pos).getSpecialsId();
                                                for (String id : specialsID) {
                                                    for (SpecialsResponse.Special special : specials) {
                                                        if (id.equals(special.getId().toString())) {
                                                            specialsCol.add(special.getSpecial());
                                                        }
                                                    }
                                                }
                                                dialog(specialsCol);
                                            }

                                            @Override
                                            public void onSend(int pos) {
                                                FactoryMethods.replaceFragment(new SendCurrentLocationFragment(), getActivity().getSupportFragmentManager(),
                                                        R.id.main_container, SendCurrentLocationFragment.class.getSimpleName(), true);
                                            }
                                        });
                                    }
                                });

                            }

                        } else {
                            // A non-success status or an empty body shows the error text and a
                            // toast.
                            toggle(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                            Toast.makeText(getContext(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AllBranchesResponse> call, Throwable t) {
                        // Returns early when detached or when the view is already gone, so toggle
                        // never reaches cleared views.
                        if (!isAttached || getView() == null)
                            return;
                        toggle(View.GONE, View.GONE, View.GONE, View.VISIBLE);
                        Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                        Log.d("brancheserror", "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Shows the items as a plain list dialog; tapping any entry just dismisses it, and an empty
     * list gives a dialog with no rows.
     */
    private void dialog(List<String> items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Sets the four state views at once, in the order progress, list, no-data text, error text;
     * for example toggle(VISIBLE, GONE, GONE, GONE) is the loading state.
     */
    private void toggle(int progress, int recyclerCol, int emptyData, int error) {
        progressBar.setVisibility(progress);
        branchRV.setVisibility(recyclerCol);
        noDataTv.setVisibility(emptyData);
        errorTv.setVisibility(error);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so that callbacks arriving afterwards return early.
        isAttached=false;
        super.onDetach();
    }
}
