/*
 * Drives each reservations job through its screens against the stub backend and then checks what
 * the stub's store holds afterwards. Every test builds a launcher intent with launch, opens the
 * screen with open, and acts through taps, dialogs and list rows. It then waits on a condition
 * over the store or the screen with waitUntil. ReservationsTestBase re-adds the seeded
 * reservations before each test, so keys such as "1001", "101" and "dr1" always start from the
 * same state. The tap and entry helpers find dialog entries by their exact text, because
 * findViewsWithText alone also matches partial text.
 */
package com.tordeno.android.golfer.reservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityListActivity;
import com.tordeno.android.golfer.activities.ActivitySessionSignupActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityReservationsListActivity;
import com.tordeno.android.golfer.attendees.activities.AttendeesInviteActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationAvailabilitySelectionActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationRequestActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationSummaryActivity;
import com.tordeno.android.golfer.diningreservation.PendingDiningReservationsActivity;
import com.tordeno.android.golfer.fnb.activities.FNBMenuActivity;
import com.tordeno.android.golfer.fnb.activities.FNBSelectMenuActivity;
import com.tordeno.android.golfer.fnb.fragments.FNBCartFragment;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationActivity;
import com.tordeno.android.golfer.hotelbookings.activities.HotelBookingsActivity;
import com.tordeno.android.golfer.hotelbookings.viewmodels.HotelBookingFilter;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;
import com.tordeno.android.util.CurrencyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * One test a reservations job, each started from Home through the launcher action its menu runs,
 * against the stub backend, whose reservations start as seeded in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationsJobsTest extends ReservationsTestBase {

    /** Taps the entry reading exactly this in a showing dialog or sheet. */
    private static void tap(String text) {
        // The condition only checks that a matching view exists; the view is looked up again
        // afterwards because entry keeps nothing between calls.
        waitUntil("\"" + text + "\" to tap", () -> entry(text) != null);
        entry(text).performClick();
    }

    /**
     * Returns the first view in a showing dialog whose whole text equals the given text, or null
     * if there is none.
     */
    private static android.view.View entry(String text) {
        // Idling the main looper first runs any posted work, so a dialog or sheet that was just
        // requested is shown before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every dialog Robolectric has recorded is scanned, including ones already dismissed, so
        // each one's state is checked before it is searched.
        for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the
            // string, ignoring case, so "Cancel" would also match "Cancel Reservation".
            if (d.isShowing() && d.getWindow() != null) d.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            // This narrows the hits to an exact, case-sensitive match; every hit is cast to
            // TextView.
            for (android.view.View v : found) if (text.contentEquals(((TextView) v).getText())) return v;
        }
        return null;
    }

    /**
     * Orders a burger with one modifier option after marking it a favorite, then submits the cart
     * with a custom field and a delivery option.
     */
    @Test
    public void ordersFoodWithFavoriteModifiersAndTracking() {
        FNBSelectMenuActivity menus = open(FNBSelectMenuActivity.class, launch("fnb", "Food and Drink"));
        // Picks the first menu, "Grill Room"; the remaining arguments are passed as null.
        menus.onMenuClick(0, "Grill Room", null, null, null, null);
        FNBMenuActivity menu = open(FNBMenuActivity.class, next(menus));
        // Getting the model from the activity's provider returns the same FNBViewModel instance
        // that the activity and its cart fragment use.
        FNBViewModel viewModel = new ViewModelProvider(menu).get(FNBViewModel.class);

        // The item is built from the first search hit for "Club Burger" and is then changed,
        // favorited and added to the cart.
        FNBItem burger = new FNBItem(viewModel.getMenu().searchItems("Club Burger", true).get(0));
        viewModel.addFavoriteItem(burger);
        // Modifiers are chosen only after the favorite call has set isFavorite on the item.
        waitUntil("the favorite", () -> burger.isFavorite);
        // Selects the option at index 1 of the item's first modifier.
        burger.modifiers.get(0).toggleSelectionOfOptionAtIndex(1);
        viewModel.addItemToCart(burger);
        // Subtracting the gratuity from the total checks the amount without the tip, so this
        // expectation does not depend on the gratuity percentage.
        assertEquals("16.24", viewModel.getCart().getValue().total.add(viewModel.getCart().getValue().gratuity.negate()).toPlainString());

        // The looper is idled next so that the fragment's views exist before findViewById looks
        // for the spinner and the submit button.
        menu.showFragment(new FNBCartFragment());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The menu's first custom field gets its value before the submit button is clicked.
        viewModel.getMenu().customFields.get(0).value = "Cart 12";
        ((Spinner) menu.findViewById(R.id.fnb_cart_delivery_spinner)).setSelection(2);
        // Idling lets the spinner's selection reach its listener before submit, so the order
        // carries the option at index 2.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        menu.findViewById(R.id.fnb_cart_submit_button).performClick();
        // Orders are stored under the golfer key "1001" as an array; the first entry's request is
        // checked below.
        waitUntil("the order", () -> store().getAsJsonObject("orders").has("1001"));

        assertEquals("Deliver to my location", store().getAsJsonObject("orders").getAsJsonArray("1001").get(0).getAsJsonObject()
                .getAsJsonObject("request").get("deliveryOption").getAsString());
        // The favorite from earlier must have reached the backend as a POST for item i3 on menu
        // m1.
        assertTrue(requested("POST golfers/1001/menus/m1/favorites/i3"));
    }

    /**
     * Books a dining table for tomorrow evening through venue, date, time, availability and
     * summary screens, then cancels it from the pending list.
     */
    @Test
    public void booksATableAndCancelsThePendingRequest() {
        // The first entry of the venue chooser is picked right after the request screen opens.
        DiningReservationRequestActivity request = open(DiningReservationRequestActivity.class, launch("diningreservations", "Dining", "SEVEN_ROOMS"));
        ((AlertDialog) dialogSaying("Choose a venue")).getListView().performItemClick(null, 0, 0);
        // tomorrow at 7 pm, picked with the date's ">" and the time picker: today's tables may be past
        ((ViewGroup) request.findViewById(R.id.dr_request_date_stepper_view)).getChildAt(2).performClick();
        ((ViewGroup) request.findViewById(R.id.dr_request_time_stepper_view)).getChildAt(1).performClick();
        // The time picker is the latest dialog because clicking the time stepper's second child
        // opened it.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:00 is set on the picker, and its positive button applies the time to the request.
        picker.updateTime(19, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The view argument is passed as null.
        request.onNextClicked(null);
        // nextOf takes the intent that the request screen started for the availability screen.
        DiningReservationAvailabilitySelectionActivity times = open(DiningReservationAvailabilitySelectionActivity.class,
                nextOf(request, DiningReservationAvailabilitySelectionActivity.class));
        // Tapping the first offered time moves on to the summary screen.
        clickRow(times, R.id.dr_availability_recycler_view, 0);
        DiningReservationSummaryActivity summary = open(DiningReservationSummaryActivity.class, nextOf(times, DiningReservationSummaryActivity.class));
        summary.findViewById(R.id.dr_summary_submit_button).performClick();
        // The new booking is the only one in diningBookings, because the seed is re-added before
        // each test.
        waitUntil("the booking", () -> store().getAsJsonObject("diningBookings").size() == 1);

        // The pending list is opened through its own launcher, not by navigating back from the
        // summary.
        PendingDiningReservationsActivity pending = open(PendingDiningReservationsActivity.class, launch("managediningreservations", "Pending", "sevenrooms"));
        waitUntil("the pending list", () -> rows(pending, R.id.dr_pending_recycler_view) == 1);
        // The list is laid out first, because findViewHolderForAdapterPosition returns null until
        // view holders are bound.
        RecyclerView rows = laidOut(pending.findViewById(R.id.dr_pending_recycler_view));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pending_reservation_item_cancel_button).performClick();
        confirm(pending.getString(R.string.dr_cancel_title));
        waitUntil("the cancel", () -> rows(pending, R.id.dr_pending_recycler_view) == 0);
        // The cancelled booking stays in the store under "dr1" and its status is changed, while
        // the pending list drops it.
        assertEquals("cancelled", store().getAsJsonObject("diningBookings").getAsJsonObject("dr1").get("status").getAsString());
    }

    /** Moves the amenity to the next day once the amenity and today's answer are in (before that the arrow does nothing). */
    private static void nextDay(AmenityActivity amenity) {
        // Either outcome counts as an answer: some slot rows, or the empty text shown for a day
        // without slots.
        waitUntil("today's slots", () -> rows(amenity, R.id.amenity_recycler_view) > 0
                || amenity.findViewById(R.id.amenity_empty_text_view).getVisibility() == View.VISIBLE);
        amenity.rightOptionClicked();
    }

    /**
     * Books the first slot of the next day for amenity "a1", then cancels it from the amenity
     * bookings list.
     */
    @Test
    public void booksAnAmenitySlotThenCancelsItFromTheList() {
        AmenityActivity amenity = open(AmenityActivity.class, launch("amenities", "Tennis", "a1"));
        // Moving to the next day happens before any slot is tapped.
        nextDay(amenity);
        // The wait is repeated because the rows for the new day replace the rows for today.
        waitUntil("the slots", () -> rows(amenity, R.id.amenity_recycler_view) > 0);
        clickRow(amenity, R.id.amenity_recycler_view, 0);
        confirm(amenity.getString(R.string.amenity_book_title));
        waitUntil("the booking", () -> store().getAsJsonObject("amenityBookings").size() == 1);

        AmenityReservationsListActivity list = open(AmenityReservationsListActivity.class, launch("amenityreservations", "My Bookings"));
        waitUntil("the bookings", () -> rows(list, R.id.amenity_reservations_recycler_view) == 1);
        // Tapping the only booking row opens the cancel confirmation that the next line accepts.
        clickRow(list, R.id.amenity_reservations_recycler_view, 0);
        confirm(list.getString(R.string.amenity_cancel_title));
        waitUntil("the cancel", () -> store().getAsJsonObject("amenityBookings").size() == 0);
    }

    /**
     * Books an amenity slot, then checks that My Reservations merges it with an external
     * reservation, shares it through a chooser and cancels it.
     */
    @Test
    public void listsMyReservationsThenSharesAndCancelsABooking() {
        AmenityActivity amenity = open(AmenityActivity.class, launch("amenities", "Tennis", "a1"));
        nextDay(amenity);
        waitUntil("the slots", () -> rows(amenity, R.id.amenity_recycler_view) > 0);
        clickRow(amenity, R.id.amenity_recycler_view, 0);
        confirm(amenity.getString(R.string.amenity_book_title));
        waitUntil("the booking", () -> store().getAsJsonObject("amenityBookings").size() == 1);

        // The third argument names two reservation sources joined with "~"; the fourth is empty.
        MyReservationsListActivity list = open(MyReservationsListActivity.class, launch("myreservations", "My Reservations", "amenities~concierge_reservations", ""));
        // Two rows means the new amenity booking plus one reservation that came from the external
        // request checked next.
        waitUntil("the reservations", () -> rows(list, R.id.mrl_recycler_view) == 2);
        assertTrue(requested("GET golfers/1001/reservations/external"));

        // the booking (today) sorts before the gala (in five days); its row's sheet offers share and cancel
        clickRow(list, R.id.mrl_recycler_view, 0);
        tap(list.getString(R.string.share));
        // Share starts a chooser whose wrapped intent carries the text being shared.
        Intent chooser = next(list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me: "));

        // The row is tapped again because the sheet closed when Share was tapped.
        clickRow(list, R.id.mrl_recycler_view, 0);
        tap(list.getString(R.string.cancel));
        confirm("Cancel Reservation");
        // Both conditions must hold: the store has lost the booking and the list has refreshed
        // down to one row.
        waitUntil("the cancel", () -> store().getAsJsonObject("amenityBookings").size() == 0 && rows(list, R.id.mrl_recycler_view) == 1);
    }

    /**
     * Filters hotel rooms from today to two days later and books the first room that is listed.
     */
    @Test
    public void filtersHotelRoomsAndBooksOne() {
        HotelBookingsActivity hotel = open(HotelBookingsActivity.class, launch("hotelbookings", "Stay", "resortsuite", "lodge"));
        Calendar checkOut = Calendar.getInstance();
        checkOut.add(Calendar.DAY_OF_MONTH, 2);
        // The check-in is the current time and the check-out is two days later; the last two
        // arguments are 2 and 0.
        hotel.filterUpdated(new HotelBookingFilter(new java.util.Date(), checkOut.getTime(), 2, 0));
        waitUntil("the rooms", () -> rows(hotel, R.id.hotel_bookings_recycler_view) == 2);
        RecyclerView rooms = laidOut(hotel.findViewById(R.id.hotel_bookings_recycler_view));
        // The first room's book button is in its item view, so the list must be laid out before
        // the click.
        rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hotel_booking_book_button).performClick();
        confirm("Are you sure you would like to book this room?");
        waitUntil("the booking", () -> store().getAsJsonObject("hotelBookings").size() == 1);
    }

    /**
     * Signs up alone for the first session, then cancels with the same button.
     */
    @Test
    public void signsUpForASessionThenCancels() {
        ActivityListActivity list = open(ActivityListActivity.class, launch("activities", "Activities"));
        waitUntil("the sessions", () -> rows(list, R.id.activity_list_recycler_view) == 2);
        clickRow(list, R.id.activity_list_recycler_view, 0);
        ActivitySessionSignupActivity signup = open(ActivitySessionSignupActivity.class, next(list));
        // For this session the confirm button leads to the party size dialog handled on the next
        // line.
        signup.findViewById(R.id.assu_confirm_button).performClick();
        // a party of one: no invite screen
        ((AlertDialog) dialogSaying(signup.getString(R.string.party_size_selection_message))).getListView().performItemClick(null, 0, 0);
        // Sign-ups are stored per session ("101") and then per golfer ("1001").
        waitUntil("the sign-up", () -> store().getAsJsonObject("signups").has("101"));
        assertTrue(store().getAsJsonObject("signups").getAsJsonObject("101").has("1001"));

        // The success dialog has to be dismissed before the same button can be clicked to cancel.
        confirm(signup.getString(R.string.assu_reservation_successful));
        signup.findViewById(R.id.assu_confirm_button).performClick(); // now the cancel button
        confirm(signup.getString(R.string.assu_confirm_cancellation_title));
        waitUntil("the cancel", () -> !store().getAsJsonObject("signups").getAsJsonObject("101").has("1001"));
    }

    /**
     * Joins the waitlist of the second session, which is full and priced, after a confirm that
     * shows the price, and then leaves it.
     */
    @Test
    public void joinsAFullPaidSessionsWaitlistAfterItsTotalThenLeaves() {
        ActivityListActivity list = open(ActivityListActivity.class, launch("activities", "Activities"));
        waitUntil("the sessions", () -> rows(list, R.id.activity_list_recycler_view) == 2);
        clickRow(list, R.id.activity_list_recycler_view, 1); // the tasting: its one place taken, 45.00 a person
        ActivitySessionSignupActivity signup = open(ActivitySessionSignupActivity.class, next(list));
        TextView status = signup.findViewById(R.id.assu_status_textview);
        // Before any action, the status text must say the session is full.
        assertEquals(signup.getString(R.string.assu_session_full_message), status.getText().toString());

        signup.findViewById(R.id.assu_confirm_button).performClick();
        // The confirm dialog is found by the price as CurrencyUtil formats 45.0, so this
        // expectation follows the app's own currency format.
        confirm(CurrencyUtil.convertToCurrency(45.0));
        // The status view keeps updating after the join; the waitlist text replacing it shows that
        // the join finished.
        waitUntil("the waitlist spot", () -> signup.getString(R.string.assu_on_the_waitlist).contentEquals(status.getText()));
        assertTrue(store().getAsJsonObject("waitlists").getAsJsonObject("111").has("1001"));

        signup.findViewById(R.id.assu_confirm_button).performClick(); // now leaves the waitlist
        confirm(signup.getString(R.string.assu_confirm_waitlist_cancellation_title));
        waitUntil("the waitlist cancel", () -> !store().getAsJsonObject("waitlists").getAsJsonObject("111").has("1001"));
    }

    /**
     * Adds an existing guest to a party of one to two attendees and reads the party from the
     * screen's result intent.
     */
    @Test
    public void buildsAPartyFromAnExistingGuest() {
        com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig config = new com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig.Builder()
                .setMin(1).setMax(2).setTitle("Attendee").build();
        // The activity list only provides the context used to build the invite intent.
        ActivityListActivity list = open(ActivityListActivity.class, launch("activities", "Activities"));
        AttendeesInviteActivity invite = open(AttendeesInviteActivity.class,
                new Intent(list, AttendeesInviteActivity.class).putExtra("act_config_key", config));
        RecyclerView party = laidOut(invite.findViewById(R.id.guests_invite_recycler_view));
        // The add button is taken from the row at adapter position 1.
        party.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attendee_invite_add_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The guest list view may not exist yet after the add, so it is checked for null before
        // its rows are counted.
        waitUntil("the guests", () -> invite.findViewById(R.id.guest_list_recycler_view) != null
                && rows(invite, R.id.guest_list_recycler_view) == 1);
        clickRow(invite, R.id.guest_list_recycler_view, 0);
        invite.findViewById(R.id.guest_list_invite_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Continue puts the result intent that is read below, under "attendees_key".
        invite.findViewById(R.id.guests_invite_continue_button).performClick();

        java.util.ArrayList<com.tordeno.android.golfer.attendees.model.Attendee> attendees =
                shadowOf(invite).getResultIntent().getParcelableArrayListExtra("attendees_key");
        assertEquals("Jamie Lee", attendees.get(0).getFullName());
    }

    /**
     * Adds a visit to the second guest with the default values and checks that it is stored.
     */
    @Test
    public void registersAGuestWithAVisit() {
        GuestRegistrationActivity registration = open(GuestRegistrationActivity.class, launch("manageguestregistration", "Guests"));
        waitUntil("the guests", () -> rows(registration, R.id.guest_registration_recycler_view) == 2);
        clickRow(registration, R.id.guest_registration_recycler_view, 1);
        ((androidx.appcompat.app.AlertDialog) dialogSaying("Sam Rivera")).getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil("the visit screen", () -> registration.findViewById(R.id.gr_ae_visit_save_button) != null);
        registration.findViewById(R.id.gr_ae_visit_save_button).performClick();
        // The visits array of the first guest stored under golfer "1001" must now hold exactly one
        // visit.
        waitUntil("the visit", () -> store().getAsJsonObject("guestRegistration").getAsJsonObject("guests").getAsJsonArray("1001")
                .get(0).getAsJsonObject().getAsJsonArray("visits").size() == 1);
    }

    /**
     * Recreating the invite screen with the same config must bring its party list back.
     */
    @Test
    public void thePartyScreenComesBackAfterARotation() {
        com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig config = new com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig.Builder()
                .setMin(1).setMax(2).setTitle("Attendee").build();
        // setup runs the activity through creation, start and resume before recreate.
        org.robolectric.android.controller.ActivityController<AttendeesInviteActivity> invite = Robolectric.buildActivity(AttendeesInviteActivity.class,
                new Intent(signIn(), AttendeesInviteActivity.class).putExtra("act_config_key", config)).setup();
        invite.recreate();
        assertNotNull(invite.get().findViewById(R.id.guests_invite_recycler_view));
    }

    @Test
    public void aVisitIsDatedAndSavedWhileTheGuestConfigsFail() {
        GuestRegistrationActivity registration = open(GuestRegistrationActivity.class, launch("manageguestregistration", "Guests"));
        waitUntil("the guests", () -> rows(registration, R.id.guest_registration_recycler_view) == 2);
        // The configs request is failed only after the guest list has loaded, so only requests
        // made from here on get the 500.
        backend.fail("GET", "clients/{clientId}/golfers/{golferId}/guestregistration/configs", 500);
        clickRow(registration, R.id.guest_registration_recycler_view, 1);
        ((androidx.appcompat.app.AlertDialog) dialogSaying("Sam Rivera")).getListView().performItemClick(null, 0, 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil("the visit screen", () -> registration.findViewById(R.id.gr_ae_visit_tomm_button) != null);
        // The gr_ae_visit_tomm_button sets the visit's date before saving, while the configs
        // request is failing.
        registration.findViewById(R.id.gr_ae_visit_tomm_button).performClick();
        registration.findViewById(R.id.gr_ae_visit_save_button).performClick();
        waitUntil("the visit", () -> store().getAsJsonObject("guestRegistration").getAsJsonObject("guests").getAsJsonArray("1001")
                .get(0).getAsJsonObject().getAsJsonArray("visits").size() == 1);
    }

    /**
     * When both reservation sources fail, only the message that nothing could be loaded may show.
     */
    @Test
    public void myReservationsFromNoSourceSayNoneCouldBeLoaded() {
        // The launcher intent is built before the failures are set.
        Intent toList = launch("myreservations", "My Reservations", "amenities~sevenrooms", "");
        backend.fail("GET", "golfers/{golferId}/reservations", 500);
        backend.fail("GET", "golfers/{golferId}/reservations/external", 500);
        MyReservationsListActivity list = open(MyReservationsListActivity.class, toList);
        dialogSaying(list.getString(R.string.myres_no_res_retrieved_message));
        // The partial-failure message must not appear as well as the full-failure one.
        assertNull(shownDialogSaying(list.getString(R.string.myres_some_res_retrieved_message)));
    }
}
