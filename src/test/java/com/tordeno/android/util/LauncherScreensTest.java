package com.tordeno.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.GolferMainActivity;
import com.tordeno.android.golfer.GolferWebView;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.experiencepicker.activities.ExperiencePickerActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.membersatlocation.MembersAtLocationListActivity;
import com.tordeno.android.golfer.testing.BackendTestBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launcher labels whose screens do more than show their extras, fired from the signed-in member's
 * Home the way Home's buttons fire them.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherScreensTest extends BackendTestBase {
    private HomeActivity home;

    @Before
    public void signedInHome() {
        if (FirebaseApp.getApps(ApplicationPS.getInstance()).isEmpty()) {
            FirebaseApp.initializeApp(ApplicationPS.getInstance(), new FirebaseOptions.Builder()
                    .setApplicationId("1:1:android:0000000000000000").setApiKey("AIza" + "0".repeat(35)).setProjectId("stub").build());
        }
        ApplicationPS app = ApplicationPS.getInstance();
        app.updateClientID("1", "1001", "stub-salt-1001");
        app.fetchConfigs(true);
        waitUntil("the configs", () -> app.getConfigMLD().getValue() != null && app.getConfigMLD().getValue().status == Resource.Status.SUCCESS);
        app.fetchAppContext(AppContext.Request.Type.EVERYTHING);
        waitUntil("the app context", () -> app.getAppContext() != null);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
    }

    private void launch(Activity from, View trigger, String title, String label, String... args) {
        LauncherFactory.CreateLauncher(from, trigger, false, title, "", label, args, true).run();
    }

    private static Intent next(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void openMenuShowsTheSideMenuOfTheMainScreen() {
        GolferMainActivity main = Robolectric.buildActivity(GolferMainActivity.class).setup().visible().get();
        launch(main, null, "Menu", "openmenu");
        assertTrue(findMenu(main.getWindow().getDecorView()).isMenuShowing());
    }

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
        launch(home, home.findViewById(android.R.id.content), "GHIN", "ghinpost");
        waitUntil("the GHIN fetch", () -> backend.requests().contains("GET golfers/1001/ghin"));
        Intent page = next(home);
        assertEquals(GolferWebView.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.ghin.com/profile", page.getStringExtra("url"));
    }

    @Test
    public void screensTheTreeOnlyNamesShowTheLabelWhenTheLauncherPassesNoTitle() {
        String[][] labels = {{"startround"}, {"statistics"}, {"reservations"}, {"reservation", "TEE"}, {"aspenaccount"}, {"courseconditions", "3"}};
        for (String[] label : labels) {
            launch(home, null, "Club", label[0], java.util.Arrays.copyOfRange(label, 1, label.length));
            Intent intent = next(home);
            Activity screen = Robolectric.buildActivity(screenClass(intent), intent).setup().get();
            assertEquals(label[0], ((TextView) screen.findViewById(R.id.launched_screen_title)).getText().toString());
        }
    }

    @Test
    public void membersAtLocationListsWhoIsCheckedInThereWithTheirCount() {
        backend.store().getAsJsonObject("checkIns").remove("1001");
        launch(home, null, "Check In", "checkin", "clubapp", "CLUBHOUSE");
        waitUntil("the check-in", () -> backend.at("checkIns", "1001") != null);
        launch(home, null, "In the Clubhouse", "membersatlocation", "7", "totals");
        MembersAtLocationListActivity screen = open(MembersAtLocationListActivity.class, next(home));
        ListView list = screen.findViewById(R.id.members_at_location_list);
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
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("LR", ApplicationPS.getInstance().currentOrganizationCode);
        assertEquals(2, ApplicationPS.getInstance().currentOrganizationId);
        assertTrue(picker.isFinishing());
    }
}
