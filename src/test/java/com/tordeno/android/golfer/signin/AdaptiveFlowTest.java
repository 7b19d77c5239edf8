/*
 * Checks the adaptive tee time flow that is opened from Home through its launcher. Each test signs
 * in, runs the launcher, opens AdaptiveHostActivity with the intent Home started, and drives its
 * Compose screen by finding semantics nodes. Bookings reach the stub under "signin"/"bookings",
 * which noBookings empties before each test. Prompts are DialogView fragments, found by the text
 * of their message view.
 */
package com.tordeno.android.golfer.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.tordeno.android.golfer.DialogView;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.adaptiveflow.AdaptiveHostActivity;
import com.tordeno.android.golfer.home.HomeActivity;
import com.tordeno.android.util.LauncherFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** The adaptive flow opened from Home: filters, the matching list, then confirm and book. */
@RunWith(RobolectricTestRunner.class)
public class AdaptiveFlowTest extends SigninTestSupport {

    @Test
    public void filtersListAndConfirmMoveOn() {
        signedIn();
        // The "preloaded" extra is given to Home before the launcher runs on it.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        LauncherFactory.CreateLauncher(home, null, false, "Tee times", "", "adaptiveflow", "teetimes").run();
        AdaptiveHostActivity flow = Robolectric.buildActivity(AdaptiveHostActivity.class, next(home)).setup().get();
        ComposeView screen = (ComposeView) ((ViewGroup) flow.findViewById(android.R.id.content)).getChildAt(0);

        // Choosing "South" is what later makes the booking's course "south".
        click(screen, "South");
        clickRightOf(screen, "Find a tee time");
        // The list is ready when the "1 available" text appears.
        waitUntil("the list", () -> node(screen, "1 available") != null);
        clickRightOf(screen, "8:00 AM");

        prompt(flow, "Book 8:00 AM?").findViewById(R.id.dialog_positive_button).performClick();
        // A booking under key "1" can only come from this test, because the bookings were emptied
        // before it.
        waitUntil("the booking", () -> backend.at("signin", "bookings", "1") != null);
        assertEquals("south", backend.at("signin", "bookings", "1").getAsJsonObject().get("course").getAsString());
        prompt(flow, "Your booking at 8:00 AM is confirmed.").findViewById(R.id.dialog_positive_button).performClick();
        waitUntil("the flow to close", flow::isFinishing);
    }

    @Test
    public void aSlotIsChosenByItsNextIcon() {
        // Today is read before the flow starts, so the date check below compares against the day
        // the test began.
        LocalDate today = LocalDate.now();
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        LauncherFactory.CreateLauncher(home, null, false, "Tee times", "", "adaptiveflow", "teetimes").run();
        AdaptiveHostActivity flow = Robolectric.buildActivity(AdaptiveHostActivity.class, next(home)).setup().get();
        ComposeView screen = (ComposeView) ((ViewGroup) flow.findViewById(android.R.id.content)).getChildAt(0);

        clickRightOf(screen, "Find a tee time");
        waitUntil("the list", () -> node(screen, "7:10 AM") != null);
        Rect row = node(screen, "7:10 AM").getBoundsInRoot();
        // The matched node has a content description containing "Next" and bounds that overlap the
        // 7:10 AM row vertically, so the icon on that row is tapped and not the icon on another
        // row.
        tap(find(screen, node -> {
            List<String> said = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
            return said != null && said.contains("Next") && node.getBoundsInRoot().getTop() < row.getBottom() && node.getBoundsInRoot().getBottom() > row.getTop();
        }));

        prompt(flow, "Book 7:10 AM?").findViewById(R.id.dialog_positive_button).performClick();
        waitUntil("the booking", () -> backend.at("signin", "bookings", "1") != null);
        JsonObject booking = backend.at("signin", "bookings", "1").getAsJsonObject();
        assertEquals("7:10 AM", booking.get("slot").getAsString());
        // The offered date, untouched, is today or later (the stored one is past).
        assertFalse(LocalDate.parse(booking.get("date").getAsString(), DateTimeFormatter.ofPattern("MM/dd/yyyy")).isBefore(today));
    }

    /**
     * A back press whose request fails must show an error and leave the flow open, so a later back
     * press can still return to the filters.
     */
    @Test
    public void aBackThatFailsKeepsTheWayBack() {
        signedIn();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("preloaded", true)).setup().get();
        LauncherFactory.CreateLauncher(home, null, false, "Tee times", "", "adaptiveflow", "teetimes").run();
        AdaptiveHostActivity flow = Robolectric.buildActivity(AdaptiveHostActivity.class, next(home)).setup().get();
        ComposeView screen = (ComposeView) ((ViewGroup) flow.findViewById(android.R.id.content)).getChildAt(0);
        clickRightOf(screen, "Find a tee time");
        waitUntil("the list", () -> node(screen, "7:10 AM") != null);

        // Every POST to "adaptive-flow" answers 500 until clearFailures is called.
        backend.fail("POST", "adaptive-flow", 500);
        flow.getOnBackPressedDispatcher().onBackPressed();
        dialogSaying(flow.getString(R.string.error)).findViewById(R.id.dialog_positive_button).performClick();
        backend.clearFailures();
        flow.getOnBackPressedDispatcher().onBackPressed();
        // Going back worked once the slot has gone and the filter button is shown again.
        waitUntil("the filters", () -> node(screen, "7:10 AM") == null && node(screen, "Find a tee time") != null);
        assertFalse(flow.isFinishing());
    }

    /** Each test books from no bookings. */
    @Before
    public void noBookings() {
        // Replaces the stored bookings with an empty object.
        backend.at("signin").getAsJsonObject().add("bookings", new JsonObject());
    }

    /** The shown prompt with this message. */
    private static android.view.View prompt(AdaptiveHostActivity flow, String message) {
        // Waits for a DialogView fragment whose message equals this text; the same filter is run
        // again to return that fragment's view.
        waitUntil(message, () -> flow.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DialogView && shows((DialogFragment) f, message)));
        return flow.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DialogView && shows((DialogFragment) f, message))
                .findFirst().get().getView();
    }

    private static boolean shows(DialogFragment prompt, String message) {
        // A prompt whose view is not yet created does not match.
        return prompt.getView() != null && message.equals(((TextView) prompt.getView().findViewById(R.id.dialog_message)).getText().toString());
    }
}
