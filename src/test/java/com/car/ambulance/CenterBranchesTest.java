/*
 * Drives the center screens end to end against the test server: a center signs up, signs in, then
 * adds branches through the form, lists them, edits one, and switches a branch's services. Each
 * test first sets the center's mobile and token fields through newCenter, and then signs in with
 * "password1". Results are checked both on screen and on the server side. The on-screen checks are
 * toasts, field errors, list rows and button states. The server-side checks are server queries or
 * direct API calls such as a branch login. fillForm fills every field in one fixed order, so the
 * country is chosen before the city list is read.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.car.ambulance.model.LoginBody;
import com.car.ambulance.remote.RetrofitClient;
import com.car.ambulance.ui.Center.CenterAddBranchFragment;
import com.car.ambulance.ui.Center.CenterBranchesFragment;
import com.car.ambulance.ui.Center.EditCenterBranchesFragment;
import com.car.ambulance.ui.MyServiceFragment;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.Test;

import java.util.Arrays;

/** A center adds, lists and edits its branches; a branch's services. */
public class CenterBranchesTest extends AppTestBase {

    /**
     * Mobile of the center made by newCenter; it is the sign-in name, and in one test it is reused
     * as a technician number that is already taken.
     */
    private String center;

    /**
     * Token returned by signUpCenter, used to add branches straight through the server without the
     * form.
     */
    private String centerToken;

    /**
     * Creates a fresh center and signs in as it, so the drawer calls that follow act as that
     * center.
     */
    private void asCenter() throws Exception {
        newCenter();
        signInAs(R.id.center_btn, center, "password1");
    }

    /**
     * Sets both fields together; a test that calls only this must sign in itself before touching
     * the UI.
     */
    private void newCenter() throws Exception {
        center = newMobile();
        centerToken = signUpCenter(center, "Main Center", "Majed");
    }

    /**
     * Waits until the form fragment is the current screen, so typing never lands on the previous
     * screen.
     */
    private void openAddBranch() {
        drawer(R.id.add_branch_center);
        waitForScreen(CenterAddBranchFragment.class);
    }

    /**
     * The same password goes into both password fields so the match check passes.
     */
    private void fillForm(String mobile, String name) throws Exception {
        type(R.id.branch_name, name);
        type(R.id.branch_tech_name, "Tech " + name);
        type(R.id.branch_tech_number, mobile);
        type(R.id.branch_tech_password, "password9");
        type(R.id.branch_tech_password2, "password9");
        type(R.id.center_address, "Olaya Street");
        // Country choices arrive asynchronously, so the spinner is clicked only once they are in;
        // picking country 0 is what fills the city list read next.
        waitForChoices("the countries", R.id.spinner_country);
        click(R.id.spinner_country);
        chooseInDialog(0);
        click(R.id.spinner_city);
        assertEquals(Arrays.asList("الرياض", "جدة"), dialogItems());
        // Index 1 picks the second of the two cities listed for the first country.
        chooseInDialog(1);
        click(R.id.map_dialog_tv);
        // Taps the map dialog at offset 10, -10 and confirms, which gives the branch a location.
        tapMapAndConfirm(dialog(), 10, -10);
        click(R.id.add_image);
        pickImages(2);
        waitForChoices("the specials", R.id.spinner_specialist);
        // Indices 0 and 2 of the specials and 0 and 3 of the days are chosen; the days reach the
        // server as "sat" and "tue", as the first test asserts.
        spinner(R.id.spinner_specialist, 0, 2);
        spinner(R.id.spinner_days, 0, 3);
    }

    @Test
    public void centerAddsABranchThatCanLogIn() throws Exception {
        asCenter();
        openAddBranch();
        String mobile = newMobile();
        fillForm(mobile, "Olaya");
        click(R.id.add_branch_btn);
        // The success toast marks the end of the request, and the server-side checks after it rely
        // on that.
        waitFor("the added branch", () -> string(R.string.branch_added_successfully_msg).equals(toast()));
        assertEquals(Arrays.asList("sat", "tue"), server.branchDays(mobile));
        // HTTP 200 from a branch login with the form's mobile and "password9" shows the technician
        // account was created with the typed password.
        assertEquals(200, RetrofitClient.getApi().branchLogin(new LoginBody(mobile, "password9", "ar")).execute().code());

        // A second visit to the same form instance, after leaving it with Back, still submits.
        openAddBranch();
        // Back pops the form; opening it again reuses the single form instance held on
        // MainActivity, which the final wait compares against.
        activity.getSupportFragmentManager().popBackStackImmediate();
        settle();
        openAddBranch();
        String second = newMobile();
        fillForm(second, "Malaz");
        click(R.id.add_branch_btn);
        // Success shows as the server holding days for the second mobile while the screen has
        // moved away from that shared form instance.
        waitFor("the second branch", () -> server.branchDays(second) != null && screen() != com.car.ambulance.ui.MainActivity.centerAddBranchFragment);
    }

