/*
 * Exercises the newsfeed list and an item's detail screen against the stub backend. List tests
 * check that the filter, the day and range tabs and paging each change both the rows shown and the
 * query sent. Detail tests work mostly on item 501, the first seeded newsfeed entry. Each one
 * clears the item's sign-ups and waitlist with reset, sets the state it needs, opens the item
 * through the newsfeeditem action and drives the reserve button. It then checks the store and the
 * prompts. Fields a test adds to the shared item record are removed again, since every test in the
 * class reads the same record.
 */
package com.tordeno.android.golfer.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.google.gson.JsonObject;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.clientforms.ClientFormActivity;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedDetailActivity;
import com.tordeno.android.golfer.newsfeed.NewsfeedFilter;
import com.tordeno.android.util.CurrencyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsfeedTest extends CommunityTestBase {

    @Test
    public void listsTheClubsItemsAndTheFilterNarrowsThem() {
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events"));
        waitUntil("the first page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 3);

        // The first flag of NewsfeedFilter limits the list to reservable items. It must reach the
        // backend as onlyIncludeReservable=true, and two of the three items pass it.
        newsfeed.onApplyFilter(new NewsfeedFilter(true, false, null, null));
        waitUntil("the filtered page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 2);
        assertTrue(requested("GET clients/1/newsfeed?") && backend.requests().stream().anyMatch(r -> r.contains("onlyIncludeReservable=true")));
    }

    @Test
    public void theFilterOptionOpensTheFilterAtTheScreensWidth() {
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events"));
        java.util.ArrayList<View> option = new java.util.ArrayList<>();
        newsfeed.findViewById(R.id.n_toolbar_view).findViewsWithText(option, newsfeed.getString(R.string.newsfeed_filter_title), View.FIND_VIEWS_WITH_TEXT);
        // The filter option is found by its text in the toolbar. Idling the main looper lets the
        // dialog fragment be added before it is looked up.
        option.get(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DialogFragment filter = (DialogFragment) newsfeed.getSupportFragmentManager().findFragmentByTag("filter_dialog");
        // The dialog's window must be exactly as wide as the activity's.
        assertEquals(newsfeed.getWindow().getDecorView().getWidth(), filter.requireDialog().getWindow().getDecorView().getWidth());
    }

    @Test
    public void aRowTappedWhileTheListIsClearedOpensNothing() {
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events"));
        waitUntil("the first page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 3);
        // The row view is kept from the full list so it can be clicked after the data behind it is
        // gone.
        View row = laidOut((RecyclerView) newsfeed.findViewById(R.id.newsfeed_recyclerview)).findViewHolderForAdapterPosition(0).itemView;

        // Applying a filter clears the list; until the next layout the shown row has no position.
        newsfeed.onApplyFilter(new NewsfeedFilter(true, false, null, null));
        row.performClick();
        // A click on the stale row must start nothing.
        assertEquals(null, shadowOf(newsfeed).peekNextStartedActivity());
    }

    /** Picks a date in the date dialog the newsfeed shows. */
    private static void pickDate(NewsfeedActivity newsfeed, int year, int month, int day) {
        // Waits for both the fragment and its view, because the view exists only once the fragment
        // transaction has run.
        waitUntil("the date dialog", () -> newsfeed.getSupportFragmentManager().findFragmentByTag("date_selection_dialog") != null
                && newsfeed.getSupportFragmentManager().findFragmentByTag("date_selection_dialog").getView() != null);
        Fragment dialog = newsfeed.getSupportFragmentManager().findFragmentByTag("date_selection_dialog");
        ((DatePicker) dialog.getView().findViewById(R.id.dsv_date_picker)).updateDate(year, month, day);
        // Idling lets the screen act on the new date before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theDayAndRangeTabsNarrowTheList() {
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events"));
        waitUntil("all items", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 3);
        TabLayout tabs = newsfeed.findViewById(R.id.newsfeed_filter_tab_layout);

        // Tab 1 takes a single day; one item falls on the day picked below.
        tabs.getTabAt(1).select();
        // DatePicker months are zero-based, so month 0 is the first month of the year.
        pickDate(newsfeed, 2030, 0, 3);
        waitUntil("the day's items", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 1);

        // Tab 2 takes two picks, day 1 then day 3, and two items fall between them.
        tabs.getTabAt(2).select();
        pickDate(newsfeed, 2030, 0, 1);
        pickDate(newsfeed, 2030, 0, 3);
        waitUntil("the range's items", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 2);
    }

    @Test
    public void pagesOnAtTheEndOfTheList() {
        // The trailing argument of 2 gives a first page of two rows out of the three seeded items.
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events", "", "2"));
        // The first page holds two; once the list's end shows (any layout pass), the next page loads.
        waitUntil("the first page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) >= 2);

        RecyclerView list = newsfeed.findViewById(R.id.newsfeed_recyclerview);
        // Measuring and laying the list out at a large size shows every row including the last,
        // which is what starts the next page load.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        waitUntil("the second page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 3);
        // The load of the rest must ask for page=2.
        assertTrue(backend.requests().stream().anyMatch(r -> r.startsWith("GET clients/1/newsfeed?") && r.contains("page=2")));
    }

    @Test
    public void aFilterAppliedAfterPagingShowsItsFirstPage() {
        NewsfeedActivity newsfeed = open(NewsfeedActivity.class, launch("newsfeed", "Events", "", "2"));
        waitUntil("the first page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) >= 2);
        // Laying the list out brings in the second page, so the filter below is applied after
        // paging.
        laidOut(newsfeed.findViewById(R.id.newsfeed_recyclerview));
        waitUntil("the second page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 3);

        // Both reservable items are on the filtered list's first page.
        newsfeed.onApplyFilter(new NewsfeedFilter(true, false, null, null));
        // Two rows means the list restarted from the filtered first page instead of keeping the
        // paged rows.
        waitUntil("the filtered first page", () -> rows(newsfeed, R.id.newsfeed_recyclerview) == 2);
    }

    /** The members signed up (or waiting) for an item, by golfer id: the stub's store. */
    private static JsonObject list(String name, int item) {
        // Creates an empty object for the item on first use, so callers can read and write without
        // checking. Keys are golfer ids and values are party sizes.
        JsonObject lists = backend.store().getAsJsonObject("community").getAsJsonObject(name);
        if (!lists.has(String.valueOf(item))) lists.add(String.valueOf(item), new JsonObject());
        return lists.getAsJsonObject(String.valueOf(item));
    }

    /** Item 501 as the stub holds it. */
    private static JsonObject springScramble() {
        return backend.store().getAsJsonObject("community").getAsJsonArray("newsfeed").get(0).getAsJsonObject();
    }

    /** Empties an item's sign-ups and waitlist. */
    private static void reset(int item) {
        // Clearing the entry sets empties the stored objects in place, so the backend sees the
        // item with no sign-ups or waitlist.
        list("signups", item).entrySet().clear();
        list("waitlists", item).entrySet().clear();
    }

    private NewsfeedDetailActivity openItem(int id) {
        // The item is opened as an event through the newsfeeditem action, with its id as text.
        return open(NewsfeedDetailActivity.class, launch("newsfeeditem", "Item", "event", String.valueOf(id)));
    }

    /** Taps the reserve button and, where the party-size list shows, a party of one. */
    private static void reserve(NewsfeedDetailActivity detail) {
        detail.findViewById(R.id.newsfeed_detail_reserve_button).performClick();
        // shownDialogSaying gives null when no party-size list is up, so items without one go
        // straight on.
        AlertDialog party = (AlertDialog) shownDialogSaying(detail.getString(R.string.party_size_selection_message));
        if (party != null) party.getListView().performItemClick(null, 0, 0);
    }

    @Test
    public void anItemWithNoLotteryShowsNoLotteryBoxAndOnlyItsOwnTitle() {
        NewsfeedDetailActivity detail = openItem(501);
        assertEquals(View.GONE, detail.findViewById(R.id.newsfeed_detail_lotto_info_view).getVisibility());
        java.util.ArrayList<View> golfer = new java.util.ArrayList<>();
        detail.findViewById(R.id.newsfeed_detail_toolbar).findViewsWithText(golfer, "Golfer", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(golfer.isEmpty());
        assertEquals("Spring Scramble", ((android.widget.TextView) detail.findViewById(R.id.newsfeed_detail_toolbar_title)).getText().toString());
    }

    @Test
    public void reservesASpotAndAddsItToTheCalendar() {
        reset(501);
        NewsfeedDetailActivity detail = openItem(501);
        reserve(detail);

        // The stub records the sign-up under 1001 with a party size of 1.
        waitUntil("the reservation", () -> list("signups", 501).has("1001"));
        assertEquals(1, list("signups", 501).get("1001").getAsInt());
        // Confirming the processed prompt must lead to a calendar insert intent that carries the
        // item's title.
        confirm(detail.getString(R.string.newsfeed_reservation_processed_message));
        Intent toCalendar = next(detail);
        assertEquals(Intent.ACTION_INSERT, toCalendar.getAction());
        assertEquals("Spring Scramble", toCalendar.getStringExtra(CalendarContract.Events.TITLE));
    }

    @Test
    public void sharesAReservedSpot() {
        reset(501);
        NewsfeedDetailActivity detail = openItem(501);
        reserve(detail);
        String done = detail.getString(R.string.newsfeed_reservation_processed_message);
        waitUntil(done, () -> shownDialogSaying(done) != null);
        // The negative button of the same prompt shares instead. It must start a chooser wrapping
        // a send intent with the item's title and date.
        shownDialogSaying(done).findViewById(R.id.dialog_negative_button).performClick();

        Intent chooser = next(detail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me: Spring Scramble on 01/01/2030.", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void cancelsAReservedSpot() {
        reset(501);
        // Member 1001 is already signed up, so the same reserve path cancels instead of booking.
        list("signups", 501).addProperty("1001", 1);
        NewsfeedDetailActivity detail = openItem(501);
        reserve(detail);
        confirm(detail.getString(R.string.newsfeed_reservation_cancelled_message));
        assertFalse(list("signups", 501).has("1001"));
    }

    @Test
    public void theCancelButtonCancelsTheReservationOfAMemberAlsoOnTheWaitlist() {
        reset(501);
        list("signups", 501).addProperty("1001", 1);
        list("waitlists", 501).addProperty("1001", 1);
        NewsfeedDetailActivity detail = openItem(501);
        reserve(detail);
        confirm(detail.getString(R.string.newsfeed_reservation_cancelled_message));
        assertFalse(list("signups", 501).has("1001"));
        // Cancelling touches only the sign-ups; the waitlist entry stays.
        assertTrue(list("waitlists", 501).has("1001"));
    }

    @Test
    public void anItemWithAnEmptyFormCodeSignsUpWithoutAForm() {
        reset(501);
        // An empty form code must count as no form, so the sign-up goes ahead without opening one.
        springScramble().addProperty("registration_client_form_code", "");
        try {
            reserve(openItem(501));
            waitUntil("the reservation", () -> list("signups", 501).has("1001"));
        } finally {
            // Removed in finally so the other tests see item 501 as seeded.
            springScramble().remove("registration_client_form_code");
        }
    }

    @Test
    public void aFullItemShowsItsRosterAndTakesAndLeavesTheWaitlist() {
        reset(501);
        // Two sign-ups of two members each fill the item, so reserving joins the waitlist. The
        // roster shows their two rows.
        list("signups", 501).addProperty("1002", 2);
        list("signups", 501).addProperty("1003", 2);
        NewsfeedDetailActivity detail = openItem(501);
        assertEquals(2, rows(detail, R.id.newsfeed_detail_roster_recyclerview));

        reserve(detail);
        confirm(detail.getString(R.string.newsfeed_waitlist_joined_message));
        assertEquals(1, list("waitlists", 501).get("1001").getAsInt());

        // A fresh detail screen reloads the item, and the same button now leaves the waitlist.
        NewsfeedDetailActivity again = openItem(501);
        reserve(again);
        confirm(again.getString(R.string.newsfeed_waitlist_left_message));
        assertFalse(list("waitlists", 501).has("1001"));
    }

    @Test
    public void anItemWithAFormTakesTheFormBeforeTheSignup() {
        // Item 502 carries a form code, so reserving opens the client form before anything is
        // signed up.
        reset(502);
        NewsfeedDetailActivity detail = openItem(502);
        reserve(detail);
        Intent toForm = next(detail);
        assertEquals("wine", toForm.getStringExtra("form_code"));

        ClientFormActivity form = open(ClientFormActivity.class, toForm);
        // Setting the calling activity lets the form return a result the way it would to the
        // detail screen.
        shadowOf(form).setCallingActivity(detail.getComponentName());
        // The form builds its fields at runtime with numeric ids. The first is a text field, and
        // the id after it opens the Preference choice list.
        waitUntil("the form", () -> form.findViewById(545346) != null);
        ((EditText) form.findViewById(545346)).setText("Alex");
        form.findViewById(545346 + 1).performClick();
        ((androidx.appcompat.app.AlertDialog) shownDialogSaying("Preference")).getListView().performItemClick(null, 0, 0);
        android.widget.LinearLayout master = form.findViewById(R.id.masterLinearLayout);
        // The last child of the form's master layout is its submit control.
        master.getChildAt(master.getChildCount() - 1).performClick();
        confirm("Thanks, see you there!");
        // The form's result is handed to the detail screen, which then posts the sign-up.
        shadowOf(detail).receiveResult(toForm, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        waitUntil("the signup", () -> list("signups", 502).has("1001"));
        // The form's answers are linked to the signup by the response id the form's answer gave.
        com.google.gson.JsonArray responses = backend.store().getAsJsonObject("community").getAsJsonArray("formResponses");
        assertEquals("signups-502-1001", responses.get(responses.size() - 1).getAsJsonObject().get("signup").getAsString());
    }

    @Test
    public void picksThePartyForAPartyOfTwo() {
        reset(501);
        JsonObject item = springScramble();
        // Both flags are set only while the item loads and are removed right after, so the store
        // is back to its seed before the sign-up.
        item.addProperty("party_selection_enabled", true);
        item.addProperty("enable_member_selection", true);
        NewsfeedDetailActivity detail = openItem(501);
        item.remove("party_selection_enabled");
        item.remove("enable_member_selection");
        detail.findViewById(R.id.newsfeed_detail_reserve_button).performClick();
        ((AlertDialog) shownDialogSaying(detail.getString(R.string.party_size_selection_message))).getListView().performItemClick(null, 1, 1);

        // Picking row 1, a party of two, puts the guest-invite fragment in the container; idling
        // lets it attach.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View party = detail.getSupportFragmentManager().findFragmentById(R.id.newsfeed_detail_fragment_container).getView();
        RecyclerView rows = laidOut(party.findViewById(R.id.guests_invite_recycler_view));
        // The add button on the first guest row opens the member picker.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attendee_invite_add_button).performClick();
        Intent toPicker = next(detail);

        MemberListActivity picker = open(MemberListActivity.class, toPicker);
        waitUntil("the members", () -> members(picker) > 0);
        clickRow(picker, R.id.addMemberListView, 0);
        picker.findViewById(R.id.btnInviteMember).performClick();
        // The picker's result, with the chosen guest, is passed back to the detail screen before
        // continuing.
        shadowOf(detail).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        party.findViewById(R.id.guests_invite_continue_button).performClick();
        waitUntil("the party's signup", () -> list("signups", 501).has("1001"));
        // The stored party size of 2 counts the member and the chosen guest.
        assertEquals(2, list("signups", 501).get("1001").getAsInt());
    }

    @Test
    public void aPaidItemConfirmsItsTotalBeforeTheSignup() {
        reset(501);
        JsonObject item = springScramble();
        // The payment fields make the app show a total to confirm before signing up.
        item.addProperty("enable_payment", true);
        item.addProperty("price_per_person", 25.0);
        item.addProperty("price_confirmation_message", "Charged to your account.");
        try {
            NewsfeedDetailActivity detail = openItem(501);
            detail.findViewById(R.id.newsfeed_detail_reserve_button).performClick();
            ((AlertDialog) shownDialogSaying(detail.getString(R.string.party_size_selection_message))).getListView().performItemClick(null, 1, 1);

            waitUntil("the total", () -> shownDialogSaying("Charged to your account.") != null);
            // A party of two at 25.0 each must show 50.0, formatted by the app's own currency
            // helper.
            assertTrue(shownDialogSaying(CurrencyUtil.convertToCurrency(50.0)) != null);
            shownDialogSaying("Charged to your account.").findViewById(R.id.dialog_positive_button).performClick();
            waitUntil("the paid signup", () -> list("signups", 501).has("1001"));
            assertEquals(2, list("signups", 501).get("1001").getAsInt());
        } finally {
            // Item 501 is shared with the class's other tests.
            item.remove("enable_payment");
            item.remove("price_per_person");
            item.remove("price_confirmation_message");
        }
    }
}
