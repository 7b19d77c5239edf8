/*
 * Robolectric tests that run LauncherFactory actions against the stub backend, starting each from
 * a ProgressDialogActivity of a member stored as signed in. Before each test, golfer 1001 of club
 * 1 and its salt go into secured preferences and the screen is built. launch then creates the
 * launcher for an action label with its string arguments and runs it at once. Outcomes are read in
 * several ways: from started intents taken in order by nextScreen and next, from dialogs and web
 * views, and from the backend's request log through asked.
 */
package com.tordeno.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.FileProvider;

import com.github.barteksc.pdfviewer.PDFView;

import com.tordeno.android.golfer.FeedbackDialogActivity;
import com.tordeno.android.golfer.GolferWebView;
import com.tordeno.android.golfer.LauncherActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.deeplink.DeepLinkHandler;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.round.RoundExperienceActivity;
import com.tordeno.android.golfer.survey.SurveyDialogActivity;
import com.tordeno.android.golfer.url.ExternalWebFlowHandler;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.widget.ProgressDialogActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The core jobs, started the way the app's menus start them: LauncherFactory actions from a screen
 * of the signed-in member, against the stub backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherFactoryTest extends BackendTestBase {
    /**
     * A fresh screen per test, built only after the preferences below are stored.
     */
    private ProgressDialogActivity screen;

    @Before
    public void signIn() {
        // These three secured preferences alone make the member signed in, without a sign-in
        // request; the request paths below carry golfer 1001.
        PreferenceUtilKt.storeIntoSecuredPreferences("golfer_id", "1001");
        PreferenceUtilKt.storeIntoSecuredPreferences("client_id", "1");
        PreferenceUtilKt.storeIntoSecuredPreferences("salt", "stub-salt-1001");
        screen = Robolectric.buildActivity(ProgressDialogActivity.class).setup().get();
    }

    private void launch(String action, String... args) {
        // The second to fifth arguments stay fixed and only action and args vary; run() is called
        // at once, so a label with no launcher would throw here.
        LauncherFactory.CreateLauncher(screen, null, false, "Title", "", action, args).run();
    }

    private Intent nextScreen() {
        // peek waits without consuming, then get takes the intent off the queue, so each call
        // returns the next one started, in order.
        waitUntil("a screen to open", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    private boolean asked(String request) {
        // An exact match against the log of the whole test class, so a request made by an earlier
        // test in the class also counts.
        return backend.requests().contains(request);
    }

    @Test
    public void knownLabelOpensItsScreenAndUnknownLabelGivesNoLauncher() {
        // The overload with a trailing true answers null for a label it does not know.
        assertNull(LauncherFactory.CreateLauncher(screen, null, false, "Title", "", "nosuchaction", new String[0], true));
        launch("survey", "How was your round?");
        Intent survey = nextScreen();
        assertEquals(SurveyDialogActivity.class.getName(), survey.getComponent().getClassName());
        // The survey's first argument travels as the survey_Q extra.
        assertEquals("How was your round?", survey.getStringExtra("survey_Q"));
    }

    private static Intent next(Activity from) {
        // Like nextScreen but for any activity, since the browser and the event screen start their
        // own intents.
        waitUntil(from.getClass().getSimpleName() + " to start the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Picks the document at this position (its title checked) from the "memberdocs" list; the browser that gets it. */
    private GolferWebView openMemberDocument(int position, String title) {
        launch("memberdocs");
        // The list dialog fills only after the documents answer; checking the title at that
        // position keeps the click from landing on the wrong row.
        waitUntil("the documents list", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null
                && title.contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[position]));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        // The item click starts the browser from the original screen, so nextScreen picks it up.
        return Robolectric.buildActivity(GolferWebView.class, nextScreen()).setup().get();
    }

    private static WebView page(GolferWebView browser) {
        return browser.findViewById(R.id.mWebView);
    }

    @Test
    public void inAppBrowserShowsPagesAndHandsOnCalendarMailAndPhoneLinks() {
        // Granted first, since the tel link below is expected to start ACTION_CALL.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        launch("url", "http://127.0.0.1:18231/events");
        Intent web = nextScreen();
        assertEquals(GolferWebView.class.getName(), web.getComponent().getClassName());
        GolferWebView browser = Robolectric.buildActivity(GolferWebView.class, web).setup().get();
        ShadowWebView shown = shadowOf(page(browser));
        waitUntil("the page", () -> "http://127.0.0.1:18231/events".equals(shown.getLastLoadedUrl()));

        // Links the page follows, as the web view hands them to its client.
        WebViewClient links = shown.getWebViewClient();
        // A plain web link returns true and loads in the same web view, as the last loaded URL
        // shows.
        assertTrue(links.shouldOverrideUrlLoading(page(browser), "http://127.0.0.1:18231/events/41"));
        waitUntil("the linked page", () -> "http://127.0.0.1:18231/events/41".equals(shown.getLastLoadedUrl()));

        // An .ics link ends in an ACTION_INSERT intent whose title and location come from the file
        // the stub serves.
        links.shouldOverrideUrlLoading(page(browser), "http://127.0.0.1:18231/calendar/41.ics");
        Intent calendar = next(browser);
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals("Member Mixer", calendar.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Clubhouse", calendar.getStringExtra(CalendarContract.Events.EVENT_LOCATION));

        links.shouldOverrideUrlLoading(page(browser), "mailto:pro@golferclub.test");
        Intent mail = next(browser);
        assertEquals("mailto:pro@golferclub.test", mail.getDataString());

        // With the permission granted, the tel link starts a call with the number as its data.
        links.shouldOverrideUrlLoading(page(browser), "tel:5550100");
        Intent call = next(browser);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550100", call.getDataString());
    }

    @Test
    public void signedSsoAndMemberDocumentPagesOpenInTheBrowserAndAPdfInTheViewer() throws Exception {
        launch("signedurl", "http://127.0.0.1:18231/statements");
        ShadowWebView signed = shadowOf(page(Robolectric.buildActivity(GolferWebView.class, nextScreen()).setup().get()));
        waitUntil("the signed page", () -> "http://127.0.0.1:18231/statements".equals(signed.getLastLoadedUrl()));
        // signedurl loads the address with an api-signature header added; ssourl below only has to
        // load it.
        assertTrue(signed.getLastAdditionalHttpHeaders().containsKey("api-signature"));

        launch("ssourl", "http://127.0.0.1:18231/tee-sheet");
        ShadowWebView sso = shadowOf(page(Robolectric.buildActivity(GolferWebView.class, nextScreen()).setup().get()));
        waitUntil("the SSO page", () -> "http://127.0.0.1:18231/tee-sheet".equals(sso.getLastLoadedUrl()));

        GolferWebView document = openMemberDocument(0, "Club Bylaws");
        // The viewer gets the downloaded file in place of the page.
        PDFView viewer = document.findViewById(R.id.pdfWebView);
        // The PDF loads in the background; a page count above zero means the viewer opened the
        // downloaded document.
        waitUntil("the document's pages", () -> viewer.getPageCount() > 0);
        assertTrue(asked("GET documents/bylaws.pdf"));
        assertEquals(View.GONE, page(document).getVisibility());
        assertEquals(View.VISIBLE, viewer.getVisibility());
        // The download is written to tempfile.pdf in the cache directory, and its raw bytes hold
        // the title as a PDF string.
        assertTrue(new String(Files.readAllBytes(new File(document.getCacheDir(), "tempfile.pdf").toPath())).contains("(Club Bylaws)"));
    }

    @Test
    public void aMemberDocumentShowsItsFirstPageAndAPdfLinkToAFileThatIsNoPdfShowsTheError() throws Exception {
        // Each test has its own data directory, but FileProvider keeps the roots it read first in a static cache.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Reflection opens the private static field so its cached roots can be cleared, making the
        // provider read this test's data directory.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        GolferWebView document = openMemberDocument(1, "Dress Code");
        PDFView viewer = document.findViewById(R.id.pdfWebView);
        waitUntil("the document's pages", () -> viewer.getPageCount() == 1);
        // No error dialog may show for a real PDF.
        assertNull(shownDialogSaying(document.getString(R.string.pdf_error_message)));
        // The first page (612 x 792 points, one pixel a point) with its title in dark pixels near the top left.
        Bitmap page = ((BitmapDrawable) viewer.getDrawable()).getBitmap();
        assertEquals(612, page.getWidth());
        assertEquals(792, page.getHeight());
        int dark = 0;
        // Counts pixels with a red value under 128 in the box x 40 to 139 and y 30 to 55, 100 by
        // 26 pixels; one dark pixel is enough to show text was drawn there.
        for (int x = 40; x < 140; x++) for (int y = 30; y < 56; y++) if (Color.red(page.getPixel(x, y)) < 128) dark++;
        assertTrue(dark > 0);

        // A PDF link whose file is no PDF (the server answers "{}").
        backend.fail("GET", "documents/{file}", 200);
        // The link goes straight to the page's client; its .pdf path makes it a download, and the
        // failed parse shows the error dialog.
        shadowOf(page(document)).getWebViewClient().shouldOverrideUrlLoading(page(document), "http://127.0.0.1:18231/documents/dress-code.pdf");
        dialogSaying(document.getString(R.string.pdf_error_message));
    }

    @Test
    public void urlsLaunchAsTheirConfigurationSaysAndTheExternalFlowReturnsItsResult() {
        // The club has no external identity provider: the URL launches itself, web or native as configured.
        launch("externalauthurl", "https://127.0.0.1:18231/portal", "sso");
        Intent web = nextScreen();
        assertEquals(GolferWebView.class.getName(), web.getComponent().getClassName());
        // With sso the address opens in the in-app browser, with the signature appended as a query
        // parameter.
        assertTrue(web.getStringExtra("url").startsWith("https://127.0.0.1:18231/portal?") && web.getStringExtra("url").contains("api-signature="));
        // With sso_native_token the same address goes to a custom tab: an ACTION_VIEW intent with
        // the tab session extra and the signature in its data.
        launch("externalauthurl", "https://127.0.0.1:18231/portal", "sso_native_token");
        Intent tab = nextScreen();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertTrue(tab.getDataString().contains("api-signature="));

        // A checkout begun from a club event's screen: the return link brings the screen back with the result.
        launch("newsfeeditem", "event", "501");
        ActivityController<NewsfeedDetailActivity> detail = Robolectric.buildActivity(NewsfeedDetailActivity.class, nextScreen()).setup();
        List<ExternalWebFlowHandler.Result> results = new ArrayList<>();
        // begin opens the checkout address, takes the success and cancel paths, and hands the
        // outcome to results.
        ExternalWebFlowHandler.begin(detail.get(), "https://127.0.0.1:18231/checkout/501", "checkout/success", "checkout/cancel", results::add);
        assertEquals("https://127.0.0.1:18231/checkout/501", next(detail.get()).getDataString());
        // Paused as the checkout would leave it, so the result is only delivered on resume.
        detail.pause();
        Intent returnLink = new Intent(Intent.ACTION_VIEW, Uri.parse("clubapp://checkout/success"));
        // The return link is resolved through the manifest to the activity that takes that scheme;
        // the launcher built from it must bring the event screen back.
        ActivityInfo receiver = screen.getPackageManager().resolveActivity(returnLink, 0).activityInfo;
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, returnLink.setClassName(receiver.packageName, receiver.name)).setup().get();
        assertEquals(NewsfeedDetailActivity.class.getName(), next(launcher).getComponent().getClassName());
        detail.resume();
        // Resuming delivers exactly one result, COMPLETED.
        assertEquals(List.of(ExternalWebFlowHandler.Result.COMPLETED), results);
    }

    @Test
    public void checkInThenCheckOutAtTheClubhouse() {
        launch("checkin", "clubapp", "CLUBHOUSE");
        waitUntil("the check-in", () -> asked("POST golfers/1001/check_in"));
        // The stub must hold exactly one check-in under 1001 before checkout runs.
        waitUntil("the check-in to be stored", () -> backend.at("checkIns", "1001").getAsJsonArray().size() == 1);
        launch("checkout");
        // Checkout with no arguments only has to fetch the open check-ins.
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
        // A deep link met before sign-in is kept in secured preferences until a screen handles it.
        assertNotNull(PreferenceUtilKt.getFromSecuredPreferences("deep_link_url", false));
        GolferWebView web = Robolectric.buildActivity(GolferWebView.class,
                new Intent().putExtra("url", "http://127.0.0.1:18231/page")).setup().get();
        DeepLinkHandler.handlePendingDeepLink(web);
        // Handling the pending link from any screen of the signed-in member asks the backend for
        // the link's action.
        waitUntil("the deep link action", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET golfers/appfeaturedeeplink/action")));
    }

    @Test
    public void launchersWithFewArgsNoTriggerOrNoStoreOpenOrFallBackWithoutCrashing() {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        launch("feedback", "");
        assertEquals(FeedbackDialogActivity.class.getName(), nextScreen().getComponent().getClassName());
        // The app is not installed and no app store takes the market link: the store's web page.
        launch("externalapp", "", "", "com.example.notinstalled");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.notinstalled", nextScreen().getDataString());
        RoundExperienceActivity round = Robolectric.buildActivity(RoundExperienceActivity.class).setup().get();
        // fandb runs from a round screen, and its third argument is the text the dialog shows.
        LauncherFactory.CreateLauncher(round, null, false, "Snack Bar", "", "fandb", new String[]{"GRILL", "Closed", "Order at the turn"}).run();
        dialogSaying("Order at the turn");
        // A group that is gone answers an empty list: nothing opens.
        launch("socialgroupsshell", "99");
        waitUntil("the group fetch", () -> asked("GET golfers/1001/socialgroups/99"));
        // After the fetch, half a second more of looper runs gives the answer time to open
        // something; nothing may have started.
        long answered = System.currentTimeMillis() + 500;
        waitUntil("the answer", () -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }
}
