/*
 * Lets the user edit one of their existing ads and send the changes to the server. Each ad detail
 * emitted by MainActivity.userAds fills the form, then the brand catalog is fetched to drive four
 * chained spinners: brand, model, production date and engine size. A color spinner uses a fixed
 * list built at fill time. A map dialog can move the ad location, and an image picker can replace
 * the photos. The selected IDs, color, location and picked files all start from the ad, are
 * changed by these controls, and are read when the edit request is built. The isAttached flag
 * keeps network callbacks from touching the screen after the fragment detaches.
 */
package com.car.ambulance.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.BrandsModel;
import com.car.ambulance.model.UserAdsModel;
import com.car.ambulance.remote.RetrofitClient;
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

/**
 * The host activity must be MainActivity, because onCreateView casts getActivity() to it to read
 * the current language.
 */
public class EditSingleAdFragment extends Fragment {
    public static final String TAG = "EditSingleAdFragment";
    @BindView(R.id.Ads_progress_bar)
    SpinKitView mAdsProgressBar;
    @BindView(R.id.image_add)
    LinearLayout imageAdd;
    @BindView(R.id.add_image)
    RelativeLayout addImage;
    private BrandsModel.Brand mBrandModel;
    /**
     * Holds the ad being edited, as set by the userAds observer. loadData reads it to fill the
     * form, and performAdsUpload reads its id to name the ad to change.
     */
    private UserAdsModel.AdsDetail mAdsDetailModel;

