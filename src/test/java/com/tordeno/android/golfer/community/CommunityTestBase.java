package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.LauncherActivity;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.WelcomeActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.golfer.testing.BackendTestBase;
import com.tordeno.android.util.LauncherFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Community jobs start where the member starts them: signed in on Home, through the launcher
 * actions Home's menus run.
 */
public abstract class CommunityTestBase extends BackendTestBase {
    protected HomeActivity home;

    /** The launcher, then Welcome. */
    protected WelcomeActivity welcome() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return Robolectric.buildActivity(WelcomeActivity.class, next(launcher)).setup().get();
    }

    /** Taps the Welcome button with this title and returns the screen it opens. */
    protected static Intent tap(WelcomeActivity welcome, String title) {
        ViewGroup buttons = welcome.findViewById(R.id.activity_welcome_button_container);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button instanceof TextView && ((TextView) button).getText().toString().equals(title)) button.performClick();
        }
        return next(welcome);
    }

    /** Launcher, Welcome, sign in as the seeded member, Home. */
    protected HomeActivity signIn() {
        WelcomeActivity welcome = welcome();
        Intent toLogin = tap(welcome, "Member Sign In");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("alex.morgan");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("fairway");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("the login to finish", login::isFinishing);
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        home = Robolectric.buildActivity(HomeActivity.class, next(welcome)).setup().get();
        return home;
    }

    /** Runs a launcher action from Home and returns the screen it starts. */
    protected Intent launch(String action, String title, String... args) {
        launchFromHome(action, title, args);
        return next(home);
    }

    /** Runs a launcher action from Home (signing in first). */
    protected void launchFromHome(String action, String title, String... args) {
        if (home == null) signIn();
        LauncherFactory.CreateLauncher(home, null, false, title, "", action, args).run();
    }

    /** The next activity the given screen (or the application) starts. */
    protected static Intent next(Activity from) {
        waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The next screen of this type the given screen starts, passing over a back stack's others. */
    protected static Intent nextOf(Activity from, Class<? extends Activity> type) {
        while (true) {
            Intent intent = next(from);
            if (type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static int rows(Activity activity, int recyclerViewId) {
        RecyclerView list = activity.findViewById(recyclerViewId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The members the member picker lists: its rows less the loading row it shows until a page is in. */
    protected static int members(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.addMemberListView);
        return ((com.tordeno.android.golfer.groups.adapters.MemberListAdapter) list.getAdapter()).members.size();
    }

    protected static boolean requested(String request) {
        return backend.requests().stream().anyMatch(r -> r.startsWith(request));
    }

    /** Waits for the app's prompt (a DialogView fragment) that says this and taps its positive button. */
    protected static void confirm(String text) {
        dialogSaying(text).findViewById(R.id.dialog_positive_button).performClick();
    }
}
