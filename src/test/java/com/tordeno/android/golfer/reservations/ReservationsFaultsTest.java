/*
 * Runs member flows for food-and-drink ordering, amenity bookings, activity sign-ups with guests,
 * dining reservations and guest registration under Robolectric, then checks what the stub
 * backend's store holds. Each test opens its feature through a launcher action, builds every
 * following screen from the intent the previous one started, and hands activity results back by
 * hand with receiveResult. The ordering tests share a chain: openGrillRoom reaches the menu,
 * addSalad or orderAgain fills the cart, checkOut submits it and waits for a given total of
 * orders, and lastOrder reads the newest one. Tests that seed extra data edit the store while
 * holding the backend's monitor.
 */
package com.tordeno.android.golfer.reservations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tordeno.android.golfer.R;
import com.tordeno.android.golfer.activities.ActivityListActivity;
import com.tordeno.android.golfer.activities.ActivitySessionSignupActivity;
import com.tordeno.android.golfer.amenities.activities.AmenityActivity;
import com.tordeno.android.golfer.attendees.activities.AttendeesInviteActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationAvailabilitySelectionActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationRequestActivity;
import com.tordeno.android.golfer.diningreservation.DiningReservationSummaryActivity;
import com.tordeno.android.golfer.fnb.activities.FNBMenuActivity;
import com.tordeno.android.golfer.fnb.activities.FNBSelectMenuActivity;
import com.tordeno.android.golfer.fnb.fragments.FNBMenuFragment;
import com.tordeno.android.golfer.fnb.models.FNBItem;
import com.tordeno.android.golfer.fnb.viewmodel.FNBViewModel;
import com.tordeno.android.golfer.groups.MemberListActivity;
import com.tordeno.android.golfer.guestregistration.GuestRegistrationActivity;
import com.tordeno.android.golfer.myreservations.activities.MyReservationsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Reservations and ordering cases, each run from Home as a member reaches it,
 * against the stub backend, whose reservations start as seeded in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class ReservationsFaultsTest extends ReservationsTestBase {

    /** The shown view under root whose text reads exactly this. */
    private static View shownWithText(View root, String text) {
        // findViewsWithText matches any part of the text without regard to case, so "+" would also
        // hit "Bowl (+$1.10)"; the loop keeps only an exact, case-sensitive match, and null means
        // none is under root.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (text.contentEquals(((TextView) v).getText())) return v;
        return null;
    }

    /** Taps the entry reading exactly this in a showing dialog. */
    private static void tap(String text) {
        // The view is looked up again after the wait rather than kept from the poll, so the one
        // clicked is what is present after the last idle.
        waitUntil("\"" + text + "\" to tap", () -> entry(text) != null);
        entry(text).performClick();
    }

    private static View entry(String text) {
        // Draining the main looper first lets a dialog posted by the previous click be shown
        // before the search.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs shown earlier and since dismissed, so those no
            // longer showing, or without a window, are skipped.
            if (!d.isShowing() || d.getWindow() == null) continue;
            View v = shownWithText(d.getWindow().getDecorView(), text);
            if (v != null) return v;
        }
        return null;
    }

    // ---------------------------------------------------------------- food and drink

    private FNBMenuActivity openGrillRoom() {
        FNBSelectMenuActivity menus = open(FNBSelectMenuActivity.class, launch("fnb", "Food and Drink"));
        // onMenuClick is called directly with position 0 and the name Grill Room, standing in for
        // a tap on that row; the menu screen is then built from the intent it started.
        menus.onMenuClick(0, "Grill Room", null, null, null, null);
        return open(FNBMenuActivity.class, next(menus));
    }

    /** Sends the cart from its screen (opened by the cart button) and waits for the stub to hold that many orders. */
    private static void checkOut(FNBMenuActivity menu, int orders) {
        // The provider keyed to the menu activity returns the same view model the menu screen
        // uses, so the value set below is the one submitted.
        FNBViewModel viewModel = new ViewModelProvider(menu).get(FNBViewModel.class);
        menu.findViewById(R.id.fnb_menu_cart_button).performClick();
        // Idling lets the cart screen come up and bind before its field and spinner are set.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first custom field is filled straight on the model rather than through its view.
        viewModel.getMenu().customFields.get(0).value = "Cart 7";
        ((Spinner) menu.findViewById(R.id.fnb_cart_delivery_spinner)).setSelection(1);
        // Idling again lets the spinner's selection reach the screen before the submit button is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        menu.findViewById(R.id.fnb_cart_submit_button).performClick();
        // The count is the total held for member 1001, so a test that already has one order passes
        // 2; the has check keeps the poll from reading a missing array before the first order
        // lands.
        waitUntil("the order", () -> store().getAsJsonObject("orders").has("1001")
                && store().getAsJsonObject("orders").getAsJsonArray("1001").size() == orders);
    }

    private static JsonObject lastOrder() {
        JsonArray orders = store().getAsJsonObject("orders").getAsJsonArray("1001");
        // Returns the history object of the newest entry, the same shape pastOrder seeds, which
        // holds items and subtotal.
        return orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("history");
    }

    /** Opens the Caesar Salad (9.00), steps its quantity with "+" as often as told, and adds it to the cart. */
    private static void addSalad(FNBMenuActivity menu, int plusTaps, String expectedPrice) {
        FNBViewModel viewModel = new ViewModelProvider(menu).get(FNBViewModel.class);
        // The first search hit for the salad is wrapped and shown in the menu's fragment
        // container.
        menu.showItem(new FNBItem(viewModel.getMenu().searchItems("Caesar Salad", true).get(0)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View item = menu.getSupportFragmentManager().findFragmentById(R.id.fnb_menu_fragment_container).requireView();
        RecyclerView rows = laidOut(item.findViewById(R.id.fnb_item_recycler_view));
        // The quantity stepper sits in the last row of the item's list, so it is found at adapter
        // position count minus one once laidOut has bound the rows.
        View stepper = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fnb_modifier_numeric_stepper);
        for (int i = 0; i < 2; i++) shownWithText(stepper, "-").performClick(); // stays at one
        // The quantity ends at one plus plusTaps, so the price reads 9.00 times that: two taps
        // give 3 × 9.00 = $27.00, none gives $9.00.
        for (int i = 0; i < plusTaps; i++) shownWithText(stepper, "+").performClick();
        // The shown price carries a dollar sign, while the stored subtotal is read back without
        // one.
        assertEquals(expectedPrice, ((TextView) item.findViewById(R.id.fnb_item_price)).getText().toString());
        item.findViewById(R.id.fnb_item_add_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void plusOnAnItemRaisesItsQuantityAndPrice() {
        FNBMenuActivity menu = openGrillRoom();
        addSalad(menu, 2, "$27.00");
        checkOut(menu, 1);
        // Three is one plus the two "+" taps, and the stored subtotal "27.00" matches the $27.00
        // shown before the salad was added.
        assertEquals(3, lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals("27.00", lastOrder().get("subtotal").getAsString());
    }

    @Test
    public void previousOrdersListAndReorder() {
        FNBMenuActivity first = openGrillRoom();
        addSalad(first, 0, "$9.00");
        checkOut(first, 1);

        // A second menu screen is opened and its Previous tab reorders the one-line order just
        // placed, so submitting makes the member's second order.
        FNBMenuActivity menu = openGrillRoom();
        orderAgain(menu, 1);
        checkOut(menu, 2);
        assertEquals("Caesar Salad", lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Gives the member one past order of these lines (JSON, single quotes). */
    private static void pastOrder(String items) {
        JsonArray mine = new JsonArray();
        // Gson's parseString reads leniently, so the single-quoted JSON is accepted; the order o0
        // sits under menu m1 and its history has the shape lastOrder reads.
        mine.add(JsonParser.parseString("{'orderId': 'o0', 'clientMenuId': 'm1', 'history': {'orderId': 'o0', 'clientMenuId': 'm1', 'placedAtFormatted': 'Yesterday', 'items': [" + items + "]}}"));
        JsonObject orders = new JsonObject();
        orders.add("1001", mine);
        synchronized (backend) {
            // Replacing the whole orders object leaves member 1001 with exactly this one past
            // order, so the first checkout afterwards is the second order.
            store().add("orders", orders);
        }
    }

    @Test
    public void aReorderedItemKeepsItsExtras() {
        // Club Burger x2, Medium rare with Avocado and Fried egg ($17.50 each)
        pastOrder("{'orderItemId': 'o0-0', 'name': 'Club Burger', 'price': '17.50', 'quantity': 2, 'options': ["
                + "{'name': 'Temperature', 'selections': ['Medium rare']}, {'name': 'Extras', 'selections': ['Avocado', 'Fried egg']}]}");

        FNBMenuActivity menu = openGrillRoom();
        orderAgain(menu, 1);
        FNBViewModel viewModel = new ViewModelProvider(menu).get(FNBViewModel.class);
        // The reorder fills the cart after the tap, so checkout waits for the one cart line first;
        // the null check covers a cart whose items are not set yet.
        waitUntil("the burger in the cart", () -> viewModel.getCart().getValue().items != null && viewModel.getCart().getValue().items.size() == 1);
        checkOut(menu, 2);
        // The subtotal is the quantity times the price kept from the past order: 2 × 17.50 =
        // 35.00.
        assertEquals("35.00", lastOrder().get("subtotal").getAsString());
        // Options index 1 is the Extras group, so the past order's group order is kept as well as
        // its selections.
        JsonObject extras = lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("options").get(1).getAsJsonObject();
        assertEquals("Extras", extras.get("name").getAsString());
        assertEquals("[\"Avocado\",\"Fried egg\"]", extras.get("selections").toString());
    }

    @Test
    public void anItemOnTwoLinesReordersEachLinesExtras() {
        pastOrder("{'orderItemId': 'o0-0', 'name': 'Club Burger', 'price': '17.00', 'quantity': 1, 'options': ["
                + "{'name': 'Temperature', 'selections': ['Well done']}, {'name': 'Extras', 'selections': ['Bacon']}]},"
                + " {'orderItemId': 'o0-1', 'name': 'Club Burger', 'price': '16.50', 'quantity': 3, 'options': ["
                + "{'name': 'Temperature', 'selections': ['Medium']}, {'name': 'Extras', 'selections': ['Avocado']}]}");

        FNBMenuActivity menu = openGrillRoom();
        // Two past lines make four Previous rows: the date, the two lines and "order again".
        orderAgain(menu, 2);
        FNBViewModel viewModel = new ViewModelProvider(menu).get(FNBViewModel.class);
        // Waiting for two cart items shows the same burger with different options stays as two
        // lines rather than merging into one.
        waitUntil("both burgers in the cart", () -> viewModel.getCart().getValue().items != null && viewModel.getCart().getValue().items.size() == 2);
        checkOut(menu, 2);
        JsonArray items = lastOrder().getAsJsonArray("items");
        // The test does not fix the order of the submitted lines, so the x1 line is located first:
        // if items[0] has quantity 3, singleLine is 1 and the x3 line is index 1 − 1 = 0.
        int singleLine = items.get(0).getAsJsonObject().get("quantity").getAsInt() == 1 ? 0 : 1; // the x1 line
        assertEquals("[{\"name\":\"Temperature\",\"selections\":[\"Well done\"]},{\"name\":\"Extras\",\"selections\":[\"Bacon\"]}]",
                items.get(singleLine).getAsJsonObject().get("options").toString());
        assertEquals("[{\"name\":\"Temperature\",\"selections\":[\"Medium\"]},{\"name\":\"Extras\",\"selections\":[\"Avocado\"]}]",
                items.get(1 - singleLine).getAsJsonObject().get("options").toString());
        // The reorder leaves the catalog item with its two modifier groups.
        assertEquals(2, viewModel.getMenu().searchItems("Club Burger", true).get(0).modifiers.size()); // the item screen's groups
    }

    @Test
    public void optionsSentAsAListAreChosenAndOrdered() {
        // the soup's extra groups, with their options sent as a list of objects instead of "name|price" values
        synchronized (backend) {
            // The first item of the first category of the first menu is flagged as having extra
            // modifiers; its groups are placed under menuModifiers for m1 and i1.
            store().getAsJsonArray("menus").get(0).getAsJsonObject().getAsJsonArray("categories").get(0).getAsJsonObject()
                    .getAsJsonArray("items").get(0).getAsJsonObject().addProperty("hasExtraModifiers", true);
            // Size is required, single choice with limit 1; Toppings is optional and allows up to
            // two; prices are plain numbers such as 1.1, shown later as +$1.10.
            store().getAsJsonObject("menuModifiers").getAsJsonObject("m1").add("i1", JsonParser.parseString("["
                    + "{'id': 'md8', 'name': 'Size', 'required': true, 'allowMultiple': false, 'limit': 1, 'options': [{'id': 's1', 'name': 'Cup', 'price': 0}, {'id': 's2', 'name': 'Bowl', 'price': 1.1}]},"
                    + "{'id': 'md9', 'name': 'Toppings', 'required': false, 'allowMultiple': true, 'limit': 2, 'options': [{'id': 't1', 'name': 'Croutons', 'price': 0.6}]}]"));
        }
        FNBMenuActivity menu = openGrillRoom();
        FNBViewModel viewModel = new ViewModelProvider(menu).get(FNBViewModel.class);
        // The soup is shown directly on the item screen, without going through the menu list.
        menu.showItem(new FNBItem(viewModel.getMenu().searchItems("Tomato Soup", true).get(0)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View item = menu.getSupportFragmentManager().findFragmentById(R.id.fnb_menu_fragment_container).requireView();
        RecyclerView rows = item.findViewById(R.id.fnb_item_recycler_view);
        // The groups arrive after the screen is shown, so each poll lays the list out again until
        // the Bowl row is bound.
        waitUntil("the soup's options", () -> shownWithText(laidOut(rows), "Bowl (+$1.10)") != null);
        shownWithText(rows, "Bowl (+$1.10)").performClick();
        // The list is laid out once more after Bowl is picked, before the Croutons row is looked
        // up.
        shownWithText(laidOut(rows), "Croutons (+$0.60)").performClick();
        // The total is the soup's own price plus 1.10 for the bowl and 0.60 for croutons, so $8.20
        // means a base of 6.50.
        assertEquals("$8.20", ((TextView) item.findViewById(R.id.fnb_item_price)).getText().toString());
        item.findViewById(R.id.fnb_item_add_button).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        checkOut(menu, 1);
        assertEquals("8.20", lastOrder().get("subtotal").getAsString());
        // Options go out as group names with the picked option names only, in group order, without
        // ids or prices.
        assertEquals("[{\"name\":\"Size\",\"selections\":[\"Bowl\"]},{\"name\":\"Toppings\",\"selections\":[\"Croutons\"]}]",
                lastOrder().getAsJsonArray("items").get(0).getAsJsonObject().get("options").toString());
    }

    /** Opens the menu's "Previous" tab and taps "order again" under its one past order of that many lines. */
    private static void orderAgain(FNBMenuActivity menu, int lines) {
        ((TabLayout) menu.findViewById(R.id.fnb_menu_tab_layout)).getTabAt(2).select();
        // Rows exist only after layout, so each poll measures and lays out the whole window at a
        // fixed 1000 by 2000 pixels, letting the pager make the tab and its list bind.
        waitUntil("the previous orders", () -> {
            View root = menu.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1000, 2000);
            // One past line gives 3 rows, two give 4; the wait ends only when the count matches
            // the order expected.
            return previous(menu) != null && rows(previous(menu)) == lines + 2; // the date, the lines, "order again"
        });
        RecyclerView rows = laidOut(previous(menu).findViewById(R.id.fnb_menu_recycler_view));
        // The last position, lines + 1, is the "order again" row; with one line it is position 2.
        rows.findViewHolderForAdapterPosition(lines + 1).itemView.performClick();
    }

    /** The view of the menu's "Previous" tab, once the pager has made it. */
    private static View previous(FNBMenuActivity menu) {
        // The Previous tab's fragment is told apart by its fnb_menu_mode argument of 3; a null
        // return means the pager has not made it or its view yet.
        for (Fragment f : menu.getSupportFragmentManager().getFragments())
            if (f instanceof FNBMenuFragment && f.requireArguments().getInt("fnb_menu_mode") == 3 && f.getView() != null) return f.getView();
        return null;
    }

    private static int rows(View root) {
        RecyclerView list = root.findViewById(R.id.fnb_menu_recycler_view);
        // Zero while the list has no adapter yet, so the polls keep waiting instead of failing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    // ---------------------------------------------------------------- amenities

    @Test
    public void anAmenityBookingCarriesThePickedParticipants() {
        AmenityActivity amenity = open(AmenityActivity.class, launch("amenities", "Tennis", "a1"));
        // Today may have no free slots, so the first wait also ends when the empty-state text
        // shows.
        waitUntil("today's slots", () -> rows(amenity, R.id.amenity_recycler_view) > 0
                || amenity.findViewById(R.id.amenity_empty_text_view).getVisibility() == View.VISIBLE);
        amenity.rightOptionClicked(); // the next day
        // The next day must have at least one slot for the booking to go ahead.
        waitUntil("the slots", () -> rows(amenity, R.id.amenity_recycler_view) > 0);
        clickRow(amenity, R.id.amenity_recycler_view, 0);
        // Tapping the first slot shows a dialog whose add-participants entry leads to the member
        // picker.
        tap(amenity.getString(R.string.amenity_add_participants));

        // The intent is kept so the picker's result can be handed back against it below.
        Intent toPicker = next(amenity);
        MemberListActivity picker = open(MemberListActivity.class, toPicker);
        waitUntil("the members", () -> members(picker) > 0);
        clickRow(picker, R.id.addMemberListView, 0);
        picker.findViewById(R.id.btnInviteMember).performClick();
        // Robolectric does not pass results between activities built by hand, so the picker's
        // result code and intent are delivered to the amenity screen explicitly.
        shadowOf(amenity).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        waitUntil("the booking", () -> store().getAsJsonObject("amenityBookings").size() == 1);
        JsonObject booking = store().getAsJsonObject("amenityBookings").entrySet().iterator().next().getValue().getAsJsonObject();
        // One member was picked and the booking holds two participants, one more than the picker's
        // choice.
        assertEquals(2, booking.getAsJsonArray("participants").size());
    }

    // ---------------------------------------------------------------- booking guests

    @Test
    public void aNewGuestJoinsTheParty() {
        ActivityListActivity list = open(ActivityListActivity.class, launch("activities", "Activities"));
        // The wait requires exactly two sessions in the list before the first is opened.
        waitUntil("the sessions", () -> rows(list, R.id.activity_list_recycler_view) == 2);
        clickRow(list, R.id.activity_list_recycler_view, 0);
        ActivitySessionSignupActivity signup = open(ActivitySessionSignupActivity.class, next(list));
        // Confirming asks for a party size; the next line picks list position 1 from that dialog.
        signup.findViewById(R.id.assu_confirm_button).performClick();
        ((AlertDialog) dialogSaying(signup.getString(R.string.party_size_selection_message))).getListView().performItemClick(null, 1, 1);
        Intent toInvite = next(signup);
        AttendeesInviteActivity invite = open(AttendeesInviteActivity.class, toInvite);

        // The list is laid out first so the add-guest row exists to be clicked.
        shownWithText(laidOut(invite.findViewById(R.id.guests_invite_recycler_view)), invite.getString(R.string.attendees_add_guest)).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitUntil("the guest list", () -> invite.findViewById(R.id.guest_list_toolbar) != null);
        ((ViewGroup) invite.findViewById(R.id.guest_list_toolbar)).getChildAt(2).performClick(); // its "Add"
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) invite.findViewById(R.id.guest_first_name_etf)).setText("Pat");
        ((EditText) invite.findViewById(R.id.guest_last_name_etf)).setText("Quinn");
        ((EditText) invite.findViewById(R.id.guest_email_etf)).setText("pat@example.com");
        TextView add = invite.findViewById(R.id.guest_add_button);
        // The button reads Add, the label for a new guest rather than an edit.
        assertEquals(invite.getString(R.string.add), add.getText().toString());
        add.performClick();
        // The first-name field disappears once the guest form closes, which is taken as the guest
        // having joined the party.
        waitUntil("the guest in the party", () -> invite.findViewById(R.id.guest_first_name_etf) == null);
        invite.findViewById(R.id.guests_invite_continue_button).performClick();
        // As with the amenity picker, the invite screen's result is handed back to the sign-up
        // screen by hand.
        shadowOf(signup).receiveResult(toInvite, shadowOf(invite).getResultCode(), shadowOf(invite).getResultIntent());

        waitUntil("the sign-up", () -> store().getAsJsonObject("signups").has("101") && store().getAsJsonObject("signups").getAsJsonObject("101").has("1001"));
        // The new guest is at index 1 of the member's guests, after the one already held; its id
        // must appear in the stored sign-up.
        JsonObject guest = store().getAsJsonObject("attendeeGuests").getAsJsonArray("1001").get(1).getAsJsonObject();
        assertEquals("Quinn", guest.get("lastName").getAsString());
        assertTrue(store().getAsJsonObject("signups").getAsJsonObject("101").getAsJsonObject("1001").toString().contains(guest.get("id").getAsString()));
    }

    @Test
    public void leavingWhileANewGuestIsSavedKeepsTheAppRunning() {
        // The invite screen gets a config allowing one to two attendees and is built straight from
        // an intent, without the sign-up flow.
        com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig config = new com.tordeno.android.golfer.attendees.model.AttendeeInviteConfig.Builder()
                .setMin(1).setMax(2).setTitle("Attendee").build();
        ActivityListActivity list = open(ActivityListActivity.class, launch("activities", "Activities"));
        org.robolectric.android.controller.ActivityController<AttendeesInviteActivity> shown = org.robolectric.Robolectric.buildActivity(AttendeesInviteActivity.class,
                new Intent(list, AttendeesInviteActivity.class).putExtra("act_config_key", config)).setup();
        AttendeesInviteActivity invite = shown.get();
        // Row 1 holds the add button that opens the guest list.
        laidOut(invite.findViewById(R.id.guests_invite_recycler_view)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.attendee_invite_add_button).performClick();
        waitUntil("the guest list", () -> invite.findViewById(R.id.guest_list_toolbar) != null);
        ((ViewGroup) invite.findViewById(R.id.guest_list_toolbar)).getChildAt(2).performClick(); // its "Add"
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((EditText) invite.findViewById(R.id.guest_first_name_etf)).setText("Pat");
        ((EditText) invite.findViewById(R.id.guest_last_name_etf)).setText("Quinn");
        invite.findViewById(R.id.guest_add_button).performClick();
        shown.pause().stop().destroy(); // the member leaves before the reply

        // The stub still stores the guest though the screen is gone; the test passes only if the
        // late reply lands without an exception.
        waitUntil("the guest", () -> store().getAsJsonObject("attendeeGuests").getAsJsonArray("1001").size() == 2);
        settle(); // the reply reaches the closed form
    }

    // ---------------------------------------------------------------- dining

    @Test
    public void aDatePickedAfterTheTimeKeepsTheTime() {
        DiningReservationRequestActivity request = open(DiningReservationRequestActivity.class, launch("diningreservations", "Dining", "SEVEN_ROOMS"));
        ((AlertDialog) dialogSaying("Choose a venue")).getListView().performItemClick(null, 0, 0);
        ((ViewGroup) request.findViewById(R.id.dr_request_date_stepper_view)).getChildAt(2).performClick(); // tomorrow, so 7 pm is ahead
        ((ViewGroup) request.findViewById(R.id.dr_request_time_stepper_view)).getChildAt(1).performClick();
        // The time stepper's middle child opens a time picker, taken as the latest dialog shown.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 19:00 tomorrow is later than the current time, so the picked time is accepted.
        time.updateTime(19, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The date is moved two days ahead after the time was set, so a date change that reset the
        // time would show as something other than 19:00.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        ((ViewGroup) request.findViewById(R.id.dr_request_date_stepper_view)).getChildAt(1).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so the three fields pass
        // straight through.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        request.onNextClicked(null);
        DiningReservationAvailabilitySelectionActivity times = open(DiningReservationAvailabilitySelectionActivity.class,
                nextOf(request, DiningReservationAvailabilitySelectionActivity.class));
        clickRow(times, R.id.dr_availability_recycler_view, 0);
        DiningReservationSummaryActivity summary = open(DiningReservationSummaryActivity.class, nextOf(times, DiningReservationSummaryActivity.class));
        summary.findViewById(R.id.dr_summary_submit_button).performClick();
        waitUntil("the booking", () -> store().getAsJsonObject("diningBookings").size() == 1);
        JsonObject booking = store().getAsJsonObject("diningBookings").entrySet().iterator().next().getValue().getAsJsonObject();
        // The stored date and time must read that day, formatted yyyy-MM-dd, and 19:00; with today
        // the 10th, the booking expects the 12th at 19:00.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " 19:00", booking.get("date").getAsString() + " " + booking.get("time").getAsString());
    }

    @Test
    public void anOccasionPickedAfterARotationIsBooked() {
        DiningReservationRequestActivity request = open(DiningReservationRequestActivity.class, launch("diningreservations", "Dining", "SEVEN_ROOMS"));
        ((AlertDialog) dialogSaying("Choose a venue")).getListView().performItemClick(null, 0, 0);
        ((ViewGroup) request.findViewById(R.id.dr_request_date_stepper_view)).getChildAt(2).performClick(); // tomorrow
        request.onNextClicked(null);
        DiningReservationAvailabilitySelectionActivity times = open(DiningReservationAvailabilitySelectionActivity.class,
                nextOf(request, DiningReservationAvailabilitySelectionActivity.class));
        clickRow(times, R.id.dr_availability_recycler_view, 0);
        org.robolectric.android.controller.ActivityController<DiningReservationSummaryActivity> summary = org.robolectric.Robolectric.buildActivity(
                DiningReservationSummaryActivity.class, nextOf(times, DiningReservationSummaryActivity.class)).setup();
        ViewGroup details = summary.get().findViewById(R.id.dr_summary_detail_container_layout);
        // The second-to-last detail row holds the add button for occasions.
        details.getChildAt(details.getChildCount() - 2).findViewById(R.id.dr_summary_detail_add_button).performClick(); // Special Occasions, above the notes
        // Waiting here makes sure the occasions dialog is open when the activity is recreated.
        dialogSaying("Birthday");
        // recreate runs a configuration change such as a rotation; the dialog must come back still
        // offering Birthday.
        summary.recreate();
        // The dialog is looked up again after recreation rather than kept from before, and is an
        // AndroidX AlertDialog.
        androidx.appcompat.app.AlertDialog occasions = (androidx.appcompat.app.AlertDialog) dialogSaying("Birthday");
        occasions.getListView().performItemClick(null, 0, 0);
        occasions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // summary.get() returns the recreated activity, so the submit goes through the new
        // instance.
        summary.get().findViewById(R.id.dr_summary_submit_button).performClick();
        waitUntil("the booking", () -> store().getAsJsonObject("diningBookings").size() == 1);
        JsonObject booking = store().getAsJsonObject("diningBookings").entrySet().iterator().next().getValue().getAsJsonObject();
        // The occasion is sent as a guest tag of the form occasion:Name.
        assertTrue(booking.getAsJsonObject("tags").getAsJsonArray("guest").contains(new com.google.gson.JsonPrimitive("occasion:Birthday")));
    }

    @Test
    public void aDiningBookingIsSharedFromMyReservations() {
        JsonObject booking = new JsonObject(); // a table tomorrow, as the dining screens book it
        booking.addProperty("golferId", "1001");
        booking.addProperty("venueId", "v1");
        // LocalDate prints ISO yyyy-MM-dd, the same date format the dining test above reads back.
        booking.addProperty("date", java.time.LocalDate.now().plusDays(1).toString());
        booking.addProperty("time", "19:00");
        booking.addProperty("partySize", 2);
        booking.addProperty("status", "pending");
        synchronized (backend) {
            store().getAsJsonObject("diningBookings").add("dr1", booking);
        }

        MyReservationsListActivity list = open(MyReservationsListActivity.class, launch("myreservations", "My Reservations", "amenities~sevenrooms", ""));
        // Exactly one row is expected, the booking added above.
        waitUntil("the booking in the list", () -> rows(list, R.id.mrl_recycler_view) == 1);
        clickRow(list, R.id.mrl_recycler_view, 0);
        // Tapping the row shows a dialog whose Share entry starts the share.
        tap(list.getString(R.string.share));
        Intent chooser = next(list);
        // Sharing goes through a chooser; the text sits in the wrapped EXTRA_INTENT and begins
        // with "Join me:" and the venue's name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).startsWith("Join me: The Terrace"));
    }

    // ---------------------------------------------------------------- guest registration

    @Test
    public void anEditedVisitWithAPassSaves() {
        // Start and end are epoch seconds: a one-hour visit starting now.
        long now = System.currentTimeMillis() / 1000;
        JsonObject visit = new JsonObject();
        visit.addProperty("id", 701);
        visit.addProperty("guestId", 601);
        visit.addProperty("visitStartsAt", now);
        visit.addProperty("visitEndsAt", now + 3600);
        visit.addProperty("timezone", "UTC");
        visit.addProperty("enablePass", true);
        visit.addProperty("passId", 801);
        visit.addProperty("passStatus", "pending");
        visit.addProperty("guestEmail", "sam@example.com");
        synchronized (backend) {
            // The visit is appended to the first guest of member 1001, with a pending pass
            // attached.
            store().getAsJsonObject("guestRegistration").getAsJsonObject("guests").getAsJsonArray("1001")
                    .get(0).getAsJsonObject().getAsJsonArray("visits").add(visit);
        }

        GuestRegistrationActivity registration = open(GuestRegistrationActivity.class, launch("manageguestregistration", "Guests"));
        waitUntil("the guests", () -> rows(registration, R.id.guest_registration_recycler_view) == 2);
        // Row 1 is expected to be the guest who owns the visit.
        clickRow(registration, R.id.guest_registration_recycler_view, 1);
        ((androidx.appcompat.app.AlertDialog) dialogSaying("Sam Rivera")).getListView().performItemClick(null, 2, 2); // its visit
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The visit screen fills its configs after it opens, so saving waits until that container
        // has children.
        waitUntil("the visit screen with its configs", () -> registration.findViewById(R.id.gr_ae_visit_visit_configs_container) != null
                && ((ViewGroup) registration.findViewById(R.id.gr_ae_visit_visit_configs_container)).getChildCount() > 0);
        // The tomorrow button moves the start later, so a saved start beyond now shows the edit
        // went through.
        registration.findViewById(R.id.gr_ae_visit_tomm_button).performClick();
        registration.findViewById(R.id.gr_ae_visit_save_button).performClick();
        // The poll reads the same JsonObject placed in the store, so it sees the saved start only
        // once the stub writes into that object; the email must survive the edit.
        waitUntil("the saved visit", () -> visit.get("visitStartsAt").getAsLong() > now);
        assertEquals("sam@example.com", visit.get("guestEmail").getAsString());
    }
}
