package com.tordeno.android.golfer.signin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.util.Resource;

import org.junit.Before;

/** Sign-in part's tests: a seeded member signed in on the device, and the next screen opened. */
abstract class SigninTestSupport extends BackendTestBase {

    /** Firebase as the app's google-services config would set it up (sign-out and Welcome ask it for the installation id). */
    @Before
    public void firebase() {
        if (FirebaseApp.getApps(ApplicationPS.getInstance()).isEmpty()) {
            FirebaseApp.initializeApp(ApplicationPS.getInstance(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:0000000000000000").setApiKey("AIza" + "0".repeat(35)).setProjectId("stub").build());
        }
    }

    /** Loads the club's configs, as the launcher does before Welcome. */
    static void configsLoaded(boolean signedIn) {
        ApplicationPS app = ApplicationPS.getInstance();
        app.fetchConfigs(signedIn);
        waitUntil("the configs", () -> app.getConfigMLD().getValue() != null && app.getConfigMLD().getValue().status == Resource.Status.SUCCESS);
    }

    /** Signs golfer 1001 of club 1 in on the device and loads the club's configs and app context. */
    static void signedIn() {
        ApplicationPS app = ApplicationPS.getInstance();
        app.updateClientID("1", "1001", "stub-salt-1001");
        configsLoaded(true);
        app.fetchAppContext(AppContext.Request.Type.EVERYTHING);
        waitUntil("the app context", () -> app.getAppContext() != null);
    }

    static Intent next(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }
}
