/*
 * Static helpers used across the app's screens: fragment transactions, shared-preference writes,
 * date formatting, input checks, Base64 image conversion, dialogs, and network and GPS checks.
 * Each method stands alone except getCurrentLocation, which keeps its progress in static fields
 * shared by every call and never reset, so the first fix it posts is the only one the process ever
 * sees. Timestamps come in two units: getCurrentTimeStamp and getDate work in seconds,
 * convertTimeStampToDate in milliseconds.
 */
package com.car.ambulance.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class FactoryMethods
{
    public static final String TAG = FactoryMethods.class.getSimpleName();

    /**
     * Relaunches the intent that started this activity; NEW_TASK with CLEAR_TASK drops every
     * activity in the current task first, so the app comes back on this screen with a fresh stack.
     */
    public static void doRestart(Activity c)
    {
        Intent intent = c.getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c.startActivity(intent);
    }

    public static void setFragmentToLandscape(Activity context)
    {
        try
        {
            // A null activity is logged and swallowed rather than thrown.
            Objects.requireNonNull(context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } catch (NullPointerException npe) {
            Log.e(TAG, "onCreateView Orientation: " + npe);
        }
    }

    public static boolean isValidEmail(String email)
    {
        // Null or empty input is rejected before the pattern runs, so null never reaches the
        // matcher.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password)
    {
        // Only length is checked: "abc12" fails, "abcdef" passes.
        return !TextUtils.isEmpty(password) && password.length() >= 6;
    }

    public static void replaceFragmentWithBundle(Fragment fragment, FragmentManager fragmentManager, int containerId,
                                                 Bundle args, String tag, boolean addToBackStack)
    {
        // Arguments must be set before the fragment is added; on a fragment already added whose
        // state was saved, setArguments throws.
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With a null back-stack name, pressing back undoes the whole transaction.
        if (addToBackStack)
            transaction.addToBackStack(null);

        // commit is asynchronous and throws if called after the activity has saved its state.
        transaction
                .replace(containerId, fragment, tag)
                .commit();
    }

    public static void hideFragmentWithBundle(String fragmentTagHide, Fragment fragmentShow, FragmentManager fragmentManager, int containerId, Bundle args, String tag, boolean addToBackStack)
    {
        fragmentShow.setArguments(args);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (addToBackStack)
            ft.addToBackStack(null);

        // The tagged fragment is hidden, not removed, so it keeps its view and state and reappears
        // when back reverses this transaction, if it went on the back stack.
        ft
                .hide(fragmentManager.findFragmentByTag(fragmentTagHide))
                .add(containerId, fragmentShow, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    public static void addFragmentWithBundle(Fragment fragment, FragmentManager fragmentManager, int containerViewId,
                                             Bundle args, String tag, boolean addToBackStack)
    {
        fragment.setArguments(args);
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        if (addToBackStack)
            transaction.addToBackStack(null);

        transaction
                .add(containerViewId, fragment, tag)
                .commit();
    }


    // The timestamp is given in seconds.
    public static String getDate(long seconds) {

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Seconds become milliseconds, e.g. 90 becomes 90000; the long literal keeps the product
        // in long arithmetic.
        calendar.setTimeInMillis(seconds * 1000L);

        // 12-hour clock with an AM/PM marker, in the device's time zone.
        return DateFormat.format("dd/MM/yyyy hh:mm a", calendar).toString();
    }

    public static void replaceFragment(Fragment fragment, FragmentManager fragmentManager, int containerId, String tag, boolean addToBackStack)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack)
            transaction.addToBackStack(null);

        transaction
                .replace(containerId, fragment, tag)
                .commit();
    }

    /**
     * Same as hideFragmentWithBundle, but leaves the shown fragment's arguments untouched.
     */
    public static void hideFragment(String fragmentTagHide, Fragment fragmentShow, FragmentManager fragmentManager, int containerId, String tag, boolean addToBackStack)
    {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (addToBackStack)
            ft.addToBackStack(null);

        ft
                .hide(fragmentManager.findFragmentByTag(fragmentTagHide))
                .add(containerId, fragmentShow, tag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();

    }

    public static void addFragment(Fragment fragment, FragmentManager fragmentManager, int containerViewId, String tag, boolean addToBackStack)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (addToBackStack)
            transaction.addToBackStack(null);

        transaction
                .add(containerViewId, fragment, tag)
                .commit();
    }

    public static void saveString(SharedPreferences preferences, String key, String value)
    {
        // apply updates memory at once and writes to disk in the background, returning no success
        // flag.
        preferences.edit().putString(key, value).apply();
    }

    public static void saveBoolean(SharedPreferences preferences, String key, boolean b)
    {
        preferences.edit().putBoolean(key, b).apply();
    }

    public static String getCurrentDateAndTime ()
    {
        // Uses the default locale, so digits and the AM/PM text follow the device's language
        // settings.
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a").format(new Date());
    }

    public static long getCurrentTimeStamp()
    {
        // Whole seconds since the epoch, truncated; the unit getDate expects.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /**
     * Takes milliseconds, unlike getDate, so a value from getCurrentTimeStamp must be multiplied
     * by 1000 first.
     */
    public static String convertTimeStampToDate(long milliSeconds)
    {
        // The English locale keeps digits Latin; the pattern uses a 24-hour clock.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(milliSeconds);

        return DateFormat.format("dd-MM-yyyy HH:mm:ss", calendar).toString();
    }

    public static String getColoredSpanned(String text, String color)
    {
        // Builds HTML with the color unquoted and the text not escaped: "#FF0000" and "Hi" give
        // <font color=#FF0000>Hi</font>.
        return "<font color=" + color + ">" + text+ "</font>";
    }

    public static void alertDialog(Context context, String title, String message, String positiveBtn, String negativeBtn,
                                   DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
    {
        // A button given a null listener still closes the dialog when tapped.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);

        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(positiveBtn, positiveListener);
        dialog.setNegativeButton(negativeBtn, negativeListener);
        dialog.create().show();
    }

    public static boolean isNetworkAvailable(Activity context)
    {
        // requireNonNull throws NullPointerException for a null activity.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) Objects.requireNonNull(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // With no active network the info is null, giving false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static String fileToBase64Image(File file)
    {
        // Stays empty when the file can't be opened or read, so callers receive "" on failure.
        String encodedString = "";
        InputStream inputStream = null;
        try
        {
            inputStream = new FileInputStream(file.getAbsolutePath());

            // Reads 10 KB at a time, so the raw file never sits whole in a byte array before
            // encoding.
            byte[] buffer = new byte[10240];
            int bytesRead=0;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output,Base64.DEFAULT);

            while ((bytesRead = inputStream.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }
            // Closing flushes the final Base64 group and its padding; reading output before this
            // would cut off the tail.
            output64.close();
            encodedString = output.toString();

        }
        catch (FileNotFoundException e1)
        {
            e1.printStackTrace();
            encodedString = "";
        }
        catch (IOException e) {
            e.printStackTrace();
            encodedString = "";
        }
        finally
        {
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch (IOException ignored)
                {
                }
            }
        }

        // Base64.DEFAULT breaks lines every 76 characters; removing all whitespace yields one
        // unbroken string.
        return encodedString.replaceAll("\\s+","");
    }


    public static Bitmap base64ImageToBitmap(String imageBase64)
    {
        // Strips quote marks and the four-character text \r\n as it appears escaped inside JSON,
        // so a string lifted straight from a JSON value can decode.
        imageBase64 = imageBase64.replace("\"", "");
        imageBase64 = imageBase64.replace("\\r\\n", "");

        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes aren't an image.
        byte[] imageAsBytes = Base64.decode(imageBase64.getBytes(), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
    }


    public static void startNavigation(Activity context, double latitude, double longitude)
    {
        // %s prints each double through Double.toString, so the decimal point stays a dot whatever
        // the locale.
        Uri mapsUri = Uri.parse(String.format("google.navigation:q=%s,%s", latitude, longitude));
        Intent intent = new Intent(Intent.ACTION_VIEW, mapsUri);
        // Pins the intent to Google Maps; startActivity throws ActivityNotFoundException when that
        // app isn't installed.
        intent.setPackage("com.google.android.apps.maps");
        context.startActivity(intent);
    }
    /**
     * Progress flags shared by every getCurrentLocation call: isLocationLoaded marks that some fix
     * was seen, isLoaded that one was posted.
     */
    private static boolean isLocationLoaded = false;
    private static boolean isLoaded = false;
    /**
     * The same LiveData goes back to every caller, so later calls see the value an earlier call
     * posted.
     */
    private static MutableLiveData<LatLng> latLng = new MutableLiveData<>();
    /**
     * Holds the latest fix that differed from the one before it.
     */
    private static Location mLocation = null;
    // Only the first location fix is posted to the returned LiveData.
    public static LiveData<LatLng> getCurrentLocation(Activity activity)
    {
        // Dexter asks for both location permissions; the listener runs once the user answers, or
        // right away if both are already granted.
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Nothing is asked of the location provider without the permissions.
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) return;
                        // Asks for a fix about every 3 seconds, accepting one as often as every
                        // 1.5 seconds.
                        LocationRequest locationRequest = new LocationRequest()
                                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                                .setInterval(3000)
                                .setFastestInterval(1500);

                        FusedLocationProviderClient fusedLocationClient =
                                LocationServices.getFusedLocationProviderClient(activity);
                        // The last known location is null when the device has no cached fix; then
                        // only the update request below can post.
                        fusedLocationClient.getLastLocation()
                                .addOnSuccessListener(new OnSuccessListener<Location>() {
                                    @Override
                                    public void onSuccess(Location location)
                                    {
                                        if (location != null)
                                        {
                                            // A first non-null fix is recorded and posted unless
                                            // an earlier path already posted.
                                            if (!isLocationLoaded)
                                            {
                                                mLocation = location;
                                                if (!isLoaded)
                                                {
                                                    latLng.postValue(new LatLng(location.getLatitude(),location.getLongitude()));
                                                    isLoaded = true;
                                                }

                                                isLocationLoaded = true;
                                            }
                                            else
                                            {
                                                // Later fixes are recorded only when they moved;
                                                // posting still hinges on isLoaded, so nothing new
                                                // is sent after the first post.
                                                if (location.getLatitude() != mLocation.getLatitude() || location.getLongitude() != mLocation.getLongitude())
                                                {
                                                    mLocation = location;
                                                    if (!isLoaded) {
                                                        latLng.postValue(new LatLng(location.getLatitude(),location.getLongitude()));
                                                        isLoaded = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });

                        // A null looper delivers callbacks on the calling thread's looper.
                        // postValue is used because it is safe from any thread. Updates are asked
                        // for only until the first fix is posted; then the callback removes itself.
                        if (isLoaded) return;
                        fusedLocationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                super.onLocationResult(locationResult);
                                // isLoaded is read before the loop, so the delivery that posts
                                // leaves the callback registered and the next delivery removes it.
                                if (isLoaded) fusedLocationClient.removeLocationUpdates(this);
                                // A fix from the first batch can post; once a fix has been seen,
                                // the first later non-null one ends the method through the return
                                // below.
                                for (Location locate : locationResult.getLocations()) {
                                    if (locate != null) {
                                        if (!isLocationLoaded) {
                                            isLocationLoaded = true;
                                            mLocation = locate;
                                            if (!isLoaded) {
                                                latLng.postValue(new LatLng(locate.getLatitude(), locate.getLongitude()));
                                                isLoaded = true;
                                            }
                                        } else {
                                            if (locate.getLongitude() != mLocation.getLongitude() || locate.getLatitude() != mLocation.getLatitude()) {
                                                mLocation = locate;
                                                if (!isLoaded) {
                                                    latLng.postValue(new LatLng(locate.getLatitude(), locate.getLongitude()));
                                                    isLoaded = true;
                                                }
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }, null);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Goes on to the system prompt without showing any explanation first.
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
        // Returned at once; a value arrives later, and only after permission is granted and a fix
        // comes in.
        return latLng;
    }


    public static String getRandomNumber()
    {
        SecureRandom rand = new SecureRandom();
        // nextInt(999980) + 20 gives 20 to 999999; the substring keeps at most five leading
        // digits, so 123456 gives "12345" and 57 stays "57", a length of 2 to 5.
        String num = String.valueOf(rand.nextInt(1000000 - 20) + 20);
        return num.substring(0, Math.min(5, num.length()));
    }

    public static void enableGPS(Activity activity)
    {
        // Checks whether the device's settings can satisfy a high-accuracy request.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(activity);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task)
            {
                try
                {
                    // getResult returns quietly when the settings already fit and throws
                    // ApiException otherwise.
                    task.getResult(ApiException.class);
                }
                catch (ApiException e)
                {
                    switch (e.getStatusCode())
                    {
                        // Only a resolvable failure is acted on: the system dialog to turn
                        // location on opens, and its outcome reaches the activity's
                        // onActivityResult with request code 100. Other status codes, and failures
                        // to show the dialog, are ignored.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED :
                            try
                            {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                resolvableApiException.startResolutionForResult(activity, 100);
                            }
                            catch (IntentSender.SendIntentException sendIntentException)
                            {

                            }
                            catch (ClassCastException cce)
                            {

                            }
                            break;
                    }
                }

            }
        });
    }

    public static boolean isUserActive (int status)
    {
        // Returns true only for 1; 0, negatives and every other number count as inactive.
        if (status == 0 || status != 1)
        {
            return false;
        }

        return status == 1;
    }
}
