/*
 * Drives Home and the screens it opens under Robolectric, against a backend whose JSON seed each
 * test can read and edit through backend.at. Each test signs in or sets up a member, builds
 * HomeActivity with the "preloaded" extra, waits with waitUntil for the asynchronous loads to
 * reach the views, then clicks and checks which activity class the next intent targets. The
 * @Before method sets two unread notifications before every test, and the badge, quick-action and
 * list-size checks rely on that count. Tests that add to the seed for their own case put it back
 * afterwards, mostly in a finally block, so later tests start from the seeded values.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tordeno.android.application.AppContext;
import com.tordeno.android.application.ApplicationPS;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.databinding.ActivityHomeBinding;
import com.tordeno.android.golfer.deeplink.DeepLinkHandler;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.golfer.home.HomeViewModel;
import com.tordeno.android.golfer.menu.mainmenu.MenuAdapter;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.notification.NotificationsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Home: tab bar, menu tab, notification count, version check, and the notifications feature it opens;
 * home buttons, promo carousel and the menu sheet (sections, badge) opening their features; the
 * notification quick action; a guest's expired pass.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends SigninTestSupport {

    @Test
    public void homeBuildsItsTabsChecksTheVersionAndOpensNotifications() {
        // Keeps the seeded latest version so it can be written back once the prompt has shown.
        JsonObject versions = backend.at("signin", "appVersions", "1").getAsJsonObject();
        String seeded = versions.get("latestAndroidVersion").getAsString();
        // A latest version newer than the app's own is what makes Home show the update prompt.
        versions.addProperty("latestAndroidVersion", "26.06.1");
        signedIn();
        // setup() runs create, start and resume; visible() attaches the window so the views get
        // laid out and can be clicked.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible().get();
        // Matched by prefix, since the request's query string goes on past the platform parameter.
        waitUntil("the version check", () -> backend.requests().stream().anyMatch(r -> r.startsWith("GET clients/1/checkappversion?platform=android")));

        // Both tab items must be in the bottom bar's menu; their IDs come from HomeViewModel, the
        // same ones the menu-tab tests select.
        Menu tabs = ((BottomNavigationView) home.findViewById(com.tordeno.android.golfer.R.id.home_bottom_navigation_view)).getMenu();
        assertNotNull("home tab", tabs.findItem(HomeViewModel.HOME_TAB_BAR_ITEM_ID));
        assertNotNull("menu tab", tabs.findItem(HomeViewModel.MENU_TAB_BAR_ITEM_ID));

        // The app's version (26.05.28) is older than the club's latest set above: the update prompt shows.
        waitUntil("the update prompt", () -> home.getSupportFragmentManager().findFragmentByTag("dialog_view") != null || ShadowDialog.getLatestDialog() != null);
        // The seeded value goes back as soon as the prompt has been seen, before the rest of the
        // test runs.
        versions.addProperty("latestAndroidVersion", seeded);

        // Builds the launcher for the notifications action with no parameters and runs it from
        // Home, which starts the next activity.
        com.tordeno.android.util.LauncherFactory.CreateLauncher(home, null, false, "Notifications", "", "notifications", (String[]) null).run();
        Intent toNotifications = next(home);
        assertEquals(NotificationsActivity.class.getName(), toNotifications.getComponent().getClassName());
        // Built from the intent Home produced, so the list opens with whatever extras Home put on
        // it.
        NotificationsActivity notifications = Robolectric.buildActivity(NotificationsActivity.class, toNotifications).setup().get();
        androidx.recyclerview.widget.RecyclerView list = notifications.findViewById(com.tordeno.android.golfer.R.id.notifications_rv);
        // Two rows, matching the two unread notifications the @Before method seeds.
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() == 2);
        // The list is fetched for member 1001, the member the signed-in tests use.
        assertTrue(backend.requests().contains("GET golfers/1001/notifications"));
    }

    @Test
    public void homeButtonsCarouselAndMenuSheetOpenTheirFeatures() {
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible().get();

        ViewGroup buttons = home.findViewById(R.id.home_buttons_container);
        // The buttons fill in after Home loads, so the test waits for the Newsfeed one before
        // clicking it.
        waitUntil("the home buttons", () -> withText(buttons, "Newsfeed") != null);
        withText(buttons, "Newsfeed").performClick();
        assertEquals(NewsfeedActivity.class.getName(), next(home).getComponent().getClassName());

        RecyclerView carousel = home.findViewById(R.id.home_menu_carousel_rv);
        // Waits for exactly one promo child in the carousel; clicking it must open the newsfeed
        // detail screen.
        waitUntil("the promo", () -> laidOut(carousel).getChildCount() == 1);
        carousel.getChildAt(0).performClick();
        assertEquals(NewsfeedDetailActivity.class.getName(), next(home).getComponent().getClassName());

        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation_view)).setSelectedItemId(HomeViewModel.MENU_TAB_BAR_ITEM_ID);
        // menuList searches the whole window's view tree for the RecyclerView backed by a
        // MenuAdapter.
        RecyclerView menu = menuList(home.getWindow().getDecorView());
        waitUntil("the menu's sections", () -> withText(laidOut(menu), "Club") != null);
        // Sections start closed: clicking Club is what makes its items, such as Member Directory,
        // appear in the list.
        row(menu, "Club").performClick();
        waitUntil("the club's items", () -> withText(laidOut(menu), "Member Directory") != null);
        // The Notifications row's badge shows the unread count, 2 from the @Before seed.
        TextView badge = row(menu, "Notifications").findViewById(R.id.menu_item_badge_tv);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
        row(menu, "Member Directory").performClick();
        assertEquals(MemberListActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void theBadgeGoesDownAfterTheNotificationsWereOpened() {
        signedIn();
        // The controller is kept so the test can drive Home's lifecycle step by step below.
        ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible();
        HomeActivity home = shown.get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation_view)).setSelectedItemId(HomeViewModel.MENU_TAB_BAR_ITEM_ID);
        RecyclerView menu = menuList(home.getWindow().getDecorView());
        waitUntil("the menu's sections", () -> withText(laidOut(menu), "Club") != null);
        row(menu, "Club").performClick();
        waitUntil("the club's items", () -> withText(laidOut(menu), "Notifications") != null);
        assertEquals("2", ((TextView) row(menu, "Notifications").findViewById(R.id.menu_item_badge_tv)).getText().toString());

        row(menu, "Notifications").performClick();
        Intent toNotifications = next(home);
        // Home pauses, the list is created, then Home stops: the order Android uses when one
        // activity starts another.
        shown.pause();
        ActivityController<NotificationsActivity> notifications = Robolectric.buildActivity(NotificationsActivity.class, toNotifications).setup();
        shown.stop();
        RecyclerView list = notifications.get().findViewById(R.id.notifications_rv);
        waitUntil("the notifications", () -> list.getAdapter().getItemCount() == 2);
        // Going back reverses it: the list pauses, Home restarts and resumes, then the list stops
        // and is destroyed.
        notifications.pause();
        shown.restart().start().resume();
        notifications.stop().destroy();
        // The badge is expected to hide once Home is back in front; the row is looked up again on
        // each try, as the list may rebind its rows.
        waitUntil("the badge to go", () -> row(laidOut(menu), "Notifications").findViewById(R.id.menu_item_badge_tv).getVisibility() == View.GONE);
    }

    /** The member's two unread notifications (opening the list marks them read). */
    @Before
    public void twoUnread() {
        // Runs before every test in the class, so the count is 2 even for tests that never look at
        // it.
        backend.at("golfers", "1001", "notificationCounts").getAsJsonObject().addProperty("notifications", 2);
    }

    @Test
    public void notificationQuickActionShowsTheCountAndOpensNotifications() {
        // The seeded club's HomeConfiguration has the notifications quick action.
        signedIn();
        // Not made visible: the quick action's text is read and clicked without attaching a
        // window.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        TextView count = home.findViewById(R.id.home_top_quick_action_tv);
        // String.valueOf turns whatever CharSequence the view holds into a String for the
        // comparison.
        waitUntil("the notification count", () -> "2".equals(String.valueOf(count.getText())));
        count.performClick();
        assertEquals(NotificationsActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void aMenuButtonConfiguredWithoutEnableIsShown() {
        // A menuButton entry with a tint but no enable key: the test checks that this still leaves
        // the button visible.
        JsonObject menuButton = new JsonObject();
        menuButton.addProperty("tintColor", "#FFFFFF");
        backend.at("configs", "1", "HomeConfiguration").getAsJsonObject().add("menuButton", menuButton);
        try {
            signedIn();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
            // The activity's layout is the first child of the content view;
            // DataBindingUtil.getBinding returns the binding already attached to it.
            ActivityHomeBinding binding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
            // A tint on the button shows the menuButton config has been applied, so visibility is
            // checked only after that.
            waitUntil("the menu button's tint", () -> binding.homeMenuButton.getImageTintList() != null);
            assertEquals(View.VISIBLE, binding.homeMenuButton.getVisibility());
        } finally {
            // Removed whatever the outcome, so later tests see the seeded HomeConfiguration.
            backend.at("configs", "1", "HomeConfiguration").getAsJsonObject().remove("menuButton");
        }
    }

    @Test
    public void aHomeButtonsSheetComesBackAfterARotation() {
        // Each entry is a title and an action joined by "||"; the first, with no action, becomes
        // the button and the other two its sheet's items, as the asserts below expect.
        JsonArray group = new JsonArray();
        group.add("More||");
        group.add("Newsfeed||newsfeed");
        group.add("Notifications||notifications");
        // The same array reference is used to remove the group again in the finally block.
        JsonArray homeDetails = backend.at("configs", "1", "PacesetterHomeDetails").getAsJsonArray();
        homeDetails.add(group);
        try {
            signedIn();
            ActivityController<HomeActivity> shown = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().visible();
            ViewGroup buttons = shown.get().findViewById(R.id.home_buttons_container);
            waitUntil("the group's button", () -> withText(buttons, "More") != null);
            withText(buttons, "More").performClick();
            // Confirms the sheet is up before the rotation.
            dialogSaying("More");
            // recreate destroys and rebuilds Home the way a configuration change does.
            shown.recreate();
            // The dialog is looked up again after recreation and must still list the group's
            // Notifications item.
            assertNotNull(withText(dialogSaying("More").getWindow().getDecorView(), "Notifications"));
        } finally {
            homeDetails.remove(group);
        }
    }

    @Test
    public void expiredGuestPassShowsItsStatus() {
        ApplicationPS app = ApplicationPS.getInstance();
        // Sets up member 1003 of club 1 directly instead of through signedIn, then loads the whole
        // app context for that member.
        app.updateClientID("1", "1003", "stub-salt-1003");
        configsLoaded(true);
        app.fetchAppContext(AppContext.Request.Type.EVERYTHING);
        // Home is built only once guestInfo is present, so it sees the member as a guest from the
        // start.
        waitUntil("the guest's app context", () -> app.getAppContext() != null && app.getAppContext().guestInfo != null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        // The status dialog is a fragment tagged guest_pass_info_dialog; the test waits for it to
        // be added.
        waitUntil("the guest pass status", () -> home.getSupportFragmentManager().findFragmentByTag("guest_pass_info_dialog") != null);
        DialogFragment status = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("guest_pass_info_dialog");
        assertNotNull(withText(status.getDialog().getWindow().getDecorView(), "Your guest pass ended on May 31."));
    }

    @Test
    public void deepLinkOpenedWhileOfflineShowsAnErrorOnHome() {
        signedIn();
        // The deep link is queued before Home exists, so Home handles it during its own startup.
        DeepLinkHandler.newDeepLinkUrl("clubapp://links/appfeaturedeeplink/newsfeed");
        // The link's action lookup cannot reach the backend, and the test expects the generic
        // error dialog for that.
        backend.disconnect("GET", "golfers/appfeaturedeeplink/action");
        // Only the dialog is checked, so the controller is not kept.
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup();
        dialogSaying("Sorry, something went wrong. Please try again.");
    }

    @Test
    public void theMembersFavoriteFeaturesComeWithTheAppContext() {
        JsonArray favorites = new JsonArray();
        favorites.add("newsfeed");
        // The member's userInfo gets one favourite feature before sign-in fetches it.
        backend.at("golfers", "1001", "userInfo").getAsJsonObject().add("favoriteFeatures", favorites);
        signedIn();
        AppContext context = ApplicationPS.getInstance().getAppContext();
        // userInfo arrives asynchronously with the app context.
        waitUntil("the member's info", () -> context.userInfo != null);
        assertEquals(Arrays.asList("newsfeed"), context.userInfo.getFavoriteFeatures());
        // Leaves the seed with an empty favourites list for the tests after this one.
        backend.at("golfers", "1001", "userInfo").getAsJsonObject().add("favoriteFeatures", new JsonArray());
    }

    /** The menu list's row that shows this title. */
    private static View row(RecyclerView menu, String title) {
        // Checks only the rows currently attached to the RecyclerView and returns the first match;
        // a row that is scrolled off or not yet bound gives null, so callers wait for the title
        // first.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (withText(menu.getChildAt(i), title) != null) return menu.getChildAt(i);
        }
        return null;
    }

    private static RecyclerView menuList(View view) {
        // Depth-first search from the given view: returns the first RecyclerView whose adapter is
        // a MenuAdapter, or null if there is none in the tree.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MenuAdapter) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = menuList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
