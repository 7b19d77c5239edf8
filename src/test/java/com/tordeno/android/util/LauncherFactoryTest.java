package com.tordeno.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tordeno.android.golfer.GolferWebView;
import com.tordeno.android.golfer.NotificationReceiver;
import com.tordeno.android.golfer.deeplink.DeepLinkHandler;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.widget.ProgressDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The core jobs, started the way the app's menus start them: LauncherFactory actions from a screen
 * of the signed-in member, against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherFactoryTest extends BackendTestBase {
    private ProgressDialogActivity screen;

    @Before
    public void signIn() {
        PreferenceUtilKt.storeIntoSecuredPreferences("golfer_id", "1001");
        PreferenceUtilKt.storeIntoSecuredPreferences("client_id", "1");
        screen = Robolectric.buildActivity(ProgressDialogActivity.class).setup().get();
    }

    private void launch(String action, String... args) {
        LauncherFactory.CreateLauncher(screen, null, false, "Title", "", action, args).run();
    }

    private Intent nextScreen() {
        waitUntil("a screen to open", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private boolean asked(String request) {
        return backend.requests().contains(request);
    }

    @Test
    public void knownLabelOpensItsScreenAndUnknownLabelGivesNoLauncher() {
        assertNull(LauncherFactory.CreateLauncher(screen, null, false, "Title", "", "nosuchaction", new String[0], true));
        launch("survey", "How was your round?");
        Intent survey = nextScreen();
        assertEquals(SurveyDialogActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("How was your round?", survey.getStringExtra("survey_Q"));
    }

    @Test
    public void urlActionOpensTheInAppBrowser() {
        launch("url", "http://127.0.0.1:18231/page");
        Intent web = nextScreen();
        assertEquals(GolferWebView.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("http://127.0.0.1:18231/page"));
    }

    @Test
    public void checkInThenCheckOutAtTheClubhouse() {
        launch("checkin", "clubapp", "CLUBHOUSE");
        waitUntil("the check-in", () -> asked("POST golfers/1001/check_in"));
        waitUntil("the check-in to be stored", () -> backend.at("checkIns", "1001").getAsJsonArray().size() == 1);
        launch("checkout");
        waitUntil("the open check-ins", () -> asked("GET golfers/1001/check_out"));
    }

    @Test
    public void refreshMemberStateAndShareThisClub() {
        launch("refreshmemberstate");
        waitUntil("the member state", () -> asked("GET golfers/1001/appstate"));
        launch("shareclub");
        waitUntil("the share link", () -> asked("POST golfers/1001/sharethisclub"));
    }

    @Test
    public void deepLinkKeptAtLaunchIsFetchedAfterSignIn() {
        DeepLinkHandler.newDeepLinkUrl("https://links.example.test/appfeaturedeeplink/newsfeed");
        assertNotNull(PreferenceUtilKt.getFromSecuredPreferences("deep_link_url", false));
        GolferWebView web = Robolectric.buildActivity(GolferWebView.class,
                new Intent().putExtra("url", "http://127.0.0.1:18231/page")).setup().get();
        DeepLinkHandler.handlePendingDeepLink(web);
        waitUntil("the deep link action", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET golfers/appfeaturedeeplink/action")));
    }

    @Test
    public void queuedPushMessageIsShownOnHandling() {
        NotificationReceiver.queueNotification(screen, NotificationReceiver.Type.MESSAGE, "Course closes at 6pm");
        NotificationReceiver.handleAllNotifications(screen);
        assertTrue(!screen.getSharedPreferences("mypreferences", 0).contains(NotificationReceiver.MESSAGE_NOTIFICATION_KEY));
    }
}
