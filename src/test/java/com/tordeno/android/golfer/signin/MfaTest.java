package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.com.shared.api.ApiStatus;
import com.tordeno.com.shared.providers.MFAProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** A member with MFA: the login answers with the methods; a code is sent, and only that code signs in. */
@RunWith(RobolectricTestRunner.class)
public class MfaTest extends SigninTestSupport {

    @Test
    public void pickAMethodSendTheCodeAndEnterIt() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("sam.fisher");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("greens");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("the MFA step", () -> login.findViewById(R.id.login_compose_view).getVisibility() == View.VISIBLE);

        // The MFA view's provider, built as LoginActivity builds it from the login answer.
        MFAProvider provider = new MFAProvider(1, 1002, "sam.fisher", "greens",
                backend.at("signin", "credentials", "sam.fisher").getAsJsonObject().get("mfaOptions").toString());
        provider.selectedOptionAt(1);
        provider.requestCode();
        waitUntil("the code to be sent", () -> backend.at("signin", "mfaCodes", "1002") != null);

        AtomicReference<ApiStatus> status = new AtomicReference<>();
        AtomicReference<String> user = new AtomicReference<>();
        provider.submitCode("000000".equals(backend.at("signin", "mfaCodes", "1002").getAsString()) ? "111111" : "000000", (s, json) -> {
            status.set(s);
            user.set(json);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil("the wrong code's answer", () -> status.get() != null);
        assertEquals(false, status.get().isSuccessful());
        assertNull(user.get());

        status.set(null);
        provider.submitCode(backend.at("signin", "mfaCodes", "1002").getAsString(), (s, json) -> {
            status.set(s);
            user.set(json);
            return kotlin.Unit.INSTANCE;
        });
        waitUntil("the code's answer", () -> status.get() != null);
        assertEquals(1002, new JSONObject(user.get()).getInt("golfer_id"));
    }
}
