package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.profile.ProfileActivity;
import com.tordeno.android.golfer.profile.ProfileViewMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profile: shows the member's profile and saves what is changed; a new account gets its own member. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends SigninTestSupport {

    @Test
    public void profileShowsAndSaves() {
        signedIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.PROFILE_VIEW_MODE_KEY, ProfileViewMode.PROFILE_UPDATE)).setup().get();
        EditText firstName = profile.findViewById(R.id.profile_first_name_edittext);
        waitUntil("the profile", () -> firstName.getText().toString().equals("Alex"));

        firstName.setText("Alexandra");
        profile.onSaveClicked(null);
        waitUntil("the save", () -> backend.at("signin", "profiles", "1001", "first_name").getAsString().equals("Alexandra"));
        assertTrue(backend.requests().contains("PUT golfers/1001/profile"));
    }

    @Test
    public void createAccountMakesANewMember() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                new Intent().putExtra(ProfileActivity.PROFILE_VIEW_MODE_KEY, ProfileViewMode.CREATE_ACCOUNT)).setup().get();
        ((EditText) profile.findViewById(R.id.profile_first_name_edittext)).setText("Jo");
        ((EditText) profile.findViewById(R.id.profile_last_name_edittext)).setText("Green");
        ((EditText) profile.findViewById(R.id.profile_email_edittext)).setText("jo.green@club.test");
        ((EditText) profile.findViewById(R.id.profile_password_edittext)).setText("longenough");
        ((EditText) profile.findViewById(R.id.profile_confirm_password_edittext)).setText("longenough");
        ((EditText) profile.findViewById(R.id.profile_mobile_edittext)).setText("5550001111");
        profile.onSaveClicked(null);
        waitUntil("the new member", () -> backend.at("signin", "credentials", "jo.green@club.test") != null);
        assertEquals("Jo", backend.at("signin", "profiles", backend.at("signin", "credentials", "jo.green@club.test").getAsJsonObject().get("golferId").getAsString(), "first_name").getAsString());
    }
}
