/*
 * Shows an edit form for one existing branch, fills it from a branch record held in MainActivity,
 * and sends the edited values back as a multipart update. On creation it reads the language, token
 * and user type, then starts requests for specials, countries and cities and observes the matching
 * LiveData record, whose arrival fills the fields and thumbnails. The country, city and specials
 * pickers, the day and hour controls, the map dialog and the image picker each write into shared
 * fields such as specialsID, selectedDays, the mTime* and mDayType values, location and imageUris.
 * addBranchCall reads those fields after isFormValid passes. Every network callback checks
 * isAttached first, so no views are touched after onDetach.
 */
package com.car.ambulance.ui.Center;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.BranchDetailsResponse;
import com.car.ambulance.model.CenterBranchesResponse;
import com.car.ambulance.model.CenterLoginModel;
import com.car.ambulance.model.CityResponse;
import com.car.ambulance.model.CountryResponse;
import com.car.ambulance.model.LoginBody;
import com.car.ambulance.model.SpecialsResponse;
import com.car.ambulance.model.UpdateBranchResponse;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.MainActivity;
import com.car.ambulance.ui.SignInFragment;
import com.car.ambulance.utils.FactoryMethods;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jrizani.jrspinner.JRSpinner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit screen for one branch. USER_TYPE decides the data source and the endpoint: "center" reads
 * MainActivity.centerBranch and calls updateBranch, while "branch" reads MainActivity.branchDetails and
 * calls updateBranchB. Fields are filled from that data, and the form is sent as a multipart
 * update.
 */
