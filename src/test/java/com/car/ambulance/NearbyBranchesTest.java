/*
 * Checks the nearby-branches screen: which branches are listed around the device's place, how the
 * specials filter narrows them, what each row's buttons start or show, and how empty and failed
 * answers look. branches() adds three branches at fixed offsets from DEVICE_LAT and DEVICE_LNG.
 * Two are within 0.01 and one is 0.2 away in both directions, and that far one is expected to stay
 * off the list. listed() reads only the rows bound so far, so tests wait on it instead of reading
 * it once. markerCount is shared with EntriesTest to count map markers on a screen.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.ambulance.ui.AllBranchesFragment;
import com.car.ambulance.ui.Center.SendCurrentLocationFragment;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Branches near the device, the specials filter and each row's actions. */
public class NearbyBranchesTest extends AppTestBase {

    /**
     * Mobile of "Near Oil", which its call button must dial.
     */
    private String nearMobile;

    private void branches() throws Exception {
        String token = signUpCenter(newMobile(), "Near Center", "Nadia");
        nearMobile = newMobile();
        // "Near Oil" has special 4 and "Near Body" has special 5; the filter checks rely on that
        // split.
        addBranch(token, nearMobile, "Near Oil", DEVICE_LAT + 0.01, DEVICE_LNG + 0.01, Arrays.asList(4), Arrays.asList("sat", "tue"));
        addBranch(token, newMobile(), "Near Body", DEVICE_LAT - 0.01, DEVICE_LNG, Arrays.asList(5), Arrays.asList("fri"));
        addBranch(token, newMobile(), "Far Oil", DEVICE_LAT + 0.2, DEVICE_LNG + 0.2, Arrays.asList(4), Arrays.asList("sun"));
    }

    /**
     * Collects the branch_name text of each row up to count(list).
     */
    private List<String> listed() {
        RecyclerView list = view(R.id.branchRV);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.branch_name)).getText().toString());
        }
        return names;
    }

    private void openNearby() {
        launch();
        drawer(R.id.near_maintain_guest);
        waitForScreen(AllBranchesFragment.class);
        waitFor("the nearby branches", () -> listed().contains("Near Oil"));
    }

    @Test
    public void listsNearBranchesAndFiltersBySpecials() throws Exception {
        branches();
        openNearby();
        assertTrue(listed().contains("Near Body"));
        assertFalse(listed().contains("Far Oil"));

        // Choice 3 keeps the special 4 branch and drops the special 5 one, while the far branch
        // stays out.
        spinner(R.id.spinner_specialist, 3);
        waitFor("the oil change branches", () -> !listed().contains("Near Body"));
        assertTrue(listed().contains("Near Oil"));
        assertFalse(listed().contains("Far Oil"));

        // Calling spinner with no choices brings every near branch back.
        spinner(R.id.spinner_specialist);
        waitFor("all near branches again", () -> listed().contains("Near Body"));
    }

    @Test
    public void rowActionsCallNavigateDaysSpecialsAndSendLocation() throws Exception {
        branches();
        openNearby();
        RecyclerView list = view(R.id.branchRV);
        // Rows are found by name because the test asserts no order.
        View row = row(list, listed().indexOf("Near Oil"));
        row.findViewById(R.id.call).performClick();
        settle();
        assertEquals("tel:" + nearMobile, started.get(started.size() - 1).intent.getData().toString());
        row.findViewById(R.id.navigate).performClick();
        settle();
        Intent navigate = started.get(started.size() - 1).intent;
        assertEquals("com.google.android.apps.maps", navigate.getPackage());
        // The navigation URI is built from the branch's own place, the device coordinates plus
        // 0.01 each.
        assertEquals("google.navigation:q=" + (DEVICE_LAT + 0.01) + "," + (DEVICE_LNG + 0.01), navigate.getData().toString());
        row.findViewById(R.id.working_days).performClick();
        settle();
        // Days "sat" and "tue" show in the dialog as day names, in that order.
        assertEquals(Arrays.asList("السبت", "الثلاثاء"), dialogItems());
        dialog().dismiss();
        row.findViewById(R.id.specials).performClick();
        settle();
        assertEquals(Arrays.asList("تغيير زيت"), dialogItems());
        dialog().dismiss();

        row.findViewById(R.id.send_location_btn).performClick();
        waitForScreen(SendCurrentLocationFragment.class);
        waitFor("the device's place on the map", () -> markerCount(screen()) == 1);
        // Leaving the screen ends its location updates.
        android.location.LocationManager manager = (android.location.LocationManager)
                app().getSystemService(android.content.Context.LOCATION_SERVICE);
        // Counting location listeners before and after popping shows that leaving removed at least
        // one.
        int updating = shadowOf(manager).getLocationUpdateListeners().size();
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().size() < updating);

        // Back on the list, each speciality is named once.
        waitFor("the nearby branches again", () -> listed().contains("Near Oil"));
        // Opening the specials dialog again must still list speciality 4 once.
        row(view(R.id.branchRV), listed().indexOf("Near Oil")).findViewById(R.id.specials).performClick();
        settle();
        assertEquals(Arrays.asList("تغيير زيت"), dialogItems());
    }

    /** The markers on the stand-in map of a screen. */
    static int markerCount(androidx.fragment.app.Fragment screen) {
        // getMapAsync's callback is expected to run before this returns; the one-cell array
        // carries the count out of the lambda, and a callback that has not run leaves 0.
        com.google.android.gms.maps.SupportMapFragment map = (com.google.android.gms.maps.SupportMapFragment)
                screen.getChildFragmentManager().findFragmentById(R.id.map);
        int[] markers = {0};
        map.getMapAsync(googleMap -> markers[0] = markersOf(googleMap));
        return markers[0];
    }

    private static int markersOf(com.google.android.gms.maps.GoogleMap map) {
        try {
            // Reads a private markers list off the GoogleMap object by reflection; a class without
            // that field fails with an AssertionError.
            java.lang.reflect.Field field = map.getClass().getDeclaredField("markers");
            field.setAccessible(true);
            return ((List<?>) field.get(map)).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void emptyAndFailedAnswers() throws Exception {
        // Specialities picked before any branch list has come in.
        whileFailing("AllBranchs", () -> {
            launch();
            drawer(R.id.near_maintain_guest);
            // With the branch list failing, the error text shows, and picking a speciality with no
            // list then shows the no-branch text.
            waitFor("the error text", () -> shown(R.id.error_tv));
            waitForChoices("the specialities", R.id.spinner_specialist);
            spinner(R.id.spinner_specialist, 3);
            waitFor("no branch text", () -> shown(R.id.noData_tv));
        });
        // Leaving before the answer comes.
        server.stop();
        try {
            // The drawer entry is clicked and popped at once while the server is down, so the
            // request is still pending; the pause lets it fail after the screen is gone.
            view(R.id.near_maintain_guest).performClick();
            activity.getSupportFragmentManager().executePendingTransactions();
            activity.getSupportFragmentManager().popBackStackImmediate();
            pause(500);
        } finally {
            server.start(5000, true);
        }
        branches();
        openNearby();
        // Choice 5 matches none of the added branches, so the list hides and the no-branch text
        // shows.
        spinner(R.id.spinner_specialist, 5);
        waitFor("no branch text", () -> shown(R.id.noData_tv));
        assertFalse(shown(R.id.branchRV));

        server.stop();
        try {
            // Clearing the filter with the server stopped shows the error text, so the reset goes
            // back to the server.
            spinner(R.id.spinner_specialist);
            waitFor("the error text", () -> shown(R.id.error_tv));
        } finally {
            server.start(5000, true);
        }
    }
}
