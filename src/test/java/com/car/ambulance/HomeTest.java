/*
 * Drives the home screen and the screens it leads to against the test server. These are the branch
 * strip, service tiles and departments, a department's paged products, a product's details, and a
 * branch's detail screen with its call, navigate and specials actions. Failures are forced either
 * with whileFailing on one path or by stopping the server. Each stop restarts the server in a
 * finally block, so later steps still reach it. Started intents are read from the started list,
 * newest last, and openProduct opens a product by a direct fragment transaction instead of through
 * the UI.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.car.ambulance.ui.AllBranchesFragment;
import com.car.ambulance.ui.Center.CenterDetailsFragment;
import com.car.ambulance.ui.HomeFragment;
import com.car.ambulance.ui.ItemFragment;
import com.car.ambulance.ui.ProductListFragment;

import org.junit.Test;

import java.util.Arrays;

/** Home, departments and products, branch details. */
public class HomeTest extends AppTestBase {

    /**
     * Mobile of the center made by branchOnTheStrip, which the call actions are expected to dial.
     */
    private String centerMobile;

    private void branchOnTheStrip() throws Exception {
        centerMobile = newMobile();
        String token = signUpCenter(centerMobile, "Home Garage", "Hani");
        // The branch has specials 1 and 3 and opens on "sat" and "sun"; the details screen later
        // lists those two specials.
        addBranch(token, newMobile(), "Strip Branch", 24.71, 46.67, Arrays.asList(1, 3), Arrays.asList("sat", "sun"));
    }

    @Test
    public void guestHomeShowsBranchesServicesAndDepartments() throws Exception {
        branchOnTheStrip();
        launch();
        RecyclerView strip = view(R.id.maintenance_centers_rv);
        waitFor("the branch strip", () -> count(strip) > 0);
        waitFor("the service tiles", () -> !text(R.id.effort_title).isEmpty());
        assertEquals("وفّر المال", text(R.id.money_title));
        waitFor("the four departments", () -> count(view(R.id.depts_recycler)) == 4);
        // The page indicator counts five pages.
        assertEquals(5, ((com.rd.PageIndicatorView) view(R.id.pageIndicatorView)).getCount());

        // The branch just added is taken to be the last row of the strip.
        int last = count(strip) - 1;
        row(strip, last).findViewById(R.id.call_center_tv).performClick();
        settle();
        // The newest started intent is the dial request, and its number is the center's mobile.
        Intent dial = started.get(started.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + centerMobile, dial.getData().toString());

        row(strip, last).performClick();
        waitForScreen(CenterDetailsFragment.class);
        waitFor("the branch details", () -> "Home Garage".equals(text(R.id.title_label)));
        assertEquals("Strip Branch", text(R.id.center_manager_name_tv));
        assertEquals("King Road", text(R.id.center_location_tv));
        waitFor("the specials", () -> view(R.id.specialist_tv).hasOnClickListeners());
        click(R.id.specialist_tv);
        android.app.AlertDialog specials = (android.app.AlertDialog) dialog();
        assertEquals(2, specials.getListView().getAdapter().getCount());
        specials.dismiss();
        click(R.id.center_location_tv);
        Intent navigate = started.get(started.size() - 1).intent;
        // The navigate intent carries the coordinates given to addBranch, 24.71 and 46.67.
        assertEquals("google.navigation:q=24.71,46.67", navigate.getData().toString());
        click(R.id.tech_number_tv);
        assertEquals(Intent.ACTION_DIAL, started.get(started.size() - 1).intent.getAction());

        activity.getSupportFragmentManager().popBackStackImmediate();
        waitFor("the branch strip again", () -> count(view(R.id.maintenance_centers_rv)) > 0);
        // Popping the details screen must remove its observer from MainActivity.nearBrancheDetail.
        assertTrue("the details screen stops watching once gone", !com.car.ambulance.ui.MainActivity.nearBrancheDetail.hasObservers());
        // With the specials request failing, opening a branch still reaches the details screen but
        // shows the error toast.
        whileFailing("specials", () -> {
            row(view(R.id.maintenance_centers_rv), 0).performClick();
            waitForScreen(CenterDetailsFragment.class);
            waitFor("the error message", () -> string(R.string.error_msg).equals(toast()));
        });
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        click(R.id.more);
        waitForScreen(AllBranchesFragment.class);
    }

