/*
 * These are end-to-end UI tests of viewing and editing the profile of each account type: client,
 * maintenance center and branch. Each test first creates its account through the base-class
 * helpers and signs in with the matching role button. It then opens the profile from the drawer,
 * checks the shown values, and edits them through the edit screen. Finally it checks what the app
 * kept: the profile texts, the "CAR_PREF" shared preferences and, for the branch, the days stored
 * on the backend replacement (`server`).
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.car.ambulance.ui.Center.EditCenterBranchesFragment;
import com.car.ambulance.ui.Client.ClientProfileFragment;
import com.car.ambulance.ui.Client.EditClientProfileFragment;

import org.junit.Test;

import java.util.Arrays;

/** Each account's profile, and editing it. */
public class ProfilesTest extends AppTestBase {

    /**
     * Reads the private "CAR_PREF" file where the app keeps the signed-in account's values that
     * these tests check: IMAGE, CENTER_NAME and BRANCH_NAME.
     */
    private SharedPreferences prefs() {
        return app().getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE);
    }

    @Test
    public void clientViewsAndEditsProfileWithNewPicture() throws Exception {
        // A second number is needed so that the edited mobile differs from the signed-up one; the
        // backend's UserUpdate refuses a mobile that another account already holds.
        String mobile = newMobile(), newNumber = newMobile();
        signUpClient(mobile, "Rana");
        signInAs(R.id.client_btn, mobile, "password1");
        drawer(R.id.personal_data_user);
        waitForScreen(ClientProfileFragment.class);
        // Polls instead of asserting at once, because the name may not be filled in yet when the
        // fragment first appears.
        waitFor("the profile", () -> "Rana".equals(text(R.id.name_tv)));
        assertEquals(mobile, text(R.id.mobile_num_tv));

        click(R.id.edit_btn);
        waitForScreen(EditClientProfileFragment.class);
        assertEquals("Rana", text(R.id.name_et));
        type(R.id.name_et, "Rana Ali");
        type(R.id.mobile_num_et, newNumber);
        type(R.id.email_et, "rana@example.com");
        // Tapping the logo opens the image chooser, and pickImages(1) answers it with one picture,
        // so the save also uploads an image.
        click(R.id.logo_iv);
        pickImages(1);
        click(R.id.save_btn);
        waitForScreen(ClientProfileFragment.class);
        waitFor("the new values", () -> "Rana Ali".equals(text(R.id.name_tv)) && "rana@example.com".equals(text(R.id.email_tv)));
        assertEquals(newNumber, text(R.id.mobile_num_tv));
        // The drawer header's name label must follow the edit as well, not only the profile
        // screen.
        assertEquals("Rana Ali", text(R.id.user_name_label));
        // The stored image value must be a backend URL: the server serves saved uploads under
        // "/files/", so this proves the picture went up and its URL came back.
        assertTrue(prefs().getString("IMAGE", "").contains("/files/"));
    }

    @Test
    public void centerViewsAndEditsProfile() throws Exception {
        String mobile = newMobile();
        signUpCenter(mobile, "Blue Garage", "Fahd");
        signInAs(R.id.center_btn, mobile, "password1");
        drawer(R.id.personal_data_center);
        // A center's profile is shown by the same fragment class as a client's.
        waitForScreen(ClientProfileFragment.class);
        // The employee-id field is waited on as the sign that the center's details have arrived
        // from the server.
        waitFor("the profile from the server", () -> "7".equals(text(R.id.emp_id_tv)));
        assertEquals("Blue Garage", text(R.id.center_name_tv));
        assertEquals("Fahd", text(R.id.name_tv));

        click(R.id.edit_btn);
        waitForScreen(EditClientProfileFragment.class);
        // For a center account the edit form shows the center-name field, which the client form
        // does not need.
        assertTrue(shown(R.id.center_name_et));
        type(R.id.center_name_et, "Red Garage");
        type(R.id.name_et, "Fahd Saad");
        click(R.id.save_btn);
        waitForScreen(ClientProfileFragment.class);
        waitFor("the new values", () -> "Red Garage".equals(text(R.id.center_name_tv)));
        assertEquals("Fahd Saad", text(R.id.name_tv));
        assertEquals("Red Garage", prefs().getString("CENTER_NAME", ""));
    }

    @Test
    public void branchEditsItsOwnBranch() throws Exception {
        String branch = newMobile();
        // The branch is created under a freshly signed-up center and works on sat and tue; those
        // days are checked later in the form and again on the server.
        addBranch(signUpCenter(newMobile(), "Green Garage", "Zaid"), branch, "West", 24.5, 46.5, Arrays.asList(1), Arrays.asList("sat", "tue"));
        signInAs(R.id.branch_btn, branch, "password1");
        drawer(R.id.personal_data_branch);
        waitForScreen(ClientProfileFragment.class);
        waitFor("the profile", () -> "West".equals(text(R.id.center_name_tv)));
        assertEquals("Tech West", text(R.id.name_tv));

        // Edit answers once the branch's details have come from the server.
        waitFor("the branch editor", () -> {
            // A tap is repeated on each poll while the profile is still showing, so a tap made
            // before the details load is retried; getView() being non-null means the form's fields
            // exist before text() reads them.
            if (screen() instanceof ClientProfileFragment) click(R.id.edit_btn);
            return screen() instanceof EditCenterBranchesFragment && screen().getView() != null;
        });
        waitFor("the branch in the form", () -> "West".equals(text(R.id.branch_name)));
        // The spinner shows the stored days in their Arabic labels, joined by " - ".
        assertEquals("السبت - الثلاثاء", text(R.id.spinner_days));
        type(R.id.branch_name, "West Side");
        // Turning on dayHours reveals the time fields. With only "from" filled, the save is
        // refused and the error is set on that field.
        click(R.id.dayHours);
        assertTrue(shown(R.id.timeLinear));
        type(R.id.time_from_et, "9");
        click(R.id.add_branch_btn);
        assertEquals(string(R.string.sign_up_fill_data), String.valueOf(error(R.id.time_from_et)));
        // Tapping dayHours again turns the hours off, so the half-filled times no longer block the
        // save that follows.
        click(R.id.dayHours);
        click(R.id.add_branch_btn);
        waitFor("the saved branch", () -> string(R.string.branch_updated).equals(toast()));
        assertEquals("West Side", prefs().getString("BRANCH_NAME", ""));
        // The edit did not touch the days, so the server must still hold sat and tue, in the same
        // order.
        assertEquals(Arrays.asList("sat", "tue"), server.branchDays(branch));
    }
}
