package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.notification.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Home: tab bar, menu tab, notification count, version check, and the notifications feature it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SigninTestSupport {

    @Test
    public void homeBuildsItsTabsChecksTheVersionAndOpensNotifications() {
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible().get();
        waitUntil("the version check", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET clients/1/checkappversion?platform=android")));

        Menu tabs = ((BottomNavigationView) home.findViewById(com.tordeno.android.golfer.R.id.home_bottom_navigation_view)).getMenu();
        assertNotNull("home tab", tabs.findItem(101));
        assertNotNull("menu tab", tabs.findItem(102));

        // The test app reports no version, which is older than the club's latest: the update prompt shows.
        waitUntil("the update prompt", () -> home.getSupportFragmentManager().findFragmentByTag("dialog_view") != null || ShadowDialog.getLatestDialog() != null);

        com.tordeno.android.util.LauncherFactory.CreateLauncher(home, null, false, "Notifications", "", "notifications", (String[]) null).run();
        Intent toNotifications = next(home);
        assertEquals(NotificationsActivity.class.getName(), toNotifications.getComponent().getClassName());
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, toNotifications).setup().get();
        androidx.recyclerview.widget.RecyclerView list = notifications.findViewById(com.tordeno.android.golfer.R.id.notifications_rv);
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() == 2);
        assertTrue(backend.requests().contains("GET golfers/1001/notifications"));
    }
}
