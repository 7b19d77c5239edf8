/*
 * Robolectric tests that sign member 1001 in against the stub backend, fire launcher labels from
 * Home through LauncherFactory, and check what the started screens show and what reaches the
 * backend's store. Before each test, signedInHome sets up Firebase, the client and member, the
 * configs and the app context in that order, and only then builds Home. Most tests follow the same
 * chain: launch fires a label, next waits for and takes the intent the launching activity started,
 * and open builds that screen. Some tests change backend.store() before launching, and some read
 * it afterwards through staffMessage to see what the app sent.
 */
package com.tordeno.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.DigitalMembershipActivity;
import com.tordeno.android.golfer.FeedbackDialogActivity;
import com.tordeno.android.golfer.GolferDirectoryActivity;
import com.tordeno.android.golfer.GolferMainActivity;
import com.tordeno.android.golfer.GolferWebView;
import com.tordeno.android.golfer.PTFormsActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.BookedSession;
import com.tordeno.android.golfer.activities.MyActivitiesListActivity;
import com.tordeno.android.golfer.experiencepicker.activities.ExperiencePickerActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.membersatlocation.MembersAtLocationListActivity;
import com.tordeno.android.golfer.myreservations.adapters.TextRowAdapter;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedData;
import com.tordeno.android.golfer.newsfeed.data.NewsfeedListItem;
import com.tordeno.android.golfer.testing.BackendTestBase;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Launcher labels whose screens do more than show their extras, fired from the signed-in member's
 * Home the way Home's buttons fire them.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest extends BackendTestBase {
    /**
     * Home is rebuilt before every test. Tests launch from it, so next(home) reads Home's own
     * queue of started activities.
     */
    private HomeActivity home;

    @Before
    public void signedInHome() {
        // FirebaseApp.initializeApp throws when the default app already exists, so it is called
        // only while the application has no Firebase app.
        if (FirebaseApp.getApps(ApplicationPS.getInstance()).isEmpty()) {
            FirebaseApp.initializeApp(ApplicationPS.getInstance(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:0000000000000000").setApiKey("AIza" + "0".repeat(35)).setProjectId("stub").build());
        }
        ApplicationPS app = ApplicationPS.getInstance();
        // Golfer 1001 is the member the tests expect the backend to be asked about, as in "GET
        // golfers/1001/ghin" and the checkIns key "1001".
        app.updateClientID("1", "1001", "stub-salt-1001");
        app.fetchConfigs(true);
        // The config fetch is asynchronous. The test waits for a SUCCESS value in the LiveData
        // before it asks for the app context.
        waitUntil("the configs", () -> app.getConfigMLD().getValue() != null && app.getConfigMLD().getValue().status == Resource.Status.SUCCESS);
        app.fetchAppContext(AppContext.Request.Type.EVERYTHING);
        waitUntil("the app context", () -> app.getAppContext() != null);
        // Home is built only after both loads have finished, so its screen is built with the
        // configs and app context already in place.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
    }

    /**
     * Runs the launcher at once on the test thread. An empty args array means the label takes no
     * arguments.
     */
    private void launch(Activity from, View trigger, String title, String label, String... args) {
        LauncherFactory.CreateLauncher(from, trigger, false, title, "", label, args, true).run();
    }

    /**
     * Some launchers start their screen only after a backend call, so this polls first. The peek
     * leaves the intent queued, and the get removes it, so each call returns the next intent in
     * the order the screens were started.
     */
    private static Intent next(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Checking the target class first makes a wrong launch fail with a readable class-name
     * mismatch. visible() attaches the window so the lists get laid out, and getChildAt in the
     * experiences test needs that.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    /**
     * Class.forName gives a Class<?>, hence the unchecked cast. A class that cannot be found
     * becomes an AssertionError, so the test fails with the cause attached.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void openMenuShowsTheSideMenuOfTheMainScreen() {
        GolferMainActivity main = Robolectric.buildActivity(GolferMainActivity.class).setup().visible().get();
        launch(main, null, "Menu", "openmenu");
        // The menu is searched for from the decor view, because the SlidingMenu may wrap the
        // content rather than sit inside it.
        assertTrue(findMenu(main.getWindow().getDecorView()).isMenuShowing());
    }

    /**
     * Searches depth first and returns the first SlidingMenu in child order. Returns null when the
     * tree holds none, and the assertTrue then fails with a NullPointerException.
     */
    private static SlidingMenu findMenu(View view) {
        if (view instanceof SlidingMenu) return (SlidingMenu) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SlidingMenu found = findMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void ghinPostFetchesTheMembersGhinThenOpensTheGhinPage() {
        // Unlike the other tests, this one passes a real trigger view, the activity's content
        // view.
        launch(home, home.findViewById(android.R.id.content), "GHIN", "ghinpost");
        // The page opens only after the GHIN fetch, so the test waits for that request in the
        // backend's request log before it takes the intent.
        waitUntil("the GHIN fetch", () -> backend.requests().contains("GET golfers/1001/ghin"));
        Intent page = next(home);
        assertEquals(GolferWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.ghin.com/profile", page.getStringExtra("url"));
    }

    @Test
    public void screensTheTreeOnlyNamesShowTheLabelWhenTheLauncherPassesNoTitle() {
        // Each row is a label followed by its arguments. copyOfRange from 1 gives an empty array
        // for {"startround"} and {"TEE"} for {"reservation", "TEE"}.
        String[][] labels = {{"startround"}, {"statistics"}, {"reservations"}, {"reservation", "TEE"}, {"aspenaccount"}, {"courseconditions", "3"}};
        for (String[] label : labels) {
            launch(home, null, "Club", label[0], java.util.Arrays.copyOfRange(label, 1, label.length));
            Intent intent = next(home);
            // The screen class comes from the intent, so one loop covers six different activities.
            // Building the screen without visible() is enough to read a TextView.
            Activity screen = Robolectric.buildActivity(screenClass(intent), intent).setup().get();
            assertEquals(label[0], ((TextView) screen.findViewById(R.id.launched_screen_title)).getText().toString());
        }
    }

    @Test
    public void membersAtLocationListsWhoIsCheckedInThereWithTheirCount() {
        // Removes any existing check-in for member 1001, so the wait below can only pass once this
        // test's own check-in has been stored.
        backend.store().getAsJsonObject("checkIns").remove("1001");
        launch(home, null, "Check In", "checkin", "clubapp", "CLUBHOUSE");
        waitUntil("the check-in", () -> backend.at("checkIns", "1001") != null);
        launch(home, null, "In the Clubhouse", "membersatlocation", "7", "totals");
        MembersAtLocationListActivity screen = open(MembersAtLocationListActivity.class, next(home));
        ListView list = screen.findViewById(R.id.members_at_location_list);
        // The list fills asynchronously. Exactly one member is expected, the one checked in just
        // above.
        waitUntil("the members", () -> list.getAdapter().getCount() == 1);
        assertEquals("Alex Morgan", list.getAdapter().getItem(0));
        assertEquals("In the Clubhouse", ((TextView) screen.findViewById(R.id.members_at_location_title)).getText().toString());
        assertEquals("Members here: 1", ((TextView) screen.findViewById(R.id.members_at_location_count)).getText().toString());
    }

    @Test
    public void experiencesListsTheFetchedExperiencesAndAPickSwitchesToIt() {
        launch(home, null, "Experiences", "experiences");
        ExperiencePickerActivity picker = open(ExperiencePickerActivity.class, next(home));
        ListView list = picker.findViewById(R.id.experience_picker_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Golfer Club", list.getAdapter().getItem(0));
        assertEquals("Lakeside Resort", list.getAdapter().getItem(1));
        // Clicks position 1 with id 1, the second entry, "Lakeside Resort". The click switches the
        // app's current organization to code "LR" and id 2, and closes the picker.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("LR", ApplicationPS.getInstance().currentOrganizationCode);
        assertEquals(2, ApplicationPS.getInstance().currentOrganizationId);
        assertTrue(picker.isFinishing());
    }

    /** The message the staff got with this subject, once the stub has it. */
    private static JsonObject staffMessage(String subject) {
        // Returns the first staff message whose title equals the subject, or null while none has
        // arrived. That null is what the waits on this method poll for.
        for (JsonElement m : backend.store().getAsJsonArray("staffMessages"))
            if (subject.equals(m.getAsJsonObject().get("title").getAsString())) return m.getAsJsonObject();
        return null;
    }

    @Test
    public void ptFormAsksForItsRequiredFieldThenSendsTheFormToTheStaffAndConfirms() {
        // The arguments are the recipient, the subject, the confirmation text, then one
        // "label~type[~required]" spec per field. Two specs give the two children checked below.
        launch(home, null, "Lessons", "ptform", "Pro Shop", "Lesson request", "Thanks, we will call you.", "Name~text~required", "Phone~phone");
        PTFormsActivity form = open(PTFormsActivity.class, next(home));
        ViewGroup fields = form.findViewById(R.id.form_fields);
        assertEquals(2, fields.getChildCount());
        // The first send is made with both fields empty, so it has to stop at the required-field
        // dialog. Dismissing that dialog leaves the form open to be filled.
        form.findViewById(R.id.form_send_button).performClick();
        dialogSaying("Please fill in Name.").findViewById(R.id.dialog_positive_button).performClick();
        ((EditText) fields.getChildAt(0)).setText("Alex Morgan");
        ((EditText) fields.getChildAt(1)).setText("5550100");
        form.findViewById(R.id.form_send_button).performClick();
        dialogSaying("Thanks, we will call you.");
        waitUntil("the form at the stub", () -> staffMessage("Lesson request") != null);
        assertEquals("Pro Shop", staffMessage("Lesson request").get("recipient").getAsString());
        // The message joins each field as "Label: value", one per line, in the order the specs
        // were given.
        assertEquals("Name: Alex Morgan\nPhone: 5550100", staffMessage("Lesson request").get("message").getAsString());
    }

    @Test
    public void aFormWhoseSendFailsSaysSoAndStaysFilled() {
        // Makes the backend answer 500 to the communicate POST for this test, so the send is sure
        // to fail.
        backend.fail("POST", "golfers/{memberId}/communicate", 500);
        launch(home, null, "Lessons", "ptform", "Pro Shop", "Lesson request", "Thanks, we will call you.", "Name~text~required");
        PTFormsActivity form = open(PTFormsActivity.class, next(home));
        EditText name = (EditText) ((ViewGroup) form.findViewById(R.id.form_fields)).getChildAt(0);
        name.setText("Alex Morgan");
        form.findViewById(R.id.form_send_button).performClick();
        waitUntil("the failure", () -> "Your message could not be sent.".equals(ShadowToast.getTextOfLatestToast()));
        // shownDialogSaying gives null when no dialog shows the text, so this proves no
        // confirmation was shown after the failure.
        assertNull(shownDialogSaying("Thanks, we will call you."));
        assertFalse(form.isFinishing());
        assertEquals("Alex Morgan", name.getText().toString());
    }

    @Test
    public void feedbackShowsItsFieldsAndSendsThemToTheStaff() {
        // Grants the storage and camera permissions to the application in advance, so Robolectric
        // reports them as granted to the feedback screen.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The arguments after the title are "", the recipient, the two field specs, "true" and the
        // confirmation text. Only "Hole" is marked required.
        launch(home, null, "Course Feedback", "feedback", "", "Superintendent", "Hole~required", "Comments", "true", "Thanks for telling us.");
        FeedbackDialogActivity feedback = open(FeedbackDialogActivity.class, next(home));
        EditText hole = feedback.findViewById(R.id.feedback_a_input);
        EditText comments = feedback.findViewById(R.id.feedback_b_input);
        assertEquals("Hole", hole.getHint().toString());
        assertEquals("Comments", comments.getHint().toString());
        assertEquals(View.GONE, feedback.findViewById(R.id.feedback_photo_button).getVisibility());
        feedback.findViewById(R.id.feedback_send_button).performClick();
        // The empty first send must stop at the "Hole" dialog before the fields are filled in.
        dialogSaying("Please fill in Hole.").findViewById(R.id.dialog_positive_button).performClick();
        hole.setText("7");
        comments.setText("Bunker needs raking");
        feedback.findViewById(R.id.feedback_send_button).performClick();
        dialogSaying("Thanks for telling us.");
        waitUntil("the feedback at the stub", () -> staffMessage("Course Feedback") != null);
        assertEquals("Superintendent", staffMessage("Course Feedback").get("recipient").getAsString());
        assertEquals("Hole: 7\nComments: Bunker needs raking", staffMessage("Course Feedback").get("message").getAsString());
    }

    @Test
    public void feedbackSendsTheTakenPhotoWithTheText() {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        launch(home, null, "Cart Damage", "feedback", "", "Cart Barn", "Cart number", "none", "photo~required", "Thanks, we will look at it.");
        FeedbackDialogActivity feedback = open(FeedbackDialogActivity.class, next(home));
        ((EditText) feedback.findViewById(R.id.feedback_a_input)).setText("12");
        feedback.findViewById(R.id.feedback_photo_button).performClick();
        // Takes the camera intent the photo button started for a result. It then feeds back a
        // 40x30 bitmap in the "data" extra, where a camera thumbnail result carries its image.
        Intent camera = shadowOf(feedback).getNextStartedActivityForResult().intent;
        shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        feedback.findViewById(R.id.feedback_send_button).performClick();
        dialogSaying("Thanks, we will look at it.");
        waitUntil("the feedback at the stub", () -> staffMessage("Cart Damage") != null);
        // The message carries only the text field. The photo travels separately, in the "image"
        // property.
        assertEquals("Cart number: 12", staffMessage("Cart Damage").get("message").getAsString());
        assertTrue("the photo went with the feedback", staffMessage("Cart Damage").has("image"));
        // The image is decoded back from base64 so its size can be compared with the 40x30 bitmap
        // that was supplied.
        Bitmap sent = ImageUtil.getBitmapFromBase64(staffMessage("Cart Damage").get("image").getAsString());
        assertEquals(40, sent.getWidth());
        assertEquals(30, sent.getHeight());
    }

    @Test
    public void digitalMembershipShowsTheMembersCardWithTheBarcodeAndTodaysDate() throws Exception {
        // The arguments include the card colour "#1B5E20", the value "M-1001" expected in the
        // barcode, and the text colour "#FFFFFF".
        launch(home, null, "Member Card", "digitalmembership", "rounded", "#1B5E20", "club", "M-1001", "#FFFFFF", "livedate");
        DigitalMembershipActivity card = open(DigitalMembershipActivity.class, next(home));
        TextView name = card.findViewById(R.id.digital_membership_name);
        // The member's name is filled in asynchronously, so the test waits for it before reading
        // the other views.
        waitUntil("the member's name", () -> "Alex Morgan".equals(name.getText().toString()));
        assertEquals("1001", ((TextView) card.findViewById(R.id.digital_membership_number)).getText().toString());
        assertEquals(Color.WHITE, name.getCurrentTextColor());
        // "#1B5E20" has no alpha digits, so it is expected as the opaque 0xFF1B5E20.
        assertEquals(0xFF1B5E20, ((GradientDrawable) card.findViewById(R.id.digital_membership_card).getBackground()).getColor().getDefaultColor());
        // The date must be today's date in the default locale's LONG format.
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG).format(new Date()),
                ((TextView) card.findViewById(R.id.digital_membership_date)).getText().toString());
        Bitmap barcode = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.digital_membership_barcode)).getDrawable()).getBitmap();
        // Copies width × height ARGB pixels out of the barcode bitmap, the input
        // RGBLuminanceSource takes.
        int[] pixels = new int[barcode.getWidth() * barcode.getHeight()];
        barcode.getPixels(pixels, 0, barcode.getWidth(), 0, 0, barcode.getWidth(), barcode.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(barcode.getWidth(), barcode.getHeight(), pixels)));
        // ZXing's decode throws when it finds no barcode, hence the throws clause. The decoded
        // text must be the "M-1001" argument.
        assertEquals("M-1001", new MultiFormatReader().decode(scanned).getText());
    }

    @Test
    public void myNewsfeedEventsListsTheSignUpsOpensTheClaimedItemAndMyEventsListsAllEvents() {
        // Seeds member 1001 into newsfeed event 501 with a party of 2, and into reservation signup
        // 101 with a party of 1.
        backend.store().getAsJsonObject("community").getAsJsonObject("signups").add("501", JsonParser.parseString("{\"1001\": 2}"));
        backend.store().getAsJsonObject("reservations").getAsJsonObject("signups").add("101", JsonParser.parseString("{\"1001\": {\"partySize\": 1}}"));

        launch(home, null, "My Club Events", "mynewsfeedevents");
        RecyclerView signUps = open(MyActivitiesListActivity.class, next(home)).findViewById(R.id.my_activities_recycler_view);
        // Only the newsfeed sign-up, event 501, is listed here. Its item is a NewsfeedListItem
        // named "Spring Scramble".
        waitUntil("the newsfeed sign-ups", () -> signUps.getAdapter().getItemCount() == 1);
        assertEquals("Spring Scramble", ((NewsfeedListItem) ((TextRowAdapter<?>) signUps.getAdapter()).getItem(0)).getName());

        // The claim screen is a MyActivitiesListActivity that itself starts the detail screen, so
        // the detail intent is taken from claim's queue, not Home's.
        launch(home, null, "Your Spot", "newsfeedwaitlistclaim", "502");
        MyActivitiesListActivity claim = open(MyActivitiesListActivity.class, next(home));
        Intent item = next(claim);
        assertEquals(NewsfeedDetailActivity.class.getName(), item.getComponent().getClassName());
        // The detail intent carries newsfeed 502, the argument given to the claim label.
        assertEquals(502, ((NewsfeedData) item.getSerializableExtra("newsfeed_details")).newsfeedId);

        launch(home, null, "My Events", "myevents");
        RecyclerView all = open(MyActivitiesListActivity.class, next(home)).findViewById(R.id.my_activities_recycler_view);
        // Both seeded sign-ups appear here: the booked session at position 0, then the newsfeed
        // event at position 1.
        waitUntil("the activities and newsfeed events", () -> all.getAdapter().getItemCount() == 2);
        assertEquals("Junior Clinic", ((BookedSession) ((TextRowAdapter<?>) all.getAdapter()).getItem(0)).session.activityName);
        assertEquals("Spring Scramble", ((NewsfeedListItem) ((TextRowAdapter<?>) all.getAdapter()).getItem(1)).getName());
    }

    @Test
    public void memberDirectory2ListsTheMembersOfTheDirectory() {
        launch(home, null, "Members", "memberdirectory2");
        ListView list = open(GolferDirectoryActivity.class, next(home)).findViewById(R.id.golfer_directory_list);
        // The list fills asynchronously. The test waits for both members, then checks their order.
        waitUntil("the members", () -> list.getAdapter().getCount() == 2);
        assertEquals("Blair Chen", list.getAdapter().getItem(0));
        assertEquals("Casey Diaz", list.getAdapter().getItem(1));
    }
}