    @BindView(R.id.add_brand_spinner)
    JRSpinner mBrandSpinner;
    @BindView(R.id.add_model_year_spinner)
    JRSpinner mModelSpinner;
    @BindView(R.id.add_mobile_num_et)
    EditText mMobileEt;
    @BindView(R.id.add_factory_date_spinner)
    JRSpinner mFactorySpinner;
    @BindView(R.id.add_engine_power_spinner)
    JRSpinner mEngineSpinner;
    @BindView(R.id.ad_body_et)
    EditText mDesET;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.add_color_spinner)
    JRSpinner mColorSpinner;

    private SupportMapFragment mapFragment;
    private GoogleMap map;
    private Marker marker;
    /**
     * isPicked is set once the map is ready and again on each map tap. isLocationPicked is set
     * only when the dialog button closes the dialog while a location exists.
     */
    private boolean isPicked;
    private boolean isLocationPicked;
    /**
     * These IDs start from the first brand, model, date and size entries of the ad. Spinner picks
     * overwrite them, and they are sent unchanged if the user picks nothing.
     */
    private long selectedBrandID;
    private long selectedModelID;
    private long selectedFactoryID;
    private long selectedCCID;
    /**
     * These names stay null until the matching spinner is picked in this session, and each pick
     * clears the names of the levels below it. uploadAds uses these nulls to spot an unfinished
     * chain.
     */
    private String selectedBrandName;
    private String selectedModelName;
    private String selectedFactoryName;
    private String selectedCCName;
    private String selectedColorName;
    /**
     * Starts as the ad's stored color string and is replaced by the hex at the picked index of
     * colorsHex.
     */
    private String selectedColorHex;
    /**
     * These are indexes into the brand response. Lower-level click handlers read the brand and
     * model positions saved by earlier picks to walk down the same branch.
     */
    private int selectedBrandPossition;
    private int selectedModelPossition;
    private int selectedFactoryPossition;
    private int selectedCCPossition;
    private int selectedColorPosition;
    /**
     * Starts at the ad's coordinates and is replaced by each map tap. The upload always sends its
     * latitude and longitude.
     */
    private LatLng location;
    /**
     * Built on the first map request and then reused, so the map setup runs only once per fragment
     * instance.
     */
    private Dialog dialog;
    private FragmentManager mFragmentManager;
    private SharedPreferences mSharedPreferences;
    private String mToken;
    /**
     * The language code from the host activity. It is sent both with the brand request and as a
     * form part of the edit request.
     */
    private String mLang;
    @BindView(R.id.map_dialog_tv)
    TextView mapDialogTv;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.upload_ad_btn)
    Button mUploadAdsBtn;
    private List<Image> images;
    /**
     * Set to 1 just before the picker starts. onActivityResult handles a picker result only while
     * it equals 1.
     */
    private int code;
    /**
     * These two lists are parallel: the display name at index i belongs to the hex string at index
     * i in colorsHex.
     */
    private List<String> colors;
    private List<String> colorsHex;
    private String mMobile;
    /**
     * The text watchers below update these two fields, but the upload reads the EditTexts
     * directly.
     */
    private String mPrice;
    private String mDescription;
    private String mColor;
    private String mobileNumber;

    /**
     * Android re-creates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public EditSingleAdFragment() {
        // Required empty public constructor
    }

    /**
     * Inflates the layout and binds the views before anything else. It then reads the language,
     * fragment manager and the "CAR_PREF" preferences that later hold the access token. Finally it
     * starts observing the ad to edit.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_edit_single_ad, container, false);
        // Binding must happen before the observer is registered, since loadData writes straight
        // into the bound views.
        ButterKnife.bind(this, view);
        mLang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        mFragmentManager = getActivity().getSupportFragmentManager();
        mSharedPreferences = getActivity().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
        // Every new value from userAds reloads all fields and requests the brand list again, while
        // this view lives.
        MainActivity.userAds.observe(getViewLifecycleOwner(), new Observer<UserAdsModel.AdsDetail>() {
            @Override
            public void onChanged(UserAdsModel.AdsDetail adDetail) {
                // loadData must run before initSpinners. The color lists are built in loadData and
                // used later by the brand response handler.
                mAdsDetailModel = adDetail;
                loadData();
                initSpinners();
            }
        });
        return view;
    }

    /**
     * Copies the ad into the selection fields and views. The brand, model, date and size lists
     * must each have at least one entry, or get(0) throws. The latitude and longitude strings must
     * parse as doubles, or parseDouble throws. The spinners receive display text only here; their
     * selectable items arrive later with the brand response.
     */
    private void loadData() {
        selectedBrandID = mAdsDetailModel.getBrand().get(0).getId();
        selectedModelID = mAdsDetailModel.getModel().get(0).getId();
        selectedFactoryID = mAdsDetailModel.getProDate().get(0).getId();
        selectedCCID = mAdsDetailModel.getCc().get(0).getId();
        selectedColorHex = mAdsDetailModel.getColor();
        mobileNumber = mAdsDetailModel.getMobile();
        location = new LatLng(Double.parseDouble(mAdsDetailModel.getLat()), Double.parseDouble(mAdsDetailModel.getLonge()));
        mBrandSpinner.setText(mAdsDetailModel.getBrand().get(0).getTitleUr());
        mModelSpinner.setText(mAdsDetailModel.getModel().get(0).getTitleUr());
        mMobileEt.setText(mAdsDetailModel.getMobile());
        mFactorySpinner.setText(mAdsDetailModel.getProDate().get(0).getDate());
        mEngineSpinner.setText(mAdsDetailModel.getCc().get(0).getCc());
        mDesET.setText(mAdsDetailModel.getDescription());
        mPriceEt.setText(mAdsDetailModel.getPrice());
        // Text fields are already filled at this point. Image loading and the getString calls
        // below need a context, so without one the method stops here.
        if (getContext() == null) {
            return;
        }
        // With one to four images, the first N image views are filled in order and the add-image
        // panel is hidden. For example, three images fill image1 to image3 and leave image4 as it
        // was. Zero or more than four images match no case, so nothing loads and the panel stays
        // visible.
        switch (mAdsDetailModel.getImg().size()) {
            case 4:
                imageAdd.setVisibility(View.GONE);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(0)).into(image1);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(1)).into(image2);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(2)).into(image3);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(3)).into(image4);
                break;
            case 3:
                imageAdd.setVisibility(View.GONE);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(0)).into(image1);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(1)).into(image2);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(2)).into(image3);
                break;
            case 2:
                imageAdd.setVisibility(View.GONE);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(0)).into(image1);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(1)).into(image2);
                break;
            case 1:
                imageAdd.setVisibility(View.GONE);
                Glide.with(getContext()).load(mAdsDetailModel.getImg().get(0)).into(image1);
                break;
        }
        // Counts positions in colorsHex so a hex match can be turned into the display name at the
        // same index in colors.
        int i = 0;
        // Display names come from string resources, so they follow the app locale. Their order
        // must match colorsHex below.
        colors = new ArrayList<>();
        colors.add(getString(R.string.black_color));
        colors.add(getString(R.string.red_color));
        colors.add(getString(R.string.gold_color));
        colors.add(getString(R.string.blue_color));
        colors.add(getString(R.string.white_color));
        colors.add(getString(R.string.green_color));
        colors.add(getString(R.string.gray_color));
        colors.add(getString(R.string.mint_color));
        colors.add(getString(R.string.yellow_color));
        colors.add(getString(R.string.orange_color));

        colorsHex = new ArrayList<>();
        colorsHex.add("#000000");
        colorsHex.add("#FF0000");
        colorsHex.add("#FFD700");
        colorsHex.add("#0000FF");
        colorsHex.add("#FFFFFF");
        colorsHex.add("#008000");
        colorsHex.add("#808080");
        colorsHex.add("#25ba91");
        colorsHex.add("#FFFF00");
        colorsHex.add("#FFA500");

        // Uses an exact, case-sensitive string match, so a differently cased hex shows no name.
        // When nothing matches, the color spinner text is left unchanged, while selectedColorHex
        // still holds the ad's raw value.
        for (String hex : colorsHex) {
            if (mAdsDetailModel.getColor().equals(hex)) {
                mColorSpinner.setText(colors.get(i));
            }
            i++;
        }

    }

    /**
     * Fetches the brand catalog in the current language. On success, it fills the brand spinner
     * and attaches one click handler per level. Each handler reads from the same captured
     * response, using the positions saved by the levels above it.
     */
    private void initSpinners() {
        Call<BrandsModel> apiBrands = RetrofitClient.getApi().getBrand(mLang);
        apiBrands.enqueue(new Callback<BrandsModel>() {
            @Override
            public void onResponse(Call<BrandsModel> call, final Response<BrandsModel> response) {
                // After onDetach the views and getString can no longer be used safely, so the
                // response is dropped.
                if (!isAttached) {
                    return;
                }
                // On an error code or empty body no items are set, so the spinners keep only the
                // ad's text and the original IDs stay in use.
                if (!response.isSuccessful()) return;
                if (response.body() == null) return;
                List<String> brandsItems = new ArrayList<>();
                // Titles are added in response order, so a click position maps straight back to
                // getBrands().get(position).
                for (int i = 0; i < response.body().getBrands().size(); i++) {
                    brandsItems.add(response.body().getBrands().get(i).getBrand());
                }

                mBrandSpinner.setItems(brandsItems.toArray(new String[brandsItems.size()]));
                mBrandSpinner.setExpandTint(R.color.jrspinner_color_default);
                mBrandSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A new brand clears the shown model, date and size. Only the model
                        // spinner gets new items here, so model clicks can only follow a brand
                        // pick in this session.
                        mModelSpinner.setText("");
                        mFactorySpinner.setText("");
                        mEngineSpinner.setText("");
                        selectedBrandPossition = position;
                        selectedBrandID = response.body().getBrands().get(position).getId();
                        selectedBrandName = response.body().getBrands().get(position).getBrand();
                        // The model, date and size of the old brand must be picked again.
                        selectedModelName = selectedFactoryName = selectedCCName = null;
                        // Empty item arrays stop a date or size from the previous brand being
                        // picked under the new one.
                        mFactorySpinner.setItems(new String[0]);
                        mEngineSpinner.setItems(new String[0]);
                        ///////////////////////////// Items of Model Spinner
                        List<BrandsModel.Brand.Model> modelObjects = response.body().getBrands().get(position).getModels();
                        List<String> modelItems = new ArrayList<>();
                        for (BrandsModel.Brand.Model object : modelObjects) {
                            modelItems.add(object.getModel());
                        }
                        mModelSpinner.setItems(modelItems.toArray(new String[modelItems.size()]));
                        mModelSpinner.setExpandTint(R.color.jrspinner_color_default);
                        mBrandSpinner.setText(selectedBrandName);
                    }
                });

                // Date items are set only inside this handler, so a date click always follows a
                // model pick, and selectedBrandPossition is always set by then.
                mModelSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mFactorySpinner.setText("");
                        mEngineSpinner.setText("");
                        selectedModelPossition = position;
                        // For example, brand position 2 and model position 1 read
                        // getBrands().get(2).getModels().get(1).
                        selectedModelID = response.body().getBrands().get(selectedBrandPossition).getModels().get(position).getId();
                        selectedModelName = response.body().getBrands().get(selectedBrandPossition).getModels().get(position).getModel();
                        // Choosing a model clears the date and size names, so uploadAds insists on
                        // picking them again.
                        selectedFactoryName = selectedCCName = null;
                        mEngineSpinner.setItems(new String[0]);
                        ///////////////////////////// Items of Factory spinner
                        List<BrandsModel.Brand.Model.ProductionDate> factoryObjects = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate();
                        List<String> factoryItems = new ArrayList<>();
                        for (BrandsModel.Brand.Model.ProductionDate object : factoryObjects) {
                            factoryItems.add(object.getProductionDate());
                        }
                        mFactorySpinner.setItems(factoryItems.toArray(new String[factoryItems.size()]));
                        mFactorySpinner.setExpandTint(R.color.jrspinner_color_default);
                        mModelSpinner.setText(selectedModelName);
                    }
                });

                // Size items are set only here, so size clicks always follow a date pick and find
                // selectedFactoryPossition already stored.
                mFactorySpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        mEngineSpinner.setText("");
                        selectedFactoryPossition = position;
                        selectedFactoryID = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(position).getId();
                        selectedFactoryName = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(position).getProductionDate();
                        selectedCCName = null;
                        /////////////////////////////Items Of CC
                        List<BrandsModel.Brand.Model.ProductionDate.CC> engineObjects = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(position).getCC();
                        List<String> engineItems = new ArrayList<>();
                        for (BrandsModel.Brand.Model.ProductionDate.CC object : engineObjects) {
                            engineItems.add(object.getCC());
                        }
                        mEngineSpinner.setItems(engineItems.toArray(new String[engineItems.size()]));
                        mEngineSpinner.setExpandTint(R.color.jrspinner_color_default);
                        mFactorySpinner.setText(selectedFactoryName);
                    }
                });

                mEngineSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The size ID arrives as a string and is parsed with Long.parseLong, which
                        // throws if the text is not a whole number.
                        selectedCCID = Long.parseLong(response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(selectedFactoryPossition).getCC().get(position).getId());
                        selectedCCName = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(selectedFactoryPossition).getCC().get(position).getCC();
                        mEngineSpinner.setText(selectedCCName);
                    }
                });

                // Color items are set only on a successful brand response, so the color list
                // cannot be opened after a failed catalog request. The list itself comes from
                // loadData.
                mColorSpinner.setItems(colors.toArray(new String[colors.size()]));
                mColorSpinner.setExpandTint(R.color.jrspinner_color_default);
                mColorSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The same position indexes both parallel lists, so the stored hex always
                        // matches the shown name.
                        selectedColorHex = colorsHex.get(position);
                        mColorSpinner.setText(colors.get(position));
                    }
                });
            }

            @Override
            public void onFailure(Call<BrandsModel> call, Throwable t) {
                // On failure the error is only logged, and the spinners keep the ad's values as
                // text.
                if (!isAttached) {
                    return;
                }
                Log.d(TAG, "onFailure: " + t.getMessage());
            }
        });

    }

    /**
     * Runs after each edit of the price field and stores the whole current text.
     */
    @OnTextChanged(value = R.id.price_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getPrice(CharSequence s) {
        mPrice = s.toString();
    }

    @OnTextChanged(value = R.id.ad_body_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getDescription(CharSequence s) {
        mDescription = s.toString();
    }


    /**
     * Tapping the add-image panel starts the permission check, and the picker opens only if every
     * permission is granted.
     */
    @OnClick(R.id.add_image)
    public void addImages() {
        chooseMultiImage();
    }

    /**
     * Names are non-null only for levels picked in this session. With no picks at all, the ad's
     * original IDs are sent. After picking a brand alone, the model name is null, so the model
     * toast shows and nothing is sent. After picking brand, model, date and size, every check
     * passes and the upload starts.
     */
    @OnClick(R.id.upload_ad_btn)
    public void uploadAds() {
        // A level picked anew needs every level below it picked again.
        if (selectedBrandName != null && selectedModelName == null) {
            Toast.makeText(getContext(), getString(R.string.enterModel), Toast.LENGTH_SHORT).show();
        } else if (selectedModelName != null && selectedFactoryName == null) {
            Toast.makeText(getContext(), getString(R.string.enter_factory_date), Toast.LENGTH_SHORT).show();
        } else if (selectedFactoryName != null && selectedCCName == null) {
            Toast.makeText(getContext(), getString(R.string.enter_cc), Toast.LENGTH_SHORT).show();
        } else {
            performAdsUpload();
        }
    }

    /**
     * Shows the progress view and disables the button until a response or failure restores them.
     * New image parts are built only when the picker has returned images. With no new images, the
     * list of image parts stays empty.
     */
    private void performAdsUpload() {
        mAdsProgressBar.setVisibility(View.VISIBLE);
        mUploadAdsBtn.setEnabled(false);
        // Sends the language as a plain form part with the multipart/form-data media type.
        RequestBody lang = RequestBody.create(MediaType.parse("multipart/form-data"), mLang);
        List<MultipartBody.Part> imageParts = new ArrayList<>();
        int count = 0;
        // imagesSelected becomes true only after a picker result. imageUris was filled in the same
        // order as images, so both lists index alike.
        if (imagesSelected) {
            img = new File[images.size()];
            for (int i = 0; i < images.size(); i++) {
                img[i] = new File(imageUris.get(i).getPath());
            }
            for (File file : img) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Parts are named by position. For example, three files become img[0], img[1] and
                // img[2], each keeping its file name.
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("img[" + count + "]", file.getName(), requestFile);
                imageParts.add(imagePart);
                count++;
            }
        }
        // The token is read from preferences at send time and prefixed with "Bearer ". Mobile,
        // price and description are trimmed of surrounding spaces, and the coordinates come from
        // the ad or the last map tap.
        Call<UserAdsModel> call = RetrofitClient.getApi().editSingleAds(
                "Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""),
                lang,
                mAdsDetailModel.getId(),
                selectedBrandID,
                selectedModelID,
                selectedFactoryID,
                selectedCCID,
                mMobileEt.getText().toString().trim(),
                selectedColorHex,
                mPriceEt.getText().toString().trim(),
                mDesET.getText().toString().trim(),
                imageParts,
                location.latitude,
                location.longitude);

        call.enqueue(new Callback<UserAdsModel>() {
            @Override
            public void onResponse(Call<UserAdsModel> call, Response<UserAdsModel> response) {
                if (!isAttached) {
                    return;
                }
                // Progress and button are restored before the code is checked, so every response
                // code leaves the form usable again.
                mAdsProgressBar.setVisibility(View.GONE);
                mUploadAdsBtn.setEnabled(true);
                // Only status 200 counts as success. Other 2xx codes fall to the generic error
                // branch, and 401 differs from it only in its log text and shorter toast.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "onResponse:" + response.message());
                        Toast.makeText(getActivity(), getString(R.string.ads_add_sussefully), Toast.LENGTH_SHORT).show();
                    }
                } else if (response.code() == 401) {
                    Log.d(TAG, "onResponse: " + response.message());
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, "error");
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UserAdsModel> call, Throwable t) {
                if (!isAttached) {
                    return;
                }
                // A network failure restores the button and progress view just like a response
                // does, then shows the long error toast.
                Log.d(TAG, "onFailure: " + t.getMessage());
                mUploadAdsBtn.setEnabled(true);
                mAdsProgressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Tapping the location label opens the map dialog, or shows it again if it already exists.
     */
    @OnClick(R.id.map_dialog_tv)
    public void onViewClicked() {
        showMapDialog();
    }

    /**
     * Open Dialog and show Map
     */
    private void showMapDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
            //getLayoutInflater To Inflate a new Layout
            View dialogLayout = getLayoutInflater().inflate(R.layout.map_dialog, null);
            mBuilder.setView(dialogLayout);
            dialog = mBuilder.create();
            dialog.show();
            // The dialog cannot be cancelled by a back press or an outside tap, so the map button
            // is the way to close it.
            dialog.setCancelable(false);

            View mapBtn = dialogLayout.findViewById(R.id.mapBtn);
            mapBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap has already written location, so the tapped point is kept even though
                    // closing happens either way.
                    if (isPicked && location != null) {
                        isLocationPicked = true;
                    }
                    dialog.dismiss();
                }
            });

            // The map fragment is looked up through the child fragment manager after the dialog
            // layout has been inflated and shown.
            mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(final GoogleMap googleMap) {
                    // The map is set up only once, because later calls reuse the dialog instead of
                    // reaching this code again.
                    map = googleMap;
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map.getUiSettings().setZoomControlsEnabled(true);

                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latLng) {
                            // A null tap position is ignored, so location and the marker stay as
                            // they were.
                            if (latLng == null) {
                                return;
                            }
                            location = latLng;
                            isPicked = true;
                            // At most one marker is kept: the old one is removed before the new
                            // one is added.
                            if (marker != null) {
                                marker.remove();
                            }
                            MarkerOptions options = new MarkerOptions().position(latLng);
                            marker = map.addMarker(options);
                            // The camera first jumps to the point, then animates to zoom level 12
                            // around it.
                            map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                            // The label shows the admin area found for the tapped point, with any
                            // lookup failure handled inside getAddress.
                            mapDialogTv.setText(getAddress(latLng));
                        }
                    });
                    // When the map first opens, the current location counts as picked and gets a
                    // marker. Closing without a tap therefore keeps the ad's location.
                    isPicked = true;
                    if (marker != null) {
                        marker.remove();
                    }

                    MarkerOptions options = new MarkerOptions().position(location);
                    marker = map.addMarker(options);

                    map.moveCamera(CameraUpdateFactory.newLatLng(location));
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 12));

                    mapDialogTv.setText(getAddress(location));
                }
            });
        }
    }

    /**
     * Looks up the admin area for the given coordinates; returns "" on failure.
     */
    private String getAddress(LatLng latLng) {
        String address = "";
        Geocoder geocoder = null;
        // Without a context the geocoder stays null, and the call below throws into the same
        // catch.
        if (getContext() != null) {
            geocoder = new Geocoder(getContext(), Locale.getDefault());
        }
        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            String addressString = addresses.get(0).getAddressLine(0);
            String addressLocality = addresses.get(0).getLocality();
            String city1 = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            address = city1; // Only if available else return NULL
        } catch (Exception e) {
            e.getMessage();
        }
        return address;
    }

    /**
     * Holds file URIs of the picked images, in the same order as images. performAdsUpload turns
     * them back into files.
     */
    private List<Uri> imageUris = new ArrayList<>();
    private File[] img;
    /**
     * Cleared in onDetach, and checked first by every Retrofit callback before it touches views or
     * resources.
     */
    boolean isAttached = true;

    /**
     * Asks for read and write storage permission through Dexter. If any permission is denied,
     * nothing happens.
     */
    private void chooseMultiImage() {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {

                        if (!report.areAllPermissionsGranted()) return;

                        code = 1;
                        // The picker allows at most four images, matching the four image views
                        // that onActivityResult fills by index.
                        ImagePicker.create(EditSingleAdFragment.this)
                                .returnMode(ReturnMode.NONE)
                                .folderMode(true)
                                .toolbarFolderTitle("Folder")
                                .toolbarImageTitle("Tap to select")
                                .toolbarArrowColor(Color.BLACK)
                                .includeVideo(false)
                                .limit(4)
                                .showCamera(true)
                                .imageDirectory("Camera")
                                .theme(R.style.NoActionBar)
                                .enableLog(false)
                                .start();


                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Lets the system permission prompt go ahead without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();

                    }
                }).check();
    }

    /**
     * Set to true only after a picker result. It tells performAdsUpload to attach image parts.
     */
    private boolean imagesSelected = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data) && code == 1) {
            //Get a list of picked images
            images = ImagePicker.getImages(data);
            List<ImageView> imageViews = new ArrayList<>();
            imageViews.add(image1);
            imageViews.add(image2);
            imageViews.add(image3);
            imageViews.add(image4);
            for (ImageView view : imageViews) {
                view.setImageDrawable(null);
            }
            // A fresh list replaces the old URIs, so an earlier larger pick leaves no extra
            // entries behind.
            imageUris = new ArrayList<>();
            int i = 0;
            for (Image image : images) {
                imageUris.add(Uri.fromFile(new File(image.getPath())));
                Glide.with(getContext()).load(Uri.fromFile(new File(image.getPath()))).into(imageViews.get(i));
                i++;
            }
            imageAdd.setVisibility(View.GONE);
            imagesSelected = true;
        }
        // super is called for every result, so results this fragment does not handle still reach
        // the base handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDetach() {
        // Cleared before super.onDetach so any callback that arrives later sees the fragment as
        // detached.
        isAttached = false;
        super.onDetach();
    }
}
