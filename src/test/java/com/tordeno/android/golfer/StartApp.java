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
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button instanceof TextView && ((TextView) button).getText().toString().equals("Member Sign In")) signIn = button;
        }
        assertNotNull("Welcome shows the config's sign-in button", signIn);
        signIn.performClick();

        Intent toLogin = next(welcome);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText("alex.morgan");
        ((EditText) login.findViewById(R.id.login_bottom_edittext)).setText("fairway");
        screenshot(login, "03-login.png");
        login.findViewById(R.id.login_button).performClick();
        waitUntil("the login to finish", login::isFinishing);
        shadowOf(welcome).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        Intent toHome = next(welcome);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, toHome).setup().get();
        waitUntil("Home's app context", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET golfers/1001/appcontext")));
        screenshot(home, "04-home.png");
    }

    private static Intent next(Activity from) {
        waitUntil(from.getClass().getSimpleName() + " to open the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        SCREENSHOTS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENSHOTS, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + new File(SCREENSHOTS, name));
    }
}