public class EditCenterBranchesFragment extends Fragment {
    public static final String TAG = EditCenterBranchesFragment.class.getSimpleName();
    @BindView(R.id.add_image)
    RelativeLayout addImage;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.center_progress_bar)
    SpinKitView centerProgressBar;
    @BindView(R.id.add_branch_btn)
    Button addBranchBtn;
    @BindView(R.id.spinner_days)
    JRSpinner spinnerDays;
    @BindView(R.id.map_dialog_tv)
    TextView mapDialogTv;
    @BindView(R.id.spinner_specialist)
    JRSpinner spinnerSpecialist;
    @BindView(R.id.spinner_country)
    TextView spinnerCountry;
    @BindView(R.id.spinner_city)
    TextView spinnerCity;
    @BindView(R.id.dayHours)
    TextView dayHours;
    @BindView(R.id.time_from_tv)
    TextView timeFromTv;
    @BindView(R.id.time_from_et)
    EditText timeFromEt;
    @BindView(R.id.time_to_tv)
    TextView timeToTv;
    @BindView(R.id.time_to_et)
    EditText timeToEt;

    @BindView(R.id.image_add)
    LinearLayout imageAdd;
    @BindView(R.id.branch_name)
    EditText branchName;
    @BindView(R.id.branch_tech_name)
    EditText branchTechName;
    @BindView(R.id.branch_tech_number)
    EditText branchTechNumber;
    @BindView(R.id.center_address)
    EditText centerAddress;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    /**
     * Ids of the chosen specials. loadIntoViews, loadBranchDetailsIntoViews and the specials
     * spinner listener each replace the whole list rather than adding to it, isFormValid rejects
     * an empty list, and addBranchCall sends it as-is. getData turns the ids into names for the
     * spinner text.
     */
    private List<Integer> specialsID = new ArrayList<>();
    private FragmentManager manager;
    private String selectedCountry;
    private String selectedCity;
    private String lang;
    private int selectedCountryID;
    private int selectedCityID;
    /**
     * countriesList holds only the names, in the same order as countries, because the country
     * dialog uses the tapped position to index countries. citiesList and citiesModelList are
     * paired the same way and are rebuilt each time a country is picked.
     */
    private List<String> countriesList = new ArrayList<>();
    private List<String> citiesList = new ArrayList<>();
    private List<CityResponse.City> citiesModelList = new ArrayList<>();
    /**
     * Holds the file URIs of the images returned by the picker, in pick order. onActivityResult
     * clears and refills it, and addBranchCall reads it by index up to images.size().
     */
    final private List<Uri> imageUris = new ArrayList<>();

    private List<Image> images;

    /**
     * Becomes true only after the picker returns at least one image. While it is false,
     * addBranchCall sends no image parts at all.
     */
    private boolean imagesSelected = false;
    /**
     * The load methods size this array to the server's image count but leave its entries null. It
     * is refilled with real files only in addBranchCall, and only when imagesSelected is true.
     */
    private File[] img;

    private List<CountryResponse.Country> countries = new ArrayList<>();
    private List<CityResponse.City> cities = new ArrayList<>();
    private List<String> selectedSpecials = new ArrayList<>();
    private File logoFile;
    private Uri logoUri;
    private android.media.Image logo;
    private SignInFragment signInFragment;
    private boolean isPicked;
    /**
     * Set either from the record's lat/longe strings or from a tap on the map. showMapDialog's
     * initial marker and addBranchCall both read it without a null check.
     */
    private LatLng location;
    private GoogleMap map;
    private Marker marker;
    private SupportMapFragment mapFragment;
    /**
     * The map dialog is built once and shown again on later taps, so a marker or picked location
     * carries over between openings.
     */
    private Dialog dialog;
    private boolean isLocationPicked;
    private FragmentManager mFragmentManager;
    private SharedPreferences mSharedPreferences;
    /**
     * mType is USER_TYPE from preferences, and "center" or "branch" chooses both the observed
     * record and the update endpoint. Any other value, including the empty default, loads no
     * record and sends no update. Requests read ACCESS_TOKEN from preferences again rather than
     * using mToken, so a token stored later is still picked up.
     */
    private String mToken, mType;
    private List<String> mSpecials;
    /**
     * selectedDays always holds server day codes such as "sat". mDays holds localized labels after
     * a load but codes after a spinner selection, because in the listener the two names point at
     * the same list.
     */
    private List<String> mDays, selectedDays;
    /**
     * Retry counter for generateToken. It is read before it is incremented on each failed attempt.
     */
    private int callNum = 0;
    String centerTechMobile;
    /**
     * Set to 1 just before the image picker starts. onActivityResult handles a picker result only
     * while it equals 1.
     */
    private int code;
    /**
     * The working-hours values sent with the update. mDayType is "24" or "12", and hideTime resets
     * the four time fields whenever the mode is applied.
     */
    private String mTimeFrom;
    private String mTimeTo;
    private String mTypeTimeFrom;
    private String mTypeTimeTo;
    private String mDayType;
    String mCenterAddress;
    String mCenterTechName;
    String mBranchName;
    String type = "branch";
    String branchID ;
    private CenterBranchesResponse.User branch;
    private BranchDetailsResponse.User branchDetails;
    /**
     * Cleared in onDetach. Each Retrofit callback returns early when it is false, which stops late
     * responses from touching views or calling getString on a detached fragment.
     */
    private boolean isAttached = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_center_profile, container, false);
        ButterKnife.bind(this, view);
        // Casts the host to MainActivity, so this fragment only works inside that activity. The
        // language code is passed to every API call below.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        // Preferences must be read before getData runs, because getData branches on mType and
        // calls mType.equals. A null mType would throw there.
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mToken = mSharedPreferences.getString("ACCESS_TOKEN", "");
        mFragmentManager = getActivity().getSupportFragmentManager();
        mType = mSharedPreferences.getString("USER_TYPE","");
        // When there is no context, nothing is requested or wired, and the form stays empty apart
        // from the layout defaults.
        if (getContext() != null) {
            // getData and initSpecialistsSpinner each send their own specials request. The first
            // only turns the current ids into text, and the second fills the spinner's choices.
            getData();
            initSpinner();
            initSpecialistsSpinner();
            initTimeSpinner();
            Log.d(TAG, "onCreateView: yesssssssss");
        }
        else {
            Log.d(TAG, "onCreateView: noooooooo");

        }
        return view;
    }

    /**
     * Wires the day spinner, the 24/12-hour toggle and both am/pm toggles. The seven labels start
     * on Saturday, and the list position of each label must match the index switch in the listener
     * below.
     */
    private void initTimeSpinner() {
        final List<String> days = new ArrayList<>();
        days.add(getResources().getString(R.string.sat));
        days.add(getResources().getString(R.string.sun));
        days.add(getResources().getString(R.string.mon));
        days.add(getResources().getString(R.string.tue));
        days.add(getResources().getString(R.string.wed));
        days.add(getResources().getString(R.string.thu));
        days.add(getResources().getString(R.string.fri));
        spinnerDays.setItems(days.toArray(new String[days.size()]));
        spinnerDays.setTitle(getString(R.string.working_days));
        spinnerDays.setExpandTint(R.color.jrspinner_color_default);
        spinnerDays.setOnSelectMultipleListener(new JRSpinner.OnSelectMultipleListener() {
            @Override
            public void onMultipleSelected(List<Integer> list) {
                mDays = new ArrayList<>();
                StringBuilder daysStr = new StringBuilder();
                int i = 0;
                String day;
                // Each selected position becomes a day code, and the label string is built in the
                // same pass. For example, positions [0, 2] give mDays ["sat", "mon"] and the text
                // "<sat label> - <mon label>".
                for (int item : list) {
                    switch (item) {
                        case 0:
                            day = "sat";
                            break;
                        case 1:
                            day = "sun";
                            break;
                        case 2:
                            day = "mon";
                            break;
                        case 3:
                            day = "tue";
                            break;
                        case 4:
                            day = "wed";
                            break;
                        case 5:
                            day = "thu";
                            break;
                        case 6:
                            day = "fri";
                            break;
                        // Reached only for a position outside 0..6. It adds an empty code to the
                        // list.
                        default:
                            day = "";
                    }
                    mDays.add(day);

                    if (i == 0) {
                        daysStr.append(days.get(item));
                    } else {
                        daysStr.append(" - ").append(days.get(item));
                    }
                    i++;
                }
                // selectedDays is now the same list object as mDays, so both hold codes after a
                // manual selection.
                selectedDays = mDays;
                spinnerDays.setText(daysStr);
            }
        });

        spinnerDays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the spinner clears its selection and text. selectedDays keeps its last
                // value until the selection listener fires again.
                spinnerDays.clear();
                spinnerDays.setText("");
            }
        });
        // Applies the hour mode shown by the layout's initial dayHours text, so the mTime* fields
        // and the time row start in a consistent state.
        hideTime();

        dayHours.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the label between the 24-hour and 12-hour strings, then calls hideTime.
                // Switching therefore resets mTimeFrom, mTimeTo and the am/pm codes, but the typed
                // text in the EditTexts stays.
                if (dayHours.getText().toString().equals(getString(R.string.working_hours_24))) {
                    dayHours.setText(R.string.working_hours_12);
                } else {
                    dayHours.setText(R.string.working_hours_24);
                }
                hideTime();
            }
        });

        timeFromTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the label text changes here. addBranchCall later compares each label with
                // the am string to choose the "am" or "pm" code.
                if (timeFromTv.getText().toString().equals(getString(R.string.am))) {
                    timeFromTv.setText(R.string.pm);

                } else {
                    timeFromTv.setText(R.string.am);

                }
            }
        });
        timeToTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (timeToTv.getText().toString().equals(getString(R.string.am))) {
                    timeToTv.setText(R.string.pm);

                } else {
                    timeToTv.setText(R.string.am);

                }
            }
        });
    }

    /**
     * In 24-hour mode, both times become "12" "am" and the time row is hidden. In 12-hour mode,
     * the four values are blanked and the row is shown, so addBranchCall must read them back from
     * the inputs, which it does when mDayType is "12".
     */
    private void hideTime() {
        if (dayHours.getText().toString().equals(getString(R.string.working_hours_24))) {
            mTimeFrom = "12";
            mTimeTo = "12";
            mTypeTimeFrom = "am";
            mTypeTimeTo = "am";
            mDayType = "24";
            timeLinear.setVisibility(View.GONE);
        } else {
            timeLinear.setVisibility(View.VISIBLE);
            mTimeFrom = "";
            mTimeTo = "";
            mTypeTimeFrom = "";
            mTypeTimeTo = "";
            mDayType = "12";
        }
    }

    /**
     * Starts the specials lookup and subscribes to the record that matches mType. The lookup uses
     * specialsID as it stands when the response arrives. If the record has not been loaded by
     * then, the list is empty and the spinner text is set to an empty string.
     */
    private void getData() {
        RetrofitClient.getApi().getSpecials(lang).enqueue(new Callback<SpecialsResponse>() {
            @Override
            public void onResponse(Call<SpecialsResponse> call, Response<SpecialsResponse> response) {
                // A response without a body, such as an error status, leaves the spinner text
                // unchanged. onFailure does nothing, so a network failure also leaves the text as
                // it was.
                if (response.body() == null) return;
                mSpecials = new ArrayList<>();
                // The names follow the order of specialsID, not the server's order. An id with no
                // match adds nothing, and a repeated id adds its name again.
                for (int item : specialsID) {
                    for (SpecialsResponse.Special spec : response.body().getSpecials()) {
                        if (item == spec.getId()) {
                            mSpecials.add(spec.getSpecial());
                        }
                    }
                }

                StringBuilder specialsStr = new StringBuilder();
                for (int i = 0; i < mSpecials.size(); i++) {
                    if (i == 0) {
                        specialsStr.append(mSpecials.get(i));
                    } else {
                        specialsStr.append(" - " + mSpecials.get(i));
                    }

                }
                spinnerSpecialist.setText(specialsStr);
            }

            @Override
            public void onFailure(Call<SpecialsResponse> call, Throwable t) {

            }
        });

        // Both observers replace the stored record and reload every field on each emission. Edits
        // in the form are lost if MainActivity posts a new value while this screen is open.
        if (mType.equals("center")) {

            // The observer is bound to this fragment's view, so it goes with the view. The
            // getContext() check drops updates after detach.
            // LiveData also delivers an already-set value as soon as the observer becomes active,
            // so loadIntoViews can run right after onCreateView.
            MainActivity.centerBranch.observe(getViewLifecycleOwner(), new Observer<CenterBranchesResponse.User>() {
                @Override
                public void onChanged(CenterBranchesResponse.User user) {
                    if (getContext() != null) {
                        Log.d(TAG, "onChanged: 333333333333");
                        branch = user;
                        loadIntoViews();
                    }

                }

            });
        } else if (mType.equals("branch")) {
            MainActivity.branchDetails.observe(getViewLifecycleOwner(), new Observer<BranchDetailsResponse.User>() {
                @Override
                public void onChanged(BranchDetailsResponse.User user) {
                    if (getContext() != null) {
                        Log.d(TAG, "onChanged: 333333333333");
                        branchDetails = user;
                        loadBranchDetailsIntoViews();
                    }

                }

            });
        }
    }

    /**
     * Fills the form from a center's branch record. Scalar fields are null-checked, but
     * getSpecialsId, getDays, getImages and the first entries of getCountryId and getCityId must
     * all exist. Each special id string is parsed with Integer.parseInt, so a non-numeric id
     * throws NumberFormatException.
     */
    private void loadIntoViews() {
        specialsID = new ArrayList<>();
        if (branch.getSpecialsId().size() > 0) {
            for (String specials : branch.getSpecialsId()) {
                specialsID.add(Integer.parseInt(specials));
            }
        }
        mDays = new ArrayList<>();
        // selectedDays keeps the raw server day codes, and isFormValid requires it to be
        // non-empty. mDays receives localized labels for display.
        selectedDays = new ArrayList<>();
        // A code that matches none of the seven cases is still kept in selectedDays and sent back,
        // but no label is shown for it.
        for (String day : branch.getDays()) {
            selectedDays.add(day);
            switch (day) {
                case "sat":
                    mDays.add(getResources().getString(R.string.sat));
                    break;
                case "sun":
                    mDays.add(getResources().getString(R.string.sun));
                    break;
                case "mon":
                    mDays.add(getResources().getString(R.string.mon));
                    break;
                case "tue":
                    mDays.add(getResources().getString(R.string.tue));
                    break;
                case "wed":
                    mDays.add(getResources().getString(R.string.wed));
                    break;
                case "thu":
                    mDays.add(getResources().getString(R.string.thu));
                    break;
                case "fri":
                    mDays.add(getResources().getString(R.string.fri));
                    break;
            }

        }
        // A null field keeps the value hideTime already set when initTimeSpinner ran, so mDayType
        // is non-null by the time it is compared below.
        if (branch.getDayType() != null) {
            mDayType = branch.getDayType();
        }
        if (branch.getTimeFrom() != null) {
            mTimeFrom = branch.getTimeFrom();
        }
        if (branch.getTimeTo() != null) {
            mTimeTo = branch.getTimeTo();
        }
        if (branch.getTypeTimeFrom() != null) {
            mTypeTimeFrom = branch.getTypeTimeFrom();
        }
        if (branch.getTypeTimeTo() != null) {
            mTypeTimeTo = branch.getTypeTimeTo();
        }
        StringBuilder daysStr = new StringBuilder();
        for (int i = 0; i < mDays.size(); i++) {
            if (i == 0) {
                daysStr.append(mDays.get(i));
            } else {
                daysStr.append(" - " + mDays.get(i));
            }

        }
        spinnerDays.setText(daysStr);

        // Any day type other than "24", including "12", shows the 12-hour label.
        if (mDayType.equals("24"))
            dayHours.setText(getResources().getString(R.string.working_hours_24));
        else
            dayHours.setText(getResources().getString(R.string.working_hours_12));

        // hideTime runs after the label is set. In 24-hour mode it replaces the loaded times with
        // the fixed defaults. In 12-hour mode it blanks the mTime* fields, so the loaded times
        // survive only in the inputs and am/pm labels set next, which addBranchCall reads back.
        hideTime();
        if (branch.getTimeFrom() != null) timeFromEt.setText(branch.getTimeFrom());
        if (branch.getTimeTo() != null) timeToEt.setText(branch.getTimeTo());
        // Without braces, the else binds to the inner if. Any code other than "am", such as "pm",
        // shows the pm label, and a null code leaves the label as it was.
        if (branch.getTypeTimeFrom() != null)
            if (branch.getTypeTimeFrom().equals("am"))
                timeFromTv.setText(getResources().getString(R.string.am));
            else
                timeFromTv.setText(getResources().getString(R.string.pm));
        if (branch.getTypeTimeTo() != null)
            if (branch.getTypeTimeTo().equals("am"))
                timeToTv.setText(getResources().getString(R.string.am));
            else
                timeToTv.setText(getResources().getString(R.string.pm));

        if (branch.getStreet() != null) mCenterAddress = branch.getStreet();
        if (branch.getTechnicalName() != null) mCenterTechName = branch.getTechnicalName();
        if (branch.getBranchName() != null) mBranchName = branch.getBranchName();
        // The mobile is stored as text through String.valueOf, because it is later sent in a text
        // part.
        if (branch.getTechnicalMobile() != null)
            centerTechMobile = String.valueOf(branch.getTechnicalMobile());
        if (branch.getBranchId() != null)
            branchID = String.valueOf(branch.getBranchId());
        // location is set only when both coordinates are present. Each coordinate must parse as a
        // double, for example "30.04" becomes 30.04.
        if (branch.getLat() != null && branch.getLonge() != null)
            location = new LatLng(Double.parseDouble(branch.getLat()), Double.parseDouble(branch.getLonge()));
        // Only the first country and city entries are used. Their ids are turned into text and
        // then parsed, so they must be whole numbers.
        if (branch.getCountryId().get(0).getId() != null)
            selectedCountryID = Integer.parseInt(branch.getCountryId().get(0).getId().toString());
        if (branch.getCityId().get(0).getId() != null)
            selectedCityID = Integer.parseInt(branch.getCityId().get(0).getId().toString());

        if (branch.getBranchName() != null) branchName.setText(branch.getBranchName());
        if (branch.getTechnicalName() != null) branchTechName.setText(branch.getTechnicalName());
        if (branch.getTechnicalMobile() != null) branchTechNumber.setText(branch.getTechnicalMobile());
        if (branch.getStreet() != null) centerAddress.setText(branch.getStreet());
        // A fixed prompt is shown here. The actual specials text comes from getData's lookup once
        // it returns.
        spinnerSpecialist.setHint(getResources().getString(R.string.choose_special));
        spinnerCountry.setText(branch.getCountryId().get(0).getCountry());
        spinnerCity.setVisibility(View.VISIBLE);
        spinnerCity.setText(branch.getCityId().get(0).getCity());
        // Thumbnails are shown only for 1 to 4 server images, and the add prompt is hidden. With 0
        // images, or more than 4, the prompt stays and no thumbnail loads. img gets the matching
        // length, but its entries stay null.
        switch (branch.getImages().size()) {
            case 1:
                imageAdd.setVisibility(View.GONE);
                img = new File[1];
                // Glide is tied to the activity. If the fragment has no activity yet, one retry is
                // posted 1500 ms later on this thread's Handler, and if the activity is still
                // missing, the images are never loaded.
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branch.getImages().get(0))
                            .into(image1);

                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(0))
                                        .into(image1);

                            }
                        }
                    }, 1500);
                }
                break;
            case 2:
                imageAdd.setVisibility(View.GONE);
                img = new File[2];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branch.getImages().get(0))
                            .into(image1);
                    Glide.with(getActivity())
                            .load(branch.getImages().get(1))
                            .into(image2);

                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(0))
                                        .into(image1);
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(1))
                                        .into(image2);
                            }
                        }
                    }, 1500);
                }
                break;
            case 3:
                imageAdd.setVisibility(View.GONE);
                img = new File[3];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branch.getImages().get(0))
                            .into(image1);
                    Glide.with(getActivity())
                            .load(branch.getImages().get(1))
                            .into(image2);
                    Glide.with(getActivity())
                            .load(branch.getImages().get(2))
                            .into(image3);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(0))
                                        .into(image1);
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(1))
                                        .into(image2);
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(2))
                                        .into(image3);
                            }
                        }
                    }, 1500);
                }
                break;
            case 4:
                imageAdd.setVisibility(View.GONE);
                img = new File[4];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branch.getImages().get(0))
                            .into(image1);
                    Glide.with(getActivity())
                            .load(branch.getImages().get(1))
                            .into(image2);
                    Glide.with(getActivity())
                            .load(branch.getImages().get(2))
                            .into(image3);
                    Glide.with(getActivity())
                            .load(branch.getImages().get(3))
                            .into(image4);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(0))
                                        .into(image1);
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(1))
                                        .into(image2);
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(2))
                                        .into(image3);
                                Glide.with(getActivity())
                                        .load(branch.getImages().get(3))
                                        .into(image4);
                            }
                        }
                    }, 1500);
                }
                break;
        }
    }
    /**
     * Counterpart of loadIntoViews for a branch user. No field here is null-checked, so every
     * value read below must be present in branchDetails. The lists used with get(0) must also be
     * non-empty.
     */
    private void loadBranchDetailsIntoViews() {
        specialsID = new ArrayList<>();
        if (branchDetails.getSpecialsId().size() > 0) {
            for (String specials : branchDetails.getSpecialsId()) {
                specialsID.add(Integer.parseInt(specials));
            }
        }
        mDays = new ArrayList<>();
        // The codes are copied into a new list, so later spinner selections do not change the
        // record's own day list.
        selectedDays = new ArrayList<>(branchDetails.getDays());
        for (String day : branchDetails.getDays()) {
            switch (day) {
                case "sat":
                    mDays.add(getResources().getString(R.string.sat));
                    break;
                case "sun":
                    mDays.add(getResources().getString(R.string.sun));
                    break;
                case "mon":
                    mDays.add(getResources().getString(R.string.mon));
                    break;
                case "tue":
                    mDays.add(getResources().getString(R.string.tue));
                    break;
                case "wed":
                    mDays.add(getResources().getString(R.string.wed));
                    break;
                case "thu":
                    mDays.add(getResources().getString(R.string.thu));
                    break;
                case "fri":
                    mDays.add(getResources().getString(R.string.fri));
                    break;
            }

        }
        // These are copied without checks. A null day type makes the equals call below throw, and
        // null time fields are passed on as null to hideTime's caller state and the inputs.
        mDayType =branchDetails.getDayType();
        mTimeFrom =  branchDetails.getTimeFrom();
        mTimeTo = branchDetails.getTimeTo();
        mTypeTimeFrom =branchDetails.getTypeTimeFrom();
        mTypeTimeTo = branchDetails.getTypeTimeTo();
        StringBuilder daysStr = new StringBuilder();
        for (int i = 0; i < mDays.size(); i++) {
            if (i == 0) {
                daysStr.append(mDays.get(i));
            } else {
                daysStr.append(" - " + mDays.get(i));
            }

        }
        spinnerDays.setText(daysStr);

        // The same mapping as in loadIntoViews: only "24" selects the 24-hour label.
        if (mDayType.equals("24"))
            dayHours.setText(getResources().getString(R.string.working_hours_24));
        else
            dayHours.setText(getResources().getString(R.string.working_hours_12));

        // As in loadIntoViews, this resets the mTime* fields for the current mode, so in 12-hour
        // mode the loaded times live on only in the inputs and labels.
        hideTime();
        timeFromEt.setText(branchDetails.getTimeFrom());
        timeToEt.setText(branchDetails.getTimeTo());
        // The am/pm codes must be non-null here, since equals is called on them directly. Anything
        // other than "am" shows pm.
        if(branchDetails.getTypeTimeFrom().equals("am"))
            timeFromTv.setText(getResources().getString(R.string.am));
        else
            timeFromTv.setText(getResources().getString(R.string.pm));

        if(branchDetails.getTypeTimeTo().equals("am"))
            timeToTv.setText(getResources().getString(R.string.am));
        else
            timeToTv.setText(getResources().getString(R.string.pm));

        mCenterAddress = branchDetails.getStreet();
        mCenterTechName =  branchDetails.getTechnicalName();
        mBranchName = branchDetails.getBranchName();
        centerTechMobile = String.valueOf(branchDetails.getTechnicalMobile());
        branchID = String.valueOf(branchDetails.getBranchId());
        // Coordinates are parsed unconditionally, so both must be present decimal strings.
        location = new LatLng(Double.parseDouble(branchDetails.getLat()), Double.parseDouble(branchDetails.getLonge()));
        selectedCountryID = Integer.parseInt(branchDetails.getCountryId().get(0).getId().toString());
        selectedCityID = Integer.parseInt(branchDetails.getCityId().get(0).getId().toString());

        branchName.setText(branchDetails.getBranchName());
        branchTechName.setText(branchDetails.getTechnicalName());
        branchTechNumber.setText(branchDetails.getTechnicalMobile());
        centerAddress.setText(branchDetails.getStreet());
        // Unlike the center path, the hint becomes the first special's name when the record
        // includes specials. The full text still comes from getData.
        if (branchDetails.getSpecials().size() > 0) {
            spinnerSpecialist.setHint(branchDetails.getSpecials().get(0).getSpecial());
        }
        spinnerCountry.setText(branchDetails.getCountryId().get(0).getCountry());
        spinnerCity.setVisibility(View.VISIBLE);
        spinnerCity.setText(branchDetails.getCityId().get(0).getCity());
        // The same image rules as in loadIntoViews: 1 to 4 images fill the thumbnails with a
        // single delayed retry, and any other count leaves the add prompt visible.
        switch (branchDetails.getImages().size()) {
            case 1:
                imageAdd.setVisibility(View.GONE);
                img = new File[1];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(0))
                            .into(image1);

                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(0))
                                        .into(image1);

                            }
                        }
                    }, 1500);
                }
                break;
            case 2:
                imageAdd.setVisibility(View.GONE);
                img = new File[2];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(0))
                            .into(image1);
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(1))
                            .into(image2);

                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(0))
                                        .into(image1);
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(1))
                                        .into(image2);
                            }
                        }
                    }, 1500);
                }
                break;
            case 3:
                imageAdd.setVisibility(View.GONE);
                img = new File[3];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(0))
                            .into(image1);
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(1))
                            .into(image2);
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(2))
                            .into(image3);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(0))
                                        .into(image1);
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(1))
                                        .into(image2);
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(2))
                                        .into(image3);
                            }
                        }
                    }, 1500);
                }
                break;
            case 4:
                imageAdd.setVisibility(View.GONE);
                img = new File[4];
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(0))
                            .into(image1);
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(1))
                            .into(image2);
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(2))
                            .into(image3);
                    Glide.with(getActivity())
                            .load(branchDetails.getImages().get(3))
                            .into(image4);
                } else {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(0))
                                        .into(image1);
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(1))
                                        .into(image2);
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(2))
                                        .into(image3);
                                Glide.with(getActivity())
                                        .load(branchDetails.getImages().get(3))
                                        .into(image4);
                            }
                        }
                    }, 1500);
                }
                break;
        }
    }

    /**
     * Fetches countries and cities in two independent calls. Each response is appended to its
     * list, and nothing is cleared first. The country dialog shows whatever has arrived when it
     * opens, so it can be empty if the response is slow or failed.
     */
    private void initSpinner() {
        RetrofitClient.getApi().getCountry(lang).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                if (!isAttached) return;

                if (response.isSuccessful() && response.body() != null) {
                    // Names go into countriesList in the same order as countries, which keeps the
                    // position lookup in the country dialog valid.
                    countries.addAll(response.body().getCountrys());
                    for (CountryResponse.Country country : countries) {
                        countriesList.add(country.getCountry());
                    }
                }
            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                if (!isAttached) return;

            }
        });
        RetrofitClient.getApi().getCity(lang).enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                if (!isAttached) return;

                if (response.isSuccessful() && response.body() != null) {
                    // All cities are kept here. The country dialog later filters them by country
                    // id into citiesList and citiesModelList.
                    cities.addAll(response.body().getCitys());
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                if (!isAttached) return;

            }
        });
    }

    /**
     * Fills the specials spinner's choices. specialList and specialIDList are paired by position,
     * so a selected position maps to both a name and an id.
     */
    private void initSpecialistsSpinner() {
        RetrofitClient.getApi().getSpecials(lang).enqueue(new Callback<SpecialsResponse>() {
            @Override
            public void onResponse(Call<SpecialsResponse> call, Response<SpecialsResponse> response) {
                if (!isAttached) return;

                if (response.isSuccessful() && response.body() != null) {
                    final List<String> specialList = new ArrayList<>();
                    final List<Long> specialIDList = new ArrayList<>();
                    for (SpecialsResponse.Special special : response.body().getSpecials()) {
                        specialList.add(special.getSpecial());
                        specialIDList.add(special.getId());

                    }

                    spinnerSpecialist.setItems(specialList.toArray(new String[citiesList.size()]));
                    spinnerSpecialist.setTitle(getString(R.string.choose_special));
                    spinnerSpecialist.setExpandTint(R.color.jrspinner_color_default);
                    spinnerSpecialist.setOnSelectMultipleListener(new JRSpinner.OnSelectMultipleListener() {
                        @Override
                        public void onMultipleSelected(List<Integer> list) {
                            StringBuilder specialsStr = new StringBuilder();
                            int i = 0;
                            specialsID = new ArrayList<>();
                            // For example, selecting positions [1, 3] sets specialsID to [id of 1,
                            // id of 3] and the text to "name1 - name3". Each Long id passes
                            // through a string and Integer.parseInt, so an id beyond int range
                            // would throw.
                            for (int item : list) {
                                specialsID.add(Integer.parseInt(String.valueOf(specialIDList.get(item))));
                                if (i == 0) {
                                    specialsStr.append(specialList.get(item));
                                } else {
                                    specialsStr.append(" - ").append(specialList.get(item));
                                }
                                i++;
                            }
                            spinnerSpecialist.setText(specialsStr);
                        }
                    });
                    // Tapping clears the choice and text. specialsID keeps its old ids until a new
                    // selection fires the listener.
                    spinnerSpecialist.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            spinnerSpecialist.clear();
                            spinnerSpecialist.setText("");
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<SpecialsResponse> call, Throwable t) {
                if (!isAttached) return;

            }
        });
    }

    /**
     * Checks run in a fixed order: the text fields first, then specials, then days. The first
     * failure shows its message and ends the check.
     */
    private boolean isFormValid() {
        List<EditText> editTextList = new ArrayList<>();
        editTextList.add(branchName);
        editTextList.add(branchTechName);
        editTextList.add(branchTechNumber);
        editTextList.add(centerAddress);
        // The time inputs are checked only in 12-hour mode. In 24-hour mode they are hidden and
        // fixed values are sent instead.
        if (dayHours.getText().toString().equals(getString(R.string.working_hours_12))) {
            editTextList.add(timeFromEt);
            editTextList.add(timeToEt);
        }
        for (EditText editText : editTextList) {
            // Each field needs at least 3 characters after trimming. For example, "10" is rejected
            // and "10:00" is accepted. The error lands only on the first short field.
            if (editText.getText().toString().trim().length() < 3) {
                editText.requestFocus();
                editText.setError(getActivity().getResources().getString(R.string.sign_up_fill_data));
                return false;
            }
        }
        // specialsID is non-empty once a record with specials has loaded or a spinner selection
        // has been made. Days follow the same rule through selectedDays.
        if (specialsID == null || specialsID.size() == 0) {
            spinnerSpecialist.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.pick_specials), Toast.LENGTH_LONG).show();
            return false;
        }

        if (selectedDays == null || selectedDays.size() == 0) {
            spinnerDays.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.pick_work_days), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * ButterKnife sends the clicks of these five views here.
     */
    @OnClick({R.id.map_dialog_tv, R.id.spinner_country, R.id.spinner_city, R.id.add_branch_btn, R.id.add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.map_dialog_tv:
                showMapDialog();
                break;
            case R.id.spinner_country:
                AlertDialog.Builder countryBuilder = new AlertDialog.Builder(getActivity());
                countryBuilder.setTitle("Select Country");
                countryBuilder.setItems(countriesList.toArray(new String[countriesList.size()]),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The tapped position indexes countries directly, which relies on
                                // countriesList matching its order.
                                selectedCountryID = Integer.parseInt(countries.get(item).getId().toString());
                                selectedCountry = countries.get(item).getCountry();
                                // The city choices are rebuilt for the new country, but
                                // selectedCityID keeps its earlier value until a city is picked.
                                // Changing the country without picking a city therefore sends the
                                // old city id.
                                citiesList = new ArrayList<>();
                                citiesModelList = new ArrayList<>();
                                for (CityResponse.City city : cities) {
                                    if (city.getCountryId() == selectedCountryID) {
                                        citiesList.add(city.getCity());
                                        citiesModelList.add(city);
                                    }
                                }
                                spinnerCity.setVisibility(View.VISIBLE);
                                spinnerCountry.setText(selectedCountry);
                                dialog.dismiss();
                            }
                        });
                countryBuilder.show();
                break;
            case R.id.spinner_city:
                AlertDialog.Builder cityBuilder = new AlertDialog.Builder(getActivity());
                cityBuilder.setTitle("Select City");
                // citiesList is filled only by a country pick. Before one is made, even with a
                // loaded record, this dialog shows no entries.
                cityBuilder.setItems(citiesList.toArray(new String[citiesList.size()]),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                selectedCityID = Integer.parseInt(citiesModelList.get(item).getId().toString());
                                selectedCity = citiesList.get(item);
                                spinnerCity.setText(selectedCity);
                                dialog.dismiss();
                            }
                        });
                cityBuilder.show();
                break;

            case R.id.add_branch_btn:
                // The update is sent only when every check in isFormValid passes.
                if (isFormValid())
                    addBranchCall();
                break;

            case R.id.add_image:
                chooseMultiImage();
                break;
        }
    }


    /**
     * Sends the edited branch. It should be called only after isFormValid() returns true.
     * location must be non-null here, either loaded from the branch or picked on the map, because
     * its latitude and longitude are read unconditionally.
     */
    private void addBranchCall() {
        // The button stays disabled and the progress bar visible until a response or failure
        // callback restores them. Every path below does so.
        addBranchBtn.setEnabled(false);
        centerProgressBar.setVisibility(View.VISIBLE);
        type = "branch";
        // The current input text replaces the values taken from the record, so what is sent is
        // what the user sees.
        mCenterAddress = centerAddress.getText().toString().trim();
        mCenterTechName = branchTechName.getText().toString().trim();
        mBranchName = branchName.getText().toString().trim();
        centerTechMobile = branchTechNumber.getText().toString().trim();

        // The branch id travels in this part, and it is passed to the API in the position after
        // langRB.
        RequestBody branchIdRB =
                RequestBody.create(MediaType.parse("multipart/form-data"), branchID);

        // Each text value is wrapped as its own multipart/form-data body. The bodies are passed as
        // separate arguments, so their order must match the API method's parameters.
        RequestBody langRB =
                RequestBody.create(MediaType.parse("multipart/form-data"), lang);

        RequestBody mobile =
                RequestBody.create(MediaType.parse("multipart/form-data"), centerTechMobile);

        RequestBody branchNameRB =
                RequestBody.create(MediaType.parse("multipart/form-data"), mBranchName);
        RequestBody techNameRB =
                RequestBody.create(MediaType.parse("multipart/form-data"), mCenterTechName);

        RequestBody addressRB =
                RequestBody.create(MediaType.parse("multipart/form-data"), mCenterAddress);
        // Coordinates are sent as Java's decimal text for a double, for example 30.0444 becomes
        // "30.0444".
        RequestBody lat =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(location.latitude));
        RequestBody lng =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(location.longitude));
        RequestBody countryId =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(selectedCountryID));
        RequestBody cityId =
                RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(selectedCityID));
        int[] intArraySpecial = new int[specialsID.size()];
        for (int i = 0; i < specialsID.size(); i++) {
            intArraySpecial[i] = specialsID.get(i);
        }
        for (Integer special : specialsID) {
            RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(special));
        }

        // img is rebuilt from the picked URIs' paths, with one file per returned image, up to the
        // picker's limit of 4.
        if (imagesSelected) {
            img = new File[images.size()];
            for (int i = 0; i < images.size(); i++) {
                img[i] = new File(imageUris.get(i).getPath());
            }
        }
        // Parts are named "img[0]" to "img[3]" with each file's own name. For example, two picks
        // give "img[0]" and "img[1]".
        String imageKey = "img[";
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Without a new pick, no image parts are added, and the record's existing image URLs are
        // not sent back.
        if (imagesSelected) {
            int count = 0;
            for (File file : img) {
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                parts.add(MultipartBody.Part.createFormData(imageKey + count + "]", file.getName(), requestFile));
                count++;
            }
        }
        // In 12-hour mode, the times come from the inputs and the am/pm labels are mapped back to
        // "am" or "pm" codes. In 24-hour mode, the fixed values from hideTime are sent.
        if (mDayType.equals("12")) {
            mTimeFrom = timeFromEt.getText().toString();
            mTimeTo = timeToEt.getText().toString();
            mTypeTimeFrom = timeFromTv.getText().toString().equals(getString(R.string.am)) ? "am" : "pm";
            mTypeTimeTo = timeToTv.getText().toString().equals(getString(R.string.am)) ? "am" : "pm";
        }

        if (mType.equals("center")) {
            // The center endpoint. The token is re-read from preferences and sent with a "Bearer "
            // prefix.
            RetrofitClient.getApi().updateBranch("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), branchNameRB, langRB, branchIdRB, addressRB, techNameRB, mobile, lat, lng, countryId, cityId, specialsID, parts, selectedDays, mTimeFrom, mTimeTo, mTypeTimeFrom, mTypeTimeTo, mDayType).enqueue(new Callback<UpdateBranchResponse>() {
                @Override
                public void onResponse(Call<UpdateBranchResponse> call, Response<UpdateBranchResponse> response) {
                    if (!isAttached) return;

                    // Only status 200 counts as success here. It shows a toast and replaces this
                    // screen with CenterBranchesFragment in main_container. Status 401 is shown
                    // with the mobile_existing message, and any other status shows the generic
                    // error.
                    if (response.code() == 200) {
                        addBranchBtn.setEnabled(true);
                        centerProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.branch_updated), Toast.LENGTH_SHORT).show();
                        FactoryMethods.replaceFragment(new CenterBranchesFragment(),
                                mFragmentManager, R.id.main_container, CenterBranchesFragment.class.getSimpleName(), false);
                    } else if (response.code() == 401) {
                        addBranchBtn.setEnabled(true);
                        centerProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.mobile_existing), Toast.LENGTH_SHORT).show();
                    } else {
                        addBranchBtn.setEnabled(true);
                        centerProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateBranchResponse> call, Throwable t) {
                    if (!isAttached) return;

                    addBranchBtn.setEnabled(true);
                    centerProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                }
            });
        } else if (mType.equals("branch")) {
            // The branch endpoint takes the same arguments in the same order. Any 2xx status
            // counts as success.
            RetrofitClient.getApi().updateBranchB("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), branchNameRB, langRB, branchIdRB, addressRB, techNameRB, mobile, lat, lng, countryId, cityId, specialsID, parts, selectedDays, mTimeFrom, mTimeTo, mTypeTimeFrom, mTypeTimeTo, mDayType).enqueue(new Callback<UpdateBranchResponse>() {
                @Override
                public void onResponse(Call<UpdateBranchResponse> call, Response<UpdateBranchResponse> response) {
                    if (!isAttached) return;

                    if (response.isSuccessful()) {
                        // On success, the branch profile is fetched again so the stored token and
                        // names match the server. The form stays on this screen, with no
                        // navigation.
                        RetrofitClient.getApi().getBranchDetails("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), lang).enqueue(new Callback<BranchDetailsResponse>() {
                            @Override
                            public void onResponse(Call<BranchDetailsResponse> call, Response<BranchDetailsResponse> response) {
                                if (!isAttached) return;
                                BranchDetailsResponse info = response.body();
                                // A missing body or empty user list is sent to this callback's own
                                // onFailure with an "HTTP <code>" IOException. That path shows the
                                // generic error and re-enables the button.
                                if (info == null || info.getUser() == null || info.getUser().isEmpty()) {
                                    onFailure(call, new IOException("HTTP " + response.code()));
                                    return;
                                }
                                addBranchBtn.setEnabled(true);
                                centerProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), getString(R.string.branch_updated), Toast.LENGTH_SHORT).show();
                                // The returned token replaces the stored one. USER_NAME and
                                // BRANCH_NAME both get the branch name, and apply writes them
                                // without blocking.
                                mSharedPreferences.edit().putString("ACCESS_TOKEN", info.getToken())
                                        .putString("USER_NAME", info.getUser().get(0).getBranchName())
                                        .putString("BRANCH_NAME", info.getUser().get(0).getBranchName())
                                        .putString("MOBILE_NUM", info.getUser().get(0).getTechnicalMobile())
                                        .putString("TECH_NAME", info.getUser().get(0).getTechnicalName())
                                        .apply();
                                // Posts the technical name as a plain String event on the default
                                // EventBus, which reaches subscribers registered for String
                                // events.
                                EventBus.getDefault().post(info.getUser().get(0).getTechnicalName());
                            }

                            @Override
                            public void onFailure(Call<BranchDetailsResponse> call, Throwable t) {
                                if (!isAttached) return;
                                addBranchBtn.setEnabled(true);
                                centerProgressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                            }
                        });

                    } else if (response.code() == 401) {
                        addBranchBtn.setEnabled(true);
                        centerProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.mobile_existing), Toast.LENGTH_SHORT).show();
                    } else {
                        addBranchBtn.setEnabled(true);
                        centerProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UpdateBranchResponse> call, Throwable t) {
                    if (!isAttached) return;
                    addBranchBtn.setEnabled(true);
                    centerProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.error), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    /**
     * Logs in again with the stored MOBILE_NUM and PSW, each defaulting to a single space. On 200,
     * it stores the new token and sends the update again. On any other status or failure, it calls
     * itself again only while callNum is above 3, and otherwise signs out.
     */
    private void generateToken() {
        RetrofitClient.getApi().centerLogin(new LoginBody(mSharedPreferences.getString("MOBILE_NUM", " "),
                mSharedPreferences.getString("PSW", " "), lang)).enqueue(new Callback<CenterLoginModel>() {
            @Override
            public void onResponse(Call<CenterLoginModel> call, Response<CenterLoginModel> response) {
                if (!isAttached) return;

                if (response.code() == 200) {
                    // A 200 response is assumed to have a body carrying a token.
                    mSharedPreferences.edit().putString("ACCESS_TOKEN", response.body().getToken()).apply();
                    addBranchCall();
                } else {
                    if (callNum > 3) {
                        generateToken();
                        callNum++;
                    } else {
                        signOut();
                    }
                }
            }

            @Override
            public void onFailure(Call<CenterLoginModel> call, Throwable t) {
                if (!isAttached) return;

                if (callNum > 3) {
                    generateToken();
                    callNum++;
                } else {
                    signOut();
                }
            }
        });
    }

    /**
     * Clears every stored preference, including the token and user type, then recreates the host
     * activity.
     */
    private void signOut() {
        mSharedPreferences.edit().clear().apply();
        getActivity().recreate();
    }


    /**
     * The first call builds the dialog and starts loading the map. Later calls only show the
     * cached dialog again.
     */
    private void showMapDialog() {
        if (dialog != null) {
            dialog.show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.map_dialog, null);
        builder.setView(dialogLayout);
        dialog = builder.create();
        dialog.show();
        // The dialog cannot be dismissed by back or an outside tap, so mapBtn is the only way to
        // close it.
        dialog.setCancelable(false);
        View mapBtn = dialogLayout.findViewById(R.id.mapBtn);

        mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLocationPicked becomes true only if the map was tapped. Closing without a tap
                // leaves it unchanged, while location keeps whatever it held.
                if (isPicked && location != null)
                    isLocationPicked = true;
                dialog.dismiss();
            }
        });

        // The map fragment is looked up in the child fragment manager by R.id.map after the dialog
        // view is shown.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map = googleMap;
                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.getUiSettings().setZoomControlsEnabled(true);
                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng latLng) {
                        // Each tap moves the single marker, updates location and zooms to level
                        // 12. The address label is updated from getAddress.
                        if (latLng != null) {
                            location = latLng;
                            isPicked = true;
                            if (marker != null)
                                marker.remove();
                            marker = map.addMarker(new MarkerOptions().position(latLng));
                            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
                            mapDialogTv.setText(getAddress(latLng));
                        }

                    }
                });
                // location is read here without a check, so it must already be set from the loaded
                // record before the map first becomes ready.
                if (marker != null) marker.remove();
                marker = map.addMarker(new MarkerOptions().position(location));
                map.moveCamera(CameraUpdateFactory.newLatLng(location));
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12f));
                // The label shows only what getAddress returns, which can be an empty string or
                // null.
                mapDialogTv.setText(getAddress(location));
            }
        });
    }

    /**
     * Asks the Geocoder for one result at the given point and returns its admin-area name. Any
     * exception is swallowed, such as a missing activity, an I/O error or an empty list, and "" is
     * returned. A result that has no admin area returns null.
     */
    private String getAddress(LatLng latLng) {
        Geocoder geocoder = null;
        if (getActivity() != null)
            geocoder = new Geocoder(getActivity(), Locale.getDefault());
        String address = "";
        String city = "";
        String state = "";
        String country = "";
        String postalCode = "";
        String knownName = "";

        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            address = addresses.get(0).getAddressLine(0);
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            postalCode = addresses.get(0).getPostalCode();
            knownName = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            e.getMessage();
        }
        return state;
    }

    /**
     * Asks for storage read and write permissions. Only when all are granted does it open the
     * picker, which allows up to 4 images and includes the camera. A denial does nothing visible.
     */
    private void chooseMultiImage() {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted()) return;
                        code = 1;
                        ImagePicker.create(EditCenterBranchesFragment.this)
                                .returnMode(ReturnMode.NONE) // set whether pick action or camera action should return immediate result or not
                                .folderMode(true) // set folder mode
                                .toolbarFolderTitle("Folder") // folder selection title
                                .toolbarImageTitle("Tap to select") // image selection title
                                .toolbarArrowColor(Color.parseColor("#000000")) // Toolbar 'up' arrow color
                                .includeVideo(false)
                                .limit(4) // max images can be selected
                                .showCamera(true) // show camera or not
                                .imageDirectory("Camera")
                                .theme(R.style.NoActionBar)
                                .enableLog(false) // disabling log
                                .start();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The permission request continues right away, with no explanation shown
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result is handled only when ImagePicker recognizes it and code is 1. Other results
        // go straight to the superclass.
        if (ImagePicker.shouldHandle(requestCode, resultCode, intent) && code == 1) {
            images = ImagePicker.getImages(intent);
            // An empty pick keeps the previous images and flags unchanged.
            if (images.size() == 0) return;
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(image1);
            imageViews.add(image2);
            imageViews.add(image3);
            imageViews.add(image4);
            // All four thumbnails are cleared first, so picking fewer images than before leaves no
            // stale ones behind.
            for (ImageView imageView : imageViews) {
                imageView.setImageDrawable(null);
            }
            imageUris.clear();
            int i = 0;
            // The view index follows the image index. The picker's limit of 4 keeps it within the
            // four views.
            for (Image image : images) {
                imageUris.add(Uri.fromFile(new File(image.getPath())));
                Glide.with(getActivity())
                        .load(Uri.fromFile(new File(image.getPath())))
                        .into(imageViews.get(i));
                i++;
            }
            imageAdd.setVisibility(View.GONE);

            // From now on, addBranchCall sends these picked files instead of leaving out the image
            // parts.
            imagesSelected = true;

        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDetach() {
        // The flag is cleared before the superclass runs, so callbacks that arrive afterwards see
        // it as false.
        isAttached = false;
        super.onDetach();
    }
}
