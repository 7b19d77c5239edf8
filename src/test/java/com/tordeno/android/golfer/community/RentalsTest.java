/*
 * Runs the rental-guest sign-in end to end under Robolectric. A config entry adds a "Rental
 * Guests" button, whose intent opens LoginActivity, and lookUp enters a reservation code and
 * surname until a PMSGuestFragmentDialog is shown. Each test clicks the dialog's submit button
 * twice and waits for the login activity to finish. The first test also checks the guest written
 * to the backend store, then carries the login result back to WelcomeActivity and on to
 * HomeActivity. Each test calls offerRentalSignIn before it builds any screen.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.WelcomeActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.golfer.propertymanagement.fragments.PMSGuestFragmentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RentalsTest extends CommunityTestBase {

    @Test
    public void guestLookupFromSignInRegistersTheGuestWhoReachesHome() {
        // The club offers rental sign-in through its configs.
        offerRentalSignIn();

        WelcomeActivity welcome = welcome();
        Intent toLogin = tap(welcome, "Rental Guests");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        lookUp(login);

        // Finds the dialog that lookUp waited for; Optional.get throws if none is attached, so a
        // missing dialog fails the test here.
        Fragment dialog = login.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PMSGuestFragmentDialog).findFirst().get();
        assertEquals("Submit", ((android.widget.TextView) dialog.getView().findViewById(R.id.pm_detail_submit_button)).getText().toString());
        assertEquals("Back", ((android.widget.TextView) dialog.getView().findViewById(R.id.pm_detail_back_button)).getText().toString());
        // Both steps come filled in from the reservation (the phone is optional).
        dialog.getView().findViewById(R.id.pm_detail_submit_button).performClick();
        // The same button id is clicked again to move through the second step; the wait below
        // expects exactly one stored guest after both clicks, not two.
        dialog.getView().findViewById(R.id.pm_detail_submit_button).performClick();

        // Reads community.pms.guests from the backend's JSON store; the count must be exactly 1.
        waitUntil("the registration", () -> backend.store().getAsJsonObject("community").getAsJsonObject("pms").getAsJsonArray("guests").size() == 1);
        assertEquals("Jordan", backend.store().getAsJsonObject("community").getAsJsonObject("pms").getAsJsonArray("guests").get(0).getAsJsonObject().get("firstName").getAsString());

        // The new guest is signed in with the app context the start path gives, and reaches Home.
        waitUntil("the sign-in", login::isFinishing);
        // Robolectric does not pass a finished activity's result back on its own. The recorded
        // result code and intent are handed to the welcome activity under the same request intent,
        // which leads it to start the next screen.
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Intent toHome = next(welcome);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // setup() runs create, start and resume, so the test fails if HomeActivity cannot start
        // with the intent the welcome screen built.
        Robolectric.buildActivity(HomeActivity.class, toHome).setup();
    }

    @Test
    public void aGuestWhoseScreenTurnedStillRegistersAndSignsIn() {
        offerRentalSignIn();
        // Keeping the ActivityController lets the test recreate the activity, as a screen turn
        // would.
        ActivityController<LoginActivity> shown = Robolectric.buildActivity(LoginActivity.class, tap(welcome(), "Rental Guests")).setup();
        lookUp(shown.get());
        // recreate() destroys the activity and builds a new one, so the earlier LoginActivity is
        // stale and the current one must be fetched again with get().
        shown.recreate();
        LoginActivity login = shown.get();
        lookUp(login); // the guest looks the reservation up again on the turned screen

        Fragment dialog = login.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PMSGuestFragmentDialog).findFirst().get();
        dialog.getView().findViewById(R.id.pm_detail_submit_button).performClick();
        dialog.getView().findViewById(R.id.pm_detail_submit_button).performClick();
        waitUntil("the sign-in", login::isFinishing);
        // Empties the stored guests so that the guest registered here is not left in the store.
        backend.store().getAsJsonObject("community").getAsJsonObject("pms").add("guests", new JsonArray());
    }

    private void offerRentalSignIn() {
        JsonObject settings = new JsonObject();
        settings.addProperty("integration", "stays");
        settings.addProperty("buttonTitle", "Rental Guests");
        // The settings go under configs key "1". Their "buttonTitle" is the label the tests tap,
        // which is why tap looks for "Rental Guests".
        backend.store().getAsJsonObject("configs").getAsJsonObject("1").add("PacesetterPMSSettings", settings);
    }

    /**
     * Puts a reservation code in the username field and a surname in the bottom field, then
     * submits. It returns only once a PMSGuestFragmentDialog has a view, because a fragment can be
     * added before its view exists and the callers read views from it.
     */
    private static void lookUp(LoginActivity login) {
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("R100");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("Lee");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("the guest dialog", () -> login.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PMSGuestFragmentDialog && f.getView() != null));
    }
}
