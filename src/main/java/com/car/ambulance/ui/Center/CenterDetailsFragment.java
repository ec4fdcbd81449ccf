/*
 * Shows the details of a nearby branch that is published through MainActivity.nearBrancheDetail:
 * logo, names, phone numbers, address and specials. onCreateView binds the views and picks English
 * or Arabic background shapes. It then starts loadData one second later. loadData observes the
 * shared value, and for each non-null branch it fills the views, sets dial, navigation and
 * send-location handlers, and fetches all specials to keep the ones whose ids the branch lists.
 * The specials dialog reads the list built by that fetch, so its click handler is set only after a
 * successful response.
 */
package com.car.ambulance.ui.Center;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.car.ambulance.R;
import com.car.ambulance.model.SpecialsResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.MainActivity;
import com.car.ambulance.utils.FactoryMethods;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterDetailsFragment extends Fragment {

    @BindView(R.id.center_logo)
    ImageView centerLogo;
    @BindView(R.id.title_label)
    TextView titleLabel;
    @BindView(R.id.center_manager_name_tv)
    TextView centerManagerNameTv;
    @BindView(R.id.center_mobile_num_tv)
    TextView centerMobileNumTv;
    @BindView(R.id.specialist_tv)
    TextView specialistTv;
    @BindView(R.id.tech_name_tv)
    TextView techNameTv;
    @BindView(R.id.tech_number_tv)
    TextView techNumberTv;
    @BindView(R.id.center_location_tv)
    TextView centerLocationTv;
    @BindView(R.id.send_location_btn)
    LinearLayout sendLocationBtn;
    @BindView(R.id.center_manager_name_label)
    TextView mCenterManagerNameLabel;
    @BindView(R.id.center_location_label)
    TextView mCenterLocationLabel;

    private String lang;

    private List<String> specialistStringArray = new ArrayList<>();
    /**
     * Null until the first successful specials reply. It is replaced with a new list on each reply
     * and read by showSpecialsDialog.
     */
    List<String> specials;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_center_details, container, false);
        ButterKnife.bind(this, view);
        // The context must be a MainActivity, or this cast throws. lang is also sent with the
        // specials request.
        lang = ((MainActivity) getContext()).getCurrentLanguage().getLanguage();
        // When a context exists, loading is delayed 1000 ms on a Handler for the current thread's
        // looper. loadData checks getActivity again when it runs.
        if (getContext() != null)
            new Handler().postDelayed(this::loadData, 1000);
        else
            loadData();

        // Any language other than "en" falls back to the Arabic shapes.
        if (lang.equals("en")) {
            mCenterManagerNameLabel.setBackgroundResource(R.drawable.shape_orange_top_radius_en);
            centerManagerNameTv.setBackgroundResource(R.drawable.shape_white_top_radius_en);
            mCenterLocationLabel.setBackgroundResource(R.drawable.shape_orange_bottom_radius_en);
            centerLocationTv.setBackgroundResource(R.drawable.shape_white_bottom_radius_en);
        } else {
            mCenterManagerNameLabel.setBackgroundResource(R.drawable.shape_orange_top_radius_ar);
            centerManagerNameTv.setBackgroundResource(R.drawable.shape_white_top_radius_ar);
            mCenterLocationLabel.setBackgroundResource(R.drawable.shape_orange_bottom_radius_ar);
            centerLocationTv.setBackgroundResource(R.drawable.shape_white_bottom_radius_ar);
        }

        return view;
    }

    /**
     * Does nothing without an activity. Otherwise it registers an observer that runs again on
     * every new branch value, so the handlers set inside always capture the latest branch.
     */
    private void loadData() {
        if (getActivity() != null) {
            // The observer is tied to this fragment's view, so it goes with the view. The context
            // check below skips updates after detach.
            MainActivity.nearBrancheDetail.observe(getViewLifecycleOwner(), user -> {

                // The shared value may hold null, and the observer may fire after the context is
                // gone; both cases return without touching views.
                if (user == null || getContext() == null) return;
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getActivity());
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(30f);
                circularProgressDrawable.start();
                // The later drawable placeholder replaces the resource placeholder. The spinner
                // therefore shows while loading, and ic_center_logo shows only if the load fails.
                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_center_logo)
                        .error(R.drawable.ic_center_logo)
                        .skipMemoryCache(true)
                        .placeholder(circularProgressDrawable)
                        .priority(Priority.HIGH);

                // Glide.with(this) ties the image request to the fragment's lifecycle, so it stops
                // when the fragment does.
                Glide.with(this)
                        .load(user.getCenterLogo())
                        .apply(requestOptions)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(centerLogo);

                titleLabel.setText(user.getCenterName());
                centerManagerNameTv.setText(user.getBranchName());
                centerMobileNumTv.setText(user.getCenterMobile());
                // The label is a fixed string. The actual special names appear only in the dialog
                // opened by tapping it.
                specialistTv.setText(getString(R.string.specials));
                techNameTv.setText(user.getTechnicalName());
                techNumberTv.setText(user.getTechnicalMobile());
                centerLocationTv.setText(user.getStreet());

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                techNumberTv.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + user.getTechnicalMobile()));
                    startActivity(intent);
                });

                centerMobileNumTv.setOnClickListener(view -> {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + user.getCenterMobile()));
                    startActivity(intent);
                });

                centerLocationTv.setOnClickListener(view -> {
                    // Coordinates come as strings. Parsing happens on tap, so a null or
                    // non-numeric lat or longe throws NumberFormatException only then; "24.7"
                    // parses to 24.7.
                    FactoryMethods.startNavigation(getActivity(), Double.parseDouble(user.getLat()), Double.parseDouble(user.getLonge()));
                });

                sendLocationBtn.setOnClickListener(view -> {
                    sendLocation();
                });

                // Keep only the specials whose ids are listed for this branch
                RetrofitClient.getApi().getSpecials(lang).enqueue(new Callback<SpecialsResponse>() {
                    @Override
                    public void onResponse(Call<SpecialsResponse> call, Response<SpecialsResponse> response) {
                        // A null body, for example on a 500 reply, is sent to onFailure as an
                        // IOException such as "HTTP 500", so it shows the same toast as a network
                        // failure.
                        if (response.body() == null) {
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        specials = new ArrayList<>();
                        // Every special is compared with every listed id as an integer, so "07"
                        // matches id 7 and a non-numeric id throws. With specials 1, 2, 3 and ids
                        // ["2","3"], the list gets two names; an id listed twice adds its name
                        // twice.
                        for (SpecialsResponse.Special special: response.body().getSpecials()){
                            for (String serviceId: user.getSpecialsId()){
                                if (Integer.parseInt(special.getId().toString()) == Integer.parseInt(serviceId)){
                                    specials.add(special.getSpecial());
                                }
                            }
                        }

                        // The dialog opens only after specials arrive. Before that, or after a
                        // failed request (which shows an error), tapping does nothing.
                        specialistTv.setOnClickListener(view -> showSpecialsDialog());
                    }

                    @Override
                    public void onFailure(Call<SpecialsResponse> call, Throwable t) {
                        // A failure can arrive after detach, and then it is dropped without a
                        // toast.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            });
        }
    }

    /**
     * Reached only from the handler set after specials are filled, so specials is non-null here.
     * An empty list gives a dialog with just the title.
     */
    final void showSpecialsDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        // set the dialog title
        builder.setTitle(getString(R.string.specials));

        // Tapping any item only closes the dialog; nothing is selected.
        builder.setItems(specials.toArray(new String[specials.size()]), (di, i) -> di.dismiss());

        // create and show the alert dialog
        AlertDialog dialog = builder.create();

        dialog.show();

    }

    @SuppressLint("MissingPermission")
    private void sendLocation() {
        // Every location value emitted while the view lives replaces the screen with
        // SendCurrentLocationFragment. The coordinates themselves are not passed to that fragment.
        FactoryMethods.getCurrentLocation(getActivity()).observe(getViewLifecycleOwner(), latLng ->
                FactoryMethods.replaceFragment(new SendCurrentLocationFragment(), getActivity().getSupportFragmentManager(),
                        R.id.main_container, SendCurrentLocationFragment.class.getSimpleName(), true));
    }
}
