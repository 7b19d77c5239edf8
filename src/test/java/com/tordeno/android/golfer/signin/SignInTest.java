/*
 * Robolectric tests that drive the member sign-in screens against the stub backend BackendTestBase
 * starts for the class. Each test builds activities directly and feeds them input or intents. It
 * then runs the main looper through waitUntil until the app reaches the expected state. Outcomes
 * are read from the next started intent, from secured preferences, and from the request log and
 * stored data the backend keeps. One screen's started intent becomes the next screen's launch
 * intent, and results are handed back by hand with receiveResult.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.LauncherActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.WelcomeActivity;
import com.tordeno.android.golfer.associations.AssociatedClientsActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.util.LauncherFactory;
import com.tordeno.android.util.PreferenceUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Password sign-in from Welcome, its refusals, password reset, signed-in start, club switch and sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends SigninTestSupport {

    /**
     * Builds a login screen with an empty intent after loading the configs signed out, then fills
     * both fields; the bottom field is the one the forgot-password test later reuses for the
     * email.
     */
    private LoginActivity loginScreen(String user, String password) {
        configsLoaded(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText(user);
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText(password);
        return login;
    }

    @Test
    public void passwordSignInFromWelcomeOpensHome() {
        // Welcome is built only after configsLoaded(false) returns, so the configs already hold
        // SUCCESS when it starts.
        configsLoaded(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        android.view.ViewGroup buttons = welcome.findViewById(R.id.activity_welcome_button_container);
        // The button is found by its shown label; if no child reads exactly that text, nothing is
        // clicked and next() times out after 15 s.
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (((TextView) buttons.getChildAt(i)).getText().toString().equals("Member Sign In")) buttons.getChildAt(i).performClick();
        // This intent is both the login screen's launch intent and, below, the request handed back
        // to Welcome with the result.
        Intent toLogin = next(welcome);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("alex.morgan");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("fairway");
        login.findViewById(R.id.login_button).performClick();
        // The login answer arrives through the main looper, so waitUntil must run it; finishing
        // marks that the login set its result.
        waitUntil("the login to finish", login::isFinishing);
        // Robolectric does not deliver activity results on its own: the login's result code and
        // intent are passed back to Welcome, which then starts Home.
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertEquals(HomeActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertEquals("1001", PreferenceUtilKt.getFromSecuredPreferences("golfer_id", false));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // The stub refuses this password, and the error view turning visible marks its answer.
        LoginActivity login = loginScreen("alex.morgan", "bunker");
        login.findViewById(R.id.login_button).performClick();
        TextView error = login.findViewById(R.id.login_error_textview);
        waitUntil("the login answer", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("The member name or password is incorrect.", error.getText().toString());
        // A refused login leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutAsking() {
        LoginActivity login = loginScreen("alex.morgan", "");
        // The request log spans the whole test class, so only entries after this count belong to
        // this test.
        int asked = backend.requests().size();
        login.findViewById(R.id.login_button).performClick();
        // Asserted with no wait, so the refusal happens on the click itself.
        assertEquals(login.getString(R.string.login_password_required), ((TextView) login.findViewById(R.id.login_error_textview)).getText().toString());
        java.util.List<String> requests = backend.requests();
        assertFalse(requests.subList(asked, requests.size()).contains("POST golfers/login"));
    }

    @Test
    public void forgotPasswordSendsTheResetRequest() {
        LoginActivity login = loginScreen("alex.morgan", "");
        // After this tap the bottom field takes the email and the same login button sends the
        // reset, still with the username typed before.
        login.findViewById(R.id.login_forgot_password_textview).performClick();
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("alex.morgan@club.test");
        login.findViewById(R.id.login_button).performClick();
        // backend.at walks the stub's stored data by keys; the reset request shows up under key 1
        // once the server got it.
        waitUntil("the reset request", () -> backend.at("signin", "resetRequests", "1") != null);
        assertEquals("alex.morgan", backend.at("signin", "resetRequests", "1").getAsJsonObject().get("username").getAsString());
    }

    @Test
    public void signedInStartFetchesTheAppContextAndOpensHome() {
        // Stores club 1, golfer 1001 and its salt as signed in, so the launcher goes to Home and
        // not Welcome.
        ApplicationPS.getInstance().updateClientID("1", "1001", "stub-salt-1001");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent toHome = next(launcher);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        assertTrue(toHome.getBooleanExtra("preloaded", false));
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET golfers/1001/appcontext")));
    }

    @Test
    public void switchingClubReloadsTheAppForIt() {
        ApplicationPS.getInstance().updateClientID("1", "1002", "stub-salt-1002");
        ApplicationPS.getInstance().fetchAppContext(com.tordeno.android.application.AppContext.Request.Type.EVERYTHING);
        // The picker builds its rows from the app context, so it is only built once both
        // associations have arrived.
        waitUntil("the member's clubs", () -> ApplicationPS.getInstance().getAppContext() != null
                && ApplicationPS.getInstance().getAppContext().clientAssociations != null
                && ApplicationPS.getInstance().getAppContext().clientAssociations.size() == 2);
        AssociatedClientsActivity picker = Robolectric.buildActivity(AssociatedClientsActivity.class).setup().get();
        View lakeside = null;
        android.view.ViewGroup list = picker.findViewById(R.id.associated_clients_container);
        for (int i = 0; i < list.getChildCount(); i++)
            if (((TextView) list.getChildAt(i)).getText().toString().equals("Lakeside Club")) lakeside = list.getChildAt(i);
        // lakeside stays null, and this throws, if no row reads the club name exactly.
        lakeside.performClick();
        assertEquals(HomeActivity.class.getName(), next(picker).getComponent().getClassName());
        // Picking the second club stores client id 2 with the member's id there, 2002, and configs
        // are fetched again for club 2.
        assertEquals("2", PreferenceUtilKt.getFromSecuredPreferences("client_id", false));
        assertEquals("2002", PreferenceUtilKt.getFromSecuredPreferences("golfer_id", false));
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET clients/2/configs")));
    }

    @Test
    public void signOutTellsTheServerAndReturnsToWelcome() {
        // Leaves golfer 1001 of club 1 with configs and app context loaded, which the preloaded
        // extra lets Home use.
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        // Called directly rather than through a menu; the stub then holds a sign-out under 1001.
        LauncherFactory.signout(home);
        Intent toWelcome = next(home);
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());
        assertTrue(backend.at("signin", "signouts", "1001") != null);
        assertFalse(ApplicationPS.getInstance().isSignedIn());
    }
}
