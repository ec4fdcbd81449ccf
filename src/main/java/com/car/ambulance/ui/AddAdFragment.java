/*
 * Collects a used-car sale ad and posts it to the server as one multipart request. When the view
 * is created, a single brands request fills four linked pickers (brand, model, factory date,
 * engine size) and a fixed color list, and each pick stores an id and a name in fields. Text
 * watchers copy the mobile, price and description as the user types, the image picker fills up to
 * four previews and a list of files, and a reusable map dialog records a point from a tap or from
 * location updates. uploadAds checks all of this in a fixed order and only then builds and sends
 * the request. Network callbacks stop early once the fragment has detached.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.car.ambulance.R;
import com.car.ambulance.model.AddAdsModel;
import com.car.ambulance.model.BrandsModel;
import com.car.ambulance.remote.RetrofitClient;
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

public class AddAdFragment extends Fragment {

    public static final String TAG = "AddAdFragment";
    /**
     * Views bound by ButterKnife in onCreateView; none of them can be used before that bind call
     * runs.
     */
    @BindView(R.id.add_brand_spinner)
    JRSpinner mBrandSpinner;
    @BindView(R.id.add_factory_date_spinner)
    JRSpinner mFactorySpinner;
    @BindView(R.id.add_engine_power_spinner)
    JRSpinner mEngineSpinner;
    @BindView(R.id.add_model_year_spinner)
    JRSpinner mModelSpinner;
    @BindView(R.id.add_color_spinner)
    JRSpinner mColorSpinner;
    @BindView(R.id.add_mobile_num_et)
    EditText mMobileEt;
    @BindView(R.id.price_et)
    EditText mPriceEt;
    @BindView(R.id.ad_body_et)
    EditText mDesET;
    @BindView(R.id.upload_ad_btn)
    Button mUploadAdsBtn;
    @BindView(R.id.Ads_progress_bar)
    SpinKitView mAdsProgressBar;
    @BindView(R.id.add_image)
    RelativeLayout addImage;
    @BindView(R.id.image_add)
    LinearLayout imageAdd;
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
    private BrandsModel.Brand mBrand;
    private String mMobile, mDescription, mPrice;
    /**
     * Rebuilt on each upload from imageUris, one File per selected image.
     */
    private File[] img;
    private String mToken;
    private String mColor;
    private SharedPreferences mSharedPreferences;
    private FragmentManager mFragmentManager;
    private String mLang;
    /**
     * The picker's last result; its size sets how many files are uploaded, and imageUris holds a
     * file Uri for each of its entries in the same order.
     */
    private List<Image> images;
    private android.media.Image logo;
    private Uri logoUri;
    private File logoFile;
    private List<Uri> imageUris = new ArrayList<>();
    /**
     * Set to 1 just before the picker starts; onActivityResult handles a picker result only while
     * it is 1.
     */
    private int code;
    private boolean imagesSelected = false;
    /**
     * Turned false in onDetach; every network callback checks it first, so a late reply neither
     * touches views nor calls getString on a detached fragment.
     */
    boolean isAttached = true;
    /**
     * Ids of the current picks, sent to the server; the matching names below are what uploadAds
     * checks for null, so clearing a name makes that level count as not picked.
     */
    private long selectedBrandID;
    private long selectedModelID;
    private long selectedFactoryID;
    private long selectedCCID;
    private long selectedColorId;
    private String selectedColorHex;
    private String selectedBrandName;
    private String selectedModelName;
    private String selectedFactoryName;
    private String selectedCCName;
    private String selectedColorName;
    private List<Integer> specialsID = new ArrayList<>();
    /**
     * Positions of the current picks in the brands response; the lower pickers index into the
     * response through them.
     */
    private int selectedBrandPossition;
    private int selectedFactoryPossition;
    private int selectedModelPossition;
    private int selectedCCPossition;
    private int selectedColorPosition;
    private Dialog dialog;
    private SupportMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Last point from a map tap or a location update. isPicked records that a point arrived;
     * isLocationPicked is set only when the dialog button is pressed with a point present, and
     * only that flag lets the upload go ahead.
     */
    private LatLng location;
    private boolean isPicked;
    private boolean isLocationPicked;
    /**
     * The single pin on the map; each new point removes it before adding another.
     */
    private Marker marker;

    /**
     * Binds the views, reads the language code from the host activity, which the cast requires to
     * be MainActivity, and starts the brand request. mLang must be set before initSpinners runs,
     * because that request passes it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_ad, container, false);
        ButterKnife.bind(this, view);
        mLang = ((MainActivity) getActivity()).getCurrentLanguage().getLanguage();
        // The activity's fragment manager, used after a successful upload to replace the whole
        // main container.
        mFragmentManager = getActivity().getSupportFragmentManager();
        mSharedPreferences = getActivity().getSharedPreferences(
                "CAR_PREF", Context.MODE_PRIVATE);

        initSpinners();
        return view;
    }

    /**
     * Copies the text after each edit; the field stays null until the user first types, and
     * uploadAds treats null the same as blank.
     */
    @OnTextChanged(value = R.id.add_mobile_num_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getMobileNum(CharSequence c) {
        mMobile = c.toString();
    }

    @OnTextChanged(value = R.id.price_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getPrice(CharSequence c) {
        mPrice = c.toString();
    }

    @OnTextChanged(value = R.id.ad_body_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void getDescription(CharSequence c) {
        mDescription = c.toString();
    }

    @OnClick(R.id.add_image)
    public void addImages() {
        chooseMultiImage();
    }

    /**
     * Checks the inputs in a fixed order and stops at the first gap: a toast for pickers, images
     * and location, or an error on the edit text with focus moved to it. Only when every check
     * passes does the upload start. For example, with a brand picked but no model, the enterModel
     * toast appears even if every other field is empty.
     */
    @OnClick(R.id.upload_ad_btn)
    public void uploadAds() {
        if (selectedBrandName == null) {
            Toast.makeText(getContext(), getString(R.string.enter_brand), Toast.LENGTH_SHORT).show();
        } else if (selectedModelName == null) {
            Toast.makeText(getContext(), getString(R.string.enterModel), Toast.LENGTH_SHORT).show();
        } else if (selectedFactoryName == null) {
            Toast.makeText(getContext(), getString(R.string.enter_factory_date), Toast.LENGTH_SHORT).show();
        } else if (selectedCCName == null) {
            Toast.makeText(getContext(), getString(R.string.enter_cc), Toast.LENGTH_SHORT).show();
        } else if (selectedColorHex == null) {
            Toast.makeText(getContext(), getString(R.string.enter_color), Toast.LENGTH_SHORT).show();
        } else if (mMobile == null || mMobile.trim().equals("") | mMobile.length() != 10) {
            mMobileEt.setError(getString(R.string.mobile_num_not_10_char_msg));
            mMobileEt.requestFocusFromTouch();
        } else if (mDescription == null || mDescription.trim().equals("")) {
            mDesET.setError(getString(R.string.enterDescription));
            mDesET.requestFocusFromTouch();
        } else if (mPrice == null || mPrice.trim().equals("")) {
            mPriceEt.setError(getString(R.string.enter_price));
            mPriceEt.requestFocusFromTouch();
        } else if (!imagesSelected) {
            Toast.makeText(getContext(), getString(R.string.pick_car_images), Toast.LENGTH_SHORT).show();
        } else if (!isLocationPicked) {
            Toast.makeText(getContext(), getString(R.string.pick_location), Toast.LENGTH_SHORT).show();
        } else {
            performAdsUpload();
        }
    }

    /**
     * Shows the progress bar and disables the button, so the ad cannot be sent a second time while
     * this request runs; every callback path turns the button back on.
     */
    private void performAdsUpload() {
        mAdsProgressBar.setVisibility(View.VISIBLE);
        mUploadAdsBtn.setEnabled(false);
        // Reads back the Uris stored in onActivityResult; that method fills images and imageUris
        // from the same pick, so their indexes line up.
        img = new File[images.size()];
        for (int i = 0; i < images.size(); i++) {
            img[i] = new File(imageUris.get(i).getPath());
        }
        // Each file becomes a form part named by its index, img[0] up to img[3] for four images,
        // and keeps its own file name.
        List<MultipartBody.Part> imgsPart = new ArrayList<>();
        int i = 0;
        for (File imageFile : img) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
            imgsPart.add(MultipartBody.Part.createFormData("img[" + i + "]", imageFile.getName(), requestFile));
            i++;
        }


        // The token saved under ACCESS_TOKEN in CAR_PREF goes in a bearer header. The price text
        // is parsed to a double, so "12500" is sent as 12500.0. location is read directly here,
        // and uploadAds only gets this far once isLocationPicked is true, which the dialog sets
        // only with a point present.
        RetrofitClient.getApi().addAds(
                "Bearer " + mSharedPreferences.getString("ACCESS_TOKEN", ""),
                mLang,
                selectedBrandID,
                selectedModelID,
                selectedFactoryID,
                selectedCCID,
                selectedColorHex,
                Double.parseDouble(mPrice),
                mDescription,
                imgsPart,
                mMobile,
                location.latitude,
                location.longitude
        ).enqueue(new Callback<AddAdsModel>() {
            @Override
            public void onResponse(Call<AddAdsModel> call, Response<AddAdsModel> response) {
                // Returns before touching views or resources once the fragment has detached.
                if (!isAttached) return;
                mAdsProgressBar.setVisibility(View.GONE);
                mUploadAdsBtn.setEnabled(true);
                // Only code 200 counts as success: it confirms with a toast and replaces this
                // screen with SellCarFragment in main_container, which drops the form's state. A
                // 401 or any other code leaves the form filled, so the user can send it again.
                if (response.code() == 200) {
                    if (response.isSuccessful()) {
                        Log.d(TAG, "onResponse:" + response.message());
                        mUploadAdsBtn.setEnabled(true);
                        mAdsProgressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getString(R.string.ads_add_sussefully), Toast.LENGTH_SHORT).show();
                        FactoryMethods.replaceFragment(new SellCarFragment(), mFragmentManager, R.id.main_container, SellCarFragment.class.getSimpleName(), false);
                    }
                } else if (response.code() == 401) {
                    Log.d(TAG, "onResponse: " + response.message());
                    mUploadAdsBtn.setEnabled(true);
                    mAdsProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, "error");
                    mUploadAdsBtn.setEnabled(true);
                    mAdsProgressBar.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<AddAdsModel> call, Throwable t) {
                if (!isAttached) return;
                Log.d(TAG, "onFailure: " + t.getMessage());
                mUploadAdsBtn.setEnabled(true);
                mAdsProgressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Makes one brands request, and every picker listener captures its response, so later picks
     * read that same data without further requests. If the request fails or returns no body, no
     * picker gets items, the fixed color list included, since it is also filled inside this
     * callback.
     */
    private void initSpinners() {
        RetrofitClient.getApi().getBrand(mLang).enqueue(new Callback<BrandsModel>() {
            @Override
            public void onResponse(Call<BrandsModel> call, Response<BrandsModel> response) {
                if (!isAttached) return;
                if (response.isSuccessful() && response.body() != null) {
                    List<String> brandsStringList = new ArrayList<>();
                    for (BrandsModel.Brand b : response.body().getBrands()) {
                        brandsStringList.add(b.getBrand());
                    }
                    mBrandSpinner.setItems(brandsStringList.toArray(new String[brandsStringList.size()]));
                    // Picker titles are fixed English strings, unlike the color labels, which come
                    // from string resources.
                    mBrandSpinner.setTitle("Brands");
                    mBrandSpinner.setExpandTint(R.color.jrspinner_color_default);
                    mBrandSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Picking a brand fills the model picker from that brand's models and
                            // empties the date and engine pickers, whose items belonged to the
                            // previously picked model.
                            selectedBrandPossition = position;
                            selectedBrandID = response.body().getBrands().get(position).getId();
                            selectedBrandName = response.body().getBrands().get(position).getBrand();
                            // A new brand drops the model, date and size picked for the old one.
                            selectedModelName = selectedFactoryName = selectedCCName = null;
                            mModelSpinner.setText("");
                            mFactorySpinner.setText("");
                            mEngineSpinner.setText("");
                            mFactorySpinner.setItems(new String[0]);
                            mEngineSpinner.setItems(new String[0]);
                            List<BrandsModel.Brand.Model> models = response.body().getBrands().get(position).getModels();
                            List<String> modelStringList = new ArrayList<>();
                            for (BrandsModel.Brand.Model m : models) {
                                modelStringList.add(m.getModel());
                            }
                            mModelSpinner.setItems(modelStringList.toArray(new String[modelStringList.size()]));
                            mModelSpinner.setTitle("Models");
                            mModelSpinner.setExpandTint(R.color.jrspinner_color_default);
                            mBrandSpinner.setText(selectedBrandName);
                        }
                    });

                    // A child list is read through the parent's stored position, so the brand must
                    // be picked before the model, the model before the factory date, and the date
                    // before the engine size. Choosing one level drops the picks below it.
                    mModelSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            selectedModelPossition = position;
                            // The id and the name both come through the stored brand position;
                            // with brand 2 and model 0 the path is
                            // getBrands().get(2).getModels().get(0).
                            selectedModelID = response.body().getBrands().get(selectedBrandPossition).getModels().get(position).getId();
                            selectedModelName = response.body().getBrands().get(selectedBrandPossition).getModels().get(position).getModel();
                            selectedFactoryName = selectedCCName = null;
                            mFactorySpinner.setText("");
                            mEngineSpinner.setText("");
                            mEngineSpinner.setItems(new String[0]);
                            List<BrandsModel.Brand.Model.ProductionDate> productionDates = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate();
                            List<String> productionDatesString = new ArrayList<>();
                            for (BrandsModel.Brand.Model.ProductionDate p : productionDates) {
                                productionDatesString.add(p.getProductionDate());
                            }
                            mFactorySpinner.setItems(productionDatesString.toArray(new String[productionDatesString.size()]));
                            mFactorySpinner.setTitle("Factory Date");
                            mFactorySpinner.setExpandTint(R.color.jrspinner_color_default);
                            mModelSpinner.setText(selectedModelName);
                        }
                    });
                    mFactorySpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            selectedFactoryPossition = position;
                            // Same path one level deeper. Picking a date clears only the engine
                            // pick and fills the engine list from this date's entries.
                            selectedFactoryID = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(position).getId();
                            selectedFactoryName = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(position).getProductionDate();
                            selectedCCName = null;
                            mEngineSpinner.setText("");
                            List<BrandsModel.Brand.Model.ProductionDate.CC> ccs = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(position).getCC();
                            List<String> ccStringList = new ArrayList<>();
                            for (BrandsModel.Brand.Model.ProductionDate.CC cc : ccs) {
                                ccStringList.add(cc.getCC());
                            }
                            mEngineSpinner.setItems(ccStringList.toArray(new String[ccStringList.size()]));
                            mEngineSpinner.setTitle("Egine Power");
                            mEngineSpinner.setExpandTint(R.color.jrspinner_color_default);
                            mFactorySpinner.setText(selectedFactoryName);
                        }
                    });
                    mEngineSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The engine id arrives as text and is parsed to a long, so "7"
                            // becomes 7. This is the last level, so nothing below it is cleared.
                            selectedCCID = Long.parseLong(response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(selectedFactoryPossition).
                                    getCC().get(position).getId());
                            selectedCCName = response.body().getBrands().get(selectedBrandPossition).getModels().get(selectedModelPossition).getProductionDate().get(selectedFactoryPossition).
                                    getCC().get(position).getCC();
                            mEngineSpinner.setText(selectedCCName);
                        }
                    });

                    // Labels and hex codes are kept as parallel lists in the same order, so one
                    // position selects both: position 1 gives the red label and "#FF0000". Only
                    // the hex code is stored and sent.
                    List<String> colors = new ArrayList<>();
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


                    List<String> colorsHex = new ArrayList<>();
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
                    mColorSpinner.setItems(colors.toArray(new String[colors.size()]));
                    mColorSpinner.setTitle("Select Color");
                    mColorSpinner.setExpandTint(R.color.jrspinner_color_default);
                    mColorSpinner.setOnItemClickListener(new JRSpinner.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            selectedColorHex = colorsHex.get(position);
                            mColorSpinner.setText(colors.get(position));
                        }
                    });

                }
            }

            @Override
            public void onFailure(Call<BrandsModel> call, Throwable t) {
                if (!isAttached) return;
                Toast.makeText(getActivity(), getString(R.string.error_msg), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks for storage read and write permission through Dexter and returns without any message if
     * either is refused. Once both are granted it sets code and opens the picker with a limit of
     * four images, one per preview slot, with no video and with a camera option.
     */
    private void chooseMultiImage() {
        Dexter.withActivity(getActivity()).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (!report.areAllPermissionsGranted()) return;
                        code = 1;
                        ImagePicker.create(AddAdFragment.this)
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
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continues the request without showing a rationale, so the system
                        // permission dialog appears again.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the result only when the image picker recognises it and this fragment started
        // the pick; every result still goes on to the superclass below.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data) && code == 1) {
            images = ImagePicker.getImages(data);
            // The four preview slots in order; the picker's limit of four keeps i inside this
            // list.
            List<ImageView> imagesIV = new ArrayList<>();
            imagesIV.add(image1);
            imagesIV.add(image2);
            imagesIV.add(image3);
            imagesIV.add(image4);
            int i = 0;
            imageUris.clear();
            for (Image image : images) {
                // imageUris is cleared above for each pick, so performAdsUpload reads this pick's
                // files.
                imageUris.add(Uri.fromFile(new File(image.getPath())));
                Glide.with(getContext()).load(Uri.fromFile(new File(image.getPath()))).into(imagesIV.get(i));
                i++;
            }
            // Hides the placeholder and marks images as chosen, which uploadAds requires before it
            // sends anything.
            imageAdd.setVisibility(View.GONE);
            imagesSelected = true;

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.location_btn)
    public void showMap() {
        showMapDialog();
    }

    /**
     * Builds the dialog, its map and its listeners on the first call only; later calls show the
     * same dialog again, so the last point and pin remain between openings.
     */
    private void showMapDialog() {
        if (dialog != null) {
            dialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View view = getLayoutInflater().inflate(R.layout.map_dialog, null);
            builder.setView(view);
            dialog = builder.create();
            dialog.show();
            // The dialog cannot be cancelled, so its map button is the only way to close it, and
            // that button is where isLocationPicked is decided.
            dialog.setCancelable(false);
            view.findViewById(R.id.mapBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isPicked && location != null) {
                        // Confirming with no point leaves isLocationPicked as it was, so uploadAds
                        // keeps asking for a location.
                        isLocationPicked = true;
                    }
                    dialog.dismiss();
                }
            });
            // The map fragment is looked up by id in this fragment's child fragment manager;
            // getMapAsync delivers the GoogleMap later, so map stays null until onMapReady runs.
            mapFragment = (SupportMapFragment) this.getChildFragmentManager()
                    .findFragmentById(R.id.map);

            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(GoogleMap googleMap) {
                    map = googleMap;
                    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    map.getUiSettings().setZoomControlsEnabled(true);
                    map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                        @Override
                        public void onMapClick(LatLng latlng) {
                            // A tap moves the single pin to the tapped point, centres the camera
                            // and animates to zoom level 12, then shows the point's governorate in
                            // the dialog text.
                            if (latlng != null) {
                                location = latlng;
                                isPicked = true;
                                if (marker != null)
                                    marker.remove();
                                marker = map.addMarker(new MarkerOptions().position(latlng));
                                map.moveCamera(CameraUpdateFactory.newLatLng(latlng));
                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12));
                                mapDialogTv.setText(getAddress(latlng));
                            }
                        }
                    });

                    // The observer is bound to this fragment's view, so it goes with the view. Each
                    // location update overwrites the point, including one the user tapped on the
                    // map.
                    FactoryMethods.getCurrentLocation(getActivity()).observe(getViewLifecycleOwner(), new Observer<LatLng>() {
                        @Override
                        public void onChanged(LatLng latLng) {
                            if (latLng != null) {
                                location = latLng;
                                isPicked = true;
                                if (marker != null)
                                    marker.remove();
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

    // Only the administrative area (governorate) of the point is returned.
    private String getAddress(LatLng latLng) {
        // Without a context the geocoder stays null and the lookup below throws inside the try, as
        // it also does for an empty result list or a service error; in each of these cases the
        // method returns governorate at its initial value.
        Geocoder geocoder = null;
        if (getContext() != null) {
            geocoder = new Geocoder(getContext(), Locale.getDefault());
        }
        String address = "";
        String city = "";
        String governorate = "";
        String country = "";
        String postalCode = "";
        String knownName = "";
        try {
            // Asks for at most one result and returns only that result's admin area, which Android
            // gives as null when it is unknown.
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            address = addresses.get(0).getAddressLine(0);
            city = addresses.get(0).getLocality();
            governorate = addresses.get(0).getAdminArea();
            country = addresses.get(0).getCountryName();
            postalCode = addresses.get(0).getPostalCode();
            knownName = addresses.get(0).getFeatureName();
        } catch (Exception e) {
            e.getMessage();
        }
        return governorate;
    }

    /**
     * Clears isAttached before the superclass detaches, so any pending request callback that
     * arrives afterwards returns at once.
     */
    @Override
    public void onDetach() {
        isAttached = false;
        super.onDetach();
    }
}