    @Test
    public void departmentPagesProductsAndOpensOne() {
        launch();
        waitFor("the departments", () -> count(view(R.id.depts_recycler)) > 0);
        row(view(R.id.depts_recycler), 0).performClick();
        waitForScreen(ProductListFragment.class);
        RecyclerView products = view(R.id.Item_recycler_view);
        waitFor("the first page", () -> count(products) > 0 && ((TextView) row(products, 0).findViewById(R.id.item_name_Label_tv)).length() > 0);
        assertEquals("فلتر زيت 1", ((TextView) row(products, 0).findViewById(R.id.item_name_Label_tv)).getText().toString());
        assertEquals("10%", ((TextView) row(products, 0).findViewById(R.id.discount_tv)).getText().toString());
        // Scrolling to the last row asks for the next page; the loop ends at 23 rows or after 30
        // rounds, so a stalled pager fails at the wait below instead of looping forever.
        for (int i = 0; i < 30 && count(products) < 23; i++) {
            products.scrollToPosition(count(products) - 1);
            row(products, count(products) - 1);
            waitFor("a page", () -> true);
        }
        waitFor("all three pages", () -> count(products) == 23);

        row(products, 0).performClick();
        waitForScreen(ItemFragment.class);
        waitFor("the product", () -> shown(R.id.itemView));
        assertEquals("فلتر زيت 1", text(R.id.item_label_tv));
        // A price of 100 with the 10% discount shown on the list gives 90 after discount.
        assertEquals("100", text(R.id.item_price_tv));
        assertEquals("90", text(R.id.item_price_after_desc_tv));
        // The product is expected to show two images.
        assertEquals(2, count(view(R.id.item_discrete_scroll_view)));
    }

    @Test
    public void productStatesNoNetworkNoDataAndError() throws Exception {
        launch();
        // A failing products request for the first department shows the error toast instead of a
        // list.
        whileFailing("products/1", () -> {
            waitFor("the departments", () -> count(view(R.id.depts_recycler)) > 0);
            row(view(R.id.depts_recycler), 0).performClick();
            waitFor("the error message", () -> string(R.string.error).equals(toast()));
        });
        // Product 999 has no data, so the no-data view shows.
        openProduct(999);
        waitFor("no data", () -> shown(R.id.text_noData));

        // Leaving before the answer comes.
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("PRODUCT_ITEM_ID", 999);
        com.car.ambulance.utils.FactoryMethods.replaceFragmentWithBundle(new ItemFragment(), activity.getSupportFragmentManager(),
                R.id.main_container, args, "item", true);
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.getSupportFragmentManager().popBackStackImmediate();
        // The pause gives the pending answer time to arrive after the fragment is gone; the test
        // only goes on if that does not throw.
        pause(300);

        openProduct(2);
        waitFor("the product", () -> shown(R.id.itemView));
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a refresh shows the no-network view and hides the item.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SwipeRefreshLayout refresh = view(R.id.refresh);
        pullToRefresh(refresh);
        assertTrue(shown(R.id.text_noNetwork));
        assertTrue(!shown(R.id.itemView));

        // Restores a connected Wi-Fi network so that the next refresh reaches the request.
        shadowOf(connectivity).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // Stopping the server makes the refresh request fail, which shows text_issue; the finally
        // block restarts the server either way.
        server.stop();
        try {
            pullToRefresh(refresh);
            waitFor("the error text", () -> shown(R.id.text_issue));
        } finally {
            server.start(5000, true);
        }
        pullToRefresh(refresh);
        waitFor("the product again", () -> shown(R.id.itemView));
        assertEquals("فلتر هواء 1", text(R.id.item_label_tv));
    }

    @Test
    public void homeWithoutTheServerShowsTheError() {
        // With the server down at launch, the error toast shows, the strip stays visible and its
        // progress bar is hidden.
        server.stop();
        try {
            launch();
            waitFor("the error message", () -> string(R.string.error).equals(toast()));
            assertTrue(shown(R.id.maintenance_centers_rv));
            assertTrue(!shown(R.id.maintenance_centers_pb));
        } finally {
            try {
                server.start(5000, true);
            } catch (java.io.IOException e) {
                // start can throw IOException, which this test does not declare, so it is wrapped
                // in an AssertionError.
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Puts an ItemFragment for the given product id straight into the main container, then settles
     * so that its request starts.
     */
    private void openProduct(int id) {
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("PRODUCT_ITEM_ID", id);
        com.car.ambulance.utils.FactoryMethods.replaceFragmentWithBundle(new ItemFragment(), activity.getSupportFragmentManager(),
                R.id.main_container, args, "item", true);
        settle();
    }

    /**
     * Reads the layout's private mListener field by reflection and calls onRefresh after setting
     * the layout to refreshing, as a swipe would; the field name must match the SwipeRefreshLayout
     * in use.
     */
    private void pullToRefresh(SwipeRefreshLayout refresh) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
    }

    @Test
    public void centerAndBranchHomesShowTheirOwnName() throws Exception {
        String center = newMobile(), branch = newMobile();
        String token = signUpCenter(center, "Own Center", "Owner");
        addBranch(token, branch, "Own Branch", 24.6, 46.6, Arrays.asList(2), Arrays.asList("mon"));
        signInAs(R.id.center_btn, center, "password1");
        // A center lands on HomeFragment with the center section shown and the guest section
        // hidden.
        assertTrue(screen() instanceof HomeFragment);
        assertTrue(shown(R.id.linear_center));
        assertTrue(!shown(R.id.guest_cl));
        waitFor("the center name", () -> "Own Center".equals(text(R.id.center_name_tv)));

        // Signing in as the branch shows the branch name both on home and in the drawer label.
        signInAs(R.id.branch_btn, branch, "password1");
        waitFor("the branch name", () -> "Own Branch".equals(text(R.id.center_name_tv)));
        waitFor("the drawer label", () -> "Own Branch".equals(text(R.id.user_name_label)));
    }
}
