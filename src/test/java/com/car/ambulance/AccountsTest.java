/*
 * Runs the app under Robolectric against a local backend, driving screens through AppTestBase
 * helpers and checking the drawer, stored preferences, toasts and field errors. Accounts come from
 * signUpClient, signUpCenter and addBranch, each on a mobile from newMobile. The SMS codes the
 * backend records are read back to finish sign-up. Several tests leave a screen, or make the
 * backend fail an endpoint mid-flow, and then check which screen is shown. The language tests
 * switch between Arabic and English, either through the stored language preference or through the
 * drawer's language entry.
 */
package com.car.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.car.ambulance.ui.HomeFragment;
import com.car.ambulance.ui.MainActivity;
import com.car.ambulance.ui.SignInFragment;
import com.car.ambulance.ui.SignUpFragment;
import com.car.ambulance.ui.SplashActivity;
import com.car.ambulance.ui.VerifyRegisterFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import backend.BackendServer;

/** Start, sign in, sign up with the SMS code, log out, switch language. */
public class AccountsTest extends AppTestBase {

    @Test
    public void splashOpensHomeWithGuestDrawer() throws Exception {
        // The test sleeps in real time and then idles the main looper, so posted work due by then
        // runs before the next activity is checked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Thread.sleep(4300);
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Equality means exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        launch(next);
        waitForScreen(HomeFragment.class);
        assertTrue(shown(R.id.guest_cl));
        drawer(R.id.home);
        // A fresh start with no account shows the guest block and hides the signed-in one.
        assertTrue(view(R.id.guest).getVisibility() == android.view.View.VISIBLE);
        assertFalse(view(R.id.user).getVisibility() == android.view.View.VISIBLE);
        // With no language stored, the label is the same Arabic text the language test expects
        // after switching back.
        assertEquals("الرئيسية", text(R.id.home));
    }

    @Test
    public void clientSignsInAndLogsOut() throws Exception {
        String mobile = newMobile();
        signUpClient(mobile, "Sara");
        signInAs(R.id.client_btn, mobile, "password1");
        // A client sign-in stores "user" as USER_TYPE in the CAR_PREF preferences.
        assertEquals("user", activity.getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE).getString("USER_TYPE", ""));
        assertEquals(android.view.View.VISIBLE, view(R.id.user).getVisibility());
        assertEquals("Sara", text(R.id.user_name_label));

