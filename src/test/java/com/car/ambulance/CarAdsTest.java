/*
 * Drives the app's car-ad screens end to end on top of AppTestBase. Each test makes an account
 * through the API, signs in through the app's login screen, then taps through the sell-car,
 * add-ad, edit-ad and all-ads screens against the local backend. Posted ads are checked both on
 * screen and through the API, as adLongitude does. Two tests stop the backend partway and start it
 * again in finally, so later steps and tests still find it answering. The mobile field links the
 * signed-in account to its ad, so asClient must run before postAd or adLongitude.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.AddAdFragment;
import com.car.ambulance.ui.AllAdsFragment;
import com.car.ambulance.ui.EditAdsFragment;
import com.car.ambulance.ui.EditSingleAdFragment;
import com.car.ambulance.ui.SellCarFragment;
import com.ramotion.foldingcell.FoldingCell;

import org.junit.Test;

/** Sell a car (add, list mine, edit) and buy one (browse all). */
public class CarAdsTest extends AppTestBase {

    /**
     * Set by asClient. postAd types it as the ad's contact number, and adLongitude finds the ad by
     * it.
     */
    private String mobile;

    /**
     * newMobile gives a new number from its counter on each call, so the sign-up never repeats one
     * made earlier in the run.
     */
    private void asClient(String name) throws Exception {
        mobile = newMobile();
        signUpClient(mobile, name);
        signInAs(R.id.client_btn, mobile, "password1");
    }

    /**
     * The brand list comes from the server, so waitForChoices keeps tapping until the list has
     * items; the spinner picks that follow depend on this.
     */
    private void openAddAd() {
        drawer(R.id.sell_car);
        waitForScreen(SellCarFragment.class);
        click(R.id.ads_add);
        waitForScreen(AddAdFragment.class);
        waitForChoices("the brands", R.id.add_brand_spinner);
    }

    /**
     * Brand is picked first because changing it clears the model, date and size. The method waits
     * until the screen is back on SellCarFragment and then checks the success toast.
     */
    private void postAd(String price) throws Exception {
        openAddAd();
        spinner(R.id.add_brand_spinner, 1);
        spinner(R.id.add_model_year_spinner, 0);
        spinner(R.id.add_factory_date_spinner, 2);
        spinner(R.id.add_engine_power_spinner, 1);
        spinner(R.id.add_color_spinner, 3);
        type(R.id.add_mobile_num_et, mobile);
        type(R.id.ad_body_et, "Clean car, one owner");
        type(R.id.price_et, price);
        click(R.id.add_image);
        pickImages(3);
        click(R.id.map_dialog_tv);
        tapMapAndConfirm(dialog(), 0, 0);
        click(R.id.upload_ad_btn);
        waitFor("the posted ad", () -> screen() instanceof SellCarFragment);
        assertEquals(string(R.string.ads_add_sussefully), toast());
    }

    private RecyclerView myAds() {
        click(R.id.ads_edit);
        waitForScreen(EditAdsFragment.class);
        RecyclerView list = view(R.id.edit_recycler);
        // The list fills from a network answer, so this waits for a row instead of reading the
        // count right away.
        waitFor("my ads", () -> count(list) > 0);
        return list;
    }