    @Test
    public void formChecksMobileInUseAndStaleToken() throws Exception {
        asCenter();
        openAddBranch();
        // The one form instance keeps what was typed on an earlier visit, so the check starts from a short name.
        type(R.id.branch_name, "ab");
        // Each click stops at the first failing check, so the fields are fixed one at a time:
        // name, password length, password match, then city.
        click(R.id.add_branch_btn);
        assertEquals(string(R.string.sign_up_fill_data), String.valueOf(error(R.id.branch_name)));
        type(R.id.branch_name, "Check");
        type(R.id.branch_tech_name, "Tech");
        type(R.id.branch_tech_number, newMobile());
        type(R.id.branch_tech_password, "short");
        type(R.id.branch_tech_password2, "short");
        type(R.id.center_address, "Street");
        click(R.id.add_branch_btn);
        // "short" has five characters, fewer than the eight the message names.
        assertEquals(string(R.string.password_8_digit), String.valueOf(error(R.id.branch_tech_password)));
        type(R.id.branch_tech_password, "password9");
        type(R.id.branch_tech_password2, "password8");
        click(R.id.add_branch_btn);
        assertEquals(string(R.string.password_not_match), String.valueOf(error(R.id.branch_tech_password2)));
        // A city picked for one country is dropped when the country is picked again.
        type(R.id.branch_tech_password2, "password9");
        waitForChoices("the countries", R.id.spinner_country);
        spinner(R.id.spinner_country, 0);
        spinner(R.id.spinner_city, 1);
        // Picking the country again clears city 1, so submitting gives the pick_city toast instead
        // of a request.
        spinner(R.id.spinner_country, 0);
        click(R.id.add_branch_btn);
        assertEquals(string(R.string.pick_city), toast());

        // Using the center's own mobile as the technician number makes the server answer that the
        // mobile is in use.
        fillForm(center, "Taken");
        click(R.id.add_branch_btn);
        waitFor("the mobile in use message", () -> string(R.string.mobile_existing).equals(toast()));

        String mobile = newMobile();
        type(R.id.branch_tech_number, mobile);
        // After signing in again, the same form with a fresh mobile submits successfully, which is
        // the stale-token case in the test's name.
        login(center);
        click(R.id.add_branch_btn);
        waitFor("the branch added after logging in again", () -> string(R.string.branch_added_successfully_msg).equals(toast()));
        assertNotNull(server.branchDays(mobile));
    }

    /**
     * Opens the current-branches screen and waits until at least one row is bound; callers that
     * need an exact count wait again.
     */
    private RecyclerView branchList() {
        drawer(R.id.current_branches_center);
        waitForScreen(CenterBranchesFragment.class);
        RecyclerView list = view(R.id.recycler);
        waitFor("the branch list", () -> count(list) > 0);
        return list;
    }

