/*
 * Checks that each entry opens its screen: fast services for a guest and for a client, a client's
 * orders, a center's orders, and sending location from a branch's details. Accounts and branches
 * are made through the server helpers before the app is driven.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.car.ambulance.ui.Center.CenterDetailsFragment;
import com.car.ambulance.ui.Center.CenterMyReqFragment;
import com.car.ambulance.ui.Center.SendCurrentLocationFragment;
import com.car.ambulance.ui.Client.ClientMyReqFragment;
import com.car.ambulance.ui.FastServiceFragment;

import org.junit.Test;

import java.util.Arrays;

/** The entries that open my orders, a center's orders, fast services and send location. */
public class EntriesTest extends AppTestBase {

    @Test
    public void guestAndClientEntriesOpenTheirScreens() throws Exception {
        launch();
        drawer(R.id.fast_services_guest);
        waitForScreen(FastServiceFragment.class);

        String mobile = newMobile();
        signUpClient(mobile, "Orders");
        signInAs(R.id.client_btn, mobile, "password1");
        drawer(R.id.my_orders);
        waitForScreen(ClientMyReqFragment.class);
        // A newly signed-up client's order list is expected to hold four rows.
        assertEquals(4, count(view(R.id.client_my_req_rc)));
        drawer(R.id.fast_services);
        waitForScreen(FastServiceFragment.class);
    }

    @Test
    public void centerOrdersOpenFromHome() throws Exception {
        String center = newMobile();
        signUpCenter(center, "Orders Center", "Osama");
        signInAs(R.id.center_btn, center, "password1");
        click(R.id.canter_orders);
        waitForScreen(CenterMyReqFragment.class);
        RecyclerView orders = view(R.id.center_my_req_rc);
        // A new center's order list is expected to hold six rows.
        assertEquals(6, count(orders));
    }

    @Test
    public void branchDetailsSendLocationShowsTheDevicesPlace() throws Exception {
        // The token returned by signUpCenter goes straight into addBranch, so the branch exists
        // before launch.
        addBranch(signUpCenter(newMobile(), "Send Center", "Sami"), newMobile(), "Send", 24.7, 46.7, Arrays.asList(1), Arrays.asList("sat"));
        launch();
        RecyclerView strip = view(R.id.maintenance_centers_rv);
        waitFor("the branch strip", () -> count(strip) > 0);
        // The branch just added is taken to be the last row of the strip.
        row(strip, count(strip) - 1).performClick();
        waitForScreen(CenterDetailsFragment.class);
        waitFor("the branch details", () -> "Send Center".equals(text(R.id.title_label)));
        click(R.id.send_location_btn);
        waitForScreen(SendCurrentLocationFragment.class);
        // markerCount from NearbyBranchesTest reads the current screen's map; a single marker
        // means the device's place is shown.
        waitFor("the marker", () -> NearbyBranchesTest.markerCount(screen()) == 1);
        assertTrue(screen().getView().isShown());
    }
}
