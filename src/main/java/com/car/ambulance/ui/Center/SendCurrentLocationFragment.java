/*
 * Shows a map centred on the device's position with a single marker. onCreateView starts loading
 * the map asynchronously and asks for fine and coarse location permission; only when both are
 * granted does getCurrentLocation fetch the last known fix and start periodic updates. Map
 * readiness and each accepted position both call onMapReady, which draws only once a map and a
 * LatLng both exist, so whichever of the two arrives last triggers the first draw. Updates are
 * stopped in onDestroyView.
 */
package com.car.ambulance.ui.Center;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.car.ambulance.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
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

import java.util.List;

public class SendCurrentLocationFragment extends Fragment implements OnMapReadyCallback {

    private String mLang;
    public static final String TAG = "SendCurrentLocationFragment";
    private GoogleMap mGoogleMap;
    private FusedLocationProviderClient mFusedLocationProviderClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Set by whichever comes first, the last known location or an update; while false mLocation
     * may be null, and once true mLocation is never null, which the comparisons in both listeners
     * rely on.
     */
    private boolean isCurrentLocationLoaded;
    /**
     * Last accepted position; onMapReady reads it to place the marker and camera.
     */
    private LatLng mLatLng;
    private Location mLocation = null;
    private Marker mMarker;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_current_location, container, false);
        ButterKnife.bind(this, view);
        // The map is requested before permissions are checked, so the map may be loaded or still
        // pending when the first location arrives.
        initMapFragment();
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Location is asked for only when the permissions were granted.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            getCurrentLocation();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Goes straight on to the system permission prompt without showing the
                        // user any explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
        return view;
    }


    private void initMapFragment() {
        // Skips the lookup if a map is already held. The layout must contain a SupportMapFragment
        // with id map among this fragment's child fragments, since the result is cast and used
        // directly.
        if (mGoogleMap == null) {
            SupportMapFragment supportMapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            supportMapFragment.getMapAsync(googleMap -> {
                mGoogleMap = googleMap;
                mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                mGoogleMap.getUiSettings().setZoomControlsEnabled(false);
                // onMapReady is called by hand here, because the lambda, not this fragment, is
                // what is passed to getMapAsync.
                onMapReady(mGoogleMap);
            });
        }
    }



    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Does nothing until both a position and the map are there. The old marker is removed
        // first, so at most one marker is ever on the map.
        if (mLatLng != null && mGoogleMap != null) {
            if (mMarker != null)
                mMarker.remove();
            createMarker(mLatLng);
            // Jumps to the point at once, then zoomTo animates to zoom level 15 around it.
            mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(mLatLng));
            zoomTo(mLatLng);
        }
    }

    /**
     * Anchor 0.5, 0.5 puts the centre of the marker icon, not its bottom tip, on the position; the
     * new marker is also stored in mMarker.
     */
    private Marker createMarker(LatLng latLng) {
        return mMarker = mGoogleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f));
    }

    private void zoomTo(LatLng latLng) {
        mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private void getCurrentLocation() {
        mLocationRequest = new LocationRequest();
        // Asks for high-accuracy fixes about every 3000 ms, and accepts them as often as every
        // 1500 ms when they are available sooner.
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(3000).setFastestInterval(1500);
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // A null last location makes this listener do nothing, leaving the first position to the
        // update callback.
        mFusedLocationProviderClient.getLastLocation().addOnSuccessListener(location -> {
            if (location != null) {
                if (isCurrentLocationLoaded) {
                    // only refresh when both coordinates changed
                    if (location.getLatitude() != this.mLocation.getLatitude()
                            && location.getLongitude() != this.mLocation.getLongitude()) {
                        mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        mLocation = location;
                        Log.d(TAG, "Last Known location: " + location.getLatitude() + ", " + location.getLongitude());
                        onMapReady(mGoogleMap);
                    }
                    // Returns whether or not the position was accepted, so the first-load steps
                    // below run only once across both listeners.
                    return;
                }
                isCurrentLocationLoaded = true;
                mLocation = location;
                Log.d(TAG, "Last Known location: " + location.getLatitude() + ", " + location.getLongitude());
                mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                onMapReady(mGoogleMap);
            }
        });
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                // One result can carry several locations, handled in order; the first one that
                // takes the already-loaded path ends the whole callback with return, so later
                // entries of that batch are not checked.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        if (isCurrentLocationLoaded) {
                            // only refresh when both coordinates changed
                            if (location.getLatitude() != mLocation.getLatitude()
                                    && location.getLongitude() != mLocation.getLongitude()) {
                                mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                                mLocation = location;
                                Log.d(TAG, "Current location: " + location.getLatitude() + ", " + location.getLongitude());
                                onMapReady(mGoogleMap);
                            }
                            return;
                        }
                        // If an update arrives before the last known location, this branch sets
                        // the first position and the getLastLocation listener later takes the
                        // comparison path.
                        isCurrentLocationLoaded = true;
                        mLocation = location;
                        Log.d(TAG, "Current location: " + location.getLatitude() + ", " + location.getLongitude());
                        mLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                        onMapReady(mGoogleMap);
                    }
                }
            }
        };
        mFusedLocationProviderClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The client is null when permission was never granted, since only getCurrentLocation
        // creates it; then there are no updates to stop.
        if (mFusedLocationProviderClient != null) {
            mFusedLocationProviderClient.removeLocationUpdates(mLocationCallback);
        }
    }


}