    @Test
    public void clientPostsListsAndEditsAnAd() throws Exception {
        asClient("Seller");
        postAd("45000");
        RecyclerView list = myAds();
        assertEquals(1, count(list));
        View row = row(list, 0);
        // These are the brand and model at position 1 of the server's lists, as picked in postAd.
        assertEquals("هيونداي", ((TextView) row.findViewById(R.id.car_brand)).getText().toString());
        assertEquals("إلنترا", ((TextView) row.findViewById(R.id.car_model)).getText().toString());
        // The list shows the typed price 45000 with a decimal, as 45000.0.
        assertEquals("45000.0", ((TextView) row.findViewById(R.id.car_price)).getText().toString());
        // The row's picker has one item for each of the three images picked in postAd.
        assertEquals(3, count(row.findViewById(R.id.picker)));

        // The longitude is read through the API before the edit so it can be compared after the
        // map is tapped 30 pixels right of centre.
        double before = adLongitude();
        row.findViewById(R.id.buy_btn).performClick();
        waitForScreen(EditSingleAdFragment.class);
        // The form fills from the server after the screen opens, so this waits until the saved
        // brand is shown.
        waitFor("the ad in the form", () -> "هيونداي".equals(text(R.id.add_brand_spinner)));
        assertEquals("Clean car, one owner", text(R.id.ad_body_et));
        // Another brand needs its model, date and size.
        spinner(R.id.add_brand_spinner, 0);
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.enterModel), toast());
        spinner(R.id.add_model_year_spinner, 0);
        spinner(R.id.add_factory_date_spinner, 0);
        // A model and a date alone still fail; the engine size check comes next.
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.enter_cc), toast());
        spinner(R.id.add_engine_power_spinner, 0);
        type(R.id.price_et, "42000");
        click(R.id.map_dialog_tv);
        tapMapAndConfirm(dialog(), 30, 0);
        click(R.id.upload_ad_btn);
        waitFor("the saved ad", () -> string(R.string.ads_add_sussefully).equals(toast()));

        drawer(R.id.sell_car);
        waitForScreen(SellCarFragment.class);
        // userAds is a static on MainActivity, so an observer left behind by the edit screen would
        // outlive it.
        assertTrue("the edit screen stops watching once gone", !com.car.ambulance.ui.MainActivity.userAds.hasObservers());
        RecyclerView updated = myAds();
        // After the edit the price reads without a decimal, unlike the 45000.0 seen after posting.
        assertEquals("42000", ((TextView) row(updated, 0).findViewById(R.id.car_price)).getText().toString());
        assertTrue("the newly tapped place lies east of the first", adLongitude() > before);
    }

    private double adLongitude() throws Exception {
        // Scans every ad the API lists, parses the longitude string of the ad with this test's
        // mobile, and fails if there is none.
        for (com.car.ambulance.model.AllAdsResponse.AdsDetail ad : RetrofitClient.getApi().getAllAds("en").execute().body().getAdsDetails()) {
            if (mobile.equals(ad.getMobile())) return Double.parseDouble(ad.getLonge());
        }
        throw new AssertionError("the ad is not listed");
    }

    @Test
    public void adFormChecksAndNoAdsYet() throws Exception {
        asClient("Checker");
        drawer(R.id.sell_car);
        click(R.id.ads_edit);
        // A client with no ads gets the No_ads toast.
        waitFor("the no ads message", () -> string(R.string.No_ads).equals(toast()));

        drawer(R.id.sell_car);
        // With the server stopped, the brands request fails. The finally block starts it again so
        // later steps and tests can reach it.
        server.stop();
        try {
            click(R.id.ads_add);
            waitForScreen(AddAdFragment.class);
            waitFor("the brands error", () -> string(R.string.error_msg).equals(toast()));
        } finally {
            server.start(5000, true);
        }
        // With no brands loaded, upload stops at the brand check first.
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.enter_brand), toast());
        // Reopens the form now that the server answers, so the brands load.
        openAddAd();
        spinner(R.id.add_brand_spinner, 0);
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.enterModel), toast());
        spinner(R.id.add_model_year_spinner, 0);
        spinner(R.id.add_factory_date_spinner, 0);
        spinner(R.id.add_engine_power_spinner, 0);
        spinner(R.id.add_color_spinner, 0);
        // Another brand drops the model, date and size picked for the first.
        spinner(R.id.add_brand_spinner, 1);
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.enterModel), toast());
        spinner(R.id.add_model_year_spinner, 0);
        spinner(R.id.add_factory_date_spinner, 0);
        spinner(R.id.add_engine_power_spinner, 0);
        // "0555" has only four digits. This check shows as the field's error instead of a toast.
        type(R.id.add_mobile_num_et, "0555");
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.mobile_num_not_10_char_msg), String.valueOf(error(R.id.add_mobile_num_et)));
        type(R.id.add_mobile_num_et, mobile);
        type(R.id.ad_body_et, "Good");
        type(R.id.price_et, "1000");
        click(R.id.upload_ad_btn);
        // Images are checked before location. Picking one image then moves the failure to the
        // location check.
        assertEquals(string(R.string.pick_car_images), toast());
        click(R.id.add_image);
        pickImages(1);
        click(R.id.upload_ad_btn);
        assertEquals(string(R.string.pick_location), toast());
    }

    @Test
    public void allAdsWithoutTheServerShowsTheError() throws Exception {
        launch();
        // The server is stopped before all ads are opened, so that request fails and the list
        // stays empty.
        server.stop();
        try {
            drawer(R.id.buy_car);
            waitFor("the error message", () -> string(R.string.error).equals(toast()));
            assertEquals(0, count(view(R.id.all_ads_rv)));
        } finally {
            server.start(5000, true);
        }
    }

    @Test
    public void everyoneBrowsesAllAdsAndCallsOrNavigates() throws Exception {
        asClient("Owner");
        postAd("30000");
        String owner = mobile;

        // Clearing the saved preferences and launching again browses all ads signed out.
        app().getSharedPreferences("CAR_PREF", 0).edit().clear().commit();
        launch();
        drawer(R.id.buy_car);
        waitForScreen(AllAdsFragment.class);
        RecyclerView list = view(R.id.all_ads_rv);
        waitFor("all ads", () -> count(list) > 0);
        int mine = -1;
        // Ads from earlier tests share the backend, so this test's row is found by its user name.
        // The last matching row wins.
        for (int i = 0; i < count(list); i++) {
            if ("Owner".equals(((TextView) row(list, i).findViewById(R.id.user_name)).getText().toString())) mine = i;
        }
        assertTrue(mine >= 0);
        View row = row(list, mine);
        FoldingCell cell = row.findViewById(R.id.folding_cell);
        cell.performClick();
        settle();
        assertTrue(cell.isUnfolded());
        // Binding the row again folds the cell, showing that a reused holder does not keep the
        // open state.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(row), mine);
        assertTrue(!cell.isUnfolded());
        cell.performClick();
        settle();
        assertEquals(3, count(row.findViewById(R.id.picker)));
        row.findViewById(R.id.call_btn).performClick();
        settle();
        // No host step handles the dialer or navigation intents, so they stay in started, with the
        // latest one last.
        assertEquals("tel:" + owner, started.get(started.size() - 1).intent.getData().toString());
        row.findViewById(R.id.navigate_btn).performClick();
        settle();
        Intent navigate = started.get(started.size() - 1).intent;
        assertTrue(navigate.getData().toString().startsWith("google.navigation:q="));

        // The same owner signs in and reaches all ads through the signed-in drawer entry
        // buy_car_user.
        signInAs(R.id.client_btn, owner, "password1");
        drawer(R.id.buy_car_user);
        waitForScreen(AllAdsFragment.class);
        RecyclerView asClient = view(R.id.all_ads_rv);
        waitFor("all ads for a client", () -> count(asClient) > 0);
    }
}
