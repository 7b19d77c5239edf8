/*
 * Checks how LauncherActivity starts against the stub backend and ApplicationPS. Signed out with
 * configs, it moves to Welcome and finishes. With a failed configs request and nothing stored, it
 * stays on its progress bar. With configs stored by an earlier launch, it moves on even when the
 * backend cannot be reached. With Branch on in club 1's config, a deep link given at launch or to
 * a running launcher is stored, opened once from Home and then cleared. freshBranch resets Branch
 * before each test, and branchOff clears the flag after it.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.deeplink.DeepLinkHandlerKt;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.util.PreferenceUtilKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.branch.referral.Branch;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The start: ApplicationPS from the manifest, LauncherActivity, the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest extends BackendTestBase {

    private ActivityController<LauncherActivity> launch() {
        // setup takes the launcher through create, start, resume and visible before returning.
        return Robolectric.buildActivity(LauncherActivity.class).setup();
    }

    private static Intent waitForNextActivity(LauncherActivity launcher) {
        // Peeks first so the wait does not consume the intent, then takes it off the shadow's
        // queue.
        waitUntil("the launcher to move on", () -> shadowOf(launcher).peekNextStartedActivity() != null);
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void signedOutStartLoadsConfigsAndOpensWelcome() {
        LauncherActivity launcher = launch().get();

        Intent next = waitForNextActivity(launcher);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Moving on also finishes the launcher.
        assertTrue(launcher.isFinishing());
        // The configs request names client 1 and the android platform.
        assertTrue(backend.requests().contains("GET clients/1/configs?platform=android"));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        // Only TextView children are read, and their titles must be exactly these two, in this
        // order.
        ViewGroup buttons = welcome.findViewById(R.id.activity_welcome_button_container);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < buttons.getChildCount(); i++)
            if (buttons.getChildAt(i) instanceof TextView) titles.add(((TextView) buttons.getChildAt(i)).getText().toString());
        assertEquals(Arrays.asList("Join the Club", "Member Sign In"), titles);
    }

    @Test
    public void backendErrorWithoutStoredConfigsKeepsTheLauncher() {
        // Every configs request answers 500 from here on. This is set before the launcher is
        // built, so even its first request fails.
        backend.fail("GET", "clients/{clientId}/configs", 500);
        LauncherActivity launcher = launch().get();

        // Waits for the ERROR status rather than a fixed delay, so the checks below run after the
        // failure has reached the config LiveData.
        waitUntil("the configs request", () -> ApplicationPS.getInstance().getConfigMLD().getValue() != null
                && ApplicationPS.getInstance().getConfigMLD().getValue().status == com.tordeno.android.util.Resource.Status.ERROR);
        // With no stored configs, the launcher must neither start a screen nor finish, and its
        // progress bar stays visible.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        assertFalse(launcher.isFinishing());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.launcher_progress_bar).getVisibility());
    }

    @Test
    public void unreachableBackendGoesOnWithStoredConfigs() {
        // A first launch that succeeds stores configs for the next launch.
        waitForNextActivity(launch().get());
        // From here on, the configs request cannot reach the backend.
        backend.disconnect("GET", "clients/{clientId}/configs");

        Intent next = waitForNextActivity(launch().get());
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // The launcher moved on even though the latest fetch ended in ERROR.
        assertEquals(com.tordeno.android.util.Resource.Status.ERROR, ApplicationPS.getInstance().getConfigMLD().getValue().status);
    }

    /**
     * Branch keeps its instance in statics, which outlive Robolectric's application between tests:
     * start it afresh as ApplicationPS does at process start.
     */
    @Before
    public void freshBranch() throws Exception {
        // shutDown is not public, so it is reached by reflection and invoked with a null target as
        // a static method.
        Method shutDown = Branch.class.getDeclaredMethod("shutDown");
        shutDown.setAccessible(true);
        shutDown.invoke(null);
        // The API URL is set before getAutoInstance creates the new instance.
        Branch.setAPIUrl(ApplicationPS.getInstance().getString(R.string.branch_api_url));
        Branch.getAutoInstance(ApplicationPS.getInstance());
    }

    @After
    public void branchOff() {
        // Locks on backend, as turnBranchOn does, so both changes to the shared store go through
        // the same monitor.
        synchronized (backend) {
            // Undoes turnBranchOn's change to club 1's config after every test.
            backend.store().getAsJsonObject("configs").getAsJsonObject("1").addProperty("PacesetterEnableBranch", false);
        }
    }

    @Test
    public void deepLinkOpenedAtLaunchWithBranchOnOpensItsFeatureOnceOnHome() {
        // Branch is on in the fetched config before the launcher sees the link.
        turnBranchOn();

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://links/appfeaturedeeplink/newsfeed"))).setup().get();
        Intent next = waitForNextActivity(launcher);
        // The launch goes to Home; the linked feature is not opened yet.
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        // Each poll takes the next started activity, so starts other than the newsfeed are dropped
        // while waiting.
        waitUntil("the newsfeed to open", () -> {
            Intent started = shadowOf(home.get()).getNextStartedActivity();
            return started != null && NewsfeedActivity.class.getName().equals(started.getComponent().getClassName());
        });
        // Back on Home: the link was taken, so it is not asked for again.
        home.pause().resume();
        // The stored link has been removed.
        assertNull(PreferenceUtilKt.getFromSecuredPreferences(DeepLinkHandlerKt.DEEP_LINK_URL_KEY, false));
        assertNull(shadowOf(home.get()).getNextStartedActivity());
        // Exactly one feature action request was made across both resumes.
        assertEquals(1, backend.requests().stream().filter(r -> r.startsWith("GET golfers/appfeaturedeeplink/action")).count());
    }

    @Test
    public void linkDeliveredToTheRunningLauncherIsTheOneKept() {
        turnBranchOn();

        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://links/appfeaturedeeplink/events"))).setup();
        // A second link reaches the launcher after creation but before it moves on.
        launcher.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://links/appfeaturedeeplink/newsfeed")));
        waitForNextActivity(launcher.get());
        // The newer link replaced the one from the launch intent.
        assertEquals("clubapp://links/appfeaturedeeplink/newsfeed",
                PreferenceUtilKt.getFromSecuredPreferences(DeepLinkHandlerKt.DEEP_LINK_URL_KEY, false));
    }

    /** Turns Branch on in club 1's config and waits until the app has fetched it. */
    private static void turnBranchOn() {
        synchronized (backend) {
            backend.store().getAsJsonObject("configs").getAsJsonObject("1").addProperty("PacesetterEnableBranch", true);
        }
        ApplicationPS app = ApplicationPS.getInstance();
        // Signs in golfer 1001 of club 1, so the fetch asks for club 1's config.
        app.updateClientID("1", "1001", "stub-salt-1001");
        // A forced fetch, so the flag just written is picked up.
        app.fetchConfigs(true);
        // Polls enableBranch until the fetched config reports Branch as on.
        waitUntil("Branch on in the configs", app::enableBranch);
    }
}