        drawer(R.id.logout);
        android.app.AlertDialog confirm = (android.app.AlertDialog) dialog();
        MainActivity before = activity;
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // getString's default is also "", so this passes whether sign-out removes USER_TYPE or
        // stores it empty.
        assertEquals("", activity.getSharedPreferences("CAR_PREF", Context.MODE_PRIVATE).getString("USER_TYPE", ""));
        launch();
        assertEquals(android.view.View.VISIBLE, view(R.id.guest).getVisibility());
        assertEquals(android.view.View.GONE, view(R.id.user).getVisibility());
    }

    @Test
    public void centerAndBranchSignInWithTheirDrawers() throws Exception {
        String center = newMobile(), branch = newMobile();
        String token = signUpCenter(center, "Fast Fix", "Omar");
        // The branch is added with the token returned by the center's sign-up.
        addBranch(token, branch, "North", 24.7, 46.7, java.util.Arrays.asList(1), java.util.Arrays.asList("sat"));
        signInAs(R.id.center_btn, center, "password1");
        assertEquals(android.view.View.VISIBLE, view(R.id.center).getVisibility());
        // The name arrives from the network, so the check polls instead of reading once.
        waitFor("the center's name", () -> "Fast Fix".equals(text(R.id.center_name_tv)));

        signInAs(R.id.branch_btn, branch, "password1");
        assertEquals(android.view.View.VISIBLE, view(R.id.branch).getVisibility());
        waitFor("the branch's name in the drawer", () -> "North".equals(text(R.id.user_name_label)));
    }

    @Test
    public void signInChecksAndWrongPassword() throws Exception {
        String mobile = newMobile();
        signUpClient(mobile, "Ali");
        launch();
        drawer(R.id.user_login);
        click(R.id.client_btn);
        // A four-digit mobile is rejected right away, with the 10-character message on the mobile
        // field.
        type(R.id.mobile_num_et, "0555");
        click(R.id.login_btn);
        assertEquals(string(R.string.mobile_num_not_10_char_msg), String.valueOf(error(R.id.mobile_num_et)));
        type(R.id.mobile_num_et, mobile);
        type(R.id.password_et, "123");
        click(R.id.login_btn);
        // A three-character password gets the same message, this time on the password field.
        assertEquals(string(R.string.mobile_num_not_10_char_msg), String.valueOf(error(R.id.password_et)));
        type(R.id.password_et, "wrongpass");
        click(R.id.login_btn);
        // A wrong password keeps the user on the sign-in screen and shows a toast.
        waitFor("the wrong password message", () -> string(R.string.wrong_mobile_num_or_pass_msg).equals(toast()));
        assertTrue(screen() instanceof SignInFragment);

        // Leaving the screen before the answer comes.
        ((com.rupins.drawercardbehaviour.CardDrawerLayout) view(R.id.drawer_layout)).closeDrawer(android.view.Gravity.START, false);
        view(R.id.login_btn).performClick();
        activity.onBackPressed();
        waitFor("the home screen", () -> screen() instanceof HomeFragment);
        pause(300);
    }

    /**
     * Reaches the sign-up screen and returns a fresh mobile to use on it.
     */
    private String openSignUp() {
        launch();
        drawer(R.id.user_login);
        click(R.id.client_btn);
        click(R.id.create_new_acc_btn);
        waitForScreen(SignUpFragment.class);
        return newMobile();
    }

    /**
     * Scans the recorded messages from last to first, so with two codes sent to one number the
     * newer one is returned; it returns null when none went to that number.
     */
    private String codeSentTo(String mobile) {
        List<BackendServer.Sms> sent = server.messages();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).number.equals(mobile)) return sent.get(i).message;
        }
        return null;
    }

    @Test
    public void clientSignsUpWithTheSmsCode() throws Exception {
        String mobile = openSignUp();
        type(R.id.client_name, "Mona");
        type(R.id.client_mobile, mobile);
        type(R.id.client_password, "password1");
        type(R.id.client_password2, "password1");
        click(R.id.btn_client_signUp);
        waitForScreen(VerifyRegisterFragment.class);
        String code = codeSentTo(mobile);
        assertEquals(mobile, text(R.id.mobile_num_tv));

        // Picks a code that can never match: "11111" when the real one is "00000", otherwise
        // "00000".
        type(R.id.lineField, code.equals("00000") ? "11111" : "00000");
        assertEquals(string(R.string.verify_code_not_correct_msg), String.valueOf(error(R.id.lineField)));
        // request() builds the call without sending it, so this only checks that the password is
        // not put into the URL.
        assertFalse(com.car.ambulance.remote.RetrofitClient.getApi().signUpUser("user", "en", "Mona", mobile, "password1")
                .request().url().toString().contains("password1"));
        MainActivity before = activity;
        type(R.id.lineField, code);
        // Sign-up ends with a new MainActivity instance, detected by comparing identity with the
        // one saved just before.
        waitFor("the restart after sign up", () -> activity != before);
        assertEquals("Mona", text(R.id.user_name_label));
        assertEquals(android.view.View.VISIBLE, view(R.id.user).getVisibility());
    }

    @Test
    public void centerSignsUpWithALogo() throws Exception {
        String mobile = openSignUp();
        click(R.id.center_signUp);
        type(R.id.center_name, "Star Garage");
        type(R.id.center_owner_name, "Khaled");
        type(R.id.center_number, mobile);
        type(R.id.center_password, "password1");
        type(R.id.center_password2, "password1");
        click(R.id.btn_center_signUp);
        // A center with no logo is stopped at once with a toast asking for one.
        assertEquals(string(R.string.pick_center_logo), toast());
        click(R.id.logo_add_iv);
        pickImages(1);
        click(R.id.btn_center_signUp);
        waitForScreen(VerifyRegisterFragment.class);
        MainActivity before = activity;
        type(R.id.lineField, codeSentTo(mobile));
        waitFor("the restart after sign up", () -> activity != before);
        assertEquals(android.view.View.VISIBLE, view(R.id.center).getVisibility());
        waitFor("the center's name on home", () -> "Star Garage".equals(text(R.id.center_name_tv)));
        // Parses a center answer whose Special sits at the top level, and checks that the user's
        // getSpecial still gives "center".
        assertEquals("center", new com.google.gson.Gson().fromJson("{\"Special\":\"center\",\"user\":{\"id\":1}}",
                com.car.ambulance.model.SignUpCenterModel.class).getUser().getSpecial());
    }

    @Test
    public void signUpChecksAndMobileInUse() throws Exception {
        String used = newMobile();
        signUpClient(used, "Taken");
        openSignUp();
        type(R.id.client_name, "Mo");
        click(R.id.btn_client_signUp);
        assertEquals(string(R.string.sign_up_fill_data), String.valueOf(error(R.id.client_name)));
        type(R.id.client_name, "Mona");
        // The used mobile is typed with a space after four digits, for example "1234 567890", and
        // the flow still ends with the mobile-in-use message.
        type(R.id.client_mobile, used.substring(0, 4) + " " + used.substring(4));
        // Seven characters are rejected here, while the nine of "password1" are accepted below.
        type(R.id.client_password, "pass123");
        type(R.id.client_password2, "pass123");
        click(R.id.btn_client_signUp);
        assertEquals(string(R.string.password_8_digit), String.valueOf(error(R.id.client_password)));
        type(R.id.client_password, "password1");
        type(R.id.client_password2, "password2");
        click(R.id.btn_client_signUp);
        assertEquals(string(R.string.password_not_match), String.valueOf(error(R.id.client_password2)));
        type(R.id.client_password2, "password1");
        click(R.id.btn_client_signUp);
        waitFor("the mobile in use message", () -> string(R.string.mobile_existing).equals(toast()));
        assertTrue(screen() instanceof SignUpFragment);

        click(R.id.center_signUp);
        type(R.id.center_name, "Star Garage");
        type(R.id.center_owner_name, "Khaled");
        type(R.id.center_number, newMobile());
        type(R.id.center_password, "password1");
        type(R.id.center_password2, "password1");
        // Twenty nines, more than a long can hold, give the fill-data error on center_emp_code.
        type(R.id.center_emp_code, "99999999999999999999");
        click(R.id.btn_center_signUp);
        assertEquals(string(R.string.sign_up_fill_data), String.valueOf(error(R.id.center_emp_code)));
    }

    @Test
    public void signUpAfterFailedCheckOrGateway() throws Exception {
        String mobile = openSignUp();
        type(R.id.client_name, "Mona");
        type(R.id.client_mobile, mobile);
        type(R.id.client_password, "password1");
        type(R.id.client_password2, "password1");
        // While checkmobile fails, the error toast shows and the button is enabled again so the
        // user can retry.
        whileFailing("checkmobile", () -> {
            click(R.id.btn_client_signUp);
            waitFor("the error message", () -> string(R.string.error).equals(toast()));
            assertTrue(view(R.id.btn_client_signUp).isEnabled());
        });
        // While the SMS gateway fails, the flow stays on the sign-up screen instead of moving on
        // to verification.
        whileFailing("sendsms.php", () -> {
            click(R.id.btn_client_signUp);
            pause(500);
            assertTrue(screen() instanceof SignUpFragment);
        });
    }

    @Test
    public void screensOpenInEnglish() throws Exception {
        String mobile = newMobile();
        signUpClient(mobile, "English");
        // Storing "en" under localization_activity before sign-in makes the screens open in
        // English.
        app().getSharedPreferences("localization_activity", 0).edit().putString("language", "en").commit();
        signInAs(R.id.client_btn, mobile, "password1");
        assertEquals("Sell a car", text(R.id.sell_car));
        drawer(R.id.sell_car);
        click(R.id.ads_add);
        waitForScreen(com.car.ambulance.ui.AddAdFragment.class);
        assertEquals("Brand", ((TextView) view(R.id.add_brand_spinner)).getHint().toString());
        drawer(R.id.near_maintain);
        waitForScreen(com.car.ambulance.ui.AllBranchesFragment.class);
        drawer(R.id.personal_data_user);
        waitForScreen(com.car.ambulance.ui.Client.ClientProfileFragment.class);
        assertEquals("Edit", text(R.id.edit_btn));
    }

    @Test
    public void languageEntrySwitchesArabicAndEnglish() {
        launch();
        // The first department row is checked in each language.
        waitFor("Arabic departments", () -> count(view(R.id.depts_recycler)) > 0);
        assertEquals("قطع المحرك", ((TextView) row(view(R.id.depts_recycler), 0).findViewById(R.id.dept_name_tv)).getText().toString());
        MainActivity before = activity;
        drawer(R.id.nav_lang_tv);
        waitFor("the restart in English", () -> activity != before);
        assertEquals("Home", text(R.id.home));
        // English also turns the window's layout direction to left-to-right.
        assertEquals(android.view.View.LAYOUT_DIRECTION_LTR, activity.getWindow().getDecorView().getLayoutDirection());
        waitFor("English departments", () -> count(view(R.id.depts_recycler)) > 0);
        assertEquals("Engine parts", ((TextView) row(view(R.id.depts_recycler), 0).findViewById(R.id.dept_name_tv)).getText().toString());
        MainActivity english = activity;
        // A second tap on the same entry goes back to Arabic with another restart.
        drawer(R.id.nav_lang_tv);
        waitFor("the restart in Arabic", () -> activity != english);
        assertEquals("الرئيسية", text(R.id.home));
        assertNotEquals(null, activity);
    }
}
