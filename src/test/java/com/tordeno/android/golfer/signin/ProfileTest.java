/*
 * Tests the profile screen in its view modes and checks the results in the backend's seeded signin
 * data. Each test builds ProfileActivity with a view mode, or reaches it through a Home menu
 * action via openFromHome, waits for the profile to load, edits fields and saves. Success is read
 * as the backend holding the new values and the screen finishing. Refusals use backend.fail to
 * make a request answer 500, then expect the default error toast with the screen left open. The
 * test that sets the needsProfileSave flag writes its earlier value back in finally.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.profile.ProfileActivity;
import com.tordeno.android.golfer.profile.ProfileViewMode;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.SecurePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Profile: shows the member's profile and saves what is changed; a new account gets its own member;
 * from Home's menu actions, password change, forced password change and directory settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends SigninTestSupport {

    @Test
    public void profileShowsAndSaves() {
        signedIn();
        // PROFILE_UPDATE loads the signed-in member's profile into the form.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.PROFILE_VIEW_MODE_KEY, ProfileViewMode.PROFILE_UPDATE)).setup().get();
        EditText firstName = profile.findViewById(R.id.profile_first_name_edittext);
        // Waits until the seeded first name is in the form before changing it.
        waitUntil("the profile", () -> firstName.getText().toString().equals("Alex"));

        firstName.setText("Alexandra");
        // onSaveClicked is called directly and given no view.
        profile.onSaveClicked(null);
        // The backend stores profiles by member ID, here 1001.
        waitUntil("the save", () -> backend.at("signin", "profiles", "1001", "first_name").getAsString().equals("Alexandra"));
        waitUntil("the screen to close on the answer", profile::isFinishing);
        assertTrue(backend.requests().contains("PUT golfers/1001/profile"));
    }

    @Test
    public void createAccountMakesANewMember() {
        // No sign-in: CREATE_ACCOUNT runs without a member.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.PROFILE_VIEW_MODE_KEY, ProfileViewMode.CREATE_ACCOUNT)).setup().get();
        ((EditText) profile.findViewById(R.id.profile_first_name_edittext)).setText("Jo");
        ((EditText) profile.findViewById(R.id.profile_last_name_edittext)).setText("Green");
        ((EditText) profile.findViewById(R.id.profile_email_edittext)).setText("jo.green@club.test");
        ((EditText) profile.findViewById(R.id.profile_password_edittext)).setText("longenough");
        ((EditText) profile.findViewById(R.id.profile_confirm_password_edittext)).setText("longenough");
        ((EditText) profile.findViewById(R.id.profile_mobile_edittext)).setText("5550001111");
        profile.onSaveClicked(null);
        // A new account's credentials are keyed by its email; the entry appears once the account
        // exists.
        waitUntil("the new member", () -> backend.at("signin", "credentials", "jo.green@club.test") != null);
        waitUntil("the screen to close on the answer", profile::isFinishing);
        // The new member's ID is read from its credentials and used to find its profile.
        assertEquals("Jo", backend.at("signin", "profiles", backend.at("signin", "credentials", "jo.green@club.test").getAsJsonObject().get("golferId").getAsString(), "first_name").getAsString());
    }

    /** The profile screen a Home menu action opens, once the member's profile has loaded. */
    private ProfileActivity openFromHome(String action) {
        // Signs in, runs the action through Home's launcher, and builds the screen from the intent
        // Home started; the seeded email showing is the sign that loading is done.
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        LauncherFactory.CreateLauncher(home, null, false, "", "", action, (String[]) null).run();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next(home)).setup().get();
        EditText email = profile.findViewById(R.id.profile_email_edittext);
        waitUntil("the profile", () -> email.getText().toString().equals("alex.morgan@club.test"));
        return profile;
    }

    @Test
    public void changePasswordSavesTheNewPassword() {
        ProfileActivity profile = openFromHome("changepass");
        EditText password = profile.findViewById(R.id.profile_password_edittext);
        // Focus goes to the password field before the text is set, as a user's tap would do.
        password.requestFocus();
        password.setText("backnine9");
        ((EditText) profile.findViewById(R.id.profile_confirm_password_edittext)).setText("backnine9");
        profile.findViewById(R.id.profile_save_button).performClick();
        // The seeded member's credentials are keyed by username, not by email.
        waitUntil("the new password", () -> backend.at("signin", "credentials", "alex.morgan", "password").getAsString().equals("backnine9"));
        waitUntil("the screen to close on the answer", profile::isFinishing);
    }

    @Test
    public void forcedPasswordChangeKeepsTheMemberUntilMatchingPasswordsAreSaved() {
        ProfileActivity profile = openFromHome("forcechangepass");
        // Back is ignored in this mode, so the screen does not finish.
        profile.onBackPressed();
        assertFalse(profile.isFinishing());
        EditText password = profile.findViewById(R.id.profile_password_edittext);
        EditText confirm = profile.findViewById(R.id.profile_confirm_password_edittext);
        password.setText("roughcut7");
        confirm.setText("roughcut8");
        profile.findViewById(R.id.profile_save_button).performClick();
        // Mismatching passwords are reported with a toast.
        assertEquals(profile.getString(R.string.profile_password_match), ShadowToast.getTextOfLatestToast());

        confirm.setText("roughcut7");
        profile.findViewById(R.id.profile_save_button).performClick();
        waitUntil("the new password", () -> backend.at("signin", "credentials", "alex.morgan", "password").getAsString().equals("roughcut7"));
        waitUntil("the screen to close on the answer", profile::isFinishing);
    }

    @Test
    public void directorySettingsSaveTheListingChoice() {
        ProfileActivity profile = openFromHome("directorysettings");
        CompoundButton listed = profile.findViewById(R.id.profile_preference_directory_switch);
        // The seeded member starts listed in the directory.
        assertTrue(listed.isChecked());
        listed.setChecked(false);
        profile.findViewById(R.id.profile_save_button).performClick();
        waitUntil("the settings saved", profile::isFinishing);
        assertFalse(backend.at("signin", "profiles", "1001", "in_directory").getAsBoolean());
        // Unlisting also clears email sharing, although only the listing switch was changed.
        assertFalse(backend.at("signin", "profiles", "1001", "directory_share_email").getAsBoolean());
    }

    @Test
    public void aCreateAccountTheServerRefusesShowsTheErrorAndStays() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.PROFILE_VIEW_MODE_KEY, ProfileViewMode.CREATE_ACCOUNT)).setup().get();
        ((EditText) profile.findViewById(R.id.profile_first_name_edittext)).setText("Sam");
        ((EditText) profile.findViewById(R.id.profile_last_name_edittext)).setText("Reed");
        ((EditText) profile.findViewById(R.id.profile_email_edittext)).setText("sam.reed@club.test");
        ((EditText) profile.findViewById(R.id.profile_password_edittext)).setText("longenough");
        ((EditText) profile.findViewById(R.id.profile_confirm_password_edittext)).setText("longenough");
        ((EditText) profile.findViewById(R.id.profile_mobile_edittext)).setText("5550002222");
        // Makes POST golfers answer 500 before the save.
        backend.fail("POST", "golfers", 500);
        profile.onSaveClicked(null);
        waitUntil("the error", () -> profile.getString(R.string.default_error_message).equals(ShadowToast.getTextOfLatestToast()));
        // The error leaves the form open for another try.
        assertFalse(profile.isFinishing());
    }

    @Test
    public void aRequiredProfileSaveTheServerRefusesStaysRequired() {
        signedIn();
        // Opens the secure-preferences store to read and set the needsProfileSave flag.
        SecurePreferences prefs = new SecurePreferences(ApplicationPS.getInstance(), "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true);
        // The earlier value is kept so the finally block can write it back.
        String before = prefs.getString("needsProfileSave");
        prefs.put("needsProfileSave", "true");
        try {
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                    new Intent().putExtra(ProfileActivity.PROFILE_VIEW_MODE_KEY, ProfileViewMode.PROFILE_UPDATE)).setup().get();
            EditText password = profile.findViewById(R.id.profile_password_edittext);
            // A filled password field is the sign that the profile has loaded.
            waitUntil("the profile", () -> password.getText().length() > 0);
            ((EditText) profile.findViewById(R.id.profile_first_name_edittext)).setText("Alex");
            ((EditText) profile.findViewById(R.id.profile_last_name_edittext)).setText("Morgan");
            ((EditText) profile.findViewById(R.id.profile_email_edittext)).setText("alex.morgan@club.test");
            // The member's profile update answers 500.
            backend.fail("PUT", "golfers/{memberId}/profile", 500);
            profile.onSaveClicked(null);
            waitUntil("the error", () -> profile.getString(R.string.default_error_message).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(profile.isFinishing());
            // A failed save leaves the flag as it was, so the profile save is still required.
            assertEquals("true", prefs.getString("needsProfileSave"));
        } finally {
            prefs.put("needsProfileSave", before);
        }
    }
}
