/*
 * Collects a new branch's details from a signed-in center and submits them as one multipart
 * request: branch name, technician name, phone and password, address, country and city, a
 * confirmed map location, up to four photos, specialties, working days and working hours.
 * onCreateView binds the views, reads the language and the stored token, and starts three lookups
 * (countries, cities, specials). Their callbacks fill the lists that the country and city dialogs
 * and the specialties spinner index into. Clicks go through onViewClicked. The add button runs
 * isFormValid and then addBranchCall, which on a 400 goes through generateToken to log in again
 * and resubmit, and ends in signOut when the callNum budget runs out. The map dialog and the image
 * picker set the location and image fields that validation checks before any request is built.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.AddBranchModel;
import com.car.ambulance.model.CenterLoginModel;
import com.car.ambulance.model.CityResponse;
import com.car.ambulance.model.CountryResponse;
import com.car.ambulance.model.LoginBody;
import com.car.ambulance.model.SpecialsResponse;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jrizani.jrspinner.JRSpinner;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CenterAddBranchFragment extends Fragment {
    public static final String TAG = "CenterAddBranchFragment";
    @BindView(R.id.add_branch_btn)
    Button addBranchBtn;
    @BindView(R.id.center_progress_bar)
    SpinKitView centerProgressBar;
    @BindView(R.id.timeLinear)
    LinearLayout timeLinear;
    @BindView(R.id.time_from_et)
    EditText timeFromEt;
    @BindView(R.id.time_from_tv)
    TextView timeFromTv;
    @BindView(R.id.time_to_et)
    EditText timeToEt;
    @BindView(R.id.time_to_tv)
    TextView timeToTv;
    @BindView(R.id.dayHours)
    TextView dayHours;

    /**
     * Working-hour values sent with the request. hideTime sets them for the mode shown on
     * dayHours: in 24-hour mode they are "12", "12", "pm", "pm", "24", and in 12-hour mode they
     * are empty strings plus "12" until addBranchCall fills them from the form.
     */
    private String mTimeFrom, mTimeTo, mDayType, mTypeTimeTo, mTypeTimeFrom;
     private Marker marker;

    /**
     * Server ids of the chosen specialties, in selection order. The spinner callback replaces the
     * list on every selection, and validation rejects it while it is empty.
     */
    private List<Integer> specialsID = new ArrayList<>();
    /**
     * Country names in the same order as countries, so position i picked in the country dialog
     * maps to countries.get(i).
     */
    private List<String> countriesList = new ArrayList<>();
    /**
     * citiesList holds names and citiesModelList holds the matching City objects, kept parallel.
     * Both are rebuilt from cities whenever a country is picked, so the city dialog can index
     * either one with the same position.
     */
    private List<String> citiesList = new ArrayList<>();
    private List<CityResponse.City> citiesModelList = new ArrayList<>();

    @BindView(R.id.branch_name)
    EditText branchName;
    @BindView(R.id.branch_tech_name)
    EditText branchTechName;

    @BindView(R.id.branch_tech_number)
    EditText branchTechNumber;

    @BindView(R.id.branch_tech_password)
    EditText branchTechPassword;

    @BindView(R.id.branch_tech_password2)
    EditText branchTechPassword2;

    @BindView(R.id.spinner_days)
    JRSpinner spinnerDays;

    @BindView(R.id.center_address)
    EditText centerAddress;

    @BindView(R.id.spinner_specialist)
    JRSpinner spinnerSpecialist;

    @BindView(R.id.spinner_country)
    TextView spinnerCountry;
    @BindView(R.id.spinner_city)
    TextView spinnerCity;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.add_image)
    RelativeLayout addImage;
    @BindView(R.id.image_add)
    LinearLayout imageAdd;
    /**
     * Result of the last image pick. Its size sets the length of the file array in addBranchCall,
     * and the paths come from imageUris, which onActivityResult fills in the same loop.
     */
    private List<Image> images;
    private Uri logoUri;
    private android.media.Image logo;
    private FragmentManager mFragmentManager;
    private SignInFragment signInFragment;
    private Dialog dialog;
    @BindView(R.id.map_dialog_tv)
    TextView mapDialogTv;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private LatLng location;
    /**
     * isPicked turns true once a map tap or a current-location update gives a point.
     * isLocationPicked turns true only when the dialog button is then pressed, and validation
     * requires the latter.
     */
    private boolean isLocationPicked;
    private boolean isPicked;
    /**
     * Both ids stay 0 until a choice is made in the dialogs. Validation checks selectedCountry and
     * selectedCity, the names, rather than these ids.
     */
    private int selectedCountryID, selectedCityID;
    private File logoFile;
    private String lang;
    private SharedPreferences mSharedPreferences;
    /**
     * Read once here. addBranchCall reads the token from preferences again on every call, so a
     * token stored by generateToken is the one a resubmit sends.
     */
    private String mToken;

    private String selectedCountry, selectedCity;

    private FragmentManager manager;

    /**
     * File URIs of the picked photos, in pick order. They are cleared and refilled on each pick.
     */
    private List<Uri> imageUris = new ArrayList<>();

    /**
     * Set by onActivityResult after a pick. isFormValid refuses to submit while it is false.
     */
    private boolean imagesSelected = false;

    /**
     * Both lists are replaced whole by the lookup callbacks. If a lookup fails they keep their
     * previous contents, which are empty on a first load, so the dialogs then offer no items.
     */
    private List<CountryResponse.Country> countries = new ArrayList<>();
    private List<CityResponse.City> cities = new ArrayList<>();
    private List<String> selectedSpecials = new ArrayList<>();
    /**
     * Counts token refreshes for one submit. The add button resets it to 0, and generateToken and
     * the 400 branch raise it by one per attempt.
     */
    private int callNum = 0;

    /**
     * Set false in onDetach and true again in onCreateView, since MainActivity reuses one instance.
     * Every network callback checks it first, so none of them reaches getActivity(), getString()
     * or the views after the fragment is detached.
     */
    boolean isAttached = true;
    private File[] img;
    /**
     * Day codes from "sat" to "fri" for the chosen days, rebuilt on each selection from the days
     * spinner.
     */
    private List<String> selectedDays = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_center_add_branch, container, false);
        ButterKnife.bind(this, view);
        isAttached = true;
        // The cast requires the host to be MainActivity. lang is sent with every lookup and
        // request, and the value "ar" selects Arabic day labels.
        lang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        mToken = mSharedPreferences.getString("ACCESS_TOKEN", "");
        mFragmentManager = getActivity().getSupportFragmentManager();
         // Starts the country and city lookups and sets up the day and hour controls.
         // initSpecialistsSpinner then fires the specials lookup, and the spinner is configured
         // only when that reply arrives.
         initSpinner();
        initSpecialistsSpinner();
        return view;
    }

    /**
     * Sends the country and city lookups together, and their replies may arrive in either order.
     * Cities are only filtered when a country is chosen in its dialog, so both lists just need to
     * be loaded before that choice.
     */
    private void initSpinner() {

        RetrofitClient.getApi().getCountry(lang).enqueue(new Callback<CountryResponse>() {
            @Override
            public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                if (!isAttached)
                    return;
                if (response.isSuccessful() && response.body() != null) {
                    countries = new ArrayList<>();
                    countries.addAll(response.body().getCountrys());
                    // Built in the same order as countries so that the dialog's item position
                    // lines up with the Country object.
                    countriesList = new ArrayList<>();
                    for (CountryResponse.Country c : countries) {
                        countriesList.add(c.getCountry());
                    }

                }


            }

            @Override
            public void onFailure(Call<CountryResponse> call, Throwable t) {
                if (!isAttached)
                    return;

            }
        });
        RetrofitClient.getApi().getCity(lang)
                .enqueue(new Callback<CityResponse>() {
                    @Override
                    public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                        if (!isAttached)
                            return;
                        if (response.isSuccessful() && response.body() != null) {
                            // Every city for every country is kept here, and the country dialog
                            // filters by country id later.
                            cities = new ArrayList<>();
                            cities.addAll(response.body().getCitys());
                        }

                    }

                    @Override
                    public void onFailure(Call<CityResponse> call, Throwable t) {
                        if (!isAttached)
                            return;
                    }
                });
        // Runs right away and does not wait for either network reply, since the day list is built
        // locally.
        initTimeSpinner();
    }

    /**
     * Builds seven day labels starting with Saturday, in Arabic for "ar" and in English for any
     * other language. The position of each label is what the selection listener maps to a day
     * code.
     */
    private void initTimeSpinner() {
        final List<String> days = new ArrayList<>();
        if(lang.equals("ar")){
            days.add("السبت");
            days.add("الاحد");
            days.add("الاثنين");
            days.add("الثلاثاء");
            days.add("الاربعاء");
            days.add("الخميس");
            days.add("الجمعه");

        }else {
            days.add("Saturday");
            days.add("Sunday");
            days.add("Monday");
            days.add("Tuesday");
            days.add("Wednesday");
            days.add("Thursday");
            days.add("Friday");
        }
        spinnerDays.setItems(days.toArray(new String[days.size()]));
        spinnerDays.setTitle(getString(R.string.working_days));
        spinnerDays.setExpandTint(R.color.jrspinner_color_default);
        // Rebuilds selectedDays from scratch on each selection and writes the chosen labels joined
        // by " - " as the spinner text. For example, positions [0, 2] in English give selectedDays
        // ["sat", "mon"] and the text "Saturday - Monday".
        spinnerDays.setOnSelectMultipleListener(new JRSpinner.OnSelectMultipleListener() {
            @Override
            public void onMultipleSelected(List<Integer> multiSelectedItemsList) {
                selectedDays = new ArrayList<>();
                StringBuilder item = new StringBuilder();
                int s = 0;
                for (Integer i : multiSelectedItemsList) {
                    String day="";
                    switch (i) {
                        case 0:
                            day="sat";
                            break;
                        case 1:
                            day="sun";
                            break;
                        case 2:
                            day="mon";
                            break;
                        case 3:
                            day="tue";
                            break;
                        case 4:
                            day="wed";
                            break;
                        case 5:
                            day="thu";
                            break;
                        case 6:
                            day="fri";
                            break;
                    }
                    selectedDays.add(day);
                    // s counts the days already written, so the separator goes only between
                    // entries and never before the first.
                    if (s == 0)
                        item.append(days.get(i));
                    else
                        item.append(" - ").append(days.get(i));
                    s++;
                }
                spinnerDays.setText(item);
            }
        });

        // A tap on the days spinner clears its selection and its shown text.
        spinnerDays.setOnClickListener(v -> {
            if (spinnerDays != null) {
                spinnerDays.clear();
                spinnerDays.setText("");
            }
        });
        // Called once at setup so the time row and the time fields match the initial text of
        // dayHours.
        hideTime();
        // Toggles the label between the localized 24-hour and 12-hour strings, then reruns
        // hideTime. The comparison is against the localized string, so the label must hold exactly
        // one of those two resources.
        dayHours.setOnClickListener(view -> {
            if (dayHours.getText().toString().equals(getString(R.string.working_hours_24)))
                dayHours.setText(R.string.working_hours_12);

            else
                dayHours.setText(R.string.working_hours_24);

            hideTime();




        });

        // Switches the "from" label between am and pm. Any text other than the am string becomes
        // am.
        timeFromTv.setOnClickListener(view -> {
            if (timeFromTv.getText().toString().equals(getString(R.string.am))) {
                timeFromTv.setText(R.string.pm);

            } else {
                timeFromTv.setText(R.string.am);
            }
        });


        // The same am/pm switch for the "to" label.
        timeToTv.setOnClickListener(view -> {
            if (timeToTv.getText().toString().equals(getString(R.string.am))) {
                timeToTv.setText(R.string.pm);

            } else {
                timeToTv.setText(R.string.am);
            }
        });
    }

    /**
     * Applies the hour mode shown on dayHours. In 24-hour mode it fixes the times to 12 pm to 12
     * pm and hides the time row. In 12-hour mode it shows the row and blanks the values, which
     * addBranchCall fills from the form at submit.
     */
    private void hideTime() {
        if (dayHours.getText().toString().equals(getString(R.string.working_hours_24))){
            mTimeFrom = "12";
            mTimeTo = "12";
            mTypeTimeFrom = "pm";
            mTypeTimeTo = "pm";
            mDayType = "24";

            timeLinear.setVisibility(View.GONE);

        }
        else{
            timeLinear.setVisibility(View.VISIBLE);
            mTimeFrom = "";
            mTimeTo = "";
            mTypeTimeFrom = "";
            mTypeTimeTo = "";
            mDayType = "12";
        }
    }

    /**
     * Fetches the specialties for the current language and configures the spinner only inside the
     * success callback. Before the reply, or after a failure, the spinner has no items and no
     * selection listener, so specialsID stays empty.
     */
    private void initSpecialistsSpinner() {

        RetrofitClient.getApi().getSpecials(lang)
                .enqueue(new Callback<SpecialsResponse>() {
                    @Override
                    public void onResponse(Call<SpecialsResponse> call, Response<SpecialsResponse> response) {
                        if (!isAttached)
                            return;
                        if (response.isSuccessful() && response.body() != null) {
                            // Names and ids are kept parallel, so selection position i maps to
                            // both the label and the server id.
                            final List<String> specials = new ArrayList<>();
                            final List<Integer> specialIDList = new ArrayList<>();
                            for (SpecialsResponse.Special s : response.body().getSpecials()) {
                                specials.add(s.getSpecial());
                                specialIDList.add(s.getId().intValue());

                            }

                            spinnerSpecialist.setItems(specials.toArray(new String[specials.size()]));
                            spinnerSpecialist.setTitle(getString(R.string.choose_special));
                            spinnerSpecialist.setExpandTint(R.color.jrspinner_color_default);
                            // Replaces specialsID on each selection with the ids at the chosen
                            // positions and shows the names joined by " - ". For example,
                            // positions [1, 3] give the second and fourth ids.
                            spinnerSpecialist.setOnSelectMultipleListener(new JRSpinner.OnSelectMultipleListener() {
                                @Override
                                public void onMultipleSelected(List<Integer> multiSelectedItemsList) {
                                    specialsID = new ArrayList<>();
                                    StringBuilder item = new StringBuilder();
                                    int s = 0;
                                    for (Integer i : multiSelectedItemsList) {
                                        specialsID.add(Integer.parseInt(String.valueOf(specialIDList.get(i))));
                                        if (s == 0)
                                            item.append(specials.get(i));
                                        else
                                            item.append(" - ").append(specials.get(i));
                                        s++;
                                    }
                                    spinnerSpecialist.setText(item);
                                }
                            });

                            // A tap on the specialties spinner clears its selection and its text.
                            spinnerSpecialist.setOnClickListener(v -> {
                                if (spinnerSpecialist != null) {
                                    spinnerSpecialist.clear();
                                    spinnerSpecialist.setText("");
                                }
                            });
                        }

                    }

                    @Override
                    public void onFailure(Call<SpecialsResponse> call, Throwable t) {
                        if (!isAttached)
                            return;

                    }
                });
    }


    /**
     * Checks the form in a fixed order and stops at the first failure. It focuses the offending
     * field and shows either a field error or a toast, so only one problem is reported per tap. It
     * returns true only when every check passes.
     */
    private boolean isFormValid() {

        final List<EditText> editTextList = new ArrayList<>();

        editTextList.add(branchName);
        editTextList.add(branchTechName);
        editTextList.add(branchTechNumber);
        editTextList.add(branchTechPassword);
        editTextList.add(branchTechPassword2);
        editTextList.add(centerAddress);

        // The two time fields are checked only while the label shows the 12-hour string.
        if (dayHours.getText().toString().equals(getString(R.string.working_hours_12))){
            editTextList.add(timeFromEt);
            editTextList.add(timeToEt);
        }


        // Each text field needs at least 3 characters after trimming. For a time field, "9" fails
        // and "9:30" passes. The same minimum applies to the phone number and the address.
        for (EditText et : editTextList) {
            if (et.getText().toString().trim().length() < 3) {
                et.requestFocus();
                et.setError(getActivity().getResources().getString(R.string.sign_up_fill_data));
                return false;
            }
        }


        // Each password needs 8 or more trimmed characters. Both lengths are checked before the
        // two passwords are compared.
        if (branchTechPassword.getText().toString().trim().length() < 8) {
            branchTechPassword.requestFocus();
            branchTechPassword.setError(getActivity().getResources().getString(R.string.password_8_digit));
            return false;
        }

        if (branchTechPassword2.getText().toString().trim().length() < 8) {
            branchTechPassword2.requestFocus();
            branchTechPassword2.setError(getActivity().getResources().getString(R.string.password_8_digit));
            return false;
        }


        // Compares the trimmed texts, so leading and trailing spaces don't cause a mismatch.
        if (!branchTechPassword.getText().toString().trim().equals(branchTechPassword2.getText().toString().trim())) {
            branchTechPassword2.requestFocus();
            branchTechPassword2.setError(getActivity().getResources().getString(R.string.password_not_match));
            return false;
        }


        // Still null if no country was chosen. Picking a country resets selectedCity to null, so a
        // city must then be chosen again.
        if (selectedCountry == null) {
            spinnerCountry.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.pick_country), Toast.LENGTH_LONG).show();
            return false;
        }
        if (selectedCity == null) {
            spinnerCity.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.pick_city), Toast.LENGTH_LONG).show();
            return false;
        }

        // Requires a point confirmed with the map dialog's button, not just a tap on the map.
        if (!isLocationPicked || location == null) {
            mapDialogTv.requestFocus();
            Toast.makeText(getActivity(), getString(R.string.pick_location), Toast.LENGTH_LONG).show();
            return false;
        }

        if (!imagesSelected) {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.pick_center_images), Toast.LENGTH_SHORT).show();
            return false;

        }

        // Empty until the specialties spinner reports a selection.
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
     * Dispatches clicks from the five bound views: the image picker, the map dialog, the submit
     * button, and the country and city dialogs.
     */
    @OnClick({R.id.add_branch_btn, R.id.spinner_country, R.id.spinner_city, R.id.map_dialog_tv,R.id.add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.add_image:
                chooseMultiImage();
                break;
            case R.id.map_dialog_tv:
                showMapDialog();
                break;
            case R.id.add_branch_btn:
                if (isFormValid()) {
                    // Each tap starts a fresh retry budget for token refreshes.
                    callNum = 0;
                    addBranchCall();
                }
                break;
            case R.id.spinner_country:

                // Lists the country names loaded by initSpinner. If the lookup failed or has not
                // returned, the dialog has no items.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Select Country");
                builder.setItems(countriesList.toArray(new String[countriesList.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Parses the id through its text form, which works as long as the id
                        // prints as an integer.
                        selectedCountryID = Integer.parseInt(countries.get(which).getId().toString());
                        selectedCountry = countries.get(which).getCountry();
                        // Changing country clears the chosen city and rebuilds the city lists, so
                        // a city from the previous country is never kept.
                        selectedCity = null;
                        spinnerCity.setText("");
                        citiesModelList = new ArrayList<>();
                        citiesList = new ArrayList<>();
                        for (CityResponse.City city : cities) {
                            if (city.getCountryId() == selectedCountryID) {
                                citiesList.add(city.getCity());
                                citiesModelList.add(city);

                            }

                        }
                        spinnerCity.setVisibility(View.VISIBLE);
                        spinnerCountry.setText(selectedCountry);

                        // dialog here is the DialogInterface passed to the click, not the map
                        // dialog field.
                        dialog.dismiss();
                    }
                });
                builder.show();
                break;
            case R.id.spinner_city:

                // Shows the cities filtered for the chosen country. Before any country is picked,
                // the list is empty.
                AlertDialog.Builder cityBuilder = new AlertDialog.Builder(getContext());
                cityBuilder.setTitle("Select City");
                cityBuilder.setItems(citiesList.toArray(new String[citiesList.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Same-position lookup in the parallel lists built by the country dialog.
                        selectedCityID = Integer.parseInt(citiesModelList.get(which).getId().toString());
                        selectedCity = citiesList.get(which);
                        spinnerCity.setText(selectedCity);

                        dialog.dismiss();
                    }
                });
                cityBuilder.show();
                break;
        }
    }

    /**
     * Runs only after isFormValid() returns true, so location, images and the selection lists are
     * already set. The button stays disabled until a response or failure arrives, which blocks a
     * second submit in the meantime.
     */
    private void addBranchCall() {
        addBranchBtn.setEnabled(false);
        centerProgressBar.setVisibility(View.VISIBLE);

        // Reads the same trimmed values that isFormValid checked.
        String pass = branchTechPassword.getText().toString().trim();
        String address = centerAddress.getText().toString().trim();
        String branch = branchName.getText().toString().trim();
        String mobile = branchTechNumber.getText().toString().trim();


        // Each text value goes as its own request body with media type multipart/form-data.
        // Latitude and longitude are sent as the decimal strings of the doubles.
        RequestBody language = RequestBody.create(MediaType.parse("multipart/form-data"), lang);
        RequestBody typeRequest = RequestBody.create(MediaType.parse("multipart/form-data"), "branch");
        RequestBody mobileRequest = RequestBody.create(MediaType.parse("multipart/form-data"), mobile);
        RequestBody passRequest = RequestBody.create(MediaType.parse("multipart/form-data"), pass);
        RequestBody branchRequest = RequestBody.create(MediaType.parse("multipart/form-data"), branch);
        RequestBody techNameRequest = RequestBody.create(MediaType.parse("multipart/form-data"), branchTechName.getText().toString().trim());
        RequestBody addressRequest = RequestBody.create(MediaType.parse("multipart/form-data"), address);
        RequestBody latRequest = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(location.latitude));
        RequestBody longRequest = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(location.longitude));
        RequestBody countryRequest = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(selectedCountryID));
        RequestBody cityRequest = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(selectedCityID));

        int integerArray[] = new int[specialsID.size()];
        for (int s = 0; s < specialsID.size(); s++) {
            integerArray[s] = specialsID.get(s);
        }


        for (int s : specialsID) {
            RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(s));

        }

        // The array is sized from images and filled from imageUris. Both are filled in the same
        // onActivityResult loop, so their sizes match.
        this.img = new File[images.size()];
        for (int i = 0; i < images.size(); i++) {
            img[i] = new File(imageUris.get(i).getPath());
        }

        // Each photo becomes a form-data part named by its position with the file's own name. For
        // example, two picks give parts img[0] and img[1].
        List<MultipartBody.Part> imagesRequests = new ArrayList<>();
        int i = 0;
        for (File f : img) {
            RequestBody imageRequest = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            imagesRequests.add(MultipartBody.Part.createFormData("img[" + i + "]", f.getName(), imageRequest));
            i++;

        }

        // In 12-hour mode the times and am/pm labels are read only now, at submit, so edits made
        // after validation are still sent; the labels go as the codes am and pm.
        if (mDayType.equals("12")) {
            mTimeFrom = timeFromEt.getText().toString();
            mTimeTo = timeToEt.getText().toString();
            mTypeTimeFrom = timeFromTv.getText().toString().equals(getString(R.string.am)) ? "am" : "pm";
            mTypeTimeTo = timeToTv.getText().toString().equals(getString(R.string.am)) ? "am" : "pm";
        }

        Log.d(TAG, "addBranchCall: " + selectedCountryID + selectedCityID);

        // The bearer token is read from preferences at call time, so a resubmit after
        // generateToken sends the new token. specialsID, selectedDays and the hour strings are
        // passed as they are.
        RetrofitClient.getApi().addBranch("Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""), language, typeRequest, mobileRequest, passRequest, branchRequest, addressRequest, techNameRequest, latRequest,
                longRequest, countryRequest, cityRequest, specialsID, imagesRequests,
                selectedDays, mTimeFrom, mTimeTo,mTypeTimeFrom, mTypeTimeTo, mDayType

        ).enqueue(new Callback<AddBranchModel>() {
            @Override
            public void onResponse(Call<AddBranchModel> call, Response<AddBranchModel> response) {
                if (!isAttached)
                    return;
                Log.d(TAG, "onViewClicked: onresponse ");
                // On 200 with a body, shows the success message, restores the button and progress
                // state, then replaces this screen with a new instance.
                if (response.code() == 200) {
                    if (response.isSuccessful() && response.body() != null) {
                        Log.d(TAG, "onViewClicked: 1 " );
                        Toast.makeText(getActivity(), getString(R.string.branch_added_successfully_msg), Toast.LENGTH_SHORT).show();
                        addBranchBtn.setEnabled(true);
                        centerProgressBar.setVisibility(View.GONE);



                      // Replacing with a new CenterAddBranchFragment shows an empty form for the
                      // next branch.
                      getActivity().getSupportFragmentManager().beginTransaction()
                                .replace(R.id.main_container,new CenterAddBranchFragment(), CenterAddBranchFragment.class.getSimpleName()).commit();




                    }
                }else if (response.code() == 401){
                    // A 401 is shown as the phone number already being in use, and the button is
                    // enabled again.
                    Log.d(TAG, "onViewClicked: 2" );
                    addBranchBtn.setEnabled(true);
                    centerProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.mobile_existing), Toast.LENGTH_SHORT).show();



                }else if (response.code()==400 && callNum < 3){
                    // A 400 response starts a token refresh. If the login succeeds,
                    // generateToken() calls addBranchCall() again, so the form is resubmitted
                    // without another tap; the button stays off until then. Each refresh counts
                    // against callNum, so a 400 that persists ends in the error below.
                    Log.d(TAG, "onViewClicked: 2" );
                    callNum++;
                    generateToken();

                }else{
                    // Any other code, or a 400 after callNum has reached 3, ends with the generic
                    // error and restores the button.
                    Log.d(TAG, "onViewClicked: 3" );
                    addBranchBtn.setEnabled(true);
                    centerProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<AddBranchModel> call, Throwable t) {
                if (!isAttached)
                    return;
                Log.d(TAG, "onFailure: "+t.getMessage());
                // On a network failure the button is enabled again so the user can retry by hand.
                addBranchBtn.setEnabled(true);
                Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                centerProgressBar.setVisibility(View.GONE);
            }
        });

    }




    /**
     * Logs in again with the mobile number and password stored in preferences, each falling back
     * to a single space. A 200 stores the new token and repeats addBranchCall, while any other
     * reply or a failure retries under the shared callNum budget.
     */
    private void generateToken() {

        RetrofitClient.getApi().centerLogin(new LoginBody(mSharedPreferences.getString("MOBILE_NUM", " "), mSharedPreferences.getString("PSW", " "), lang)).enqueue(new Callback<CenterLoginModel>() {
            @Override
            public void onResponse(Call<CenterLoginModel> call, Response<CenterLoginModel> response) {
                if (!isAttached)
                    return;
                if (response.code() == 200) {
                    // The new token overwrites ACCESS_TOKEN, which is the key addBranchCall reads
                    // for the bearer header.
                    mSharedPreferences.edit().putString("ACCESS_TOKEN", response.body().getToken()).apply();
                    Log.d(TAG, "onResponse: new tokeeeeeen");
                    // Resubmits using the current form state; the button is disabled again inside
                    // addBranchCall.
                    addBranchCall();

                } else {

                    // Retry budget: callNum starts at 0 and goes up once per failed login or 400 resubmit.
                    // Failures at 0, 1 and 2 retry; the fourth failed attempt (callNum 3) signs
                    // out. A tap on the add button resets callNum, so the budget covers one submit.
                    if (callNum < 3) {
                        callNum++;
                        generateToken();

                    } else {
                        signOut();
                    }

                }
            }

            @Override
            public void onFailure(Call<CenterLoginModel> call, Throwable t) {
                if (!isAttached)
                    return;
                // A network failure costs the same retry as a rejected login and ends in signOut
                // once callNum reaches 3.
                if (callNum < 3) {
                    callNum++;
                    generateToken();

                } else {
                    signOut();
                }

            }
        });
    }

    /**
     * Clears every value in CAR_PREF, including the token and the stored login, then recreates the
     * host activity.
     */
    private void signOut() {
        mSharedPreferences.edit().clear().apply();
        getActivity().recreate();
    }

    /**
     * Builds the map dialog once and keeps it in the dialog field. Later calls only show it again,
     * so the map, the marker and the listeners persist between openings.
     */
    private void showMapDialog() {
        if (dialog != null) {
            dialog.show();
        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View v = getLayoutInflater().inflate(R.layout.map_dialog, null);
            builder.setView(v);
            dialog = builder.create();
            dialog.show();
            // Not cancelable, so the dialog closes only through its map button.
            dialog.setCancelable(false);

            v.findViewById(R.id.mapBtn).setOnClickListener(v12 -> {

                // Confirming without a point leaves isLocationPicked false, and validation then
                // asks for a location.
                if (isPicked && location != null)
                    isLocationPicked = true;

                dialog.dismiss();
            });
            // The map fragment is looked up by id through the child fragment manager, and setup
            // waits for getMapAsync.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map.getUiSettings().setZoomControlsEnabled(true);
                    // A tap moves the single marker to the tapped point, centers and zooms to it,
                    // and writes the looked-up area name into the map text view.
                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            if (latLng != null) {
                                location = latLng;
                                isPicked = true;
                                if (marker != null) {
                                    marker.remove();
                                }
                                marker = map.addMarker(new MarkerOptions().position(latLng));

                                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                // Zoom level 12 is applied after the plain camera move.
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                                mapDialogTv.setText(getAddress(latLng));

                            }
                        }
                    });

                    // The current-location LiveData is observed with the view lifecycle. Each
                    // point it emits replaces the location the same way a tap does, so a later
                    // update can move the marker away from a tapped point.
                    FactoryMethods.getCurrentLocation(getActivity()).observe(getViewLifecycleOwner(), new Observer<LatLng>() {
                        @Override
                        public void onChanged(LatLng latLng) {
                            if (latLng != null) {
                                location = latLng;
                                isPicked = true;
                                if (marker != null) {
                                    marker.remove();
                                }
                                marker = map.addMarker(new MarkerOptions().position(latLng));

                                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                                mapDialogTv.setText(getAddress(latLng));

                            }

                        }
                    });


                }
            });


        }
    }
    /**
     * Asks the Geocoder for one result and returns only its admin area. If any step throws, for
     * example with no result, no network or no context, the method returns the empty string.
     */
    private String getAddress(LatLng latLng) {
        Geocoder geocoder;
        List<Address> addresses;
        if (getContext() != null) {
            geocoder = new Geocoder(getContext(), Locale.getDefault());
        } else {
            geocoder = null;
        }
        String address = "";
        String city = "";
        String state = "";
        String country = "";
        String postalCode = "";
        String knownName = "";
        try {
            // Requests at most one address for the coordinates; addresses.get(0) throws when the
            // list is empty, which the catch handles.
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            address = addresses.get(0).getAddressLine(0);
            city = addresses.get(0).getLocality();
            state = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            postalCode = addresses.get(0).getPostalCode();
            knownName = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            String s = e.getMessage();
        }
        return state;
    }

    /**
     * Set to 1 when the picker is started. onActivityResult handles a picker result only when it
     * is 1.
     */
    private int code;
    /**
     * Requests the read and write storage permissions through Dexter and opens the picker only
     * when all are granted. A denial does nothing.
     */
    private void chooseMultiImage() {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                if (!report.areAllPermissionsGranted()) return;

                code=1;
                // The picker is started from the fragment, so its result returns to this
                // fragment's onActivityResult. The limit of 4 matches the four image views.
                ImagePicker.create(CenterAddBranchFragment.this)
                        .returnMode(ReturnMode.NONE) // set whether pick and / or camera action should return immediate result or not.
                        .folderMode(true) // folder mode
                        .toolbarFolderTitle("Folder") // folder selection title
                        .toolbarImageTitle("Tap to select") // image selection title
                        .toolbarArrowColor(Color.BLACK) // Toolbar 'up' arrow color
                        .includeVideo(false) // Show video on image picker
                        .limit(4) // max images can be selected
                        .showCamera(true) // show camera or not
                        .imageDirectory("Camera") // images folder name
                        .theme(R.style.NoActionBar)
                        .enableLog(false) // disabling log
                        .start(); // start image picker activity

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request so the system prompt is shown again instead of stopping at
                // the rationale.
                token.continuePermissionRequest();
            }
        }).check();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (ImagePicker.shouldHandle(requestCode, resultCode, data)&&code==1) {
            // Get a list of picked images
            images = ImagePicker.getImages(data);
            List<ImageView> imagesView =new ArrayList<>();
            imagesView.add(image1);
            imagesView.add(image2);
            imagesView.add(image3);
            imagesView.add(image4);
            // Cleared so that a new pick replaces the earlier set rather than adding to it.
            imageUris.clear();
            int index=0;
            for(Image i : images){
                imageUris.add(Uri.fromFile(new File(i.getPath())));
                // index goes from 0 upward, and limit(4) on the picker keeps it within the four
                // views.
                Glide.with(getContext()).load(Uri.fromFile(new File(i.getPath()))).into(imagesView.get(index));
                index++;
            }
            // Hides the add prompt and marks images as chosen for validation.
            imageAdd.setVisibility(View.GONE);
            imagesSelected = true;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }
}
