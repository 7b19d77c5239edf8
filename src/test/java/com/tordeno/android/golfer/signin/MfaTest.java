/*
 * Signs in as a member who has MFA and walks the Compose screen from picking a method to entering
 * the code. It checks that a wrong code is refused while the sent code finishes the login and
 * stores member 1002.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.platform.ComposeView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.util.PreferenceUtilKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A member with MFA: the login answers with the methods; the member picks one, gets a code, and only that code signs in. */
@RunWith(RobolectricTestRunner.class)
public class MfaTest extends SigninTestSupport {

    @Test
    public void pickAMethodSendTheCodeAndEnterIt() {
        configsLoaded(false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("sam.fisher");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("greens");
        login.findViewById(R.id.login_button).performClick();
        ComposeView mfa = login.findViewById(R.id.login_compose_view);
        // Waits for the Compose view to be shown and to list the masked method.
        waitUntil("the MFA methods", () -> mfa.getVisibility() == View.VISIBLE && node(mfa, "***-4567") != null);

        click(mfa, "***-4567");
        click(mfa, "Submit");
        // The backend records the code it sent under member 1002, and the test reads it from
        // there.
        waitUntil("the code to be sent", () -> backend.at("signin", "mfaCodes", "1002") != null);
        String code = backend.at("signin", "mfaCodes", "1002").getAsString();

        // Picks whichever of two fixed codes differs from the real one, so this entry is always
        // wrong.
        type(mfa, code.equals("000000") ? "111111" : "000000");
        click(mfa, "Submit");
        waitUntil("the refusal", () -> node(mfa, "The verification code is incorrect.") != null);
        // A refused code keeps the login open on the MFA screen.
        assertFalse(login.isFinishing());
        assertEquals(View.VISIBLE, mfa.getVisibility());

        type(mfa, code);
        click(mfa, "Submit");
        waitUntil("the login to finish", login::isFinishing);
        assertEquals(LoginActivity.DEFAULT_LOGIN_SUCCESS, shadowOf(login).getResultCode());
        // A successful login leaves the member's ID in secured preferences.
        assertEquals("1002", PreferenceUtilKt.getFromSecuredPreferences("golfer_id", false));
    }
}
