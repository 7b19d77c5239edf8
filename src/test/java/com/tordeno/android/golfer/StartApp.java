/*
 * Drives the app as a user would, from launch through Welcome and login to Home, then into the
 * tee-time adaptive flow, against the stub backend. Each screen is built from the Intent the
 * previous activity started, taken from that activity's shadow. Login's result is handed to
 * Welcome through Welcome's shadow. Compose screens are searched and tapped through their
 * semantics nodes rather than views. Screenshots are drawn from each window's decor view with
 * native graphics at a fixed 360 by 640 dp, mdpi configuration.
 */
package com.tordeno.android.golfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.tordeno.android.golfer.adaptiveflow.AdaptiveHostActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.login.LoginActivity;
import com.tordeno.android.golfer.testing.BackendTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function0;

/**
 * The start command (README): starts the stub backend, starts the app from LauncherActivity with
 * the Application of the manifest, signs in on Welcome as a seeded member and reaches Home, saving
 * a PNG of each screen under target/screenshots. Run with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp extends BackendTestBase {
    /**
     * A path relative to the process's working directory.
     */
    private static final File SCREENSHOTS = new File("target/screenshots");

    @Test
    public void startSignInAndReachHome() throws IOException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        screenshot(launcher, "01-launcher.png");
        Intent toWelcome = next(launcher);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        screenshot(welcome, "02-welcome.png");
        ViewGroup buttons = welcome.findViewById(R.id.activity_welcome_button_container);
        View signIn = null;
        // The sign-in button is found by its text among the container's children; if several
        // match, the last one wins.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button instanceof TextView && ((TextView) button).getText().toString().equals("Member Sign In")) signIn = button;
        }
        assertNotNull("Welcome shows the config's sign-in button", signIn);
        signIn.performClick();

        // Kept because receiveResult below must be given the same intent.
        Intent toLogin = next(welcome);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("alex.morgan");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("fairway");
        screenshot(login, "03-login.png");
        login.findViewById(R.id.login_button).performClick();
        // Login finishing is the sign that its result has been set.
        waitUntil("the login to finish", login::isFinishing);
        // Welcome and login are built separately, so login's result code and data are delivered to
        // Welcome through its shadow.
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // Welcome reacts to that result by starting Home.
        Intent toHome = next(welcome);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        // Waits for Home's app-context request for golfer 1001 before checking the greeting.
        waitUntil("Home's app context", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET golfers/1001/appcontext")));
        // The greeting is filled once its text is non-empty.
        waitUntil("Home's greeting", () -> ((TextView) home.findViewById(R.id.home_top_bottom_greeting_tv)).length() > 0);
        screenshot(home, "04-home.png");

        // The adaptive flow (tee times) from Home: its filters, then the matching slots.
        com.tordeno.android.util.LauncherFactory.CreateLauncher(home, null, false, "Tee times", "", "adaptiveflow", "teetimes").run();
        // The launcher runnable above made Home start AdaptiveHostActivity; that intent builds the
        // flow.
        AdaptiveHostActivity flow = Robolectric.buildActivity(AdaptiveHostActivity.class, next(home)).setup().get();
        // The flow's content is a ComposeView, the first child of android.R.id.content.
        ComposeView screen = (ComposeView) ((ViewGroup) flow.findViewById(android.R.id.content)).getChildAt(0);
        // Compose fills in its nodes later, so the filters screen is awaited by its title text.
        waitUntil("the filters", () -> node(screen, "Find a tee time") != null);
        screenshot(flow, "05-adaptive-filters.png");
        // The control to tap has no text of its own. It is the first clickable node whose left
        // edge is at or beyond the title's right edge and whose top is above the title's bottom.
        Rect title = node(screen, "Find a tee time").getBoundsInRoot();
        tap(find(screen, n -> n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && n.getBoundsInRoot().getLeft() >= title.getRight()
                && n.getBoundsInRoot().getTop() < title.getBottom()));
        // The slot list counts as shown once a "7:00 AM" node exists.
        waitUntil("the slots", () -> node(screen, "7:00 AM") != null);
        screenshot(flow, "06-adaptive-list.png");
    }

    /** A member with MFA signs in: the login screen shows the MFA methods. */
    @Test
    public void signInWithMfa() throws IOException {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next(launcher)).setup().get();
        ViewGroup buttons = welcome.findViewById(R.id.activity_welcome_button_container);
        // Every child titled Member Sign In is clicked, not just the first.
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button instanceof TextView && ((TextView) button).getText().toString().equals("Member Sign In")) button.performClick();
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(welcome)).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("sam.fisher");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("greens");
        login.findViewById(R.id.login_button).performClick();
        ComposeView mfa = login.findViewById(R.id.login_compose_view);
        // The MFA methods are shown in login's ComposeView. The wait requires it to be visible and
        // to hold a node with the text ***-4567.
        waitUntil("the MFA methods", () -> mfa.getVisibility() == View.VISIBLE && node(mfa, "***-4567") != null);
        screenshot(login, "07-mfa.png");
    }

    /** The node of the Compose screen with this text, or null. */
    private static SemanticsNode node(ComposeView view, String text) {
        return find(view, n -> {
            // getOrNull gives null for nodes without Text semantics, and those are skipped.
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
            // A node matches when any entry of its text list equals the text exactly.
            return texts != null && texts.stream().anyMatch(t -> t.getText().equals(text));
        });
    }

    private static SemanticsNode find(ComposeView view, Predicate<SemanticsNode> which) {
        // Without a semantics owner there are no nodes to search; returning null lets callers that
        // poll through node keep waiting.
        if (view.getSemanticsOwner() == null) return null;
        // The first node, in the owner's list order, that the predicate accepts is returned.
        return SemanticsOwnerKt.getAllSemanticsNodes(view.getSemanticsOwner(), true, true).stream().filter(which).findFirst().orElse(null);
    }

    private static void tap(SemanticsNode node) {
        // get fails when the node has no OnClick action, and a null node fails here too, so a
        // missed target stops the test at this line.
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // Runs the node's click lambda directly instead of sending touch events.
        onClick.getAction().invoke();
    }

    private static Intent next(Activity from) {
        // Peeks so the intent stays queued for the take below. The activity's class name goes into
        // the wait's description.
        waitUntil(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        // Runs pending main-looper work first, so the drawn frame includes updates that were
        // posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Both sizes are clamped to at least 1 because createBitmap rejects a zero width or
        // height, which a decor view that hasn't been laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the folder and its parents if missing; an existing folder is left as it is.
        SCREENSHOTS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENSHOTS, name))) {
            // PNG is lossless, so the quality of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + new File(SCREENSHOTS, name));
    }
}