    @Test
    public void centerListsAndEditsItsBranches() throws Exception {
        newCenter();
        // Both branches are added through the API with the center token, both open on "wed": one
        // with specials 2 and 3, one with none.
        addBranch(centerToken, newMobile(), "Sulay", 24.6, 46.8, Arrays.asList(2, 3), Arrays.asList("wed"));
        addBranch(centerToken, newMobile(), "Bare", 24.6, 46.8, Arrays.asList(), Arrays.asList("wed"));
        signInAs(R.id.center_btn, center, "password1");
        RecyclerView list = branchList();
        waitFor("both branches", () -> count(list) == 2);
        // A row shown again for a branch without specials shows none.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        // Binding row 0 and then row 1 into one holder checks that the specials text from the
        // first branch is cleared when the holder is reused.
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.spe_name_tv)).getText().toString());
        View row = row(list, 0);
        assertEquals("Sulay", ((TextView) row.findViewById(R.id.branch_name_tv)).getText().toString());
        row.findViewById(R.id.edit_profile_tv).performClick();
        waitForScreen(EditCenterBranchesFragment.class);
        waitFor("the branch in the form", () -> "Sulay".equals(text(R.id.branch_name)));
        type(R.id.branch_name, "Sulay East");
        // Day indices 1 and 3 are saved as "sun" and "tue", which the server check below asserts.
        spinner(R.id.spinner_days, 1, 3);
        click(R.id.dayHours);
        // Times typed as 09:00 and 05:00 come back as "am" and "pm" in the saved branch's type
        // fields.
        type(R.id.time_from_et, "09:00");
        type(R.id.time_to_et, "05:00");
        click(R.id.map_dialog_tv);
        // The tap at offset 0, 40 moves the pin so that the saved latitude falls below the
        // starting 24.6.
        tapMapAndConfirm(dialog(), 0, 40);
        click(R.id.add_branch_btn);
        waitForScreen(CenterBranchesFragment.class);
        // Once the screen returns to the list, the shared centerBranch holder must have no
        // observers left.
        assertTrue("the edit screen stops watching once gone", !com.car.ambulance.ui.MainActivity.centerBranch.hasObservers());
        RecyclerView updated = view(R.id.recycler);
        waitFor("the edited branch", () -> count(updated) > 0
                && "Sulay East".equals(((TextView) row(updated, 0).findViewById(R.id.branch_name_tv)).getText().toString()));
        com.car.ambulance.model.AllBranchesResponse.Branch saved = null;
        // The edited branch is found by its new name in the full list fetched in English; if the
        // rename never reached the server, saved stays null and the next line throws.
        for (com.car.ambulance.model.AllBranchesResponse.Branch b : RetrofitClient.getApi().getAllBranches("en").execute().body().getBranchs()) {
            if ("Sulay East".equals(b.getBranchName())) saved = b;
        }
        assertEquals(Arrays.asList("sun", "tue"), saved.getDays());
        assertEquals("am", saved.getTypeTimeFrom());
        assertEquals("pm", saved.getTypeTimeTo());
        assertTrue("the tapped place lies south of the old one", Double.parseDouble(saved.getLat()) < 24.6);
    }

    /**
     * Returns the three status buttons of the given specialities row, po_image1 to po_image3, once
     * the list has rows.
     */
    private ShineButton[] serviceButtons(int position) {
        RecyclerView services = view(R.id.my_services_rv);
        waitFor("the branch's specialities", () -> count(services) > 0);
        View row = row(services, position);
        return new ShineButton[]{row.findViewById(R.id.po_image1), row.findViewById(R.id.po_image2), row.findViewById(R.id.po_image3)};
    }

    @Test
    public void branchServicesSwitchAndStaySwitched() throws Exception {
        newCenter();
        String branch = newMobile();
        // The branch gets specials 1 and 4, which appear as rows 0 and 1 on the services screen.
        addBranch(centerToken, branch, "Services", 24.6, 46.8, Arrays.asList(1, 4), Arrays.asList("wed"));
        signInAs(R.id.center_btn, center, "password1");
        RecyclerView list = branchList();
        row(list, 0).findViewById(R.id.edit_work_time_tv).performClick();
        waitForScreen(MyServiceFragment.class);
        ShineButton[] first = serviceButtons(0);
        assertTrue(first[0].isChecked());
        // Clicking the second button of speciality 1 stores status "0" on the server.
        first[1].performClick();
        waitFor("the saved status", () -> "0".equals(server.specialStatus(branch, 1)));

        // Signing in as the branch itself and reopening Services shows the switch held: the second
        // button is on and the first is off.
        signInAs(R.id.branch_btn, branch, "password1");
        drawer(R.id.Services);
        waitForScreen(MyServiceFragment.class);
        ShineButton[] again = serviceButtons(0);
        assertTrue(again[1].isChecked());
        assertTrue(!again[0].isChecked());
        // The third button of row 1, speciality 4, stores status "2".
        serviceButtons(1)[2].performClick();
        waitFor("the based status", () -> "2".equals(server.specialStatus(branch, 4)));
    }
}
